// Stand-in for kotlin's TypeIntrinsics under a readable name: checkArity(arity, block) =
// beforeCheckcastToFunctionOfArity.
package core

import kotlin.jvm.internal.TypeIntrinsics

object PendingAction {
    @JvmStatic fun checkArity(arity: Int, block: Any?): Any? = TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity)
}
