/*
 * Holds the fixed tag lists, rule-set file names and domain suffix lists used to build DNS
 * settings, plus two helpers that write JSON from them. addDnsRules appends DNS rules to an array
 * the caller owns, and every rule it writes matches the same rule sets and domain suffixes.
 * buildHttpsDnsServer returns a single server object that the caller can extend. The 28 tags in
 * RULE_SET_SPECS split with no overlap into the four single-tag lists, CN_ONLY_RULE_SETS (11 tags)
 * and FOREIGN_RULE_SETS (13 tags).
 */
package app.rules;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DnsConfigKt {
    public static final List CN_ONLY_RULE_SETS;
    public static final List DIRECT_DOMAIN_SUFFIXES;
    public static final List FOREIGN_RULE_SETS;
    public static final List GEOIP_CN_TAGS;
    public static final List GEOIP_PRIVATE_TAGS;
    public static final List GEOSITE_CN_TAGS;
    public static final List GEOSITE_PRIVATE_TAGS;
    public static final Set SPECIAL_TAGS = SetsKt.setOf(new String[]{"dns", "sollavel"});

    public static final List CN_DOMAIN_SUFFIXES = ArraysKt.asList(new String[]{"alibaba.com", "linkedin.cn"});
    /**
     * Pairs each rule-set tag with its file name, which is always the tag followed by ".srs", for
     * example "geoip-cn" with "geoip-cn.srs". The 28 file names are the same as those in
     * RuleSetInstaller.RULE_SET_FILES, in a different order.
     */
    public static final List RULE_SET_SPECS = ArraysKt.asList(new Pair[]{new Pair("geosite-cn", "geosite-cn.srs"), new Pair("geosite-private", "geosite-private.srs"), new Pair("geosite-apple", "geosite-apple.srs"), new Pair("geosite-icloud", "geosite-icloud.srs"), new Pair("geoip-cn", "geoip-cn.srs"), new Pair("geoip-private", "geoip-private.srs"), new Pair("geosite-google", "geosite-google.srs"), new Pair("geosite-whatsapp", "geosite-whatsapp.srs"), new Pair("geosite-facebook", "geosite-facebook.srs"), new Pair("geosite-twitter", "geosite-twitter.srs"), new Pair("geosite-instagram", "geosite-instagram.srs"), new Pair("geosite-youtube", "geosite-youtube.srs"), new Pair("geosite-tiktok", "geosite-tiktok.srs"), new Pair("geosite-netflix", "geosite-netflix.srs"), new Pair("geosite-telegram", "geosite-telegram.srs"), new Pair("geosite-naver", "geosite-naver.srs"), new Pair("geosite-zoom", "geosite-zoom.srs"), new Pair("geosite-linkedin", "geosite-linkedin.srs"), new Pair("geosite-geolocation-not-cn", "geosite-geolocation-not-cn.srs"), new Pair("geosite-tencent", "geosite-tencent.srs"), new Pair("geosite-jd", "geosite-jd.srs"), new Pair("geosite-douyin", "geosite-douyin.srs"), new Pair("geosite-kuaishou", "geosite-kuaishou.srs"), new Pair("geosite-xiaohongshu", "geosite-xiaohongshu.srs"), new Pair("geosite-bilibili", "geosite-bilibili.srs"), new Pair("geosite-pinduoduo", "geosite-pinduoduo.srs"), new Pair("geosite-amap", "geosite-amap.srs"), new Pair("geosite-baidu", "geosite-baidu.srs")});

    static {
        // Each of these four lists wraps one tag from RULE_SET_SPECS, so it can go wherever a List
        // of tags is expected.
        GEOSITE_CN_TAGS = CollectionsKt.listOf("geosite-cn");
        GEOIP_CN_TAGS = CollectionsKt.listOf("geoip-cn");
        GEOSITE_PRIVATE_TAGS = CollectionsKt.listOf("geosite-private");
        GEOIP_PRIVATE_TAGS = CollectionsKt.listOf("geoip-private");
        // None of these tags also appears in FOREIGN_RULE_SETS.
        CN_ONLY_RULE_SETS = ArraysKt.asList(new String[]{"geosite-apple", "geosite-icloud", "geosite-tencent", "geosite-jd", "geosite-douyin", "geosite-kuaishou", "geosite-xiaohongshu", "geosite-bilibili", "geosite-pinduoduo", "geosite-amap", "geosite-baidu"});
        FOREIGN_RULE_SETS = ArraysKt.asList(new String[]{"geosite-google", "geosite-whatsapp", "geosite-facebook", "geosite-twitter", "geosite-instagram", "geosite-youtube", "geosite-tiktok", "geosite-netflix", "geosite-telegram", "geosite-naver", "geosite-zoom", "geosite-linkedin", "geosite-geolocation-not-cn"});
        // No suffix here also appears in CN_DOMAIN_SUFFIXES.
        DIRECT_DOMAIN_SUFFIXES = ArraysKt.asList(new String[]{"amazon.cn", "partner-one.example", "vendor.example", "partner-two.example", "partner-three.example"});
    }

    /**
     * Appends five rules in a fixed order: an evaluate rule and then a respond rule for each of
     * the two bootstrap servers, then one route rule to sollavel-dns-bootstrap-local. Passing null
     * for ruleSets or domainSuffixes leaves out that key in the same way the defaults bits do. For
     * example, defaults 6 drops both keys and leaves every rule with no matcher, while defaults 2
     * keeps only domain_suffix. Bits other than 2 and 4 have no effect here.
     */
    public static void addDnsRules(JSONArray rules, ArrayList ruleSets, List domainSuffixes, int defaults) throws JSONException {
        // Bit 2 drops the rule sets and bit 4 the domain suffixes, so the rules leave those keys out.
        if ((defaults & 2) != 0) {
            ruleSets = null;
        }
        if ((defaults & 4) != 0) {
            domainSuffixes = null;
        }
        // The list order fixes the rule order, so both rules for the first server are appended
        // before the rules for the second.
        List<Pair> bootstrapServers = ArraysKt.asList(new Pair[]{new Pair("sollavel-dns-bootstrap", "1s"), new Pair("sollavel-dns-bootstrap-ali2", "1s")});
        for (Pair bootstrapServer : bootstrapServers) {
            String server = (String) bootstrapServer.getFirst();
            String timeout = (String) bootstrapServer.getSecond();
            JSONObject evaluateRule = new JSONObject().put("action", "evaluate").put("server", server).put("timeout", timeout);
            // Each respond rule is appended right after its evaluate rule. It has no server, and
            // carries match_response and ip_accept_any in its place.
            JSONObject respondRule = new JSONObject().put("match_response", true).put("ip_accept_any", true).put("action", "respond");
            if (ruleSets != null) {
                // Each rule gets its own JSONArray, so no two rules share an array object.
                evaluateRule.put("rule_set", new JSONArray(ruleSets));
                respondRule.put("rule_set", new JSONArray(ruleSets));
            }
            if (domainSuffixes != null) {
                evaluateRule.put("domain_suffix", new JSONArray(domainSuffixes));
                respondRule.put("domain_suffix", new JSONArray(domainSuffixes));
            }
            rules.put(evaluateRule);
            rules.put(respondRule);
        }
        // Appended last, after both server pairs, with the same matchers as those pairs.
        JSONObject routeRule = new JSONObject().put("action", "route").put("server", "sollavel-dns-bootstrap-local").put("timeout", "1s");
        if (ruleSets != null) {
            routeRule.put("rule_set", new JSONArray(ruleSets));
        }
        if (domainSuffixes != null) {
            routeRule.put("domain_suffix", new JSONArray(domainSuffixes));
        }
        rules.put(routeRule);
    }

    /**
     * tag, address and detour are stored unchanged. In org.json, put with a null value removes the
     * key, so a null detour gives an object with no detour entry.
     */
    public static JSONObject buildHttpsDnsServer(String tag, String address, String detour) throws JSONException {
        // DNS-over-HTTPS server, always on port 443 at /dns-query.
        JSONObject server = new JSONObject().put("type", "https").put("tag", tag).put("server", address).put("server_port", 443).put("path", "/dns-query").put("detour", detour);
        Intrinsics.checkNotNullExpressionValue(server, "put(...)");
        return server;
    }
}
