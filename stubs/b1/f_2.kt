// Stand-in for Compose foundation's LazyListIntervalContent (the LazyListScope that LazyColumn's content fills) under
// its shrunk name: field a = its interval list, which the callers' inlined items() appends to. fill(scope, content)
// runs the content on a fresh one and adds what it appended to the real LazyListScope.
package b1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class f_2 {
    @JvmField val a = a2.b0_2()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun fill(scope: LazyListScope, content: (Any?) -> Any?) {
            val intervals = f_2().also { content(it) }.a
            for (entry in intervals.M.items) {
                val interval = (entry as c1.f_2).c as a6.a_2
                scope.items(
                    count = (entry as c1.f_2).b,
                    key = interval.key as ((Int) -> Any)?,
                    contentType = interval.type as (Int) -> Any?,
                    itemContent = y1.a_2.content<@Composable LazyItemScope.(Int) -> Unit>(interval.item!!),
                )
            }
        }
    }
}
