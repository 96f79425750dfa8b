package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.bridge.TaskDispatcher
import app.settings.ui.AboutContent
import app.settings.ui.CheckResultContent
import app.settings.ui.ContentLambda
import app.settings.ui.LifecycleObserverEffect
import app.settings.ui.MultiActionRunnable
import app.settings.ui.ScreenLambda
import app.settings.ui.SettingsLambdas
import app.settings.ui.SettingsScopeEffect
import app.settings.ui.StateResetAction
import app.settings.ui.StatusCallbackEffect
import app.task.ActionKind
import app.task.CompatibilityCheckItem
import app.task.CompatibilityChecks
import app.task.DownloadProgress
import app.task.DownloadState
import app.task.ForeignApps
import app.task.RemoteVersion
import app.task.Severity
import app.task.UpdateManager
import app.tunnel.RoutingMode
import app.util.AppUtils
import com.sollavel.android.BuildConfig
import com.sollavel.android.R
import core.ForeignAppStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import runtime.ComposeUtils
import runtime.SlotComposer

/**
 * The settings screen and its sections, as AppHelpers gives them to the compiled callers: each takes the composer
 * adapter and the changed flags in the callers' order and runs its body on the real composer. The compiled pieces
 * (AboutContent, ContentLambda, CheckResultContent, ScreenLambda) are handed the composer as runtime.SlotComposer.
 */
object SettingsSections {
    /** Marks a running update check in the check's state. */
    private object Checking

    /**
     * The settings screen: the top bar (ContentLambda kind 2: title and a back arrow running [onBack]) over
     * AboutContent (routing mode, battery, update, other apps, about row). Choosing another app shows its check
     * screen in place ([foreignAppPanel]); the about row opens the about sheet (AppUtils.DismissableDialog).
     * [vpnConnected] is handed to the check screen, [enabled] to the routing-mode choice.
     */
    @JvmStatic
    fun connectionPanel(
        vpnConnected: Boolean, mode: RoutingMode, enabled: Boolean, onModeChange: functions.Function1, onBack: () -> Any?,
        composer: q1.o_2, changed: Int,
    ) = y1.a_2.call(composer) {
        val selectedApp = remember { ComposeUtils.mutableStateOf(null) }
        val aboutOpen = remember { ComposeUtils.mutableStateOf(false) }
        val status = selectedApp.value as ForeignAppStatus?
        if (status != null) {
            val close = remember { StateResetAction(selectedApp, 0) }
            ForeignAppPanel(status, vpnConnected, mode, close)
        } else {
            Scaffold(topBar = { ContentLambda(onBack, 2).invoke(SlotComposer.of(currentComposer), 0) }) { padding ->
                AboutContent(mode, enabled, onModeChange, selectedApp, aboutOpen).invoke(padding, SlotComposer.of(currentComposer), 0)
            }
            if (aboutOpen.value == true) {
                val dismiss = remember { StateResetAction(aboutOpen, 1) }
                AppUtils.DismissableDialog { dismiss.invoke() }
            }
        }
    }

