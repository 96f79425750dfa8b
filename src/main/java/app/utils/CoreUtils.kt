/*
 * Collects unrelated static helpers: range and value clamping, character tests, JSON outbound
 * comparison, text-layout ellipsis offsets, camera rotation arithmetic and lazily created shared
 * instances. It also holds Compose entry points, where ShowImportDialog builds its state holders
 * and activity launchers and passes them to the sheet and dialog content, and a LaunchedEffect
 * keyed on the image permission runs loadImagePreview. hasOutboundChanged depends on
 * findOutboundServer to pull the per-tag server out of each config. The three getSharedInstance
 * methods and getMainExecutor each create their object on first call under a class lock and return
 * the stored one afterwards. The abstract class itself declares only compare-and-set and linking
 * hooks for subclasses.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import app.gallery.loadRecentImage
import app.image.loadScaledBitmap
import app.valbedor.ErrorDialogConfirmButton
import app.valbedor.ErrorMessageContent
import app.valbedor.ImageUriHandler
import app.valbedor.ImportButtonContent
import app.valbedor.ImportSheetContent
import app.valbedor.ImportUrlTitle
import app.valbedor.PhotosPermissionHandler
import app.valbedor.ScanResultHandler
import app.valbedor.UrlDialogDismissButton
import app.valbedor.UrlTextField
import app.scan.decodeQrCode
import com.sollavel.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.math.abs

/** Assorted static helpers together with abstract compare-and-set hooks for implementations. */
abstract class CoreUtils {

