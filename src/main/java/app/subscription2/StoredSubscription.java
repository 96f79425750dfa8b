/*
 * Holds one stored subscription record: a url, its raw content, a list of node tags, an update
 * time in epoch milliseconds and an optional account expiry string. Two constructors build it. The
 * four-argument one makes fresh records and stamps them with the current time. The bit-mask one is
 * called by StoredSubscriptionSerializer.b; it checks which fields were read and fills in defaults
 * for the missing optional ones. The serializer reads the static serializers array, whose slot 2
 * drives nodeTags, and equals, hashCode and toString all cover the same five fields.
 */
package app.subscription2;

import app.bridge.BridgeUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import w7.n_2;

public final class StoredSubscription {
    public static final SubscriptionCompanion Companion;
    public final String url;
    public final String rawContent;
    public final List<String> nodeTags;
    public final long updatedAtEpochMs;
    public final String accountExpire;
    /**
     * Has one slot per field index from 0 to 4, and only slot 2, for nodeTags, is non-null.
     * StoredSubscriptionSerializer reads that slot in a, b and c, so any change to the field order
     * must keep it aligned.
     */
    public static final t7.a_2[] serializers;

    static {
        Companion = new SubscriptionCompanion();
        // Slot 2 wraps the same n_2.a instance that StoredSubscriptionSerializer.a uses for the
        // url and rawContent fields.
        serializers = new t7.a_2[]{null, null, new w7.b_2(n_2.a), null, null};
    }

    /**
     * The time is read before the null checks, so each new instance records its own creation
     * moment. url and nodeTags must be non-null, while rawContent and accountExpire are stored
     * exactly as given.
     */
    public StoredSubscription(String url, String rawContent, String accountExpire, List<String> nodeTags) {
        long now = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(nodeTags, "nodeTags");
        this.url = url;
        this.rawContent = rawContent;
        this.nodeTags = nodeTags;
        this.updatedAtEpochMs = now;
        this.accountExpire = accountExpire;
    }

    /**
     * Each bit of seenMask marks a field the decoder read: 1 is url, 2 is rawContent, 4 is
     * nodeTags, 8 is updatedAtEpochMs and 16 is accountExpire. For example, a mask of 7 passes the
     * check and yields an instance stamped with the current time and a null accountExpire.
     */
    public StoredSubscription(int seenMask, String url, String rawContent, List<String> nodeTags, long updatedAtEpochMs, String accountExpire) {
        String message;
        long timestamp;
        // The first three fields are required
        if((seenMask & 7) != 7) {
            u7.d_2 serialDescriptor = StoredSubscriptionSerializer.INSTANCE.d();
            Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
            ArrayList missingFields = new ArrayList();
            // The loop walks all 32 bits of an int, but only the low three can be set here. With
            // seenMask 5 the missing mask is ~5 & 7 = 2, so only the descriptor entry at index 1,
            // registered for rawContent, is collected and the single-field message is used.
            int missingMask = ~seenMask & 7;
            for(int index = 0; index < 0x20; ++index) {
                if((missingMask & 1) != 0) {
                    missingFields.add(serialDescriptor.e(index));
                }
                missingMask >>>= 1;
            }
            String serialName = serialDescriptor.b();
            Intrinsics.checkNotNullParameter(serialName, "serialName");
            if(missingFields.size() == 1) {
                message = "Field '" + (String)missingFields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing";
            }
            else {
                message = "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing";
            }
            throw new t7.b_2(missingFields, message, null);
        }
        this.url = url;
        this.rawContent = rawContent;
        this.nodeTags = nodeTags;
        // If the timestamp is absent, the value becomes the time of decoding, not the time the
        // record was written.
        if((seenMask & 8) == 0) {
            timestamp = System.currentTimeMillis();
        }
        else {
            timestamp = updatedAtEpochMs;
        }
        this.updatedAtEpochMs = timestamp;
        // An absent accountExpire becomes null; bit 16 is also set when the decoder read an
        // explicit null.
        if((seenMask & 16) == 0) {
            this.accountExpire = null;
            return;
        }
        this.accountExpire = accountExpire;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof StoredSubscription)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.url, ((StoredSubscription)other).url)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.rawContent, ((StoredSubscription)other).rawContent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.nodeTags, ((StoredSubscription)other).nodeTags)) {
            return false;
        }
        if(this.updatedAtEpochMs != ((StoredSubscription)other).updatedAtEpochMs) {
            return false;
        }
        return Intrinsics.areEqual(this.accountExpire, ((StoredSubscription)other).accountExpire);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over url, rawContent and nodeTags. It then hands the
        // running value, 31 and the timestamp to BridgeUtils.mixLongHash. A null accountExpire
        // adds 0 at the end.
        int urlHash = this.url.hashCode() * 0x1F;
        int rawContentHash = (this.rawContent.hashCode() + urlHash) * 0x1F;
        int timestampHash = BridgeUtils.mixLongHash((this.nodeTags.hashCode() + rawContentHash) * 0x1F, 0x1F, this.updatedAtEpochMs);
        String expire = this.accountExpire;
        return timestampHash + (expire == null ? 0 : expire.hashCode());
    }

    @Override
    public String toString() {
        return "StoredSubscription(url=" + this.url + ", rawContent=" + this.rawContent + ", nodeTags=" + this.nodeTags + ", updatedAtEpochMs=" + this.updatedAtEpochMs + ", accountExpire=" + this.accountExpire + ")";
    }
}
