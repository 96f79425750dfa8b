/*
 * Puts the screen's content inside a Surface and passes that wrapper, built through
 * ComposableLambdas.remember under a fixed key, to ButtonContentLambda kind 3 on the current
 * composer.
 */
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.ui.ButtonContentLambda
import composable.ComposableLambdas

/** The app's screen host: its theme (ButtonContentLambda kind 3) and a surface under the screen's [content]. */
object ScreenHost {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun content(content: y1.a_2, composer: q1.o_2, changed: Int) {
        val surface = ComposableLambdas.remember(-1447103593, { c: Any?, _: Any? ->
            y1.a_2.call(c as q1.o_2) { Surface { (content as @Composable () -> Unit)() } }
        }, composer)
        // The caller's changed flags are not passed on; this call always gets 0.
        y1.a_2.call(composer) { ButtonContentLambda(3, surface).d(q1.o_2.of(currentComposer), 0) }
    }
}
