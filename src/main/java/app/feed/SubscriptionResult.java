/*
 * A holder filled once by the fetch. The constructor keeps the given list itself, not a copy, so
 * later changes to that list show through nodeTags.
 */
package app.feed;

import java.util.List;

/**
 * What a subscription fetch gives: the body's text (a Base64 body decoded), the node tags found in
 * it and the account expiry (ISO date or the raw header's first ten characters), if the server sent
 * one.
 */
public final class SubscriptionResult {
    public final String rawContent;
    public final List<String> nodeTags;
    public final String accountExpire;

    public SubscriptionResult(String rawContent, List<String> nodeTags, String accountExpire) {
        this.rawContent = rawContent;
        this.nodeTags = nodeTags;
        this.accountExpire = accountExpire;
    }
}
