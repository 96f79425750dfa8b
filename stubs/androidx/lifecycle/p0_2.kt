// Stand-in for the producers of a viewModels() delegate merged under this shrunk name, by kind: 0 = the activity's
// defaultViewModelCreationExtras; 5 = its ViewModelStore; 6 = the app's view-model factory, which builds
// VpnViewModel(application, store, the service launcher StateHolder (kind 25), the VPN controller StateHolder
// (kind 24)) from SollavelApp and its store.
package androidx.lifecycle

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bridge.StateHolder
import app.valbedor.VpnViewModel
import com.sollavel.android.SollavelApp

class p0_2(private val activity: ComponentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelCreationExtras
        5 -> activity.viewModelStore
        else -> viewModelFactory {
            initializer {
                val app = SollavelApp.instance
                val store = app.subscriptionStore
                val launcher = StateHolder(app, store)
                VpnViewModel(app, store, launcher, StateHolder(launcher, store))
            }
        }
    }
}
