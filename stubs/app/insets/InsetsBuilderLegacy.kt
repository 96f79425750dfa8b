// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20 under a readable name (see app.insets.InsetsBuilder).
package app.insets

class InsetsBuilderLegacy(from: WindowInsetsState?) : InsetsBuilder(from)
