/*
 * Packs thirteen suspendable tasks into one coroutine class, chosen by kind. The tasks are:
 * replacing a running session, scroll-capture bounds, a pointer-input block, feeding an upstream
 * flow into a StateFlow, reading text from a bitmap or a picked image, VPN disconnect and connect,
 * anchored-state moves, a frame loop, a prioritised block with a finish signal, and a host
 * handler. d starts a task by calling h, which builds a fresh instance with the same captured
 * values, and then runs l on that instance. l is a state machine: label records where to resume,
 * and first, second, third and receiver hold arguments and locals across suspensions. Resuming
 * without that start fails with IllegalStateException.
 */
package app.scan

import kotlin.jvm.internal.Intrinsics
import app.bridge.u1_2
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import app.focus.c2_2
import app.focus.y0_2
import com.sollavel.android.R
import app.tunnel.BackgroundTaskCoroutine
import app.tunnel.TunnelPhase
import app.util.AppUtils
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import j2.l0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import k7.CoroutineScope
import k7.f0_2
import k7.j
import k7.u0_2
import app.tunnel2.ProbeRunner
import app.tunnel2.StateCheckPredicate
import n7.StateFlowImpl
import n7.u_2
import n7.v_2
import n7.x_2
import n7.y_2
import app.valbedor.SubscriptionUiState
import app.valbedor.VpnViewModel
import q1.b2_2
import q1.s0_2
import kotlin.coroutines.Continuation
import v0.d0_2
import v0.e0_2
import v2.z_2
import w0.m0_2
import y0.p0_2
import y0.q1_2
import y0.v1_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Every constructor passes 2 and the completion to the t6.i_2 base. kind is fixed per instance and
 * decides which branch d, h and l take.
 */
class ScanCoroutine : t6.i_2, a7.e_2 {

    /**
     * Resume point inside the current kind's state machine. 0 means not yet started, and each
     * suspension stores the next value before the suspending call so that l continues after it.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the task. h passes it on to each instance it builds for kinds 0 through 12.
     */
    @JvmField
    val kind: Int

    /**
     * First captured argument. It is a var because kind 10 reuses it to hold its b7.r_2 holder
     * between suspensions.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured argument, fixed at construction. For kind 0 it is the shared
     * AtomicReference, and for kind 8 it is the b7.u_2 whose K holds the connect job.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Builds kind 0. function produces the session value from the scope, reference holds the
     * active session across calls, and block runs with that value. h later stores the scope in
     * receiver.
     */
    constructor(
        function: a7.c_2?,
        reference: AtomicReference<*>?,
        block: a7.e_2?,
        completion: Continuation<*>?
    ) : super(2, completion) {
        kind = 0
        first = function
        second = reference
        third = block
    }

    /**
     * Used for kinds whose receiver is fixed when built (1, 4, 5, 6, 8 and 9). For these kinds, h
     * passes the old receiver through and ignores the invocation value.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used for kinds 2, 3, 7 and 11, which leave receiver null here and get the invocation value
     * from h. Kind 4 also builds a kind 3 instance through this constructor with a null
     * completion.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds kind 10. first stays null until l stores its b7.r_2 holder there.
     */
    constructor(state: s0_2?, effect: e0_2?, completion: Continuation<*>?) : super(2, completion) {
        kind = 10
        second = state
        third = effect
    }

    /**
     * Builds kind 12. The arguments go to second, third and first in that order, and h rebuilds
     * the instance through the same constructor.
     */
    constructor(host: z_2?, block: a7.f_2?, function: a7.c_2?, completion: Continuation<*>?) : super(2, completion) {
        kind = 12
        second = host
        third = block
        first = function
    }

    /**
     * Starts a task: h makes a fresh instance bound to value, and l runs it from label 0. Kind 3
     * takes a u_2 as value and kind 2 takes a y0_2; every other kind casts value to
     * CoroutineScope. For kinds 2 and 10, d returns COROUTINE_SUSPENDED to its caller whatever l
     * returns.
     */
    override fun d(value: Any?, completion: Any?): Any? {
        when (kind) {
            2 -> {
                (h(value as y0_2?, completion as Continuation<*>) as ScanCoroutine).l(Unit)
                return COROUTINE_SUSPENDED
            }
            3 -> return (h(value as u_2?, completion as Continuation<*>) as ScanCoroutine).l(Unit)
            10 -> {
                (h(value as CoroutineScope?, completion as Continuation<*>) as ScanCoroutine).l(Unit)
                return COROUTINE_SUSPENDED
            }
            else -> return (h(value as CoroutineScope?, completion as Continuation<*>) as ScanCoroutine).l(Unit)
        }
    }