    companion object {

        /**
         * Keeps the five bits starting at shift, so the result is always 0..31; for example packed
         * 864 with shift 5 gives 864 shr 5 = 27, and 27 and 31 is still 27.
         */
        @JvmStatic
        fun readBitField(packed: Int, shift: Int): Int =
            (packed shr shift) and 0x1f

        /**
         * Returns the stored c0.i_2.M when set; otherwise it rechecks under a lock on the class
         * object, so two threads racing on the first call construct at most one instance.
         */
        @JvmStatic
        fun getSharedInstanceA(): c0.i_2 {
            if (c0.i_2.M != null) return c0.i_2.M
            synchronized(c0.i_2::class.java) {
                if (c0.i_2.M == null) c0.i_2.M = c0.i_2()
            }
            return c0.i_2.M
        }

        /**
         * True only when all eight radius components equal the top-left x, so a top-left radius of
         * (8, 4) fails at once because its x and y differ.
         */
        @JvmStatic
        fun isUniformCornerRadius(radii: RoundRect): Boolean {
            val topLeft = radii.topLeftCornerRadius
            val bottomLeft = radii.bottomLeftCornerRadius
            val bottomRight = radii.bottomRightCornerRadius
            val topRight = radii.topRightCornerRadius
            return topLeft.x == topLeft.y &&
                topLeft.x == topRight.x &&
                topLeft.x == topRight.y &&
                topLeft.x == bottomRight.x &&
                topLeft.x == bottomRight.y &&
                topLeft.x == bottomLeft.x &&
                topLeft.x == bottomLeft.y
        }

        /**
         * Both checks are needed because Character.isWhitespace rejects the non-breaking space
         * U+00A0 while isSpaceChar accepts it, and isSpaceChar rejects a tab while isWhitespace
         * accepts it.
         */
        @JvmStatic
        fun isBlankChar(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

        /**
         * The holder acts as both the receiver and the completion of the coroutine built from
         * block, and it is stored in holder.M without being started, so nothing in block runs
         * until the holder resumes it.
         */
        @JvmStatic
        fun <T> createStateHolder(block: suspend i7.g_2<T>.() -> Unit): i7.g_2<T> {
            val holder = i7.g_2<T>()
            holder.M = block.createCoroutineUnintercepted(holder, holder)
            return holder
        }

        /**
         * Uses the same lazy pattern as getSharedInstanceA; the stored c0.j_2.a_3 is built once,
         * around a Handler on the main looper.
         */
        @JvmStatic
        fun getMainExecutor(): c0.e_2 {
            if (c0.j_2.a_3 != null) return c0.j_2.a_3
            synchronized(c0.j_2::class.java) {
                if (c0.j_2.a_3 == null) c0.j_2.a_3 = c0.e_2(Handler(Looper.getMainLooper()))
            }
            return c0.j_2.a_3
        }

        /** Multiplies the alpha of the packed [color] by [alpha] when it is a real value below 1. */
        @JvmStatic
        fun modulateAlpha(alpha: Float, color: Long): Long {
            // For an alpha of 1 or more, or NaN, the color is returned exactly as passed in, so it
            // is not repacked.
            if (!alpha.isNaN() && alpha < 1f) {
                return j2.u_2.b(j2.u_2.d(color) * alpha, color)
            }
            return color
        }

        /**
         * A null previous config always counts as a change. With a blank tag, any difference in
         * config text or in the mode set counts. With a tag, when both configs give a server for
         * it, only a different server or a newly added mode counts; for example modes {a, b}
         * becoming {a} is no change, but becoming {a, c} is one. If either server is missing, the
         * raw config text is compared instead.
         */
        @JvmStatic
        fun hasOutboundChanged(
            previousConfigJson: String?,
            configJson: String?,
            previousEnabledModes: ArrayList<String>,
            enabledModes: ArrayList<String>,
            outboundTag: String
        ): Boolean {
            // Converting to sets ignores order and duplicates, so [a, b, a] and [b, a] compare as
            // equal.
            val previousModes = previousEnabledModes.toSet()
            val currentModes = enabledModes.toSet()
            if (previousConfigJson == null) return true
            // Trimming sends a tag made only of spaces down the blank-tag path.
            val normalizedTag = outboundTag.trim()
            return if (normalizedTag.isEmpty()) {
                previousConfigJson != configJson || previousModes != currentModes
            } else {
                val previousServer = findOutboundServer(previousConfigJson, normalizedTag)
                val currentServer = findOutboundServer(configJson, normalizedTag)
                if (previousServer != null && currentServer != null) {
                    // containsAll checks only additions, so removing a mode while the server stays
                    // the same returns false.
                    previousServer != currentServer || !previousModes.containsAll(currentModes)
                } else {
                    previousConfigJson != configJson || !previousModes.containsAll(currentModes)
                }
            }
        }

        @JvmStatic
        suspend fun applyPendingDraw(node: b3.m_2, rect: Rect?) {
            // Nothing happens unless the node's K.W flag is set; then a looked-up d1.a_2 is used
            // if found, otherwise a new d1.h_2 built on the node, and g0 receives the node's
            // coordinates.
            if ((node as c2.n_2).K.W) {
                val coordinates = b3.f_2.u(node)
                val parent: d1.a_2? = if (!(node as c2.n_2).K.W) {
                    null
                } else {
                    b3.f_2.j(node, d1.g_2.Z) as d1.a_2? ?: d1.h_2(node)
                }
                parent?.g0(coordinates, b3.e0_2(rect, 6, coordinates))
            }
        }

        @Composable
        @JvmStatic
        fun applyDraggableModifier(
            modifier: Modifier,
            state: y0.c1_2,
            orientation: y0.m0_2,
            enabled: Boolean,
            flingBehavior: y0.k_2?,
            interactionSource: z0.i_2?
        ): Modifier {
            // When the composition local holds an overscroll configuration, the overscroll object
            // is remembered per context and configuration, so it is rebuilt only when either
            // changes; otherwise the shared w0.q0_2.M is used.
            val context = LocalContext.current
            val overscrollConfiguration = w0.s0_2.a.current
            val overscrollCore: w0.t0_2 = if (overscrollConfiguration != null) {
                remember(context, overscrollConfiguration) { w0.e_2(context, overscrollConfiguration) }
            } else {
                w0.q0_2.M
            }
            // The clip modifier is picked by orientation and goes before the overscroll modifier,
            // so both wrap the draggable node added below.
            val clipped = modifier
                .then(if (orientation == y0.m0_2.Vertical) w0.q_2.c else w0.q_2.b)
                .then(overscrollCore.f())
            // Only right-to-left horizontal layouts are not reversed.
            val reverseDirection = !(c3.s1_2.l.current == w3.m_2.Rtl && orientation != y0.m0_2.Vertical)
            // The same overscrollCore is passed here that produced the modifier above, so the
            // drawn effect and the gesture handling share one object.
            return androidx.compose.foundation.gestures.a_2.b(
                clipped,
                state,
                orientation,
                overscrollCore,
                enabled,
                reverseDirection,
                flingBehavior,
                interactionSource
            )
        }

        /** Returns the trimmed "server" of the outbound tagged [tag] in [configJson], or null. */
        @JvmStatic
        fun findOutboundServer(configJson: String?, tag: String?): String? {
            // runCatching turns null or malformed JSON into a null array, so such input yields
            // null rather than an exception.
            val outbounds = runCatching { JSONObject(configJson).optJSONArray("outbounds") }.getOrNull()
            if (outbounds != null) {
                for (index in 0 until outbounds.length()) {
                    val outbound = outbounds.optJSONObject(index)
                    // optString returns an empty string for a missing tag, so an empty tag matches
                    // untagged outbounds, and a null tag never matches.
                    if (outbound != null && outbound.optString("tag") == tag) {
                        // The first outbound with the tag decides the result; if its server is
                        // blank, null is returned even when a later outbound with the same tag has
                        // a server.
                        val server = outbound.optString("server").trim()
                        return if (server.isNotEmpty()) server else null
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun toIntProgression(range: IntRange): IntProgression =
            IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) 2 else -2)

        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int = when (rotation) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
        }

        /**
         * Declared to return Unit, but it never returns normally.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun addAsOption(option: a0.k_2, output: ArrayList<Any?>) {
            // An r.h0_2 option adds its own field a, and any other option is wrapped in a new
            // r.y_2 before it is added.
            when (option) {
                is a0.l_2 -> throw NullPointerException()
                is r.h0_2 -> { output.add(option.a) }
                else -> { output.add(r.y_2(option)) }
            }
        }

        @JvmStatic
        fun toExtractedText(value: q3.x_2): ExtractedText {
            // Reports the whole text as one full snapshot: startOffset 0 together with a
            // partialStartOffset of -1 tells the input method the entire content is given, not a
            // partial change.
            val extracted = ExtractedText()
            val text = value.a_3.K
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.b
            extracted.selectionStart = k3.f0_2.e(selection)
            extracted.selectionEnd = k3.f0_2.d(selection)
            // Text such as "a\nb" clears the single-line flag, and text with no newline sets it.
            extracted.flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extracted
        }

        @JvmStatic
        fun createUntilRange(start: Int, until: Int): IntRange {
            // Mirrors an exclusive until: (0, 3) gives 0..2, and until <= start gives an empty
            // range. The guard is needed because Int.MIN_VALUE - 1 would wrap to Int.MAX_VALUE and
            // produce a huge range.
            if (until <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(start, until - 1)
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun ShowImportDialog(
            showDialog: Boolean,
            onDismiss: () -> Unit,
            onImportUrl: (String) -> Unit
        ) {
            // Skipping the partially expanded state makes the sheet open straight to full height.
            val scaffoldState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val context = LocalContext.current
            val scope = rememberCoroutineScope()

            // All of these holders are remembered, so they survive recomposition and are shared by
            // reference with the handlers and the sheet content, which write to them.
            val errorMessage = remember { mutableStateOf<String?>(null) }
            val previewBitmap = remember { mutableStateOf<Bitmap?>(null) }
            val isLoadingPreview = remember { mutableStateOf(false) }
            val showImportSheet = remember { mutableStateOf(false) }
            val urlText = remember { mutableStateOf("") }
            // The camera check runs only at the first composition; later changes reach
            // hasCameraPermission only through ScanResultHandler, which is given the same holder.
            val hasCameraPermission = remember {
                val permissionResult = c0.j_2.q(context, "android.permission.CAMERA")
                mutableStateOf(permissionResult == 0)
            }
            val hasImagePermission = remember {
                mutableStateOf(canReadImages(context))
            }

            // Each handler is remembered with its inputs as keys, so a new callback object is
            // built only when one of those inputs changes.
            val cameraLauncher = rememberLauncherForActivityResult(
                f.e_2(1),
                remember(context) { ScanResultHandler(context, hasCameraPermission, errorMessage) }
            )
            val permissionLauncher = rememberLauncherForActivityResult(
                f.e_2(1),
                remember(context, scope) {
                    PhotosPermissionHandler(context, scope, hasImagePermission, isLoadingPreview, previewBitmap, errorMessage)
                }
            )
            val photoPickerLauncher = rememberLauncherForActivityResult(
                f.e_2(0),
                remember(showDialog, scope, context, onImportUrl) {
                    ImageUriHandler(showDialog, scope, context, onImportUrl, errorMessage)
                }
            )

            // Keyed on the permission value, so the preview loads on entry and loads again each
            // time the permission flips, for example after the permission launcher grants access.
            LaunchedEffect(hasImagePermission.value) {
                loadImagePreview(hasImagePermission, isLoadingPreview, context, previewBitmap)
            }

            // Dismissing the sheet goes straight to the caller's onDismiss; this composable does
            // not hide itself.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = scaffoldState
            ) {
                ImportSheetContent(
                    showDialog,
                    onDismiss,
                    context,
                    onImportUrl,
                    hasCameraPermission,
                    errorMessage,
                    cameraLauncher,
                    scope,
                    photoPickerLauncher,
                    hasImagePermission,
                    isLoadingPreview,
                    previewBitmap,
                    permissionLauncher,
                    urlText,
                    showImportSheet
                )
            }

            // showImportSheet controls the URL entry dialog, not the bottom sheet; closing the
            // dialog by either path sets it back to false.
            if (showImportSheet.value) {
                AlertDialog(
                    onDismissRequest = { showImportSheet.value = false },
                    confirmButton = {
                        ImportButtonContent(context, onImportUrl, urlText, errorMessage, showImportSheet)
                    },
                    dismissButton = { UrlDialogDismissButton(showImportSheet) },
                    title = { ImportUrlTitle() },
                    text = { UrlTextField(urlText) }
                )
            }

            // Copying to a local gives a non-null String for the text slot; any dismissal clears
            // errorMessage, which removes the dialog.
            val errorValue = errorMessage.value
            if (errorValue != null) {
                AlertDialog(
                    onDismissRequest = { errorMessage.value = null },
                    confirmButton = { ErrorDialogConfirmButton(errorMessage) },
                    text = { ErrorMessageContent(errorValue) }
                )
            }
        }

        /** Provides a saveable holder chained to the current saveable registry. */
        @Composable
        @JvmStatic
        fun provideCompositionLocals(content: @Composable (c1.i0_2) -> Unit) {
            // The current registry is read before the new holder replaces it, so the holder is
            // keyed on and built from its parent, and nested content reading z1.m_2.a sees the
            // holder while content receives the same object.
            val parentRegistry = z1.m_2.a.current as z1.k_2?
            val holder: c1.i0_2 = rememberSaveable(
                parentRegistry,
                saver = p3.r_2(c1.h0_2.L, 16, c1.g0_2(parentRegistry, 1)),
                init = remember(parentRegistry) { a2.z_2(9, parentRegistry) }
            )
            CompositionLocalProvider(z1.m_2.a provides holder) {
                content(holder)
            }
        }

        /** Loads a preview image while [hasImagePermission] is granted, clearing it on failure. */
        @JvmStatic
        suspend fun loadImagePreview(
            hasImagePermission: MutableState<Boolean>,
            isLoading: MutableState<Boolean>,
            context: Context,
            preview: MutableState<Bitmap?>
        ) {
            // Without permission it returns at once and leaves isLoading and any existing preview
            // untouched.
            if (!hasImagePermission.value) return
            isLoading.value = true
            // Any failure while loading leaves a null preview, and isLoading is reset to false
            // whether the load succeeded or failed.
            val bitmap = runCatching {
                withContext(Dispatchers.IO) { loadRecentImage(context) }
            }.getOrNull()
            preview.value = bitmap
            isLoading.value = false
        }

        /** Loads the image at [uri] scaled to at most 1024 pixels and decodes a QR code from it. */
        @JvmStatic
        suspend fun decodeQrFromUri(context: Context, uri: Uri): String? {
            // A null bitmap returns null without any decode; the decode runs on the Default
            // dispatcher, off the caller's thread.
            val bitmap = withContext(Dispatchers.IO) { loadScaledBitmap(context, uri, 1024) } ?: return null
            return withContext(Dispatchers.Default) { decodeQrCode(bitmap) }
        }

        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier =
            if (alpha == 1f) modifier else modifier.graphicsLayer(alpha = alpha, clip = true)

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36 inclusive, so 36 passes and 37 throws with the range printed as
            // 2..36.
            if (2 <= radix && radix < 37) return
            throw IllegalArgumentException(
                "radix " + radix + " was not in valid range " + IntRange(2, 36))
        }

        @JvmStatic
        fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // Equal bounds are allowed and return that bound; coerceInDouble(15.0, 0.0, 10.0)
            // gives 10.0, and a NaN value fails both comparisons and comes back as NaN.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        @JvmStatic
        fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        @JvmStatic
        fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // For example coerceInInt(-3, 0, 10) gives 0, and coerceInInt(5, 0, 10) returns 5
            // unchanged.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        @JvmStatic
        fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        /**
         * The identity check comes first, so the same reference, or two nulls, gives 0 without
         * calling compareTo; after that, null sorts before any value.
         */
        @JvmStatic
        fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int =
            if (a === b) 0 else if (a === null) -1 else if (b === null) 1 else a.compareTo(b)

        /**
         * All four edges count as inside, so a point with x equal to rect.right is contained.
         */
        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean =
            x in rect.left..rect.right && y in rect.top..rect.bottom

        /**
         * Uses the same lazy pattern as getSharedInstanceA, storing its single c0.a_2 in c0.a_2.K.
         */
        @JvmStatic
        fun getSharedInstanceC(): c0.a_2 {
            if (c0.a_2.K != null) return c0.a_2.K
            synchronized(c0.a_2::class.java) {
                if (c0.a_2.K == null) c0.a_2.K = c0.a_2()
            }
            return c0.a_2.K
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Identical characters match at once; case folding is tried only when ignoreCase is
            // true.
            if (first == second) return true
            if (!ignoreCase) return false
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // The lowercase comparison of the uppercased forms catches characters whose uppercase
            // forms differ but whose lowercase forms agree.
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /** Unwraps wrapping descriptors; yields null when no class is captured. */
        @JvmStatic
        fun capturedClassOf(descriptor: u7.d_2): h7.b_2<*>? {
            if (descriptor is w7.m_2) {
                return capturedClassOf(descriptor.a)
            }
            return null
        }

        /** Horizontal shift needed to show the ellipsis of a left-to-right line that starts off-screen. */
        @JvmStatic
        fun ellipsisLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
            // Applies only to an ellipsized left-to-right line whose left edge is negative. For a
            // width of 200, lineLeft of -30, ellipsis start at x 120 and an ellipsis glyph 10
            // wide, ellipsizedWidth is 150 + 10 = 160, giving 40 + 30 = 70, or 20 + 30 = 50 when
            // centred.
            val lineLeft = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) > 0 &&
                layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0f
            ) {
                val lineStart = layout.getLineStart(line)
                val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
                return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - ellipsizedWidth) / 2f + abs(lineLeft)
                } else {
                    (layout.width - ellipsizedWidth) + abs(lineLeft)
                }
            }
            return 0f
        }

        /** Horizontal shift needed to show the ellipsis of a right-to-left line that overflows the width. */
        @JvmStatic
        fun ellipsisRightPadding(layout: Layout, line: Int, paint: Paint): Float {
            // Applies only to an ellipsized right-to-left line whose right edge passes the width.
            // For a width of 200, lineRight of 250, ellipsis start at x 100 and a glyph 10 wide,
            // ellipsizedWidth is 160 and overflow is -50, giving -50 - 40 = -90, or -50 - 20 = -70
            // when centred.
            if (layout.getEllipsisCount(line) > 0) {
                if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
                    layout.width < layout.getLineRight(line)
                ) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val ellipsisOffset = layout.getLineRight(line) - primaryHorizontal
                    val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
                    val overflow: Float
                    val shift: Float
                    if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        overflow = layout.width - layout.getLineRight(line)
                        shift = (layout.width - ellipsizedWidth) / 2f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        shift = layout.width - ellipsizedWidth
                    }
                    return overflow - shift
                }
            }
            return 0f
        }

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): s4.a_2 {
            // The holder is stored in the view's tag under a fixed id, so the first call creates
            // and attaches it, and later calls on the same view return that same object.
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as s4.a_2?
            if (holder == null) {
                holder = s4.a_2()
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        @JvmStatic
        fun relativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean
        ): Int {
            // Opposite facing subtracts the destination angle, and adding 360 keeps the result
            // non-negative for inputs in 0..359. With source 90 and destination 270, opposite
            // facing gives (90 - 270 + 360) % 360 = 180, and same facing gives 0.
            val result = if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
            // The log message is built only when the w3.s_2.g check passes, so no string work
            // happens otherwise.
            if (w3.s_2.g(2, w3.s_2.h("CameraOrientationUtil"))) {
                w3.s_2.c(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees +
                        ", sourceRotationDegrees=" + sourceRotationDegrees +
                        ", isOppositeFacing=" + isOppositeFacing + ", result=" + result
                )
            }
            return result
        }

        /** Uses the run direction when the neighbouring offset is on the same line, else the paragraph direction. */
        @JvmStatic
        fun textDirectionAt(layoutResult: k3.d0_2, offset: Int): v3.f_2 {
            val input = layoutResult.a_3
            // Empty text always falls through to the paragraph direction. Offset 0 checks only the
            // next offset, and the end offset checks only the previous one, so an offset whose
            // neighbours both sit on other lines also uses the paragraph direction.
            if (input.a.K.length != 0) {
                val line = layoutResult.e(offset)
                if (offset != 0 && line == layoutResult.e(offset - 1) ||
                    offset != input.a.K.length && line == layoutResult.e(offset + 1)
                ) {
                    return layoutResult.a(offset)
                }
            }
            return layoutResult.i(offset)
        }

        @JvmStatic
        fun visualMimeType(type: f.d_2): String? {
            if (type is f.c_2) {
                return "image/*"
            }
            if (type !is f.b_2) {
                throw NoWhenBranchMatchedException()
            }
            return null
        }

        @JvmStatic
        fun canReadImages(context: Context): Boolean {
            // From SDK 34 either the full-access or the user-selected media permission is enough;
            // SDK 33 checks READ_MEDIA_IMAGES, and older versions check READ_EXTERNAL_STORAGE. In
            // each case the result is compared with 0.
            val sdk = Build.VERSION.SDK_INT
            val readMediaImages = "android.permission.READ_MEDIA_IMAGES"
            if (sdk >= 34) {
                return c0.j_2.q(context, "android.permission.READ_MEDIA_IMAGES") == 0 ||
                    c0.j_2.q(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0
            }
            return c0.j_2.q(context, if (sdk < 33) "android.permission.READ_EXTERNAL_STORAGE" else readMediaImages) == 0
        }

        @JvmStatic
        fun getSharedInstanceB(): c0.g_2 {
            // Uses the same lazy pattern as getSharedInstanceA, storing its single c0.g_2 in
            // c0.g_2.M.
            if (c0.g_2.M != null) return c0.g_2.M
            synchronized(c0.g_2::class.java) {
                if (c0.g_2.M == null) c0.g_2.M = c0.g_2()
            }
            return c0.g_2.M
        }
    }

    /**
     * These five abstract members make CoreUtils uninstantiable on its own; the companion helpers
     * above need no instance, while subclasses must supply all five, and each compare-and-set hook
     * reports its outcome only through its Boolean result.
     */
    abstract fun linkNext(node: b4.g_2?, next: b4.g_2?)

    abstract fun setOwnerThread(node: b4.g_2?, thread: Thread?)

    abstract fun compareAndSetHandler(owner: b4.h_2<*>, expected: b4.d_2?, update: b4.d_2?): Boolean

    abstract fun compareAndSetValue(owner: b4.h_2<*>, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(owner: b4.h_2<*>, expected: b4.g_2?, update: b4.g_2?): Boolean
}
