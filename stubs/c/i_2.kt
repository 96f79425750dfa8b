// Stand-in for androidx.activity's ActivityResultLauncher under its shrunk name: W(input) = launch.
package c

import androidx.activity.result.ActivityResultLauncher

class i_2(@JvmField val real: ActivityResultLauncher<Any?>) {
    fun W(input: Any?) = real.launch(input)
}
