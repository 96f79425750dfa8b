// Stand-in for Compose runtime's ComposableLambdaImpl under a readable name: the same as y1.a_2.
package composable

import androidx.compose.runtime.internal.ComposableLambda as RealComposableLambda

class ComposableLambda : y1.a_2 {
    constructor(lambda: RealComposableLambda) : super(lambda, 2)
    constructor(lambda: RealComposableLambda, arity: Int) : super(lambda, arity)
    constructor(key: Int, block: Any, tracked: Boolean) : super(key, block, tracked)
}
