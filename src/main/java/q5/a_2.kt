/*
 * Holds one ColorScheme, built once when the object is first used and then shared by every reader.
 */
package q5

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/** The app theme's colour scheme ([a]), which ButtonContentLambda (kind 3) hands to MaterialTheme. Its colours did not
 *  reach us: material3's light scheme. */
object a_2 {
    @JvmField val a: ColorScheme = lightColorScheme()
}
