// Stand-in for a merged shrunk name: androidx.activity's ActivityResultContract.SynchronousResult (AppUtils' merged
// contract only returns null of it) and, in ImportSheetContent, the Shape type of RectangleShape (j2.l0_2.a_3),
// handing on to the shape it wraps.
package a0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

open class n_2(private val shape: Shape = RectangleShape) : Shape by shape
