// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30 under a readable name (see app.insets.InsetsBuilder).
package app.insets

class InsetsBuilderApi30(from: WindowInsetsState?) : InsetsBuilder(from)
