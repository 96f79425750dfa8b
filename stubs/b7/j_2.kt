// Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name:
// a areEqual, b checkNotNull, d checkNotNullExpressionValue, e checkNotNullParameter,
// h throwUninitializedPropertyAccessException.
package b7

import kotlin.jvm.internal.Intrinsics

object j_2 {
    @JvmStatic fun a(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
    @JvmStatic fun b(value: Any?) = Intrinsics.checkNotNull(value)
    @JvmStatic fun d(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)
    @JvmStatic fun e(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun h(name: String): Unit = Intrinsics.throwUninitializedPropertyAccessException(name)
}
