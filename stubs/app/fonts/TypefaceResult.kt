// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private) under this name.
package app.fonts

import android.graphics.Typeface

class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val code: Int)
