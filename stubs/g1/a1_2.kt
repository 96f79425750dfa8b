// Stand-in for a merged suspend-lambda class under its shrunk name, built as (context, continuation, kind):
// kind 1 loads the gallery's newest image (the app's app.gallery.loadRecentImage).
package g1

import android.content.Context
import app.gallery.loadRecentImage

class a1_2(private val context: Context, private val continuation: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = loadRecentImage(context)
}
