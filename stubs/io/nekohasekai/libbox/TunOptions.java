// Stand-in for the core's io.nekohasekai.libbox.TunOptions (not served): the tun inbound of the config the core was given.
package io.nekohasekai.libbox;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TunOptions {
    private final JSONObject inbound;

    TunOptions(JSONObject inbound) {
        this.inbound = inbound;
    }

    public int getMTU() {
        return inbound.optInt("mtu", 9000);
    }

    /** The IPv4 addresses of the tun, as "a.b.c.d/prefix". */
    public List<String> getInet4Address() {
        List<String> result = new ArrayList<>();
        for (String address : strings("address")) {
            if (address.indexOf(':') < 0) result.add(address);
        }
        return result;
    }

    public boolean getAutoRoute() {
        return inbound.optBoolean("auto_route");
    }

    public List<String> getExcludePackage() {
        return strings("exclude_package");
    }

    /** The DNS server the core answers on: the address after the tun's first IPv4 address. */
    public String getDNSServerAddress() {
        String address = getInet4Address().get(0);
        String host = address.substring(0, address.indexOf('/'));
        int dot = host.lastIndexOf('.');
        return host.substring(0, dot + 1) + (Integer.parseInt(host.substring(dot + 1)) + 1);
    }

    private List<String> strings(String key) {
        List<String> result = new ArrayList<>();
        JSONArray array = inbound.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) result.add(array.optString(i));
        return result;
    }
}
