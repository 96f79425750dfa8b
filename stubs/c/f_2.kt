// Stand-in for activity-compose's DefaultActivityContentLayoutParams under its shrunk name: a.
package c

import android.view.ViewGroup

object f_2 {
    @JvmField val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
