/*
 * A single holder class whose fixed `kind` picks one of many unrelated roles, storing its two
 * collaborators in `primary` and `secondary` and casting them as each method needs. Those roles
 * include: VPN tunnel control that starts, reloads and stops the service and waits on the shared
 * tunnel state flow; a luminance binarizer that builds and caches a bit grid; polynomials over a
 * Galois field; camera and use-case bookkeeping; depth-sorted node sets; word-boundary navigation;
 * slot retention; observer registries; and a flow that drops its leading values. Every method only
 * works on an instance built by the constructor that stores the types it casts to, and any other
 * instance throws ClassCastException. For the tunnel, `connect` runs, in order, a possible
 * `disconnect`, then either `hotSwitch` or a fresh start followed by `awaitConnected`. A kind-24
 * holder reaches a kind-25 launcher through `primary`, and that launcher supplies the subscription
 * store and the application context.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.SurfaceTexture
import android.os.Build
import android.widget.ImageView
import attrs.AttributeSource
import com.google.zxing.ResultMetadataType
import barcode.NotFoundError
import bitmatrix.BitGrid
import bitmatrix.HybridThresholder
import buffer.DataBuffer
import buffer.DataBufferReader
import callbacks.CallbackTask
import callbacks.ResultCallback
import camera.CameraAccessError
import camera.CameraExecutors
import camera.CameraInitError
import camera.CaptureOutcome
import camera.SurfaceResult
import camera2.CameraProvider
import app.bridge.SubscriptionStore
import collection.NodeVector
import com.sollavel.android.SollavelApp
import com.sollavel.android.R
import com.sollavel.android.tunnel.SollavelVpnService
import app.tunnel2.TunnelState
import diagnostics.Diagnostics
import drawables.DrawableLoader
import app.fonts.FontFailureTask
import app.fonts.TypefaceResult
import futures.FutureResolver
import galois.GaloisField
import androidx.core.graphics.Insets
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.text.BreakIterator
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.regex.Matcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import layout.DelegatingNode
import layout.NodeComparator
import layout.NodeDefaults
import layout.NodeTraversal
import layout.PositionAwareNode
import layout.SortedNodeSet
import layout.TreeNode
import lazylist.ItemContentProvider
import logging.CameraLog
import androidx.compose.ui.layout.MeasurePolicy
import measure.SlotIds
import measure.SlotRetainPolicy
import app.tunnel.TunnelPhase
import app.tunnel.RoutingMode
import modifier.ModifierNode
import preview.StreamStateObserver
import preview.TextureListener
import processing.DualProcessorEngine
import processing.OutConfig
import processing.OutputSurface
import processing.ProcessorEngine
import selection.WordBoundaryFinder
import selection.WordBreaker
import state.EqualityPolicy
import state.ObservableState
import state.StateFactory
import styleable.Styleables
import util.Targets
import widget.DrawableSupport
import widget.TintHelper
import widget.TintSpec

@Suppress("UNCHECKED_CAST")
class StateHolder : ObservableValue, SlotRetainPolicy, ResultCallback, WordBoundaryFinder, Flow<Any?> {
    /**
     * Set once at construction. It selects the branch taken by toString, onError and onResult,
     * and, in the kind-only constructors, which objects primary and secondary start as.
     */
    @JvmField
    val kind: Int

    /**
     * First collaborator, typed by the constructor that was used. Each method casts it, so calling
     * a method meant for another role throws ClassCastException.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator, also cast per method. binaryMatrix and putHint fill it lazily and keep
     * their result here for later calls.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves secondary null, so any method that casts secondary to a non-null type needs it
     * assigned first.
     */
    constructor(kind: Int, primary: Any?) {
        this.kind = kind
        this.primary = primary
    }

    /**
     * Waits until the VPN service and its tunnel are down, then reports whether the state is idle.
     */
    suspend fun awaitStopped(): Boolean {
        // Holds the phase seen once the service is down: IDLE or FAILED, or null when neither
        // appeared within 1000 ms.
        val settled: TunnelPhase?
        while (true) {
            // Polls every 50 ms with no limit of its own. disconnect bounds the whole wait with a
            // 12-second timeout.
            if (!SollavelVpnService.isServiceRunning() && !SollavelVpnService.isVpnConnected()) {
                // Gives the shared state flow up to one second to catch up with the stopped
                // service before deciding.
                settled = withTimeoutOrNull(1000L) {
                    TunnelState.connectionState.first { it == TunnelPhase.IDLE || it == TunnelPhase.FAILED }
                } as TunnelPhase?
                break
            }
            delay(50L)
        }
        // A FAILED phase is reset to idle. A timeout resets it only if the service is still not
        // running. An IDLE phase is left as it is.
        when (settled) {
            TunnelPhase.FAILED -> TunnelState.markIdle()
            null -> if (!SollavelVpnService.isServiceRunning()) TunnelState.markIdle()
            else -> {}
        }
        // True only when the phase, the service flag and the tunnel flag all agree; if the service
        // came back up in the meantime, the result is false.
        return TunnelState.connectionState.value == TunnelPhase.IDLE &&
            !SollavelVpnService.isServiceRunning() && !SollavelVpnService.isVpnConnected()
    }

    companion object {
        /**
         * Notifies the position-aware nodes of a placed subtree, depth first.
         */
        @JvmStatic
        fun dispatchOnPositioned(node: TreeNode) {
            // Only a node whose layout state equals 5, with no layout or measure pending, that is
            // active and placed, gets its modifiers notified. Its children are visited in every
            // case.
            val delegate = node.layoutDelegate
            if (delegate.layoutState == 5 && !delegate.layoutPending && !delegate.measurePending &&
                !node.isDeactivated && node.isPlaced()
            ) {
                // Walks the modifier chain from its head. The 0x100 bit in aggregateChildKindSet
                // tells whether this node or anything after it in the chain carries that kind,
                // which lets the walk stop early.
                var current: ModifierNode? = node.nodeChain.head as ModifierNode
                if ((current!!.aggregateChildKindSet and 0x100) != 0) {
                    while (current != null) {
                        // Each chain node with the bit is expanded. A PositionAwareNode is
                        // notified with its coordinator, and a DelegatingNode has its delegate
                        // list searched for further nodes with the bit.
                        if ((current.kindSet and 0x100) != 0) {
                            var item: ModifierNode? = current
                            var stack: NodeVector? = null
                            while (item != null) {
                                if (item is PositionAwareNode) {
                                    item.onPositioned(NodeTraversal.requireCoordinator(item, 256))
                                } else if ((item.kindSet and 0x100) != 0 && item is DelegatingNode) {
                                    var child = item.delegate
                                    // Counts the matching delegates. The first becomes the next
                                    // item directly. From the second on, the pending item and each
                                    // further match are pushed onto a stack of 16 initial slots
                                    // that is created lazily.
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                item = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (item != null) {
                                                    stack.add(item)
                                                    item = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // With exactly one matching delegate the loop continues on it
                                    // without touching the stack. Otherwise the next item is
                                    // popped, and the loop ends when popNext yields null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                item = NodeTraversal.popNext(stack)
                            }
                        }
                        // Once no later node in the chain carries the bit, the rest of the chain
                        // is skipped.
                        if ((current.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // The flag is cleared even for a node that was skipped above.
            node.needsPositionedDispatch = false
            // Recurses depth first into every child, one stack frame per tree level.
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                var i = 0
                do {
                    dispatchOnPositioned(content[i] as TreeNode)
                } while (++i < size)
            }
        }
    }

    /**
     * Builds the black-and-white grid once and caches it both on the binarizer and in secondary,
     * so later calls return the same object. Only the small-image histogram path can throw
     * NotFoundError.
     */
    @Throws(NotFoundError::class)
    fun binaryMatrix(): BitGrid {
        // A null secondary means the grid has not been computed by this holder yet.
        if (secondary as BitGrid? == null) {
            val binarizer = primary as HybridThresholder
            var matrix = binarizer.matrix
            if (matrix == null) {
                val source = binarizer.source
                val width = source.width
                val height = source.height
                // Sources of at least 40×40 pixels use per-block thresholds over 8×8 blocks.
                // Smaller sources fall back to one global threshold taken from a histogram.
                if (width >= 40 && height >= 40) {
                    val luminances = source.matrix()
                    // Block count rounded up: width 100 gives 100 shr 3 = 12, plus 1 for the
                    // remaining 4 pixels, so 13 blocks.
                    var subWidth = width shr 3
                    if ((width and 7) != 0) {
                        subWidth++
                    }
                    var subHeight = height shr 3
                    if ((height and 7) != 0) {
                        subHeight++
                    }
                    // The last block is clamped to end at the edge and overlaps the one before it.
                    // With width 100, block 12 would start at 96 and is moved to 92.
                    val maxYOffset = height - 8
                    val maxXOffset = width - 8
                    // One threshold per block, filled row by row so that the neighbours above and
                    // to the left are ready when needed.
                    val blackPoints = Array(subHeight) { IntArray(subWidth) }
                    for (y in 0 until subHeight) {
                        var yOffset = y shl 3
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset
                        }
                        for (x in 0 until subWidth) {
                            var xOffset = x shl 3
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset
                            }
                            // Index of the block's top-left pixel in the row-major luminance
                            // array.
                            var offset = yOffset * width + xOffset
                            var yy = 0
                            var sum = 0
                            var max = 0
                            var min = 255
                            while (yy < 8) {
                                for (xx in 0 until 8) {
                                    // Masking turns the signed byte into a 0..255 luminance.
                                    val pixel = luminances[offset + xx].toInt() and 0xff
                                    sum += pixel
                                    if (pixel < min) {
                                        min = pixel
                                    }
                                    if (pixel > max) {
                                        max = pixel
                                    }
                                }
                                // Once a row pushes the range past 24, min and max no longer
                                // matter, so the remaining rows only add to the sum.
                                if (max - min > 24) {
                                    // Enough contrast: only the sum of the remaining rows is needed.
                                    while (true) {
                                        yy++
                                        offset += width
                                        if (yy >= 8) {
                                            break
                                        }
                                        for (xx in 0 until 8) {
                                            sum += luminances[offset + xx].toInt() and 0xff
                                        }
                                    }
                                }
                                // After the fast path yy is already 8, so this step ends the row
                                // loop.
                                yy++
                                offset += width
                            }
                            // Divides the sum of 64 pixels by 64.
                            var average = sum shr 6
                            // For a low-contrast block the threshold becomes min/2, raised to the
                            // neighbour average when min is below it. With left 120, above 130 and
                            // above-left 140: (240 + 130 + 140) / 4 = 127, and a min of 100 gives
                            // 127.
                            if (max - min <= 24) {
                                average = min / 2
                                if (y > 0 && x > 0) {
                                    val above = blackPoints[y - 1]
                                    val aboveValue = above[x]
                                    val row = blackPoints[y]
                                    val left = x - 1
                                    val neighbors = (row[left] * 2 + aboveValue + above[left]) / 4
                                    if (min < neighbors) {
                                        average = neighbors
                                    }
                                }
                            }
                            blackPoints[y][x] = average
                        }
                    }
                    // Second pass: each block is thresholded by the mean of the 5×5 block
                    // thresholds around it.
                    val result = BitGrid(width, height)
                    for (y in 0 until subHeight) {
                        var yOffset = y shl 3
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset
                        }
                        // The window centre is clamped to 2..subHeight-3 so the window stays
                        // inside the array. Row 0 uses centre 2, and height ≥ 40 ensures at least
                        // 5 block rows.
                        val top = if (y < 2) 2 else Math.min(y, subHeight - 3)
                        for (x in 0 until subWidth) {
                            var xOffset = x shl 3
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset
                            }
                            val maxLeft = subWidth - 3
                            val left: Int
                            if (x < 2) {
                                left = 2
                            } else {
                                left = Math.min(x, maxLeft)
                            }
                            var sum = 0
                            for (z in -2..2) {
                                val row = blackPoints[top + z]
                                sum = row[left - 2] + row[left - 1] + row[left] + row[left + 1] + row[left + 2] + sum
                            }
                            // Integer mean of the 25 thresholds. Pixels at or below it are set in
                            // the grid.
                            val average = sum / 25
                            var offset = yOffset * width + xOffset
                            var yy = 0
                            while (yy < 8) {
                                for (xx in 0 until 8) {
                                    if ((luminances[offset + xx].toInt() and 0xff) <= average) {
                                        result.set(xOffset + xx, yOffset + yy)
                                    }
                                }
                                yy++
                                offset += width
                            }
                        }
                    }
                    binarizer.matrix = result
                } else {
                    // Global path with 32 buckets, each covering 8 luminance values.
                    val buckets = binarizer.buckets
                    val result = BitGrid(width, height)
                    // The shared row buffer is grown only when it is shorter than the width and is
                    // reused otherwise.
                    if (binarizer.luminances.size < width) {
                        binarizer.luminances = ByteArray(width)
                    }
                    for (i in 0 until 32) {
                        buckets[i] = 0
                    }
                    // Samples the rows at 1/5 to 4/5 of the height, using only the middle three
                    // fifths of each: height 30 samples rows 6, 12, 18 and 24.
                    for (i in 1 until 5) {
                        val row = source.row(height * i / 5, binarizer.luminances)
                        val right = width * 4 / 5
                        for (x in width / 5 until right) {
                            buckets[(row[x].toInt() and 0xff) shr 3]++
                        }
                    }
                    val numBuckets = buckets.size
                    // firstPeak is the fullest bucket. On ties the strict comparison keeps the
                    // lowest index.
                    var firstPeakSize = 0
                    var maxBucketCount = 0
                    var firstPeak = 0
                    for (x in 0 until numBuckets) {
                        val count = buckets[x]
                        if (count > firstPeakSize) {
                            firstPeak = x
                            firstPeakSize = count
                        }
                        if (count > maxBucketCount) {
                            maxBucketCount = count
                        }
                    }
                    var secondPeak = 0
                    var secondPeakScore = 0
                    // The second peak is scored as count times squared distance from the first,
                    // which favours well-populated buckets far away.
                    for (x in 0 until numBuckets) {
                        val distance = x - firstPeak
                        val score = buckets[x] * distance * distance
                        if (score > secondPeakScore) {
                            secondPeak = x
                            secondPeakScore = score
                        }
                    }
                    // Swaps so that firstPeak holds the higher bucket index.
                    if (firstPeak <= secondPeak) {
                        val temp = firstPeak
                        firstPeak = secondPeak
                        secondPeak = temp
                    }
                    // Peaks within 32 / 16 = 2 buckets of each other mean too little contrast, and
                    // NotFoundError is thrown.
                    if (firstPeak - secondPeak <= numBuckets / 16) {
                        throw NotFoundError.getInstance()
                    }
                    // Searches the buckets strictly between the peaks with score (max - count) ×
                    // distance to firstPeak × squared distance to secondPeak, so the emptiest
                    // bucket wins, weighted towards firstPeak.
                    var x = firstPeak - 1
                    var bestValleyScore = -1
                    var bestValley = x
                    while (x > secondPeak) {
                        val fromSecond = x - secondPeak
                        val score = (maxBucketCount - buckets[x]) * ((firstPeak - x) * (fromSecond * fromSecond))
                        if (score > bestValleyScore) {
                            bestValley = x
                            bestValleyScore = score
                        }
                        x--
                    }
                    // Converts the bucket to a luminance: bucket 12 gives 96, and pixels strictly
                    // below 96 are set.
                    val blackPoint = bestValley shl 3
                    val luminances = source.matrix()
                    for (y in 0 until height) {
                        val offset = y * width
                        for (xx in 0 until width) {
                            if ((luminances[offset + xx].toInt() and 0xff) < blackPoint) {
                                result.set(xx, y)
                            }
                        }
                    }
                    binarizer.matrix = result
                }
                matrix = binarizer.matrix
            }
            // Cached so later calls skip the binarizer entirely.
            secondary = matrix
        }
        return secondary as BitGrid
    }

    /**
     * Copies the values while holding the lock on primary, so the caller can iterate without the
     * lock. The map's insertion order is kept.
     */
    fun allCameras(): LinkedHashSet<Any?> {
        synchronized(primary!!) {
            return LinkedHashSet<Any?>((secondary as LinkedHashMap<Any?, Any?>).values)
        }
    }

    /**
     * Coefficients are stored highest degree first. For [3, 0, 5], coefficient(0) = 5 and
     * coefficient(2) = 3.
     */
    fun coefficient(degree: Int): Int {
        val coefficients = secondary as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    /**
     * Valid because the constructor drops leading zeros. The zero polynomial [0] has degree 0.
     */
    fun degree(): Int {
        return (secondary as IntArray).size - 1
    }

    /**
     * Reads the observable state's current value on each call instead of caching it.
     */
    fun measureStrategy(): MeasurePolicy {
        return (secondary as ObservableState).value as MeasurePolicy
    }

    /**
     * Span of the matcher's last match, with the end exclusive. Matcher throws
     * IllegalStateException when no match has been made.
     */
    fun range(): IntRange {
        val matcher = primary as Matcher
        return matcher.start() until matcher.end()
    }

    /**
     * Marks the state connecting, bumps the stop generation and sends a reload intent carrying
     * that value, then waits up to 20 s for CONNECTED or FAILED.
     */
    @JvmName("hotSwitch")
    suspend fun hotSwitch(node: String, mode: RoutingMode): Result<Unit> {
        TunnelState.markConnecting()
        // The incremented stop generation travels with the intent as the reload epoch.
        val epoch = TunnelState.stopGeneration.incrementAndGet()
        val launcher = primary as StateHolder
        val context = launcher.secondary as Context
        // Without a subscription no intent is sent, and only a state change from elsewhere or the
        // timeout ends the wait.
        if ((launcher.primary as SubscriptionStore).loadSubscription() != null) {
            val intent = Intent(context, SollavelVpnService::class.java)
            intent.action = SollavelVpnService.ACTION_RELOAD
            intent.putExtra(SollavelVpnService.EXTRA_NODE, node)
            intent.putExtra(SollavelVpnService.EXTRA_MODE, mode.key)
            intent.putExtra(SollavelVpnService.EXTRA_RELOAD_EPOCH, epoch)
            context.startService(intent)
        }
        val settled = withTimeoutOrNull(20000L) {
            TunnelState.connectionState.first { it == TunnelPhase.CONNECTED || it == TunnelPhase.FAILED }
        }
        when (settled) {
            TunnelPhase.CONNECTED -> {
                // Reaching CONNECTED still fails when an error message is set at that moment.
                val message = TunnelState.errorMessage.value as String?
                if (message != null) {
                    return Result.failure(IllegalStateException(message))
                }
            }
            TunnelPhase.FAILED -> {
                val message = TunnelState.errorMessage.value as String?
                    ?: SollavelApp.instance.getString(R.string.hot_switch_failed)
                return Result.failure(IllegalStateException(message))
            }
            else -> {
                // On timeout the current state is checked again. CONNECTED with no message counts
                // as success and FAILED as failure. Any other state bumps the stop generation
                // again, marks the tunnel connected with a timeout message and fails.
                val state = TunnelState.connectionState.value
                var message = TunnelState.errorMessage.value as String?
                if (state != TunnelPhase.CONNECTED || message != null) {
                    if (state == TunnelPhase.FAILED) {
                        if (message == null) {
                            message = SollavelApp.instance.getString(R.string.hot_switch_failed)
                        }
                        return Result.failure(IllegalStateException(message))
                    }
                    if (state == TunnelPhase.CONNECTED && message != null) {
                        return Result.failure(IllegalStateException(message))
                    }
                    TunnelState.stopGeneration.incrementAndGet()
                    val timeout = SollavelApp.instance.getString(R.string.hot_switch_timeout)
                    TunnelState.markConnectedWithMessage(timeout)
                    return Result.failure(IllegalStateException(timeout))
                }
            }
        }
        return Result.success(Unit)
    }

    /**
     * Runs under the lock on primary. Ids go through a LinkedHashSet, which drops duplicates. An
     * existing id gets its camera replaced. On CameraAccessError the cameras added before it stay
     * in the map.
     */
    @Throws(CameraInitError::class)
    fun addCameras(provider: CameraProvider) {
        synchronized(primary!!) {
            try {
                for (id in LinkedHashSet<String>(provider.cameraIds)) {
                    CameraLog.debug("CameraRepository", "Added camera: $id")
                    (secondary as LinkedHashMap<String, Any?>)[id] = provider.cameraFor(id)
                }
            } catch (e: CameraAccessError) {
                throw CameraInitError(e)
            }
        }
    }

    /**
     * True when either of the two holders has a node in its sorted set. The holder in primary is
     * the one add treats as lookahead.
     */
    fun isNotEmpty(): Boolean {
        return !(((secondary as StateHolder).secondary as SortedNodeSet).isEmpty() &&
            ((primary as StateHolder).secondary as SortedNodeSet).isEmpty())
    }

    /**
     * Unknown use-case names report false instead of throwing.
     */
    fun isAttached(useCaseName: String): Boolean {
        val map = secondary as LinkedHashMap<String, UseCaseInfo>
        if (!map.containsKey(useCaseName)) {
            return false
        }
        return map[useCaseName]!!.attached
    }

    /**
     * Works because the constructor trims leading zeros, so only the zero polynomial [0] starts
     * with 0.
     */
    fun isZero(): Boolean {
        return (secondary as IntArray)[0] == 0
    }

    /**
     * Reads the view's style attributes. The resource at index 1 is loaded only when the view has
     * no drawable yet, index 2 sets the tint list and index 3 the tint mode.
     */
    fun loadFromAttributes(defStyleAttr: Int) {
        val view = primary as ImageView
        val attributes = AttributeSource.obtain(view.context, null, Styleables.IMAGE_VIEW, defStyleAttr)
        val array = attributes.typedArray as TypedArray
        try {
            var drawable = view.drawable
            if (drawable == null) {
                val resourceId = array.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = DrawableLoader.load(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableSupport.INITIALIZED
            }
            if (array.hasValue(2)) {
                view.imageTintList = attributes.getColorStateList(2)
            }
            if (array.hasValue(3)) {
                view.imageTintMode = DrawableSupport.parseTintMode(array.getInt(3, -1), null)
            }
        } finally {
            // Recycled in finally so the attribute array is returned even when loading a drawable
            // throws.
            attributes.recycle()
        }
    }

    /**
     * Scalar 0 returns the field's zero polynomial and 1 returns this same instance, sharing its
     * array. Otherwise each coefficient is multiplied in the field and the product goes through
     * the trimming constructor.
     */
    fun multiply(scalar: Int): StateHolder {
        val coefficients = secondary as IntArray
        val field = primary as GaloisField
        if (scalar == 0) {
            return field.zero
        }
        if (scalar == 1) {
            return this
        }
        val size = coefficients.size
        val product = IntArray(size)
        for (i in 0 until size) {
            product[i] = field.multiply(coefficients[i], scalar)
        }
        return StateHolder(field, product)
    }

    /**
     * Code 0 posts a task carrying the typeface. Any other code posts a failure task with that
     * code. Both run on the stored executor, not on the calling thread.
     */
    fun deliverTypeface(result: TypefaceResult) {
        val executor = secondary as Executor
        val callback = primary as SubscriptionStore
        val code = result.code
        if (code == 0) {
            val typeface = result.typeface
            executor.execute(CallbackTask(callback, 2, typeface))
            return
        }
        executor.execute(FontFailureTask(callback, code))
    }

    /**
     * Creates the EnumMap on first use. A later value for the same hint replaces the earlier one.
     */
    fun putHint(hint: ResultMetadataType, value: Any?) {
        if (secondary as EnumMap<ResultMetadataType, Any?>? == null) {
            secondary = EnumMap<ResultMetadataType, Any?>(ResultMetadataType::class.java)
        }
        (secondary as EnumMap<ResultMetadataType, Any?>)[hint] = value
    }

    /**
     * The node must be attached. Returns whether the set actually held it.
     */
    fun remove(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Diagnostics.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (secondary as SortedNodeSet).remove(node)
    }

    /**
     * Sends the stop action to a running service; when the service is not running it asks the
     * system to stop it directly.
     */
    fun stopService() {
        val context = secondary as Context
        val intent = Intent(context, SollavelVpnService::class.java)
        intent.action = SollavelVpnService.ACTION_STOP
        if (SollavelVpnService.isServiceRunning()) {
            context.startService(intent)
            return
        }
        context.stopService(Intent(context, SollavelVpnService::class.java))
    }

    /**
     * Names not already registered are ignored. The new entry keeps the old entry's attached and
     * active flags, so an update never changes them.
     */
    fun updateUseCase(
        useCaseName: String,
        sessionSetup: SessionSetup,
        settings: UseCaseSettings,
        streamSpec: StreamSpecification,
        captureTypes: List<*>?
    ) {
        val map = secondary as LinkedHashMap<String, UseCaseInfo>
        if (!map.containsKey(useCaseName)) {
            return
        }
        val info = UseCaseInfo(sessionSetup, settings, streamSpec, captureTypes)
        val previous = map[useCaseName]!!
        info.attached = previous.attached
        info.active = previous.active
        map[useCaseName] = info
    }

    /**
     * Under the map's lock the wrapper is deactivated at once, and the follow-up task runs later
     * on the main thread. Unknown observers are ignored.
     */
    override fun removeObserver(observer: ValueObserver) {
        synchronized(secondary as HashMap<*, *>) {
            val wrapper = (secondary as HashMap<ValueObserver, ObserverWrapper>).remove(observer)
            if (wrapper != null) {
                wrapper.active.set(false)
                CameraExecutors.mainThread().execute(ObservableTask(this, 1, wrapper))
            }
        }
    }

    /**
     * Counts kept slot ids per content type, clearing the counts on each call. After 7 ids of one
     * type, further ids of that type are removed from the set: 10 ids of one type leave 7.
     */
    override fun retainSlots(slotIds: SlotIds) {
        val counts = secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val type = (primary as ItemContentProvider).contentTypeOf(slotId)
            val count = counts[type] ?: 0
            if (count == 7) {
                iterator.remove()
                continue
            }
            counts[type] = count + 1
        }
    }

    /**
     * Steps back through boundaries, skipping any that land on whitespace, and returns -1 when
     * none is left. With boundaries 0, 2, 4, 6 in "ab  cd", offset 4 skips 2 because text[2] is a
     * space and returns 0.
     */
    override fun previousWordStart(offset: Int): Int {
        var current = offset
        do {
            val breaker = secondary as WordBreaker
            breaker.checkOffset(current)
            current = (breaker.breakIterator as BreakIterator).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[current]))
        return current
    }

    /**
     * Drops leading values while the predicate holds, then emits the first value that fails it and
     * every value after. The predicate is no longer called once one value has failed.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var matched = false
        val predicate = secondary as suspend (Any?) -> Boolean
        (primary as Flow<Any?>).collect { value ->
            if (matched) {
                collector.emit(value)
            } else if (!predicate(value)) {
                matched = true
                collector.emit(value)
            }
        }
    }

    /**
     * Moves forward to a boundary whose preceding character is not whitespace. In "ab  cd" with
     * boundaries 0, 2, 4, 6, offset 2 skips 4 because text[3] is a space and returns 6.
     */
    override fun nextWordEnd(offset: Int): Int {
        var current = offset
        do {
            val breaker = secondary as WordBreaker
            breaker.checkOffset(current)
            current = (breaker.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[current - 1]))
        return current
    }

    /**
     * Adding an observer that is already present deactivates its old wrapper and replaces it. The
     * main-thread task receives both the old and the new wrapper.
     */
    override fun addObserver(executor: Executor, observer: ValueObserver) {
        synchronized(secondary as HashMap<*, *>) {
            val observers = secondary as HashMap<ValueObserver, ObserverWrapper>
            val previous = observers[observer]
            if (previous != null) {
                previous.active.set(false)
            }
            val wrapper = ObserverWrapper(executor, observer as StreamStateObserver)
            observers[observer] = wrapper
            CameraExecutors.mainThread().execute(ObserverUpdateTask(this, previous, wrapper, 0))
        }
    }

    /**
     * Two slots are interchangeable exactly when the provider reports equal content types,
     * including two null types.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val provider = primary as ItemContentProvider
        return provider.contentTypeOf(slotId) == provider.contentTypeOf(reusableSlotId)
    }

    /**
     * Reaching the end of the text also returns -1, because no word can start there.
     */
    override fun nextWordStart(offset: Int): Int {
        val text = primary as CharSequence
        var current = offset
        do {
            val breaker = secondary as WordBreaker
            breaker.checkOffset(current)
            current = (breaker.breakIterator as BreakIterator).following(current)
            if (current == -1 || current == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[current]))
        return current
    }

    /**
     * Stops with -1 at offset 0, because no word can end before the text starts.
     */
    override fun previousWordEnd(offset: Int): Int {
        var current = offset
        do {
            val breaker = secondary as WordBreaker
            breaker.checkOffset(current)
            current = (breaker.breakIterator as BreakIterator).preceding(current)
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[current - 1]))
        return current
    }

    /**
     * The node must be attached before it enters the depth-sorted set.
     */
    fun add(node: TreeNode) {
        if (!node.isAttached()) {
            Diagnostics.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (secondary as SortedNodeSet).add(node)
    }

    /**
     * With lookahead the node goes into both sets. Without it the node goes only into the approach
     * set, and not even there when the lookahead set already holds it.
     */
    fun add(node: TreeNode, affectsLookahead: Boolean) {
        val approach = secondary as StateHolder
        val lookahead = primary as StateHolder
        if (affectsLookahead) {
            lookahead.add(node)
            approach.add(node)
            return
        }
        if (!(lookahead.secondary as SortedNodeSet).contains(node)) {
            approach.add(node)
        }
    }

    /**
     * Over this field, adding and subtracting are both xor of coefficients, aligned at the lowest
     * degree. For [1, 2, 3] and [5, 6], the higher terms are copied and the rest xored: [1, 2 xor
     * 5, 3 xor 6] = [1, 7, 5].
     */
    fun addOrSubtract(other: StateHolder): StateHolder {
        val field = primary as GaloisField
        // Both polynomials must share an equal field.
        if (field != other.primary as GaloisField?) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var larger = secondary as IntArray
        var smaller = other.secondary as IntArray
        if (larger.size <= smaller.size) {
            val temp = larger
            larger = smaller
            smaller = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        // The constructor trims the result when the leading terms cancel.
        return StateHolder(field, sum)
    }

    /**
     * Tints only when the view has a drawable and a tint spec is set, using the view's current
     * drawable state.
     */
    fun applyTint() {
        val view = primary as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            DrawableSupport.INITIALIZED
        }
        if (drawable != null) {
            val tint = secondary as TintSpec?
            if (tint != null) {
                TintHelper.applyTint(drawable, tint, view.drawableState)
            }
        }
    }

    /**
     * Waits up to 90 s. On timeout it bumps the connect generation, stops the service while
     * ignoring any exception from that, marks the tunnel failed and returns the timeout text.
     */
    @JvmName("awaitConnected")
    suspend fun awaitConnected(): Result<Unit> {
        val settled = withTimeoutOrNull(90000L) {
            TunnelState.connectionState.first { it == TunnelPhase.CONNECTED || it == TunnelPhase.FAILED }
        }
        when (settled) {
            TunnelPhase.CONNECTED -> {}
            TunnelPhase.FAILED -> {
                val message = TunnelState.errorMessage.value as String?
                    ?: SollavelApp.instance.getString(R.string.connect_failed)
                return Result.failure(IllegalStateException(message))
            }
            else -> {
                TunnelState.connectGeneration.incrementAndGet()
                runCatching { (primary as StateHolder).stopService() }
                val message = SollavelApp.instance.getString(R.string.connect_timeout)
                TunnelState.markFailed(message)
                val timeout = SollavelApp.instance.getString(R.string.connect_timeout)
                return Result.failure(IllegalStateException(timeout))
            }
        }
        return Result.success(Unit)
    }

    /**
     * Checks that a subscription exists and that the node is one of its tags, then saves the
     * selection. After that it either stops a service that is not cleanly connected, hot-switches
     * a connected tunnel, or starts a new connection.
     */
    @JvmName("connect")
    suspend fun connect(node: String, mode: RoutingMode): Result<Unit> {
        val repository = secondary as SubscriptionStore
        val subscription = repository.loadSubscription()
        if (subscription == null) {
            val message = SollavelApp.instance.getString(R.string.import_subscription_first)
            return Result.failure(IllegalStateException(message))
        }
        val trimmed = node.trim()
        // The node is trimmed, and an empty or unknown tag counts as no selection.
        val selected = if (trimmed.length > 0 && subscription.nodeTags.contains(trimmed)) trimmed else null
        if (selected == null) {
            val message = SollavelApp.instance.getString(R.string.select_node_first)
            return Result.failure(IllegalStateException(message))
        }
        repository.saveSelectedNode(selected)
        val running = SollavelVpnService.isServiceRunning()
        val tunnelActive = SollavelVpnService.isVpnConnected()
        // A connected tunnel is switched in place; anything else is stopped first.
        if (running && !(tunnelActive && TunnelState.connectionState.value == TunnelPhase.CONNECTED)) {
            // A failed stop aborts only when the service is still running afterwards.
            val stopped = disconnect()
            if (stopped.isFailure && SollavelVpnService.isServiceRunning()) {
                val error = stopped.exceptionOrNull()
                    ?: IllegalStateException(SollavelApp.instance.getString(R.string.disconnect_timeout))
                return Result.failure(error)
            }
        }
        // After any stop, a state still CONNECTED with the tunnel up or the service gone leads to
        // a hot switch instead of a restart.
        if (TunnelState.connectionState.value == TunnelPhase.CONNECTED) {
            if (SollavelVpnService.isVpnConnected() || !SollavelVpnService.isServiceRunning()) {
                return hotSwitch(selected, mode)
            }
        }
        TunnelState.markConnecting()
        // The incremented connect generation travels with the start intent as its epoch.
        val epoch = TunnelState.connectGeneration.incrementAndGet()
        val launcher = primary as StateHolder
        val context = launcher.secondary as Context
        if ((launcher.primary as SubscriptionStore).loadSubscription() != null) {
            val intent = Intent(context, SollavelVpnService::class.java)
            intent.action = SollavelVpnService.ACTION_START
            intent.putExtra(SollavelVpnService.EXTRA_NODE, selected)
            intent.putExtra(SollavelVpnService.EXTRA_MODE, mode.key)
            intent.putExtra(SollavelVpnService.EXTRA_CONNECT_EPOCH, epoch)
            // From API 26 a background app must start the service as a foreground service.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
        return awaitConnected()
    }

    /**
     * Kinds 13 and 14 only log. A CancellationException with target value 2 is logged at debug
     * level, and anything else is logged as a warning with the target. Kind 22 fails the resolver,
     * and every other kind throws with the error as cause.
     */
    override fun onError(error: Throwable) {
        when (kind) {
            13 -> {
                val targets = (primary as OutConfig).targets
                if (targets == 2 && error is CancellationException) {
                    CameraLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + Targets.describe(targets),
                        error
                    )
                }
            }
            14 -> {
                val targets = (primary as OutConfig).targets
                if (targets == 2 && error is CancellationException) {
                    CameraLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + Targets.describe(targets),
                        error
                    )
                }
            }
            22 -> (primary as FutureResolver).fail(error)
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
        }
    }

    /**
     * With lookahead only the lookahead set is checked. Otherwise a node in either set counts.
     */
    fun contains(node: TreeNode, affectsLookahead: Boolean): Boolean {
        val inLookahead = ((primary as StateHolder).secondary as SortedNodeSet).contains(node)
        if (affectsLookahead) {
            return inLookahead
        }
        return inLookahead || ((secondary as StateHolder).secondary as SortedNodeSet).contains(node)
    }

    /**
     * Already idle with the service and tunnel down returns success at once. Otherwise it marks
     * the tunnel disconnecting, sends the stop and waits up to 12 s.
     */
    @JvmName("disconnect")
    suspend fun disconnect(): Result<Unit> {
        if (TunnelState.connectionState.value == TunnelPhase.IDLE) {
            if (!SollavelVpnService.isVpnConnected() && !SollavelVpnService.isServiceRunning()) {
                return Result.success(Unit)
            }
        }
        TunnelState.markDisconnecting()
        (primary as StateHolder).stopService()
        val stopped = withTimeoutOrNull(12000L) { awaitStopped() }
        // A timeout or a false result is still a success when the service and tunnel turn out to
        // be down; otherwise the tunnel is marked failed.
        if (stopped != true) {
            if (!SollavelVpnService.isServiceRunning() && !SollavelVpnService.isVpnConnected()) {
                TunnelState.markIdle()
                return Result.success(Unit)
            }
            val message = SollavelApp.instance.getString(R.string.disconnect_timeout)
            TunnelState.markFailed(message)
            return Result.failure(IllegalStateException(message))
        }
        return Result.success(Unit)
    }

    override fun toString(): String {
        // The text depends on kind. Kinds not handled below use the default object text.
        when (kind) {
            3 -> return (secondary as SortedNodeSet).toString()
            11 -> {
                var text = ""
                try {
                    // Kind 11 prints the cached or newly built grid.
                    text = binaryMatrix().toString()
                } catch (e: NotFoundError) {
                    // No matrix could be built; the text stays empty.
                }
                return text
            }
            12 -> return primary as String
            // Prints terms from the highest degree down. A coefficient is written as a power of a
            // through the field's log table and omitted when it is 1 on a non-constant term. [1,
            // 0, c] with log(c) = 3 prints "x^2 + a^3".
            15 -> {
                val text: String
                if (isZero()) {
                    text = "0"
                } else {
                    val builder = StringBuilder(degree() * 8)
                    for (power in degree() downTo 0) {
                        var value = coefficient(power)
                        if (value != 0) {
                            if (value < 0) {
                                if (power == degree()) {
                                    builder.append("-")
                                } else {
                                    builder.append(" - ")
                                }
                                value = -value
                            } else if (builder.length > 0) {
                                builder.append(" + ")
                            }
                            if (power == 0 || value != 1) {
                                val field = primary as GaloisField
                                if (value == 0) {
                                    throw IllegalArgumentException()
                                }
                                val alphaPower = field.logTable[value]
                                if (alphaPower == 0) {
                                    builder.append('1')
                                } else if (alphaPower == 1) {
                                    builder.append('a')
                                } else {
                                    builder.append("a^")
                                    builder.append(alphaPower)
                                }
                            }
                            if (power != 0) {
                                if (power == 1) {
                                    builder.append('x')
                                } else {
                                    builder.append("x^")
                                    builder.append(power)
                                }
                            }
                        }
                    }
                    text = builder.toString()
                }
                return text
            }
            // Prints both insets; null insets print as "null".
            23 -> return "Bounds{lower=" + (primary as Insets?) + " upper=" + (secondary as Insets?) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Kinds 13 and 14 pass the output surface on to their engine, and kind 22 resolves with the
     * stored outcome. Any other kind rejects result code 3, releases the SurfaceTexture and clears
     * the owner's detached texture.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            13 -> {
                val output = result as OutputSurface
                ((secondary as AttributeSource).extra as ProcessorEngine).onOutput(output)
            }
            14 -> {
                val output = result as OutputSurface
                ((secondary as DualProcessorNode).target as DualProcessorEngine).onOutput(output)
            }
            22 -> (primary as FutureResolver).resolve(secondary as CaptureOutcome?)
            else -> {
                check((result as SurfaceResult).code != 3) {
                    "Unexpected result from SurfaceRequest. Surface was provided twice."
                }
                CameraLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val owner = (secondary as TextureListener).owner
                if (owner.detachedSurfaceTexture != null) {
                    owner.detachedSurfaceTexture = null
                }
            }
        }
    }

    /**
     * x = 0 gives the constant term, and x = 1 gives the xor of all coefficients. Other points use
     * Horner's rule: for [a, b, c] the result is ((a·x) xor b)·x xor c.
     */
    fun evaluateAt(point: Int): Int {
        val coefficients = secondary as IntArray
        if (point == 0) {
            return coefficient(0)
        }
        if (point == 1) {
            // At x = 1 the value is the sum of all coefficients.
            var result = 0
            for (value in coefficients) {
                GaloisField.DEFAULT_FIELD
                result = result xor value
            }
            return result
        }
        var result = coefficients[0]
        val size = coefficients.size
        for (i in 1 until size) {
            result = (primary as GaloisField).multiply(point, result) xor coefficients[i]
        }
        return result
    }

    /**
     * Collects the session setups of attached use cases in map order and logs their names with the
     * camera name from primary.
     */
    fun attachedBuilder(): SessionSetupBuilder {
        val builder = SessionSetupBuilder()
        val names = ArrayList<String>()
        for ((name, info) in secondary as LinkedHashMap<String, UseCaseInfo>) {
            if (info.attached) {
                builder.add(info.sessionSetup)
                names.add(name)
            }
        }
        CameraLog.debug("UseCaseAttachState", "All use case: " + names + " for camera: " + (primary as String?))
        return builder
    }

    /**
     * Returns a read-only view over a fresh list, so later map changes do not show through.
     */
    fun attachedSessionSetups(): Collection<SessionSetup> {
        val list = ArrayList<SessionSetup>()
        for ((_, info) in secondary as LinkedHashMap<String, UseCaseInfo>) {
            if (info.attached) {
                list.add(info.sessionSetup)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Same filter as above, but it returns each attached use case's settings.
     */
    fun attachedUseCaseSettings(): Collection<UseCaseSettings> {
        val list = ArrayList<UseCaseSettings>()
        for ((_, info) in secondary as LinkedHashMap<String, UseCaseInfo>) {
            if (info.attached) {
                list.add(info.useCaseSettings)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Takes secondary before primary, unlike the other constructors. The boolean is ignored.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, unused: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 24 is the tunnel controller. It expects a launcher holder and the subscription store
     * for connect.
     */
    constructor(tunnel: StateHolder, repository: SubscriptionStore?) {
        kind = 24
        primary = tunnel
        secondary = repository
    }

    /**
     * Same as the previous generic constructor, with primary passed first.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 25 is the launcher. Keeping the application context keeps the holder from retaining a
     * shorter-lived Context.
     */
    constructor(context: Context, repository: SubscriptionStore?) {
        kind = 25
        primary = repository
        secondary = context.applicationContext
    }

    /**
     * Kind 5 wraps the strategy in an observable state with an equality policy, and
     * measureStrategy reads it from there.
     */
    constructor(node: TreeNode, strategy: MeasurePolicy?) {
        kind = 5
        primary = node
        secondary = StateFactory.create(strategy, EqualityPolicy.INSTANCE)
    }

    /**
     * Builds the collaborators from kind alone. Kind 4 pairs two kind-3 sorted sets, which add,
     * contains and isNotEmpty use. Kinds not listed get a lock object and a map, as allCameras and
     * addCameras expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                primary = androidx.lifecycle.b0_2()
                secondary = HashMap<Any?, Any?>()
            }
            3 -> {
                primary = lazy(LazyThreadSafetyMode.NONE, NodeDefaults.DEPTH_MAP_FACTORY)
                val comparator = NodeComparator(1)
                secondary = SortedNodeSet(comparator)
            }
            4 -> {
                primary = StateHolder(3)
                secondary = StateHolder(3)
            }
            7 -> primary = NodeVector(arrayOfNulls<TreeNode>(16))
            9 -> {
                primary = NodeVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
            19 -> {}
            20 -> {
                secondary = LinkedHashMap<Any?, Any?>()
                primary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

    /**
     * An empty array throws. Leading zeros are dropped: [0, 0, 3, 1] becomes [3, 1], and [0, 0]
     * becomes [0]. An untrimmed array is stored as given, so later changes to it by the caller
     * show in this polynomial.
     */
    constructor(field: GaloisField, coefficients: IntArray) {
        kind = 15
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        primary = field
        val length = coefficients.size
        // Index of the first nonzero coefficient, searched only when the first one is 0.
        var firstNonZero = 1
        // Leading zero coefficients are dropped.
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val size = length - firstNonZero
                val trimmed = IntArray(size)
                secondary = trimmed
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, size)
            }
        } else {
            secondary = coefficients
        }
    }

    /**
     * Kind 12 keeps only the name, which toString returns. Other kinds pair the name with the
     * use-case map that the attached-state methods read.
     */
    constructor(kind: Int, name: String) {
        this.kind = kind
        when (kind) {
            12 -> {
                System.currentTimeMillis()
                primary = name
                secondary = null
            }
            else -> {
                secondary = LinkedHashMap<Any?, Any?>()
                primary = name
            }
        }
    }

    /**
     * Kind 8 is the slot retention policy: the provider supplies content types and the map holds
     * per-type counts.
     */
    constructor(provider: ItemContentProvider) {
        kind = 8
        primary = provider
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * Kind 29 keeps the buffer together with a reader over it.
     */
    constructor(buffer: DataBuffer) {
        kind = 29
        secondary = buffer
        primary = DataBufferReader(buffer)
    }

    /**
     * Kind 16 keeps the matcher for range together with its input.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        kind = 16
        primary = matcher
        secondary = input
    }
}
