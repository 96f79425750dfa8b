package app.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.wire.a_2;
import b7.j_2;
import n6.g_2;
import o6.m_2;
import app.util.c_2;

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
    public static final Set SPECIAL_TAGS = a_2.R(new String[]{"dns", "sollavel"});

    public static final List CN_DOMAIN_SUFFIXES = m_2.w0(new String[]{"alibaba.com", "linkedin.cn"});
    /**
     * Pairs each tag with its file. Each tag is its file name minus ".srs", and the 28 files match
     * RuleSetInstaller.RULE_SET_FILES.
     */
    public static final List RULE_SET_SPECS = m_2.w0(new g_2[]{new g_2("geosite-cn", "geosite-cn.srs"), new g_2("geosite-private", "geosite-private.srs"), new g_2("geosite-apple", "geosite-apple.srs"), new g_2("geosite-icloud", "geosite-icloud.srs"), new g_2("geoip-cn", "geoip-cn.srs"), new g_2("geoip-private", "geoip-private.srs"), new g_2("geosite-google", "geosite-google.srs"), new g_2("geosite-whatsapp", "geosite-whatsapp.srs"), new g_2("geosite-facebook", "geosite-facebook.srs"), new g_2("geosite-twitter", "geosite-twitter.srs"), new g_2("geosite-instagram", "geosite-instagram.srs"), new g_2("geosite-youtube", "geosite-youtube.srs"), new g_2("geosite-tiktok", "geosite-tiktok.srs"), new g_2("geosite-netflix", "geosite-netflix.srs"), new g_2("geosite-telegram", "geosite-telegram.srs"), new g_2("geosite-naver", "geosite-naver.srs"), new g_2("geosite-zoom", "geosite-zoom.srs"), new g_2("geosite-linkedin", "geosite-linkedin.srs"), new g_2("geosite-geolocation-not-cn", "geosite-geolocation-not-cn.srs"), new g_2("geosite-tencent", "geosite-tencent.srs"), new g_2("geosite-jd", "geosite-jd.srs"), new g_2("geosite-douyin", "geosite-douyin.srs"), new g_2("geosite-kuaishou", "geosite-kuaishou.srs"), new g_2("geosite-xiaohongshu", "geosite-xiaohongshu.srs"), new g_2("geosite-bilibili", "geosite-bilibili.srs"), new g_2("geosite-pinduoduo", "geosite-pinduoduo.srs"), new g_2("geosite-amap", "geosite-amap.srs"), new g_2("geosite-baidu", "geosite-baidu.srs")});

    static {
        GEOSITE_CN_TAGS = c_2.b0("geosite-cn");
        GEOIP_CN_TAGS = c_2.b0("geoip-cn");
        GEOSITE_PRIVATE_TAGS = c_2.b0("geosite-private");
        GEOIP_PRIVATE_TAGS = c_2.b0("geoip-private");
        // The 11 CN-only sets, the 13 foreign sets and the four cn and private tags together cover
        // all 28 specs with no overlap.
        CN_ONLY_RULE_SETS = m_2.w0(new String[]{"geosite-apple", "geosite-icloud", "geosite-tencent", "geosite-jd", "geosite-douyin", "geosite-kuaishou", "geosite-xiaohongshu", "geosite-bilibili", "geosite-pinduoduo", "geosite-amap", "geosite-baidu"});
        FOREIGN_RULE_SETS = m_2.w0(new String[]{"geosite-google", "geosite-whatsapp", "geosite-facebook", "geosite-twitter", "geosite-instagram", "geosite-youtube", "geosite-tiktok", "geosite-netflix", "geosite-telegram", "geosite-naver", "geosite-zoom", "geosite-linkedin", "geosite-geolocation-not-cn"});
        DIRECT_DOMAIN_SUFFIXES = m_2.w0(new String[]{"amazon.cn", "partner-one.example", "vendor.example", "partner-two.example", "partner-three.example"});
    }

    /**
     * Appends five rules in a fixed order. Each of the two bootstrap servers gets an evaluate rule
     * and then a respond rule, and one route rule to the local bootstrap server comes last.
     */
    public static void addDnsRules(JSONArray jSONArray, ArrayList list, List list2, int defaults) throws JSONException {
        // Bit 2 drops the rule sets and bit 4 the domain suffixes, so the rules leave those keys out.
        if ((defaults & 2) != 0) {
            list = null;
        }
        if ((defaults & 4) != 0) {
            list2 = null;
        }
        List<g_2> bootstrapServers = m_2.w0(new g_2[]{new g_2("sollavel-dns-bootstrap", "1s"), new g_2("sollavel-dns-bootstrap-ali2", "1s")});
        for (g_2 bootstrapServer : bootstrapServers) {
            String str = (String) bootstrapServer.K;
            String str2 = (String) bootstrapServer.L;
            JSONObject evaluateRule = new JSONObject().put("action", "evaluate").put("server", str).put("timeout", str2);
            // match_response refers to the answer of the evaluate rule just before it, so each
            // pair must stay adjacent and in this order. ip_accept_any accepts that answer
            // whatever addresses it holds.
            JSONObject respondRule = new JSONObject().put("match_response", true).put("ip_accept_any", true).put("action", "respond");
            if (list != null) {
                // Each rule gets its own JSONArray copy of the list, so no two rules share an
                // array.
                evaluateRule.put("rule_set", new JSONArray(list));
                respondRule.put("rule_set", new JSONArray(list));
            }
            if (list2 != null) {
                evaluateRule.put("domain_suffix", new JSONArray(list2));
                respondRule.put("domain_suffix", new JSONArray(list2));
            }
            jSONArray.put(evaluateRule);
            jSONArray.put(respondRule);
        }
        // With defaults = 6 (bits 2 and 4), no rule gets rule_set or domain_suffix, so all five
        // rules carry only action, server and timeout.
        JSONObject routeRule = new JSONObject().put("action", "route").put("server", "sollavel-dns-bootstrap-local").put("timeout", "1s");
        if (list != null) {
            routeRule.put("rule_set", new JSONArray(list));
        }
        if (list2 != null) {
            routeRule.put("domain_suffix", new JSONArray(list2));
        }
        jSONArray.put(routeRule);
    }

    public static JSONObject buildHttpsDnsServer(String str, String str2, String str3) throws JSONException {
        // DNS-over-HTTPS server, always on port 443 at /dns-query. str is the tag, str2 the server
        // address and str3 the detour tag.
        JSONObject server = new JSONObject().put("type", "https").put("tag", str).put("server", str2).put("server_port", 443).put("path", "/dns-query").put("detour", str3);
        j_2.d(server, "put(...)");
        return server;
    }
}
