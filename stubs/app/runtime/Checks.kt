// Stand-in for kotlin.jvm.internal.Intrinsics under this name: checkParameter = checkNotNullParameter.
package app.runtime

import kotlin.jvm.internal.Intrinsics

object Checks {
    @JvmStatic fun checkParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
}
