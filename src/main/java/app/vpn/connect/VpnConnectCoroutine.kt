/*
 * Runs one of three suspendable bodies, chosen by caseIndex. Case 4 calls
 * SollavelVpnService.refreshSelection and stores its result in a holder. Case 5 connects through
 * the view model's core controller using a SubscriptionUiState mode, and case 6 does the same with
 * a RoutingMode. d calls h to build a fresh instance from the stored arguments, then drives it
 * with l, a state machine keyed on resumeLabel: label 0 starts the work and label 1 takes the
 * resumed result. Cases 5 and 6 write errors into the view model's state flow and release their
 * job from the view model when the work in their try block ends.
 */
package app.vpn.connect

import android.app.Application
import android.content.Context
import app.bridge.StateHolder
import app.valbedor.SubscriptionUiState
import app.valbedor.VpnViewModel
import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import com.sollavel.android.R
import com.sollavel.android.tunnel.SollavelVpnService
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several coroutine bodies sharing one class; [caseIndex] selects the body that runs.
 */
class VpnConnectCoroutine : t6.i_2, a7.e_2 {
    /**
     * Starts at 0 and is set to 1 just before a call that may suspend, so the next l call takes
     * the resume path; any other value makes l throw.
     */
    @JvmField
    var resumeLabel: Int = 0
    @JvmField
    val caseIndex: Int
    /**
     * Case 4 keeps the b7.u_2 holder here; cases 5 and 6 keep the connect target, which must be
     * non-null when connect runs or the !! throws.
     */
    @JvmField
    var arg0: Any? = null
    /**
     * Case 4 keeps the SollavelVpnService here; case 5 keeps the SubscriptionUiState whose mode
     * goes to connect; case 6 keeps the RoutingMode passed to connect.
     */
    @JvmField
    val arg2: Any?
    @JvmField
    var arg1: Any? = null
    /**
     * Case 4 keeps the first string for refreshSelection here; cases 5 and 6 keep the b7.u_2
     * holder whose K is compared with the view model's jobs on release.
     */
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?

