/*
 * Lets callers hand the import sheet's pieces Compose types, converting them into the types the
 * sheet's Java classes take and invoking those classes on the current composer with changed 0. The
 * private shrunk extensions do the conversions: a state already of the target type is reused, any
 * other state is wrapped by delegation, and lambdas and launchers are wrapped in new objects. The
 * three result handlers come back as plain (Any?) -> Unit callbacks through result.
 */
package app.valbedor

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/*
 * The import sheet's pieces as CoreUtils.ShowImportDialog calls them, with Compose's own types: each hands on to
 * the compiled class of the tree (ImportSheetContent, SubmitUrlButton, DialogSlot, the result handlers), whose
 * Java bodies take the shrunk state, scope, launcher and function types.
 */

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.shrunk(): q1.s0_2 =
    this as? q1.s0_2 ?: object : q1.s0_2, MutableState<Any?> by (this as MutableState<Any?>) {}

/**
 * The argument is cast to String before the lambda runs, so e accepts only strings; the lambda's
 * Unit is returned as the result.
 */
private fun ((String) -> Unit).shrunk(): a7.c_2 = object : a7.c_2 {
    override fun e(p1: Any?): Any? = this@shrunk(p1 as String)
}

private fun (() -> Unit).shrunk(): a7.a_2 = object : a7.a_2 {
    override fun invoke(): Any? = this@shrunk()
}

/**
 * A scope that already has the target type is passed through; any other scope is rebuilt from the
 * same coroutine context.
 */
private fun CoroutineScope.shrunk(): p7.c_2 = this as? p7.c_2 ?: p7.c_2(coroutineContext)

/**
 * Always makes a fresh wrapper, which is why ImportSheetContent remembers the three it makes
 * instead of wrapping them on every composition.
 */
private fun ManagedActivityResultLauncher<Any?, Any?>.shrunk(): c.i_2 = c.i_2(this)

/**
 * Adapts a handler's e to the plain callback shape the handler functions below return, dropping
 * its result.
 */
private fun a7.c_2.result(): (Any?) -> Unit = { e(it) }

/** The camera-permission result (ScanResultHandler kind 0). */
fun ScanResultHandler(context: Context, granted: MutableState<Boolean>, message: MutableState<String?>): (Any?) -> Unit =
    ScanResultHandler(context, granted.shrunk(), message.shrunk()).result()

/** The photos-permission result. */
fun PhotosPermissionHandler(
    context: Context, scope: CoroutineScope, granted: MutableState<Boolean>, loading: MutableState<Boolean>,
    preview: MutableState<Bitmap?>, message: MutableState<String?>,
): (Any?) -> Unit =
    PhotosPermissionHandler(context, scope.shrunk(), granted.shrunk(), loading.shrunk(), preview.shrunk(), message.shrunk()).result()

/** The photo picker's result. */
fun ImageUriHandler(busy: Boolean, scope: CoroutineScope, context: Context, onImport: (String) -> Unit, message: MutableState<String?>): (Any?) -> Unit =
    ImageUriHandler(busy, scope.shrunk(), context, onImport.shrunk(), message.shrunk()).result()

/** The sheet's body. */
@Composable
fun ColumnScope.ImportSheetContent(
    busy: Boolean, onDismiss: () -> Unit, context: Context, onImport: (String) -> Unit, cameraGranted: MutableState<Boolean>,
    error: MutableState<String?>, cameraPermissionLauncher: ManagedActivityResultLauncher<Any?, Any?>, scope: CoroutineScope,
    photoLauncher: ManagedActivityResultLauncher<Any?, Any?>, photosGranted: MutableState<Boolean>, photoLoading: MutableState<Boolean>,
    latestPhoto: MutableState<Bitmap?>, photosPermissionLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    urlText: MutableState<String>, urlDialog: MutableState<Boolean>,
) {
    // Remembered per lambda, so the wrappers change only when the caller passes a different
    // lambda.
    val dismiss = remember(onDismiss) { onDismiss.shrunk() }
    val import = remember(onImport) { onImport.shrunk() }
    // Rebuilt together when any launcher changes; the list's order fixes the indexes used below:
    // camera permission, photo picker, photos permission.
    val launchers = remember(cameraPermissionLauncher, photoLauncher, photosPermissionLauncher) {
        listOf(cameraPermissionLauncher.shrunk(), photoLauncher.shrunk(), photosPermissionLauncher.shrunk())
    }
    val sheetScope = remember(scope) { scope.shrunk() }
    // The states are wrapped again on each composition, unlike the lambdas, launchers and scope; a
    // state already of the target type is passed on as the same object.
    ImportSheetContent(
        busy, dismiss, context, import, cameraGranted.shrunk(), error.shrunk(), launchers[0], sheetScope, launchers[1],
        photosGranted.shrunk(), photoLoading.shrunk(), latestPhoto.shrunk(), launchers[2], urlText.shrunk(), urlDialog.shrunk(),
    ).b(a1.x_2(this), q1.o_2.of(currentComposer), 0)
}

/** The URL dialog's confirm button (SubmitUrlButton). */
@Composable
fun ImportButtonContent(
    context: Context, onImport: (String) -> Unit, url: MutableState<String>, error: MutableState<String?>, dialog: MutableState<Boolean>,
) {
    // Remembered as in the sheet's body, so the button gets one import wrapper across
    // recompositions.
    val import = remember(onImport) { onImport.shrunk() }
    SubmitUrlButton(context, import, url.shrunk(), error.shrunk(), dialog.shrunk()).d(q1.o_2.of(currentComposer), 0)
}

/** The URL dialog's cancel button (DialogSlot 0). */
@Composable
fun UrlDialogDismissButton(dialog: MutableState<Boolean>) {
    // The three DialogSlot pieces differ only in the state and the index they pass.
    DialogSlot(dialog.shrunk(), 0).d(q1.o_2.of(currentComposer), 0)
}

/** The URL dialog's text field (DialogSlot 1). */
@Composable
fun UrlTextField(url: MutableState<String>) {
    DialogSlot(url.shrunk(), 1).d(q1.o_2.of(currentComposer), 0)
}

/** The error dialog's OK button (DialogSlot's default), which clears the error. */
@Composable
fun ErrorDialogConfirmButton(error: MutableState<String?>) {
    DialogSlot(error.shrunk(), 2).d(q1.o_2.of(currentComposer), 0)
}

/** The URL dialog's title. */
@Composable
fun ImportUrlTitle() {
    SubscriptionComposables.ENTER_URL_FIELD.invoke(currentComposer, 0)
}

/** The error dialog's text. */
@Composable
fun ErrorMessageContent(message: String) {
    Text(message)
}
