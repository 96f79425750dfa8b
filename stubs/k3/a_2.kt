// Stand-in for Compose ui-text's AndroidParagraph under its shrunk name: holds the paragraph made by the public
// Paragraph(intrinsics, constraints, maxLines, ellipsis) (Paragraph is sealed, so it is held, not implemented).
package k3

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints

class a_2(intrinsics: s3.d_2, maxLines: Int, ellipsis: Boolean, constraints: Constraints) {
    val paragraph: Paragraph = Paragraph(intrinsics, constraints, maxLines, ellipsis)
}
