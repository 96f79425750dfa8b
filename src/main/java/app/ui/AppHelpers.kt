/*
 * Draws the main screen from one SubscriptionUiState and a set of callbacks. The public
 * subscriptionScreen adds the import sheet over a private composable that lays out the top bar,
 * the snackbar host and SubscriptionScreenContent. The public row composables (title, status,
 * permission banner, node list and item) only draw the values they are given and report taps
 * through callbacks, so every change goes through the view model and returns as a new state. Only
 * the details toggle and the snackbar state are held here. The settings functions pass their
 * arguments unchanged to SettingsSections.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.ui.ButtonContentLambda
import app.settings.ui.SettingsScopeEffect
import app.settings.ui.StateResetAction
import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import app.valbedor.ImportComposables
import app.valbedor.RefreshButtonLambda
import app.valbedor.SubscriptionScreenContent
import app.valbedor.SubscriptionUiState
import app.valbedor.VpnAuthorizeContent
import app.utils.CoreUtils
import com.sollavel.android.R
import kotlinx.coroutines.launch
import n1.r3_2
import runtime.ComposeUtils

/**
 * The main screen's composables. The compiled screen bodies in app/valbedor (SubscriptionScreenContent,
 * SubscriptionItemLambda, ...) call them with the composer adapter, and they hand those bodies the
 * adapter in turn.
 */
object AppHelpers {

    /** painterResource, in the argument order of its callers. */
    @JvmStatic
    fun painter(id: Int, changed: Int, composer: q1.o_2): Painter = y1.a_2.value(composer) { painterResource(id) }

    /**
     * The main screen: a top bar with the import (QR) and settings icons over SubscriptionScreenContent.
     * The title line shows the connection status, or the error when there is one; tapping it shows the
     * nodes' server addresses. onImportUrl and onCloseImport belong to the import sheet (CoreUtils.ShowImportDialog,
     * shown while state.showImportSheet); onModeChange to the mode choice, which is not part of this screen's body.
     * onMessageShown clears the success message once the snackbar has it (the compiled restart lambda, ConfigLambda,
     * has none). (Its callers pass one changed int for the values, the shape the shrinker left.)
     */
    @JvmStatic
    @JvmOverloads
    fun subscriptionScreen(
        state: SubscriptionUiState,
        onNoticeClick: a7.a_2,
        onRefresh: a7.a_2,
        onSelectNode: a7.c_2,
        onConnect: a7.a_2,
        onImportUrl: a7.c_2,
        onModeChange: a7.c_2,
        onOpenImport: a7.a_2,
        onLatencyTest: a7.a_2,
        onCloseImport: a7.a_2,
        onAuthorize: a7.a_2,
        onOpenSettings: a7.a_2,
        onMessageShown: a7.a_2? = null,
        composer: q1.o_2,
        changed: Int,
    ) = y1.a_2.call(composer) {
        // The private overload takes its callbacks in another order, with the latency test and
        // authorize before open import. Arguments here are matched by position to that signature.
        subscriptionScreen(
            state, onNoticeClick, onRefresh, onSelectNode, onConnect, onLatencyTest, onAuthorize, onOpenImport, onOpenSettings,
            onMessageShown,
        )
        // The import sheet, while the state asks for it; the import under way is its busy flag.
        if (state.showImportSheet) CoreUtils.ShowImportDialog(state.isImporting, { onCloseImport() }, { onImportUrl.e(it) })
    }

