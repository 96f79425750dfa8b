// Stand-in for appcompat's R.styleable.AppCompatImageView (src, srcCompat, tint, tintMode) under this name;
// appcompat is not on the class path, so the framework's attributes stand in (src for srcCompat).
package styleable

object Styleables {
    @JvmField val IMAGE_VIEW = intArrayOf(android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode)
}
