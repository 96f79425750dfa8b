// Stand-in for Compose UI's ComposeView under its shrunk name (ComposeView is final, so this is the same thin
// AbstractComposeView): setContent(content) composes the given composable lambda (a y1.a_2).
package app.focus

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class r1_2(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<((Composer, Int) -> Any?)?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke(currentComposer, 0)
    }

    fun setContent(content: (Composer, Int) -> Any?) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }
}