    @Composable
    private fun subscriptionScreen(
        state: SubscriptionUiState,
        onNoticeClick: a7.a_2,
        onRefresh: a7.a_2,
        onSelectNode: a7.c_2,
        onConnect: a7.a_2,
        onLatencyTest: a7.a_2,
        onAuthorize: a7.a_2,
        onOpenImport: a7.a_2,
        onOpenSettings: a7.a_2,
        onMessageShown: a7.a_2?,
    ) {
        // This starts false. remember keeps it across recompositions, so the details toggle
        // survives state updates but not leaving the composition.
        val titleState = remember { ComposeUtils.mutableStateOf(false) }
        // Remembered as well, so the reset action stays one instance that points at the same
        // titleState.
        val hideDetails = remember { StateResetAction(titleState, 1) }
        // Resolved on each composition, so a phase change updates the default title.
        val defaultTitle = stringResource(statusRes(state.connectionPhase))
        val noSubscription = stringResource(R.string.no_subscription)
        val actionLabel = stringResource(state.actionLabelRes)
        // Error colours for the button, which SubscriptionScreenContent receives as
        // disconnectColors.
        val disconnectColors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.error,
            contentColor = MaterialTheme.colorScheme.onError,
        )
        // A success message goes to the snackbar (ButtonContentLambda kind 2 is its host), then the state lets it go.
        val snackbar = remember { r3_2() }
        val scope = rememberCoroutineScope()
        val message = state.successMessage
        // The effect is keyed on the message and restarts only when the text changes. The same
        // text shown twice in a row therefore needs a null in between.
        LaunchedEffect(message) {
            if (message != null) {
                // Launched in the remembered scope so onMessageShown can run at once. Clearing the
                // message restarts this effect, which would cancel a snackbar shown from the
                // effect's own coroutine.
                scope.launch { snackbar.real.showSnackbar(message) }
                // Called right after the launch, not when the snackbar closes. With no callback,
                // the message stays in the state.
                onMessageShown?.invoke()
            }
        }
        // Scaffold gives the content lambda the inner padding left by the top bar, and the lambda
        // passes it to SubscriptionScreenContent with the current composer.
        Scaffold(
            topBar = { topBar(onOpenImport, onOpenSettings) },
            snackbarHost = { ButtonContentLambda(2, snackbar).d(q1.o_2.of(currentComposer), 0) },
        ) { padding ->
            SubscriptionScreenContent(
                state, defaultTitle, hideDetails, onRefresh, onAuthorize, titleState.value == true, onSelectNode,
                onNoticeClick, titleState, noSubscription, onLatencyTest, onConnect, disconnectColors, actionLabel,
            ).invoke(padding, q1.o_2.of(currentComposer), 0)
        }
    }

    /**
     * An exhaustive when over the enum, so a new TunnelPhase constant fails to compile here until
     * it gets a status text.
     */
    private fun statusRes(phase: TunnelPhase): Int = when (phase) {
        TunnelPhase.IDLE -> R.string.status_idle
        TunnelPhase.CONNECTING -> R.string.status_connecting
        TunnelPhase.CONNECTED -> R.string.status_connected
        TunnelPhase.DISCONNECTING -> R.string.status_disconnecting
        TunnelPhase.FAILED -> R.string.status_failed
    }

    @Composable
    private fun topBar(onOpenImport: a7.a_2, onOpenSettings: a7.a_2) {
        // The title's weight of 1 takes all the space the two icons leave, which pushes the icons
        // to the end of the row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.main_title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
            )
            // Both buttons call their callback with no argument; the icons are drawn by
            // ImportComposables.
            IconButton(onClick = { onOpenImport() }) { ImportComposables.QR_SCAN_ICON_LAMBDA.invoke(currentComposer, 0) }
            IconButton(onClick = { onOpenSettings() }) { ImportComposables.SETTINGS_ICON_LAMBDA.invoke(currentComposer, 0) }
        }
    }

    /** The title line: title (in the error colour when hasTitle) and a small spinner while busy; a tap runs reset. */
    @JvmStatic
    @Composable
    fun titleRow(title: String, hasTitle: Boolean, busy: Boolean, reset: () -> Any?, onEdit: () -> Any?, enabled: Boolean) {
        // With enabled false, taps on the row are ignored and reset is never called.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { reset() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = if (hasTitle) MaterialTheme.colorScheme.error else Color.Unspecified,
                style = MaterialTheme.typography.titleMedium,
            )
            // The 16 dp spinner follows the weighted title, so it sits at the row's end.
            if (busy) CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        }
    }

    /** The routing mode and the account's expiry, with the refresh button when a subscription is saved. */
    @JvmStatic
    @Composable
    fun statusRow(
        accountExpire: String?,
        mode: RoutingMode,
        hasUrl: Boolean,
        refreshing: Boolean,
        refreshEnabled: Boolean,
        onRefresh: () -> Any?,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // mode.titleRes is resolved first and fills the placeholder of mode_label.
                Text(
                    stringResource(R.string.mode_label, stringResource(mode.titleRes)),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // With no expiry, the line is left out rather than shown empty.
                if (accountExpire != null) {
                    Text(
                        stringResource(R.string.account_expire_label, accountExpire),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // With hasUrl false the button is omitted. With refreshEnabled false it stays visible
            // but cannot be tapped, and refreshing goes to RefreshButtonLambda for the icon.
            if (hasUrl) {
                IconButton(onClick = { onRefresh() }, enabled = refreshEnabled) {
                    RefreshButtonLambda(refreshing).invoke(q1.o_2.of(currentComposer), 0)
                }
            }
        }
    }

    /** The VPN-permission banner: VpnAuthorizeContent on the secondary container colour. */
    @JvmStatic
    @Composable
    fun toggleRow(showDeniedHint: Boolean, enabled: Boolean, onAuthorize: () -> Any?) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.secondaryContainer,
        ) {
            // onAuthorize is cast to a7.a_2, so callers must pass a function of that type or the
            // cast throws ClassCastException.
            VpnAuthorizeContent(onAuthorize as a7.a_2, enabled, showDeniedHint).d(q1.o_2.of(currentComposer), 0)
        }
    }

    /** The node list: a LazyColumn whose items SettingsScopeEffect (kind 1) adds, one SubscriptionItemLambda each. */
    @JvmStatic
    @Composable
    fun subscriptionList(
        nodes: List<String>,
        selectedNode: String?,
        latencyText: Map<String, String>,
        ipText: Map<String, String>,
        showDetails: Boolean,
        onSelect: (Any?) -> Any?,
        modifier: Modifier,
    ) {
        LazyColumn(modifier = modifier) {
            // The same kind of cast applies to onSelect, which must be an a7.c_2.
            // SettingsScopeEffect receives every list input and supplies the items.
            b1.f_2.fill(this, SettingsScopeEffect(nodes, selectedNode, showDetails, latencyText, ipText, onSelect as a7.c_2))
        }
    }

    /** One node: radio mark, tag (and server address when showDetails), latency text; a tap selects it. */
    @JvmStatic
    @Composable
    fun subscriptionItem(
        tag: String,
        selected: Boolean,
        showDetails: Boolean,
        latencyText: String,
        ipText: String?,
        onSelect: (Any?) -> Any?,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSelect(tag) }.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = null)
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                Text(
                    tag,
                    fontWeight = if (selected) FontWeight.SemiBold else null,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The address shows only while details are on and an address is known.
                if (showDetails && ipText != null) {
                    Text(ipText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            Text(latencyText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }

    // The settings screen and its sections (SettingsSections), in the argument order of their compiled callers.

    @JvmStatic
    fun connectionPanel(
        vpnConnected: Boolean, mode: RoutingMode, enabled: Boolean, onModeChange: functions.Function1, onBack: () -> Any?,
        composer: q1.o_2, changed: Int,
    ) = SettingsSections.connectionPanel(vpnConnected, mode, enabled, onModeChange, onBack, composer, changed)

    /**
     * batteryOptimizationSection and updateCheckSection take changed before composer, and the
     * others take composer before changed; each matches the SettingsSections function it calls.
     */
    @JvmStatic
    fun batteryOptimizationSection(changed: Int, composer: q1.o_2) = SettingsSections.batteryOptimizationSection(changed, composer)

    @JvmStatic
    fun updateCheckSection(changed: Int, composer: q1.o_2) = SettingsSections.updateCheckSection(changed, composer)

    @JvmStatic
    fun appsSettingsList(onClick: functions.Function1, composer: q1.o_2, changed: Int) =
        SettingsSections.appsSettingsList(onClick, composer, changed)

    @JvmStatic
    fun foreignAppRow(status: core.ForeignAppStatus, onClick: () -> Any?, composer: q1.o_2, changed: Int) =
        SettingsSections.foreignAppRow(status, onClick, composer, changed)

    @JvmStatic
    fun foreignAppPanel(
        status: core.ForeignAppStatus, vpnConnected: Boolean, mode: RoutingMode, onBack: () -> Any?, composer: q1.o_2, changed: Int,
    ) = SettingsSections.foreignAppPanel(status, vpnConnected, mode, onBack, composer, changed)

    @JvmStatic
    fun checkItemRow(item: app.task.CompatibilityCheckItem, onClick: () -> Any?, composer: q1.o_2, changed: Int) =
        SettingsSections.checkItemRow(item, onClick, composer, changed)
}