    /**
     * Creates the instance that actually runs, so one ScanCoroutine can be started more than once
     * without sharing label or saved locals. Kinds 0, 2, 3, 7, 10, 11 and 12 store value in
     * receiver. Kinds 1, 4, 5, 6, 8 and 9 keep the receiver captured at construction and drop
     * value.
     */
    override fun h(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> {
                val coroutine = ScanCoroutine(first as a7.c_2?, second as AtomicReference<*>?, third as a7.e_2?, completion)
                coroutine.receiver = value
                return coroutine
            }
            1 -> return ScanCoroutine(
                receiver as h3.d_2?, first as ScrollCaptureSession?, second as Rect?, third as Consumer<*>?, completion, 1
            )
            2 -> {
                val coroutine = ScanCoroutine(first as a7.c_2?, second as i1.c_2?, third as i1.p_2?, completion, 2)
                coroutine.receiver = value
                return coroutine
            }
            3 -> {
                val coroutine = ScanCoroutine(first as n7.d_2?, second as StateFlowImpl?, third as Float?, completion, 3)
                coroutine.receiver = value
                return coroutine
            }
            4 -> return ScanCoroutine(
                receiver as y_2?, first as n7.d_2?, second as StateFlowImpl?, third as Float?, completion, 4
            )
            5 -> return ScanCoroutine(
                receiver as Context?, first as a7.c_2?, second as s0_2?, third as c.i_2?, completion, 5
            )
            6 -> return ScanCoroutine(
                receiver as Context?, first as Uri?, second as a7.c_2?, third as s0_2?, completion, 6
            )
            7 -> {
                val coroutine = ScanCoroutine(first as u0_2?, second as u0_2?, third as VpnViewModel?, completion, 7)
                coroutine.receiver = value
                return coroutine
            }
            8 -> return ScanCoroutine(
                receiver as VpnViewModel?, first as String?, second as b7.u_2?, third as Application?, completion, 8
            )
            // Kind 9's receiver is passed uncast, because l only compares it with the anchored
            // value.
            9 -> return ScanCoroutine(receiver, first as v0.c_2?, second as s0_2?, third as s0_2?, completion, 9)
            10 -> {
                val coroutine = ScanCoroutine(second as s0_2?, third as e0_2?, completion)
                coroutine.receiver = value
                return coroutine
            }
            11 -> {
                val coroutine = ScanCoroutine(first as y0.i_2?, second as v1_2?, third as y0.d_2?, completion, 11)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                // Any kind outside 0 to 11 is rebuilt as kind 12, with the fields passed back in
                // that constructor's argument order.
                val coroutine = ScanCoroutine(second as z_2?, third as a7.f_2?, first as a7.c_2?, completion)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * Runs or resumes the task for kind from label. It returns COROUTINE_SUSPENDED when a callee
     * suspended, and the final value otherwise. Each branch passes result to
     * d7.a_2.throwOnFailure, so a failure from the last suspension is rethrown at the resume
     * point.
     */
    override fun l(result: Any?): Any? {
        val unit: Any? = Unit
        val suspended: Any? = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Cancels the previous session's job, waits for it, then runs the new session.
                @Suppress("UNCHECKED_CAST")
                val reference = second as AtomicReference<Any?>
                // Holds the r_2 pairing this call's job with its session value. It is kept in
                // receiver across suspensions so that cleanup can match it against the reference.
                val session: r_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2: the block has finished. Whether it succeeded or failed, the
                        // reference is cleared before returning or rethrowing.
                        session = receiver as r_2
                        try {
                            d7.a_2.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // Clears the reference only while it still holds this session; the
                            // loop ends once compareAndSet succeeds or the reference holds
                            // something else. Example: session A ends after a later call installed
                            // B, so compareAndSet(A, null) fails, get() returns B, and B stays in
                            // place.
                            while (!reference.compareAndSet(session, null) && reference.get() === session) {
                            }
                            throw e
                        }
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {
                        }
                        return result
                    }
                    // Label 1: waiting on the previous session's job has finished, so execution
                    // continues to run the block with this session.
                    session = receiver as r_2
                    d7.a_2.throwOnFailure(result)
                } else {
                    d7.a_2.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    // The job built from the scope's context via k7.z_2.j is stored in the
                    // session. A later call sharing the same reference calls d(null) and s on it.
                    val job = k7.z_2.j(scope.j())
                    val sessionValue = (first as a7.c_2).e(scope)
                    session = r_2(job, sessionValue)
                    // getAndSet installs this session and returns the one it replaces. With no
                    // previous session, the block runs at once.
                    val previous = reference.getAndSet(session) as r_2?
                    if (previous != null) {
                        val previousJob = previous.a
                        // receiver and label are saved before s may suspend, so label 1 resumes
                        // with the same session.
                        receiver = session
                        label = 1
                        previousJob.d(null)
                        if (previousJob.s(this) === suspended) {
                            return suspended
                        }
                    }
                }
                val outcome: Any?
                try {
                    val block = third as a7.e_2
                    val sessionValue = session.b
                    receiver = session
                    label = 2
                    // The block receives session.b, the value function produced from the scope. A
                    // throw here still clears the reference below.
                    outcome = block.d(sessionValue, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                    throw e
                }
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                return outcome
            }
            1 -> {
                val bounds: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                    bounds = result
                } else {
                    d7.a_2.throwOnFailure(result)
                    val delegate = receiver as h3.d_2
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    // Copies the Rect's edges into a w3.j_2 in left, top, right, bottom order for
                    // h3.d_2.a.
                    val requested = w3.j_2(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    // If h3.d_2.a suspends, label 1 resumes here with the bounds it produced.
                    bounds = h3.d_2.a(delegate, session, requested, this)
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (third as Consumer<Any?>).accept(l0_2.u(bounds as w3.j_2))
                return unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                } else {
                    d7.a_2.throwOnFailure(result)
                    val pointerScope = receiver as y0_2
                    // Builds the g1.n_2 block from the pointer scope and the three captured
                    // values, then hands it to k7.z_2.d. Label 1 resumes after that call.
                    val block = g1.n_2(pointerScope, first as a7.c_2, second as i1.c_2, third as i1.p_2, null, 3)
                    label = 1
                    if (k7.z_2.d(block, this) === suspended) {
                        return suspended
                    }
                }
                throw NoWhenBranchMatchedException()
            }
            3 -> {
                // Handles one command for kind 4. Ordinal 0 collects upstream into the StateFlow,
                // ordinal 1 does nothing, and ordinal 2 writes the initial value back through
                // stateFlow.k.
                val stateFlow = second as StateFlowImpl
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                } else {
                    d7.a_2.throwOnFailure(result)
                    val ordinal = (receiver as u_2).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            // initialValue is third, the value kind 4 passed in. If it is the
                            // n7.s_2.a marker, the reset is refused with
                            // UnsupportedOperationException.
                            val initialValue = third as Float?
                            if ((initialValue as Any?) === n7.s_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stateFlow.k(null, initialValue)
                        }
                    } else {
                        val upstream = first as n7.d_2
                        label = 1
                        // upstream.e collects into stateFlow. Label 1 resumes after that call and
                        // returns Unit.
                        if (upstream.e(stateFlow, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            // Chooses how upstream feeds stateFlow by comparing the receiver y_2 with v_2.a and
            // v_2.b by identity. Any other y_2 is handled as a stream of commands.
            4 -> {
                val upstream = first as n7.d_2
                val stateFlow = second as StateFlowImpl
                // Labels 1, 3 and 4 are the ends of the three paths, so resuming at any of them
                // only rethrows a failure or returns Unit. Label 2 continues to the collection
                // below.
                if (label != 0) {
                    if (label == 1) {
                        d7.a_2.throwOnFailure(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        d7.a_2.throwOnFailure(result)
                        return unit
                    }
                    d7.a_2.throwOnFailure(result)
                } else {
                    d7.a_2.throwOnFailure(result)
                    val started = receiver as y_2
                    // v_2.a: collect upstream into stateFlow straight away.
                    if (started === v_2.a) {
                        label = 1
                        if (upstream.e(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (started !== v_2.b) {
                        // stateFlow.h() is the subscription-count flow. Both the command path and
                        // the v_2.b path read it.
                        val subscriptionCount = stateFlow.h()
                        val commandSource = x_2(started, null)
                        n7.j_2.a
                        val emptyContext = r6.j_2.K
                        val overflow = m7.a_2.SUSPEND
                        // The command flow is built from x_2 over the subscription count. It then
                        // passes through a0.e0_2 with a StateCheckPredicate and through n7.s_2.d
                        // twice before use.
                        val commandFlow = o7.j_2(commandSource, subscriptionCount, emptyContext, -2, overflow)
                        val predicate = StateCheckPredicate(2, null, 3)
                        val commands = n7.s_2.d(n7.s_2.d(a0.e0_2(commandFlow, 26, predicate)))
                        val initialValue = third as Float?
                        val commandHandler = ScanCoroutine(upstream, stateFlow, initialValue, null, 3)
                        // Label 4 is set before the collection, so resuming after it returns Unit.
                        label = 4
                        val latest = n7.i_2(commandHandler, null)
                        val collected = o7.j_2(latest, commands, emptyContext, -2, overflow)
                            .b(emptyContext, 0, overflow)
                            .e(o7.n_2.K, this)
                        if (collected === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // v_2.b: wait until the subscription count satisfies ProbeRunner(3), then fall
                    // through to the collection.
                    val subscriptionCount = stateFlow.h()
                    val predicate = ProbeRunner(3)
                    label = 2
                    if (n7.s_2.f(subscriptionCount, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Label 3 marks the final collection. It is reached after the v_2.b wait, whether
                // that wait resumed at label 2 or passed without suspending.
                label = 3
                if (upstream.e(stateFlow, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            5 -> {
                // bitmapState caches the loaded bitmap, so a later run skips loading and goes
                // straight to decoding.
                val bitmapState = second as s0_2
                val text: String?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                    text = result as String?
                } else {
                    var bitmap: Bitmap?
                    if (label != 0) {
                        d7.a_2.throwOnFailure(result)
                        bitmap = result as Bitmap?
                        if (bitmap != null) {
                            bitmapState.value = bitmap
                        }
                    } else {
                        d7.a_2.throwOnFailure(result)
                        bitmap = bitmapState.value as Bitmap?
                        if (bitmap == null) {
                            val context = receiver as Context
                            label = 1
                            f0_2.a
                            // Loads the bitmap with g1.a1_2 on the r7.d_2.M context. Label 1
                            // resumes with it, and a non-null result is cached in bitmapState.
                            val loaded = k7.z_2.x(r7.d_2.M, g1.a1_2(context, null, 1), this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            bitmap = loaded as Bitmap?
                            if (bitmap != null) {
                                bitmapState.value = bitmap
                            }
                        }
                    }
                    // A null bitmap skips decoding and leaves text null.
                    if (bitmap == null) {
                        text = null
                    } else {
                        m5.e_2.a
                        label = 2
                        // Decoding runs as a BackgroundTaskCoroutine on f0_2.a. Label 2 resumes
                        // with its String result.
                        val decoded = k7.z_2.x(f0_2.a, BackgroundTaskCoroutine(bitmap, null, 3), this)
                        if (decoded === suspended) {
                            return suspended
                        }
                        text = decoded as String?
                    }
                }
                if (!AppUtils.isHttpUrl(text)) {
                    // Nothing usable was found, so let the user pick an image instead.
                    val launcher = third as c.i_2
                    val request = e.k_2()
                    request.a = f.c_2.a
                    launcher.W(request)
                } else {
                    // Only text accepted by AppUtils.isHttpUrl reaches onScanned, after passing
                    // through j7.c_2.C0. A null from that step becomes the empty string.
                    val onScanned = first as a7.c_2
                    var trimmed: String? = if (text != null) j7.c_2.C0(text).toString() else null
                    if (trimmed == null) {
                        trimmed = ""
                    }
                    onScanned.e(if (trimmed.length != 0) trimmed else "")
                }
                return unit
            }
            6 -> {
                // Kind 6 applies the same URL check as kind 5, to an image chosen by Uri. y.c_2.d
                // reads the text, and label 1 resumes with it.
                val context = receiver as Context
                val decoded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                    decoded = result
                } else {
                    d7.a_2.throwOnFailure(result)
                    val uri = first as Uri
                    label = 1
                    decoded = y.c_2.d(context, uri, this)
                    if (decoded === suspended) {
                        return suspended
                    }
                }
                // Rejected text does not reach onScanned; instead, the state in third receives the
                // qr_not_recognized_in_selected_photo string.
                val text = decoded as String?
                if (!AppUtils.isHttpUrl(text)) {
                    (third as s0_2).value = context.getString(R.string.qr_not_recognized_in_selected_photo)
                } else {
                    // Here onScanned is second, unlike kind 5, where it is first.
                    val onScanned = second as a7.c_2
                    var trimmed: String? = if (text != null) j7.c_2.C0(text).toString() else null
                    if (trimmed == null) {
                        trimmed = ""
                    }
                    onScanned.e(if (trimmed.length != 0) trimmed else "")
                }
                return unit
            }
            7 -> {
                // Waits for the optional jobs in first and second, in that order, then awaits
                // viewModel.awaitTransitionLock. A true result leads to disconnectAndNotify.
                // Otherwise, the UI state gets the disconnect_failed message and the core
                // controller's disconnect is called.
                val viewModel = third as VpnViewModel
                val disconnected: Any?
                when (label) {
                    0, 1, 2 -> {
                        val scope: CoroutineScope
                        if (label == 2) {
                            scope = receiver as CoroutineScope
                            d7.a_2.throwOnFailure(result)
                        } else {
                            if (label == 1) {
                                scope = receiver as CoroutineScope
                                d7.a_2.throwOnFailure(result)
                            } else {
                                d7.a_2.throwOnFailure(result)
                                scope = receiver as CoroutineScope
                                // A null job is skipped. Label 1 resumes after the first job and
                                // label 2 after the second, so each job is waited on at most once.
                                val firstJob = first as u0_2?
                                if (firstJob != null) {
                                    receiver = scope
                                    label = 1
                                    if (firstJob.s(this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            val secondJob = second as u0_2?
                            if (secondJob != null) {
                                receiver = scope
                                label = 2
                                if (secondJob.s(this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        receiver = scope
                        label = 3
                        // Label 3 resumes with the result of awaitTransitionLock, which l then
                        // casts to Boolean.
                        disconnected = suspend { viewModel.awaitTransitionLock() }.startCoroutineUninterceptedOrReturn(this)
                        if (disconnected === suspended) {
                            return suspended
                        }
                    }
                    3 -> {
                        receiver as CoroutineScope
                        d7.a_2.throwOnFailure(result)
                        disconnected = result
                    }
                    4 -> {
                        // A failure carried in the resumed result is passed to d7.a_2.createFailure and
                        // swallowed, so the task still ends normally.
                        try {
                            d7.a_2.throwOnFailure(result)
                            (result as n6.j_2).K
                            return unit
                        } catch (e: Throwable) {
                            d7.a_2.createFailure(e)
                            return unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (disconnected as Boolean) {
                    viewModel.disconnectAndNotify()
                    return unit
                }
                val context = viewModel.getApplication<Application>()
                val uiState = viewModel.state
                while (true) {
                    val current = uiState.value
                    // Compare-and-set loop: i replaces the state only if it still equals current,
                    // so a concurrent update forces a fresh read and a retry. The copy carries the
                    // disconnect_failed message and false for the Boolean arguments.
                    if (uiState.i(
                            current,
                            SubscriptionUiState.copy(
                                current as SubscriptionUiState, null, null, null, null, null, null,
                                context.getString(R.string.disconnect_failed), false, false, false,
                                false, false, false, null, null, null, null, false, null, false, false, 2097087
                            )
                        )
                    ) {
                        break
                    }
                }
                // A failure thrown by client.t is passed to d7.a_2.createFailure and swallowed as well.
                try {
                    val client = viewModel.coreController
                    receiver = null
                    // Label 4 resumes after disconnect. receiver is cleared first, since nothing
                    // after this point reads it.
                    label = 4
                    if (suspend { client.disconnect() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    return unit
                } catch (e: Throwable) {
                    d7.a_2.createFailure(e)
                    return unit
                }
            }
            8 -> {
                // jobRef.K holds this connect's own job. Each of the three exit paths clears
                // viewModel.connectJob and tunnelJob only if they still point at that job, so a
                // newer job started meanwhile is left untouched.
                val jobRef = second as b7.u_2
                val viewModel = receiver as VpnViewModel
                val connection = viewModel.store
                val uiState = viewModel.state
                if (label == 0) {
                    d7.a_2.throwOnFailure(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val outcome: Any?
                    if (label != 0) {
                        d7.a_2.throwOnFailure(result)
                        outcome = (result as n6.j_2).K
                    } else {
                        val client = viewModel.coreController
                        val config = first as String
                        // The connection mode is read from the current UI state when connect is
                        // called. Label 1 resumes with the outcome, taken from n6.j_2's K field.
                        val settings = (uiState.value as SubscriptionUiState).mode
                        label = 1
                        outcome = suspend { client.connect(config, settings) }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // connection.saveConnectedState(true) is set only when the outcome is not an n6.Failure; when an
                    // error is present it is set to false before the UI shows it.
                    if (outcome !is n6.Failure) {
                        connection.saveConnectedState(true)
                    }
                    val context: Context = third as Application
                    val error = n6.j_2.a(outcome)
                    // With an error, the state moves to TunnelPhase.FAILED with the error's
                    // message, or connect_failed when that message is null. i retries until no
                    // concurrent update intervenes.
                    if (error != null) {
                        connection.saveConnectedState(false)
                        while (true) {
                            val current = uiState.value
                            val state = current as SubscriptionUiState
                            val status = TunnelPhase.FAILED
                            var message = error.message
                            if (message == null) {
                                message = context.getString(R.string.connect_failed)
                            }
                            if (uiState.i(
                                    current,
                                    SubscriptionUiState.copy(
                                        state, null, null, null, null, null, status, message, false, false,
                                        false, false, false, false, null, null, null, null, false, null, false,
                                        false, 2097055
                                    )
                                )
                            ) {
                                break
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation runs the same cleanup but returns Unit, so a cancelled connect
                    // ends normally. Any other Throwable runs the cleanup and is then rethrown.
                    val connectJob = viewModel.connectJob
                    val job = jobRef.K
                    // A null jobRef.K means the job was never assigned, which raises
                    // UninitializedPropertyAccessException for "job".
                    if (job == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("job")
                        throw NullPointerException()
                    }
                    job as u0_2
                    if (connectJob === job) {
                        viewModel.connectJob = null
                    }
                    if (viewModel.tunnelJob === job) {
                        viewModel.tunnelJob = null
                    }
                    // syncState runs last on every path, after the job fields have been cleared.
                    viewModel.syncState()
                    return unit
                } catch (e: Throwable) {
                    val connectJob = viewModel.connectJob
                    val job = jobRef.K
                    if (job == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("job")
                        throw NullPointerException()
                    }
                    job as u0_2
                    if (connectJob === job) {
                        viewModel.connectJob = null
                    }
                    if (viewModel.tunnelJob === job) {
                        viewModel.tunnelJob = null
                    }
                    viewModel.syncState()
                    throw e
                }
                // Normal completion runs the same cleanup as the failure paths, then returns Unit.
                val connectJob = viewModel.connectJob
                val job = jobRef.K
                if (job == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("job")
                    throw NullPointerException()
                }
                job as u0_2
                if (connectJob === job) {
                    viewModel.connectJob = null
                }
                if (viewModel.tunnelJob === job) {
                    viewModel.tunnelJob = null
                }
                viewModel.syncState()
                return unit
            }
            9 -> {
                // receiver is the target. If it equals anchoredState.e.value, the run ends at once
                // without calling the callback.
                val anchoredState = first as v0.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                } else {
                    d7.a_2.throwOnFailure(result)
                    if (receiver == anchoredState.e.value) {
                        return unit
                    }
                    val state = first as v0.c_2
                    val target = receiver
                    val anchorsState: b2_2 = second as s0_2
                    v0.e_2.a_3
                    val anchors = anchorsState.value as v0.h_2
                    label = 1
                    // Passes the target and the current anchors read from second to v0.c_2.c.
                    // Label 1 resumes after that call.
                    if (v0.c_2.c(state, target, anchors, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback in third is read only after the call returns, so a callback set
                // meanwhile still receives anchoredState.d(). A null callback means nothing is
                // called.
                val callbackState: b2_2 = third as s0_2
                v0.e_2.a_3
                val callback = callbackState.value as a7.c_2?
                if (callback != null) {
                    callback.e(anchoredState.d())
                }
                return unit
            }
            10 -> {
                // On the first run, floatRef starts at 1.0f. It is carried in first across
                // suspensions, since kind 10's constructor leaves first empty.
                var scope: CoroutineScope
                val floatRef: b7.r_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        floatRef = first as b7.r_2
                        scope = receiver as CoroutineScope
                        d7.a_2.throwOnFailure(result)
                    } else {
                        floatRef = first as b7.r_2
                        scope = receiver as CoroutineScope
                        d7.a_2.throwOnFailure(result)
                        // Label 1 resumes after a frame. If floatRef.K is 0.0f, the task waits
                        // until the flow built from u2.g_2 satisfies d0_2 before running the next
                        // frame.
                        if (floatRef.K == 0.0f) {
                            val flow: u1_2 = q1.d_2.R(u2.g_2(2, scope))
                            val predicate = d0_2(2, null)
                            receiver = scope
                            first = floatRef
                            label = 2
                            if (n7.s_2.f(flow, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    d7.a_2.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                    floatRef = b7.r_2()
                    floatRef.K = 1.0f
                }
                // Runs until suspended; this coroutine never completes normally.
                while (true) {
                    val state = second as s0_2
                    val effect = third as e0_2
                    // A new c1.s_2 frame block is built each round from state, effect, floatRef
                    // and scope. label is set to 1 before the block is handed to q1.d_2.E(i()).n.
                    val frameBlock = c1.s_2(state, effect, floatRef, scope, 3)
                    receiver = scope
                    scope = receiver as CoroutineScope
                    first = floatRef
                    label = 1
                    if (i().f(c2_2.K) != null) {
                        throw ClassCastException()
                    }
                    // break here only leaves the loop so that l returns COROUTINE_SUSPENDED; the
                    // next resume re-enters at label 1 or 2.
                    if (q1.d_2.E(i()).n(frameBlock, this) === suspended) {
                        break
                    }
                    // The same 0.0f check as at label 1, applied when a frame finished without
                    // suspending.
                    if (floatRef.K == 0.0f) {
                        val flow: u1_2 = q1.d_2.R(u2.g_2(2, scope))
                        val predicate = d0_2(2, null)
                        receiver = scope
                        first = floatRef
                        label = 2
                        if (n7.s_2.f(flow, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            11 -> {
                val state = first as y0.i_2
                // finishSignal is completed on every exit. Success calls e and then b(null);
                // cancellation calls b with the CancellationException; other failures call
                // b(null). f0 is true only while the block runs, and d0 is set false at every
                // exit.
                val finishSignal = state.a0
                if (label == 0) {
                    d7.a_2.throwOnFailure(result)
                    // The job built from the scope's context is passed into the g1.n_2 block.
                    val job = k7.z_2.j((receiver as CoroutineScope).j())
                    try {
                        state.f0 = true
                        val runner = state.Y
                        val priority = m0_2.Default
                        val request = second as v1_2
                        val delegate = third as y0.d_2
                        val block = g1.n_2(request, state, delegate, job, null, 8)
                        label = 1
                        // runner is state.Y. The block is handed to it with m0_2.Default, and
                        // label 1 resumes after that call.
                        if (runner.e(priority, block, this) === suspended) {
                            return suspended
                        }
                        finishSignal.e()
                    } catch (e: CancellationException) {
                        state.f0 = false
                        finishSignal.b(e)
                        state.d0 = false
                        throw e
                    } catch (e: Throwable) {
                        state.f0 = false
                        finishSignal.b(null)
                        state.d0 = false
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        d7.a_2.throwOnFailure(result)
                        finishSignal.e()
                    } catch (e: CancellationException) {
                        state.f0 = false
                        finishSignal.b(e)
                        state.d0 = false
                        throw e
                    } catch (e: Throwable) {
                        state.f0 = false
                        finishSignal.b(null)
                        state.d0 = false
                        throw e
                    }
                }
                state.f0 = false
                finishSignal.b(null)
                state.d0 = false
                return unit
            }
            else -> {
                // Builds a q1_2 handler from the scope, block, function and a p0_2 wrapping host,
                // then hands it to x0.a_2.d together with host. Label 1 resumes when that call
                // finishes, and the task returns Unit.
                val host = second as z_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d7.a_2.throwOnFailure(result)
                } else {
                    d7.a_2.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val hostState = p0_2(host)
                    val block = third as a7.f_2
                    val function = first as a7.c_2
                    val handler = q1_2(scope, block, function, hostState, null)
                    label = 1
                    if (x0.a_2.d(host, handler, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
