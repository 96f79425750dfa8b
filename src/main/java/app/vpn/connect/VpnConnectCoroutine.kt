package app.vpn.connect

import android.app.Application
import android.content.Context
import app.bridge.StateHolder
import app.valbedor.VpnUiState
import app.valbedor.VpnViewModel
import app.tunnel2.TunnelNode
import app.tunnel2.TunnelState
import com.sollavel.android.R
import com.sollavel.android.tunnel.SollavelVpnService
import java.util.concurrent.CancellationException

/**
 * Several coroutine bodies sharing one class; [caseIndex] selects the body that runs.
 */
class VpnConnectCoroutine : t6.i_2, a7.e_2 {
    /**
     * 0 before the first run and 1 after the first suspension. Any other value makes l throw.
     */
    @JvmField
    var resumeLabel: Int = 0
    @JvmField
    val caseIndex: Int
    /**
     * Mutable because some bodies reuse it to hold state across a suspension or to receive h's
     * value.
     */
    @JvmField
    var arg0: Any? = null
    @JvmField
    val arg2: Any?
    @JvmField
    var arg1: Any? = null
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?

    constructor(
        arg0: d1.c_2,
        arg2: q3.x_2,
        arg1: g1.s0_2,
        arg3: g1.r1_2,
        arg4: q3.r_2,
        completion: r6.d_2?
    ) : super(2, completion) {
        // caseIndex is fixed by this constructor and cannot be passed in.
        caseIndex = 1
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(
        arg1: Any?,
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: r6.d_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: r6.d_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(
        arg2: p7.c_2,
        arg0: q1.s0_2,
        arg3: z0.i_2,
        arg4: q1.s0_2,
        completion: r6.d_2?
    ) : super(2, completion) {
        // Fixes caseIndex to 2. arg1 is filled in later by h.
        caseIndex = 2
        this.arg2 = arg2
        this.arg0 = arg0
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(
        arg2: q1.k1_2,
        arg3: q1.j1_2,
        arg4: q1.o0_2,
        completion: r6.d_2?
    ) : super(2, completion) {
        // Fixes caseIndex to 7. arg0 is filled in later by h.
        caseIndex = 7
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(
        arg0: v2.z_2,
        arg2: a7.f_2,
        arg3: a7.c_2,
        arg4: y0.p0_2,
        completion: r6.d_2?
    ) : super(2, completion) {
        // Fixes caseIndex to 9. arg1 is filled in later by h.
        caseIndex = 9
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Creates a new instance through h and starts it with n6.o_2.a as the initial result.
     */
    override fun d(scope: Any?, completion: Any?): Any? {
        when (caseIndex) {
            3 -> {
                (h(scope, completion as r6.d_2) as VpnConnectCoroutine).l(n6.o_2.a)
                // Case 3's body only ever suspends or throws, so COROUTINE_SUSPENDED is returned
                // without looking at what l produced.
                return s6.a_2.COROUTINE_SUSPENDED
            }
            else -> return (h(scope, completion as r6.d_2) as VpnConnectCoroutine).l(n6.o_2.a)
        }
    }

    /**
     * Builds a fresh instance from this one's arguments. Cases 2, 3, 8 and 9 keep value in arg1
     * and case 7 keeps it in arg0. The other cases drop it.
     */
    override fun h(value: Any?, completion: r6.d_2): r6.d_2 {
        when (caseIndex) {
            // This constructor takes arg1 before arg0, so argument order differs from field order.
            0 -> return VpnConnectCoroutine(
                arg1 as g1.s0_2,
                arg0 as q1.s0_2,
                arg2 as q3.y_2,
                arg3 as k1.j0_2,
                arg4 as q3.m_2,
                completion,
                0
            )
            // This constructor fixes caseIndex to 1, and its third parameter fills arg1.
            1 -> return VpnConnectCoroutine(
                arg0 as d1.c_2,
                arg2 as q3.x_2,
                arg1 as g1.s0_2,
                arg3 as g1.r1_2,
                arg4 as q3.r_2,
                completion
            )
            2 -> {
                val coroutine = VpnConnectCoroutine(
                    arg2 as p7.c_2,
                    arg0 as q1.s0_2,
                    arg3 as z0.i_2,
                    arg4 as q1.s0_2,
                    completion
                )
                coroutine.arg1 = value
                return coroutine
            }
            3 -> {
                val coroutine = VpnConnectCoroutine(
                    arg0 as c3.y0_2,
                    arg2 as a7.c_2?,
                    arg3 as i1.c_2,
                    arg4 as i1.p_2,
                    completion,
                    3
                )
                coroutine.arg1 = value
                return coroutine
            }
            4 -> return VpnConnectCoroutine(
                arg0 as b7.u_2,
                arg2 as SollavelVpnService,
                arg3 as String?,
                arg4 as String?,
                completion,
                4
            )
            5 -> return VpnConnectCoroutine(
                arg1 as VpnViewModel,
                arg0 as String?,
                arg2 as VpnUiState,
                arg3 as b7.u_2,
                arg4 as Application,
                completion,
                5
            )
            6 -> return VpnConnectCoroutine(
                arg1 as VpnViewModel,
                arg0 as String?,
                arg2 as TunnelNode,
                arg3 as b7.u_2,
                arg4 as Application,
                completion,
                6
            )
            7 -> {
                val coroutine = VpnConnectCoroutine(
                    arg2 as q1.k1_2,
                    arg3 as q1.j1_2,
                    arg4 as q1.o0_2,
                    completion
                )
                coroutine.arg0 = value
                return coroutine
            }
            8 -> {
                val coroutine = VpnConnectCoroutine(
                    arg0 as y0.v1_2,
                    arg2 as y0.i_2,
                    arg3 as y0.d_2,
                    arg4 as k7.u0_2,
                    completion,
                    8
                )
                coroutine.arg1 = value
                return coroutine
            }
            else -> {
                val coroutine = VpnConnectCoroutine(
                    arg0 as v2.z_2,
                    arg2 as a7.f_2,
                    arg3 as a7.c_2,
                    arg4 as y0.p0_2,
                    completion
                )
                coroutine.arg1 = value
                return coroutine
            }
        }
    }

    override fun l(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val fieldState = arg1 as g1.s0_2
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                // The release call runs when the collection ends or fails, not while it is suspended.
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        try {
                            val changes = q1.d_2.R(b1.k_2(arg0 as q1.s0_2, 2))
                            val collector = g1.m_2(fieldState, arg2 as q3.y_2, arg3 as k1.j0_2, arg4 as q3.m_2, 0)
                            resumeLabel = 1
                            if (changes.e(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Also runs the release when setup throws before the first suspension.
                            g1.p0_2.g(fieldState)
                            throw e
                        }
                    }
                    1 -> try {
                        d7.a_2.a0(result)
                    } catch (e: Throwable) {
                        g1.p0_2.g(fieldState)
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                g1.p0_2.g(fieldState)
                return n6.o_2.a
            }
            1 -> {
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        val target = arg0 as d1.c_2
                        val fieldValue = arg2 as q3.x_2
                        val style = (arg1 as g1.s0_2).a
                        val layout = (arg3 as g1.r1_2).a
                        val mapping = arg4 as q3.r_2
                        resumeLabel = 1
                        val offset = mapping.b(k3.f0_2.d(fieldValue.b))
                        val area: i2.d_2
                        // Offset rules: inside the text it uses the box at offset. At or past the
                        // end of non-empty text it uses the box before it, e.g. length 5, offset 5
                        // gives layout.b(4). Offset 0 on empty text falls through to the default
                        // box.
                        if (offset < layout.a_3.a.K.length) {
                            area = layout.b(offset)
                        } else if (offset != 0) {
                            area = layout.b(offset - 1)
                        } else {
                            // Empty text: a box of width 1 built from the packed default size.
                            val size = g1.d1_2.b(style.b, style.g, style.h)
                            // Only the low 32 bits of the packed size are kept, e.g.
                            // 0x0000000A00000014 yields 20.
                            area = i2.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt())
                        }
                        if (target.a(area, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> d7.a_2.a0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return n6.o_2.a
            }
            2 -> {
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        val inputScope = arg1 as v2.z_2
                        val block = g1.j1_2(arg2 as p7.c_2, arg0 as q1.s0_2, arg3 as z0.i_2, null)
                        val callback = c3.t0_2(arg4 as q1.s0_2, 1)
                        resumeLabel = 1
                        val observer = y0.p0_2(inputScope)
                        // The inner coroutine is built by the constructor that fixes caseIndex 9,
                        // so its body is the else branch of l.
                        val outcome = k7.z_2.d(VpnConnectCoroutine(inputScope, block, callback, observer, null), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> d7.a_2.a0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return n6.o_2.a
            }
            3 -> {
                val holder = arg3 as i1.c_2
                val host = arg0 as c3.y0_2
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        val scope = arg1 as k7.w_2
                        val viewTarget = i1.o_2(host.K)
                        val session = i1.t_2(host.K, i1.b_2(arg4 as i1.p_2), viewTarget)
                        if (h1.c_2.a) {
                            k7.z_2.p(scope, null, a4.n_2(holder, viewTarget, null, 8), 3)
                        }
                        val onStart = arg2 as a7.c_2?
                        onStart?.e(session)
                        // holder.c is published before host.a runs and reset to null on any
                        // exception from here on, so it never keeps a session whose run has ended.
                        holder.c = session
                        try {
                            resumeLabel = 1
                            host.a(session, this)
                            // host.a's return value is ignored and this body always reports
                            // suspension here. It never finishes normally: on resume it throws
                            // d5.c_2, and holder.c is cleared on every throw.
                            return suspended
                        } catch (e: Throwable) {
                            holder.c = null
                            throw e
                        }
                    }
                    1 -> try {
                        d7.a_2.a0(result)
                        throw d5.c_2()
                    } catch (e: Throwable) {
                        holder.c = null
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                val ref: b7.u_2
                val value: Any?
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        ref = arg0 as b7.u_2
                        val service = arg2 as SollavelVpnService
                        val first = arg3 as String?
                        val second = arg4 as String?
                        arg1 = ref
                        // ref was stored in arg1 just before this, so the resumed path can read it
                        // back.
                        resumeLabel = 1
                        value = SollavelVpnService.startTunnel(service, first, second, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = arg1 as b7.u_2
                        d7.a_2.a0(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths reach this line, so ref.K receives startTunnel's result whether or
                // not it suspended.
                ref.K = value
                return n6.o_2.a
            }
            5 -> {
                val jobRef = arg3 as b7.u_2
                val viewModel = arg1 as VpnViewModel
                val connectionActive = viewModel.connectionActive
                val suspended = s6.a_2.COROUTINE_SUSPENDED

                // Drops the finished job from the view model.
                fun releaseJob() {
                    val connectJob = viewModel.connectJob
                    val job = jobRef.K as k7.u0_2
                    // The job is compared by identity, so a connect or switch job assigned after
                    // this one started is left in place.
                    if (connectJob === job) {
                        viewModel.connectJob = null
                    }
                    if (viewModel.switchJob === job) {
                        viewModel.switchJob = null
                    }
                    viewModel.onJobCompleted()
                }

                val label = resumeLabel
                // An invalid label throws before the try block, so releaseJob does not run for it.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    d7.a_2.a0(result)
                }
                try {
                    val outcome: Any? = if (label != 0) {
                        d7.a_2.a0(result)
                        (result as n6.j_2).K
                    } else {
                        val controller = viewModel.vpnController
                        val connectTarget = arg0 as String?
                        val node = (arg2 as VpnUiState).selectedNode
                        resumeLabel = 1
                        val connectResult = controller.connect(connectTarget, node, this)
                        if (connectResult === suspended) {
                            return suspended
                        }
                        connectResult
                    }
                    // An outcome that is not an n6.i_2 marks the connection active. If n6.j_2.a
                    // then yields an error, it is reset to false just below.
                    if (outcome !is n6.i_2) {
                        connectionActive.D(true)
                    }
                    val context: Context = arg4 as Application
                    val error = n6.j_2.a(outcome)
                    if (error != null) {
                        connectionActive.D(false)
                        val stateFlow = viewModel.uiState
                        // Each round reads the current value again and rebuilds the copy from it,
                        // until i returns true.
                        do {
                            val current = stateFlow.getValue()
                            val uiState = current as VpnUiState
                            val state = TunnelState.FAILED
                            val message = error.message ?: context.getString(R.string.connect_failed)
                            val updated = stateFlow.i(current, uiState.copy(tunnelState = state, errorMessage = message))
                        } while (!updated)
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the attempt without an error.
                } catch (e: Throwable) {
                    releaseJob()
                    throw e
                }
                // releaseJob runs on normal completion and after a swallowed
                // CancellationException. Other throwables run it at the catch and are then
                // rethrown.
                releaseJob()
                return n6.o_2.a
            }
            6 -> {
                val jobRef = arg3 as b7.u_2
                val viewModel = arg1 as VpnViewModel
                val suspended = s6.a_2.COROUTINE_SUSPENDED

                // Drops the finished job from the view model.
                fun releaseJob() {
                    // Compared by identity, so a newer switch job stays registered.
                    val switchJob = viewModel.switchJob
                    if (switchJob === jobRef.K as k7.u0_2) {
                        viewModel.switchJob = null
                    }
                    viewModel.onJobCompleted()
                }

                val label = resumeLabel
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    d7.a_2.a0(result)
                }
                try {
                    val outcome: Any? = if (label != 0) {
                        d7.a_2.a0(result)
                        (result as n6.j_2).K
                    } else {
                        val controller = viewModel.vpnController
                        val connectTarget = arg0 as String?
                        val node = arg2 as TunnelNode
                        resumeLabel = 1
                        val connectResult = controller.connect(connectTarget, node, this)
                        if (connectResult === suspended) {
                            return suspended
                        }
                        connectResult
                    }
                    val context: Context = arg4 as Application
                    val error = n6.j_2.a(outcome)
                    if (error != null) {
                        // The tunnel state is read once, so every retry below decides CONNECTED or
                        // FAILED from the same snapshot.
                        val currentState = StateHolder.instance.tunnelState.getValue() as TunnelState
                        val stateFlow = viewModel.uiState
                        do {
                            val current = stateFlow.getValue()
                            val uiState = current as VpnUiState
                            // A still-running tunnel stays connected when only the switch failed.
                            var state = TunnelState.CONNECTED
                            // Any tunnel state other than CONNECTED reports FAILED.
                            if (currentState != state) {
                                state = TunnelState.FAILED
                            }
                            val message = error.message ?: context.getString(R.string.switch_node_failed)
                            val updated = stateFlow.i(current, uiState.copy(tunnelState = state, errorMessage = message))
                        } while (!updated)
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the attempt without an error.
                } catch (e: Throwable) {
                    releaseJob()
                    throw e
                }
                releaseJob()
                return n6.o_2.a
            }
            7 -> {
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                val job: k7.u0_2
                val observerHandle: a2.h_2

                // Undoes the registration made before the runner body started.
                fun finishRun(handle: a2.h_2, runnerJob: k7.u0_2) {
                    handle.e()
                    val recomposer = arg2 as q1.k1_2
                    synchronized(recomposer.b) {
                        // c is cleared only if it still holds this runner's job.
                        if (recomposer.c === runnerJob) {
                            recomposer.c = null
                        }
                        recomposer.t()
                    }
                    q1.n0_2.b((arg2 as q1.k1_2).u)
                }

                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        job = k7.z_2.j((arg0 as k7.w_2).j())
                        val recomposer = arg2 as q1.k1_2
                        // The close cause, the shutdown state and the running job are checked and
                        // c is set under one lock on b, so two runners cannot both claim it.
                        synchronized(recomposer.b) {
                            val closeCause = recomposer.d
                            if (closeCause != null) {
                                throw closeCause
                            }
                            // Any state ordered at or before ShuttingDown is rejected, not only
                            // ShuttingDown itself.
                            if ((recomposer.r.getValue() as q1.h1_2).compareTo(q1.h1_2.ShuttingDown) <= 0) {
                                throw IllegalStateException("Recomposer shut down")
                            }
                            if (recomposer.c != null) {
                                throw IllegalStateException("Recomposer already running")
                            }
                            recomposer.c = job
                            recomposer.t()
                        }
                        val applyObserver = a1.n_2(17, arg2 as q1.k1_2)
                        a2.q_2.f(a2.o_2.N)
                        synchronized(a2.q_2.b) {
                            // The observer list is replaced while holding a2.q_2.b.
                            a2.q_2.g = o6.l_2.M0(a2.q_2.g, applyObserver)
                        }
                        observerHandle = a2.h_2(0, applyObserver)
                        val info = (arg2 as q1.k1_2).u
                        // Appends the runner info to the shared ordered set unless it is already there.
                        do {
                            val holder = q1.k1_2.v
                            val current: Any? = holder.getValue()
                            var updated = current as w1.b_2
                            val end = x1.b_2.a
                            val links = updated.M
                            if (!links.containsKey(info)) {
                                if (updated.isEmpty()) {
                                    // In an empty set, info becomes both first and last, with both
                                    // links set to end.
                                    updated = w1.b_2(info, info, links.a(info, w1.a_2(end, end)))
                                } else {
                                    // In the set's old last entry, the first link is kept and the
                                    // second becomes info. info itself gets last and end.
                                    val last = updated.L
                                    val lastLinks = links.get(last)!! as w1.a_2
                                    updated = w1.b_2(
                                        updated.K,
                                        info,
                                        links.a(last, w1.a_2(lastLinks.a, info)).a(info, w1.a_2(last, end))
                                    )
                                }
                            }
                        } while (current !== updated && !holder.i(current, updated))
                        val outcome = try {
                            val runner = arg2 as q1.k1_2
                            // The compositions are copied under the lock, and q is called on each
                            // outside it.
                            val compositions = synchronized(runner.b) {
                                runner.w()
                            }
                            val size = compositions.size
                            for (index in 0 until size) {
                                (compositions[index] as q1.s_2).q()
                            }
                            val body = c3.z1_2(arg3 as q1.j1_2, arg4 as q1.o0_2, null, 14)
                            // job and the observer handle are kept in arg0 and arg1 across the
                            // suspension so label 1 can pass them to finishRun.
                            arg0 = job
                            arg1 = observerHandle
                            resumeLabel = 1
                            k7.z_2.d(body, this)
                        } catch (e: Throwable) {
                            finishRun(observerHandle, job)
                            throw e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        observerHandle = arg1 as a2.h_2
                        job = arg0 as k7.u0_2
                        try {
                            d7.a_2.a0(result)
                        } catch (e: Throwable) {
                            finishRun(observerHandle, job)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // finishRun runs on completion, on a throw before suspending, and on a throw after
                // resuming, so the registration is always undone.
                finishRun(observerHandle, job)
                return n6.o_2.a
            }
            8 -> {
                val params = arg3 as y0.d_2
                val target = arg2 as y0.i_2
                val handler = arg0 as y0.v1_2
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        val scope = arg1 as y0.g1_2
                        // handler.e is assigned before first and second are built.
                        handler.e = y0.i_2.C0(target, params)
                        val first = a1.n0_2(target, arg4 as k7.u0_2, scope, 13)
                        val second = b1.l_2(target, handler, params, 8)
                        resumeLabel = 1
                        if (handler.a(first, second, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> d7.a_2.a0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return n6.o_2.a
            }
            else -> {
                val suspended = s6.a_2.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.a0(result)
                        val scope = arg1 as k7.w_2
                        val inputScope = arg0 as v2.z_2
                        val block = y0.n1_2(scope, arg2 as a7.f_2, arg3 as a7.c_2, arg4 as y0.p0_2, null)
                        resumeLabel = 1
                        if (x0.a_2.d(inputScope, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> d7.a_2.a0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return n6.o_2.a
            }
        }
    }
}
