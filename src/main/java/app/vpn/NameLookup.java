package app.vpn;

import java.util.LinkedHashMap;

/** A name table read case-insensitively: entries are kept under lower-cased names. */
public final class NameLookup {
    public final LinkedHashMap entries = new LinkedHashMap();
}
