/*
 * Finds Compose content in every window Robolectric holds, walks its semantics trees and acts on
 * nodes through their semantics actions, with no Compose test rule. windows reads
 * WindowManagerGlobal's private view list, composeRoots finds the Compose roots under each, and
 * nodes lays these out and flattens their trees in window order, so dialogs and sheets opened
 * later come last. texts, click and type all go through nodes, and click and type idle the main
 * looper after acting so what the action posted runs.
 */
package com.sollavel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Reads and drives the Compose windows on screen (the activity, its dialogs and sheets) without ui-test. */
object Screen {
    private fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(android.view.WindowManagerGlobal.getInstance(), "mViews").toList()

    /**
     * Depth-first; below a Compose root nothing is searched further.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        settle()
        // Parent before children, depth-first, which fixes the tree order texts and find rely on.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Robolectric draws no frame, and a Compose view measures in its draw: a list that only changed its items waits for it.
        return windows().flatMap(::composeRoots).onEach { it.measureAndLayoutForTest() }.flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * Text, then EditableText, then ContentDescription; a field with an empty value still adds one
     * empty string.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /**
     * The last match wins, so a dialog or sheet over the activity beats text behind it; contains,
     * not equality, so part of a label is enough.
     */
    private fun find(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode =
        nodes().lastOrNull { n -> action in n.config && n.texts().any { it.contains(text) } }
            ?: error("nothing on screen with \"$text\" for $action; texts: ${texts()}")

    fun click(text: String) {
        find(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    fun type(text: String, value: String) {
        find(text, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /**
     * Runs the main looper's tasks due now without moving its clock.
     */
    fun settle() = ShadowLooper.idleMainLooper()

    fun screenshot(file: File) {
        // The first window in the list, drawn into an ARGB bitmap at least 1×1 and written as PNG
        // at quality 100.
        val view = windows().first()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
