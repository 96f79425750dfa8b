// Stand-in for androidx.activity's ComponentActivity.Api33Impl under its shrunk name: a.a(activity) =
// getOnBackInvokedDispatcher.
package b

import android.app.Activity
import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi

object f_2 {
    @JvmField val a = Api33()

    class Api33 {
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        fun a(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
    }
}
