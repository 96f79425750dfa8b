/*
 * A suspend function object that forwards its three state holders and the context to
 * CoreUtils.loadImagePreview. The q1.s0_2 values are cast to MutableState types on each call, so
 * every one of them must really be a MutableState.
 */
package app.valbedor

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.utils.CoreUtils
import kotlin.coroutines.Continuation

/**
 * The job that PhotosPermissionHandler starts once photos may be read (kind 1): CoreUtils.loadImagePreview, which
 * loads the newest photo into the latest-photo tile.
 */
@Suppress("UNCHECKED_CAST")
class PhotoScanTask(
    private val permission: q1.s0_2,
    private val loading: q1.s0_2,
    private val context: Context,
    private val preview: q1.s0_2,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    /**
     * The scope argument is ignored. The generic part of each cast is unchecked, so an object that
     * is not a MutableState fails here, but a MutableState with the wrong element type fails only
     * later, when it is used.
     */
    override suspend fun invoke(scope: Any?) = CoreUtils.loadImagePreview(
        permission as MutableState<Boolean>, loading as MutableState<Boolean>, context, preview as MutableState<Bitmap?>,
    )
}