    /**
     * Battery optimisation: whether the system exempts the app (BatteryStateObserver kind 0 reads it on every
     * resume, through LifecycleObserverEffect) and, while it does not, the button that asks for the exemption.
     */
    @JvmStatic
    fun batteryOptimizationSection(changed: Int, composer: q1.o_2) = y1.a_2.call(composer) {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val ignoring = remember { ComposeUtils.mutableStateOf(false) }
        DisposableEffect(owner) {
            LifecycleObserverEffect(androidx.lifecycle.t_2.of(owner), context, ignoring, 1).e(q1.d0_2(this)) as DisposableEffectResult
        }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionTitle(R.string.settings_battery_title)
            val exempt = ignoring.value == true
            Hint(stringResource(if (exempt) R.string.settings_battery_ignored else R.string.settings_battery_optimized))
            if (!exempt) {
                TextButton(onClick = { requestBatteryExemption(context) }, content = label(SettingsLambdas.batteryButtonLambda))
            }
        }
    }

    /** The system's request to exempt this app from battery optimisation. */
    private fun requestBatteryExemption(context: Context) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        runCatching { context.startActivity(intent) }
    }

    /**
     * Updates: the installed version, the check (UpdateManager.fetchLatestInfo) and its answer, and for a newer
     * version the download (TaskDispatcher kind 11), whose progress and errors UpdateManager publishes to the listener
     * that StatusCallbackEffect (kind 0) registers while the row is shown.
     */
    @JvmStatic
    fun updateCheckSection(changed: Int, composer: q1.o_2) = y1.a_2.call(composer) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val updateState = remember { ComposeUtils.mutableStateOf(UpdateManager.state) }
        val check = remember { ComposeUtils.mutableStateOf(null) }
        DisposableEffect(Unit) {
            StatusCallbackEffect(updateState, 0).e(q1.d0_2(this)) as DisposableEffectResult
        }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionTitle(R.string.settings_update_title)
            Hint(stringResource(R.string.settings_update_current, "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"))
            val download = updateState.value as DownloadState?
            when (download) {
                is DownloadProgress -> {
                    Hint(stringResource(R.string.settings_update_progress, UpdateManager.formatSize(download.downloadedBytes), UpdateManager.formatSize(download.totalBytes)))
                    if (download.totalBytes > 0) {
                        LinearProgressIndicator(progress = { download.downloadedBytes.toFloat() / download.totalBytes }, modifier = Modifier.fillMaxWidth())
                    } else {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
                is DownloadState.Error -> Hint(download.message, MaterialTheme.colorScheme.error)
                else -> {}
            }
            val downloading = download is DownloadProgress
            when (val result = check.value) {
                Checking -> Hint(stringResource(R.string.settings_update_checking))
                is RemoteVersion -> if (result.versionCode > BuildConfig.VERSION_CODE) {
                    Hint(stringResource(R.string.settings_update_available, result.versionName.ifBlank { result.versionCode.toString() }))
                    if (!downloading) {
                        TextButton(onClick = { startDownload(context, result) }) { Text(stringResource(R.string.settings_update_download)) }
                    }
                } else {
                    Hint(stringResource(R.string.settings_update_latest))
                }
                is Throwable -> Hint(stringResource(R.string.settings_update_check_failed, result.message ?: result.toString()), MaterialTheme.colorScheme.error)
            }
            TextButton(
                onClick = {
                    check.value = Checking
                    scope.launch {
                        val answer = withContext(Dispatchers.IO) { runCatching { UpdateManager.fetchLatestInfo() } }
                        check.value = answer.getOrElse { it }
                    }
                },
                enabled = check.value != Checking && !downloading,
                content = label(SettingsLambdas.updateButtonLambda),
            )
        }
    }

    /** Starts the download of [remote] (TaskDispatcher kind 11) off the main thread, unless one is running. */
    private fun startDownload(context: Context, remote: RemoteVersion) {
        if (!UpdateManager.running.compareAndSet(false, true)) return
        val app = context.applicationContext
        Thread(TaskDispatcher(app, 11, remote), "sollavel-update-download").start()
    }

    /**
     * Other apps: the catalogue's apps, installed ones first (BatteryStateObserver kind 1 reads them again on every
     * resume), one foreignAppRow each; choosing one hands its status to [onClick] (MultiActionRunnable kind 1).
     */
    @JvmStatic
    fun appsSettingsList(onClick: functions.Function1, composer: q1.o_2, changed: Int) = y1.a_2.call(composer) {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val apps = remember { ComposeUtils.mutableStateOf(ForeignApps.findInstalledApps(context)) }
        DisposableEffect(owner) {
            LifecycleObserverEffect(androidx.lifecycle.t_2.of(owner), context, apps, 0).e(q1.d0_2(this)) as DisposableEffectResult
        }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionTitle(R.string.foreign_app_list_title)
            Hint(stringResource(R.string.foreign_app_list_hint))
            for (status in apps.value as List<*>) {
                val choose = remember(status, onClick) { MultiActionRunnable(onClick, 1, status) }
                ForeignAppRow(status as ForeignAppStatus, choose)
            }
        }
    }

    /** One catalogue app: its name, whether it is installed, and the button that opens its check ([onClick]). */
    @JvmStatic
    fun foreignAppRow(status: ForeignAppStatus, onClick: () -> Any?, composer: q1.o_2, changed: Int) =
        y1.a_2.call(composer) { ForeignAppRow(status, onClick) }

    @Composable
    private fun ForeignAppRow(status: ForeignAppStatus, onClick: () -> Any?) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(status.app.nameRes), style = MaterialTheme.typography.bodyLarge)
                Hint(stringResource(if (status.installed) R.string.foreign_app_installed else R.string.foreign_app_not_installed))
            }
            TextButton(onClick = { onClick() }, content = label(SettingsLambdas.foreignAppButtonLambda))
        }
    }

    /**
     * The check screen of one app: the top bar (ScreenLambda: the app's name and a back arrow running [onBack]) over
     * CheckResultContent, whose report ResumeStatusObserver rebuilds on every resume (SettingsScopeEffect kind 0).
     * [vpnConnected] and [mode] go into the report's routing check.
     */
    @JvmStatic
    fun foreignAppPanel(
        status: ForeignAppStatus, vpnConnected: Boolean, mode: RoutingMode, onBack: () -> Any?, composer: q1.o_2, changed: Int,
    ) = y1.a_2.call(composer) { ForeignAppPanel(status, vpnConnected, mode, onBack) }

    @Composable
    private fun ForeignAppPanel(status: ForeignAppStatus, vpnConnected: Boolean, mode: RoutingMode, onBack: () -> Any?) {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val report = remember(status, vpnConnected, mode) {
            ComposeUtils.mutableStateOf(CompatibilityChecks.buildCompatibilityReport(context, status.app, status.packageName, vpnConnected, mode))
        }
        DisposableEffect(owner, status, vpnConnected, mode) {
            SettingsScopeEffect(androidx.lifecycle.t_2.of(owner), context, status, vpnConnected, mode, report).e(q1.d0_2(this)) as DisposableEffectResult
        }
        Scaffold(topBar = { ScreenLambda(status, onBack).invoke(SlotComposer.of(currentComposer), 0) }) { padding ->
            CheckResultContent(status.app.nameRes, report, status, context).invoke(padding, SlotComposer.of(currentComposer), 0)
        }
    }

    /**
     * One check of the report: its title and result, what it found, and for an item that names a settings screen the
     * button that opens it ([onClick]).
     */
    @JvmStatic
    fun checkItemRow(item: CompatibilityCheckItem, onClick: () -> Any?, composer: q1.o_2, changed: Int) = y1.a_2.call(composer) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(item.titleRes), modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                val (text, color) = when (item.severity) {
                    Severity.PASS -> R.string.check_severity_pass to MaterialTheme.colorScheme.primary
                    Severity.WARN -> R.string.check_severity_warn to MaterialTheme.colorScheme.tertiary
                    Severity.FAIL -> R.string.check_severity_fail to MaterialTheme.colorScheme.error
                    else -> R.string.check_severity_info to MaterialTheme.colorScheme.onSurfaceVariant
                }
                Text(stringResource(text), color = color, style = MaterialTheme.typography.labelLarge)
            }
            Hint(stringResource(item.detailRes))
            if (item.actionKind != ActionKind.NONE) {
                TextButton(onClick = { onClick() }, content = label(SettingsLambdas.openSettingsButtonLambda))
            }
        }
    }

    @Composable
    private fun SectionTitle(res: Int) {
        Text(stringResource(res), style = MaterialTheme.typography.titleMedium)
    }

    @Composable
    private fun Hint(text: String, color: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
        Text(text, color = color, style = MaterialTheme.typography.bodyMedium)
    }

    /** A compiled TextButton label (SettingsLambdas: TextButtonLambda in its composable wrapper) as button content. */
    @Suppress("UNCHECKED_CAST")
    private fun label(lambda: y1.a_2): @Composable RowScope.() -> Unit = lambda as @Composable RowScope.() -> Unit
}
