// Stand-in for Compose ui-text's AndroidParagraphIntrinsics under its shrunk name: hands on to the public ParagraphIntrinsics().
package s3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class d_2(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
) : ParagraphIntrinsics by ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver)
