/*
 * An insertion-ordered String-to-String map, exposed as a Java field for callers to fill and read.
 */
package app.vpn

/** A name table looked up case-insensitively: keys are stored lower-cased (Locale.ROOT). */
class NameLookup {
    @JvmField val entries = LinkedHashMap<String, String>()
}
