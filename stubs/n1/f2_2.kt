// Stand-in for material3's OutlinedTextField under its shrunk name (R8 shape, no default mask): a(value, onValueChange,
// modifier, ..., singleLine, ...); the other slots stay at their defaults.
package n1

import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.Modifier

object f2_2 {
    @JvmStatic fun a(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?,
        keyboardOptions: Any?, composer: q1.o_2, changed: Int,
    ) = y1.a_2.call(composer) {
        OutlinedTextField(value = value, onValueChange = { onValueChange(it) }, modifier = modifier, singleLine = singleLine)
    }
}
