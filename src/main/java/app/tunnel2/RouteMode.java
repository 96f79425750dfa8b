/*
 * Two routing choices, FALLBACK and PROXIED; TrustResult keeps one in its trust field.
 */
package app.tunnel2;

public enum RouteMode {
    FALLBACK,
    PROXIED
}
