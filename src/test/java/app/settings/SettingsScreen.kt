/*
 * Helpers shared by the settings tests. openSettings builds MainActivity and clicks the settings
 * icon. waitFor alternates idling the Robolectric main looper with real sleeps until a condition
 * holds. shows, clickAt and started read or drive the screen through Screen and the application's
 * shadow. app is read anew on each access, so it always follows the application Robolectric made
 * for the running test. The screen helpers act on whatever activity openSettings last set up.
 */
package app.settings

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollavel.android.MainActivity
import com.sollavel.android.R
import com.sollavel.android.Screen
import com.sollavel.android.SollavelApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

// The settings screen as a user reaches it, for the tests of its jobs.

val app get() = RuntimeEnvironment.getApplication() as SollavelApp

/** MainActivity, then the settings icon on the main screen. */
fun openSettings(): ActivityController<MainActivity> {
    // Compose's UI dispatchers outlive a test: one left waiting for the last test's main looper is freed.
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    // Both names must match private fields of AndroidUiDispatcher. getDeclaredField throws
    // NoSuchFieldException if a Compose version renames them, which fails every test that opens
    // settings.
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
    // setup() runs the activity through create, start, resume and visible, so the main screen is
    // composed before the icon is clicked.
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { Screen.click(app.getString(R.string.cd_settings)) }
}

/** Idles the main looper in steps (work off the main thread goes on meanwhile), calling [step] each time, until [done]. */
fun waitFor(what: String, step: () -> Unit = {}, done: () -> Boolean) {
    // The deadline is wall-clock time, not looper time: idleFor moves only Robolectric's clock,
    // while work on other threads needs real time. Each pass gives 20 ms of looper time and about
    // 10 ms of real sleep.
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "no $what; on screen: ${Screen.texts()}" }
        step()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/**
 * The format arguments are filled in before the lookup, so only the fully formatted text matches,
 * for example mode_label with the Global label in it.
 */
fun shows(res: Int, vararg args: Any) = app.getString(res, *args) in Screen.texts()

/** Clicks the [index]th clickable whose text is exactly [text]. */
fun clickAt(text: String, index: Int) {
    // Fewer than index + 1 matching nodes throws IndexOutOfBoundsException. Index 0 is the first
    // match in the order Screen.nodes() returns.
    Screen.nodes().filter { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }[index]
        .config[SemanticsActions.OnClick].action!!.invoke()
    Screen.settle()
}

/** The activity the last click asked Android to start, as (action, data). */
fun started() = shadowOf(app).nextStartedActivity.let { it?.action to it?.dataString }
