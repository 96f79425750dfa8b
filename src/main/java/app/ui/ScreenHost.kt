package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/** The app's screen host: its theme and a surface under the screen's [content]. */
object ScreenHost {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun content(content: y1.a_2, composer: q1.o_2, changed: Int) = y1.a_2.call(composer) {
        MaterialTheme { Surface { (content as @Composable () -> Unit)() } }
    }
}
