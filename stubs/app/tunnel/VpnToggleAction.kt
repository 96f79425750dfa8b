// Stand-in for a library lambda merged under this app-named class: kind 0 = an activity's
// defaultViewModelCreationExtras producer (the extras of a viewModels() delegate).
package app.tunnel

import androidx.activity.ComponentActivity

class VpnToggleAction(private val activity: ComponentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = activity.defaultViewModelCreationExtras
}
