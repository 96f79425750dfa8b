// Stand-in for the core's io.nekohasekai.libbox.BoxService (not served): one core run on a config. It keeps the config,
// asks the platform for the tun and its local DNS on start, follows the default interface the platform reports (and then
// reads the device's interfaces) and answers from the config; it relays nothing.
package io.nekohasekai.libbox;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BoxService {
    /** The started core, the one a CommandClient connects to. */
    static volatile BoxService current;

    private final JSONObject config;
    private final PlatformInterface platform;
    private final Map<String, String> selected = new HashMap<>();
    private int tunFd = -1;
    private final InterfaceUpdateListener interfaceListener = this::updateDefaultInterface;
    LocalDNSTransport dns;
    /** The default interface the platform reported ("" = none), and the interfaces' names then. */
    volatile String defaultInterface;
    volatile List<String> interfaces = new ArrayList<>();

    BoxService(String content, PlatformInterface platform) throws Exception {
        this.config = new JSONObject(content);
        this.platform = platform;
    }

    public void start() throws Exception {
        readRuleSets();
        JSONArray inbounds = config.optJSONArray("inbounds");
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if ("tun".equals(inbound.optString("type"))) tunFd = platform.openTun(new TunOptions(inbound));
        }
        JSONArray outbounds = config.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.getJSONObject(i);
            if ("selector".equals(outbound.optString("type"))) {
                selected.put(outbound.getString("tag"), outbound.optString("default", outbound.getJSONArray("outbounds").getString(0)));
            }
        }
        dns = platform.localDNSTransport();
        platform.startDefaultInterfaceMonitor(interfaceListener);
        current = this;
    }

    private void updateDefaultInterface(String name, int index, boolean expensive, boolean constrained) {
        defaultInterface = name;
        List<String> names = new ArrayList<>();
        try {
            for (NetworkInterfaceIterator it = platform.getInterfaces(); it.hasNext(); ) names.add(it.next().name);
        } catch (Exception ignored) {
            // The interfaces stay as they were.
            return;
        }
        interfaces = names;
    }

    /**
     * Reads every local rule set the route names, as the core does before it starts: a missing, unreadable or
     * invalid one fails the start. The stand-in's form of a rule set, whatever its format says, is the source
     * (JSON: a version and a non-empty list of rules); the binary encoding is not rebuilt.
     */
    private void readRuleSets() throws Exception {
        JSONObject route = config.optJSONObject("route");
        JSONArray ruleSets = route == null ? null : route.optJSONArray("rule_set");
        for (int i = 0; ruleSets != null && i < ruleSets.length(); i++) {
            JSONObject ruleSet = ruleSets.getJSONObject(i);
            if (!"local".equals(ruleSet.optString("type"))) continue;
            try {
                JSONObject source = new JSONObject(new String(Files.readAllBytes(Paths.get(ruleSet.getString("path"))), StandardCharsets.UTF_8));
                JSONArray rules = source.getJSONArray("rules");
                if (source.getInt("version") < 1 || rules.length() == 0) throw new Exception("no rules");
                for (int j = 0; j < rules.length(); j++) rules.getJSONObject(j);
            } catch (Exception e) {
                throw new Exception("initialize rule-set[" + ruleSet.optString("tag") + "]: " + e, e);
            }
        }
    }

    public void close() throws Exception {
        if (current == this) current = null;
        platform.closeDefaultInterfaceMonitor(interfaceListener);
        tunFd = -1;
    }

    JSONObject outbound(String tag) throws Exception {
        JSONArray outbounds = config.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            if (tag.equals(outbounds.getJSONObject(i).optString("tag"))) return outbounds.getJSONObject(i);
        }
        throw new Exception("outbound not found: " + tag);
    }

    /** The outbounds a URL test of tag covers: a group's members, or the outbound itself. */
    List<JSONObject> testTargets(String tag) throws Exception {
        JSONObject outbound = outbound(tag);
        List<JSONObject> result = new ArrayList<>();
        JSONArray members = outbound.optJSONArray("outbounds");
        if (members == null) {
            result.add(outbound);
        } else {
            for (int i = 0; i < members.length(); i++) result.add(outbound(members.getString(i)));
        }
        return result;
    }

    synchronized void selectOutbound(String groupTag, String outboundTag) throws Exception {
        JSONArray members = outbound(groupTag).optJSONArray("outbounds");
        if (!selected.containsKey(groupTag) || members == null) throw new Exception("not a selector: " + groupTag);
        for (int i = 0; i < members.length(); i++) {
            if (outboundTag.equals(members.getString(i))) {
                selected.put(groupTag, outboundTag);
                return;
            }
        }
        throw new Exception("outbound not found in " + groupTag + ": " + outboundTag);
    }
}