    constructor(
        arg1: Any?,
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : super(2, completion) {
        // arg1 comes first in this parameter list, ahead of arg0; h passes the VpnViewModel there
        // for cases 5 and 6.
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Leaves arg1 null; case 4 uses this form and fills arg1 itself just before it may suspend.
     */
    constructor(
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Creates a new instance through h and starts it with Unit as the initial result.
     */
    override fun d(scope: Any?, completion: Any?): Any? {
        when (caseIndex) {
            else -> return (h(scope, completion as Continuation<*>) as VpnConnectCoroutine).l(Unit)
        }
    }

    /**
     * Builds a fresh instance from this one's arguments; value is dropped.
     */
    override fun h(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (caseIndex) {
            // Case 4 is built through the constructor without arg1, so the copy starts with arg1
            // unset.
            4 -> return VpnConnectCoroutine(
                arg0 as b7.u_2,
                arg2 as SollavelVpnService,
                arg3 as String?,
                arg4 as String?,
                completion,
                4
            )
            // Case 5 and the fallback differ only in how arg2 is cast; any caseIndex other than 4
            // or 5 yields a copy with index 6.
            5 -> return VpnConnectCoroutine(
                arg1 as VpnViewModel,
                arg0 as String?,
                arg2 as SubscriptionUiState,
                arg3 as b7.u_2,
                arg4 as Application,
                completion,
                5
            )
            else -> return VpnConnectCoroutine(
                arg1 as VpnViewModel,
                arg0 as String?,
                arg2 as RoutingMode,
                arg3 as b7.u_2,
                arg4 as Application,
                completion,
                6
            )
        }
    }

    /**
     * Advances the body chosen by caseIndex and returns COROUTINE_SUSPENDED when the awaited call
     * suspends, or Unit when the body finishes; when re-entered, the resumed value arrives in
     * result.
     */
    override fun l(result: Any?): Any? {
        when (caseIndex) {
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val ref: b7.u_2
                val value: Any?
                when (resumeLabel) {
                    0 -> {
                        d7.a_2.throwOnFailure(result)
                        ref = arg0 as b7.u_2
                        val service = arg2 as SollavelVpnService
                        val first = arg3 as String?
                        val second = arg4 as String?
                        arg1 = ref
                        // The holder and label are saved before the call so that, if it suspends,
                        // the next l call finds the holder in arg1 and enters branch 1.
                        resumeLabel = 1
                        // This instance is passed as the continuation; a value returned directly
                        // is used below, while a suspended call delivers its value later as
                        // result.
                        value = suspend { SollavelVpnService.refreshSelection(service, first, second) }.startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = arg1 as b7.u_2
                        d7.a_2.throwOnFailure(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths reach this line, so ref.K receives refreshSelection's result whether or
                // not it suspended.
                ref.K = value
                return Unit
            }
            5 -> {
                val jobRef = arg3 as b7.u_2
                val viewModel = arg1 as VpnViewModel
                val connectionActive = viewModel.store
                val suspended = COROUTINE_SUSPENDED

                // Drops the finished job from the view model.
                fun releaseJob() {
                    // Each field is cleared only if it still holds this attempt's job by identity,
                    // so a different job stored meanwhile is kept; syncState runs either way.
                    val connectJob = viewModel.connectJob
                    val job = jobRef.K as k7.u0_2
                    if (connectJob === job) {
                        viewModel.connectJob = null
                    }
                    if (viewModel.tunnelJob === job) {
                        viewModel.tunnelJob = null
                    }
                    viewModel.syncState()
                }

                val label = resumeLabel
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On first entry the result is checked before the try, so a failure here leaves
                // without releasing the job; on resume the check inside the try sends a failure
                // through the catch.
                if (label == 0) {
                    d7.a_2.throwOnFailure(result)
                }
                try {
                    val outcome: Any? = if (label != 0) {
                        d7.a_2.throwOnFailure(result)
                        (result as n6.j_2).K
                    } else {
                        val controller = viewModel.coreController
                        val connectTarget = arg0 as String?
                        val node = (arg2 as SubscriptionUiState).mode
                        resumeLabel = 1
                        // A null connectTarget makes !! throw here, inside the try, so the job is
                        // released and the error rethrown.
                        val connectResult = n6.j_2.call(this) { controller.connect(connectTarget!!, node) }
                        if (connectResult === suspended) {
                            return suspended
                        }
                        connectResult
                    }
                    // An outcome that is not an n6.Failure marks the connection active. If n6.j_2.a
                    // then yields an error, it is reset to false just below.
                    if (outcome !is n6.Failure) {
                        connectionActive.saveConnectedState(true)
                    }
                    val context: Context = arg4 as Application
                    val error = n6.j_2.a(outcome)
                    if (error != null) {
                        connectionActive.saveConnectedState(false)
                        val stateFlow = viewModel.state
                        // Each pass re-reads the flow's value and rebuilds the copy from it; the
                        // loop repeats until i returns true.
                        do {
                            val current = stateFlow.value
                            val uiState = current as SubscriptionUiState
                            val state = TunnelPhase.FAILED
                            // Example: an error whose message is null shows the connect_failed
                            // string; otherwise its own message is shown.
                            val message = error.message ?: context.getString(R.string.connect_failed)
                            val updated = stateFlow.i(current, uiState.copy(connectionPhase = state, errorMessage = message))
                        } while (!updated)
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the attempt without an error.
                } catch (e: Throwable) {
                    // Errors other than cancellation release the job and rethrow; cancellation
                    // falls through to the release below, so each exit from the try releases once.
                    releaseJob()
                    throw e
                }
                releaseJob()
                return Unit
            }
            else -> {
                val jobRef = arg3 as b7.u_2
                val viewModel = arg1 as VpnViewModel
                val suspended = COROUTINE_SUSPENDED

                // Drops the finished job from the view model.
                fun releaseJob() {
                    // Unlike case 5, only tunnelJob is compared and cleared; connectJob is left as
                    // it is.
                    val switchJob = viewModel.tunnelJob
                    if (switchJob === jobRef.K as k7.u0_2) {
                        viewModel.tunnelJob = null
                    }
                    viewModel.syncState()
                }

                val label = resumeLabel
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    d7.a_2.throwOnFailure(result)
                }
                try {
                    val outcome: Any? = if (label != 0) {
                        d7.a_2.throwOnFailure(result)
                        (result as n6.j_2).K
                    } else {
                        val controller = viewModel.coreController
                        val connectTarget = arg0 as String?
                        val node = arg2 as RoutingMode
                        resumeLabel = 1
                        // Same connect call as case 5 but with a RoutingMode; unlike case 5, no
                        // connected state is saved on success.
                        val connectResult = n6.j_2.call(this) { controller.connect(connectTarget!!, node) }
                        if (connectResult === suspended) {
                            return suspended
                        }
                        connectResult
                    }
                    val context: Context = arg4 as Application
                    val error = n6.j_2.a(outcome)
                    if (error != null) {
                        // Read once, before the retry loop, so every pass picks the same phase.
                        val currentState = app.tunnel2.TunnelState.connectionState.value as TunnelPhase
                        val stateFlow = viewModel.state
                        do {
                            val current = stateFlow.value
                            val uiState = current as SubscriptionUiState
                            // A still-running tunnel stays connected when only the switch failed.
                            var state = TunnelPhase.CONNECTED
                            // Example: if the tunnel reports CONNECTED, the phase stays CONNECTED
                            // and only the error message is added; any other phase becomes FAILED.
                            if (currentState != state) {
                                state = TunnelPhase.FAILED
                            }
                            val message = error.message ?: context.getString(R.string.switch_node_failed)
                            val updated = stateFlow.i(current, uiState.copy(connectionPhase = state, errorMessage = message))
                        } while (!updated)
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the attempt without an error.
                } catch (e: Throwable) {
                    releaseJob()
                    throw e
                }
                // Reached after success, after an error written to the state flow, and after
                // cancellation.
                releaseJob()
                return Unit
            }
        }
    }
}
