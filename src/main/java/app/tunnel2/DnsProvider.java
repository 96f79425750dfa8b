/*
 * Lists the DNS sources, each tagged with a one-letter label; GOOGLE and CLOUDFLARE_DOH both carry
 * "G".
 */
package app.tunnel2;

public enum DnsProvider {
    ALI_DOH("A"),
    TENCENT_DOH("T"),
    GOOGLE("G"),
    CLOUDFLARE_DOH("G"),
    ALI_UDP("A"),
    TENCENT_UDP("T"),
    LOCAL("L");
    
    public final String label;

    DnsProvider(String labelChar) {
        this.label = labelChar;
    }
}
