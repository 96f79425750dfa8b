// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29 under a readable name (see app.insets.InsetsBuilder).
package app.insets

class InsetsBuilderApi29(from: WindowInsetsState?) : InsetsBuilder(from)
