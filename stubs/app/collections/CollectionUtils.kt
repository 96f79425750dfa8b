// Stand-in for kotlin.collections' joinToString under this name; the last argument is the mask of
// defaulted parameters (2 prefix, 4 postfix, 32 transform), whose nulls then mean the defaults.
package app.collections

object CollectionUtils {
    /**
     * Ignores mask; each null argument takes its default.
     */
    @JvmStatic fun joinToString(
        items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, mask: Int,
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
