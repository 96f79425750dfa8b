// Stand-in for Compose runtime's ComposableLambdaImpl under its shrunk name, built as (key, block, tracked). It hands
// on to the real composableLambdaInstance(key, tracked, ...) with the block adapted: when Compose calls the lambda,
// the composer is wrapped into the shrunk adapter (q1.o_2.of) and a row/column/item scope into its shrunk stand-in,
// as the callers' Java bodies cast them. Its arity is its block's, so that Kotlin's checked cast to the composable
// function type of that arity takes it. call/value run Compose functions for the other stand-ins.
package y1

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

open class a_2(@JvmField val lambda: ComposableLambda, override val arity: Int) : ComposableLambda by lambda, FunctionBase<Any?> {
    constructor(key: Int, block: Any, tracked: Boolean) : this(Block(block), key, tracked)

    private constructor(block: Block, key: Int, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block), block.arity)

    /**
     * The block as Compose calls it: arguments wrapped, then handed to the callers' function object. Its arity is the
     * block's (Compose checks it when it casts the block to the arity it calls).
     */
    @Suppress("UNCHECKED_CAST")
    class Block(@JvmField val block: Any) : FunctionBase<Any?>,
        (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
        // Only two-, three- and four-argument calls are served, and any other block counts as
        // four. Compose's ComposableLambdaImpl accepts calls of many more arities.
        override val arity: Int = when (block) {
            is FunctionBase<*> -> block.arity
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            else -> 4
        }

        override fun invoke(c: Any?, changed: Any?): Any? =
            (block as (Any?, Any?) -> Any?)(composer(c), changed)

        override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? =
            (block as (Any?, Any?, Any?) -> Any?)(scope(p1), composer(c), changed)

        override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
            (block as (Any?, Any?, Any?, Any?) -> Any?)(scope(p1), p2, composer(c), changed)

        override fun equals(other: Any?): Boolean = other is Block && other.block === block
        override fun hashCode(): Int = System.identityHashCode(block)
    }

    companion object {
        /** Runs [body] as composable content on the real composer behind [composer] (for the stand-ins of Compose functions). */
        @JvmStatic fun call(composer: q1.o_2, body: @Composable () -> Unit) {
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer.real, 0)
            composer.sync()
        }

        /** Like [call], for composable functions that give a value. */
        @JvmStatic fun <T> value(composer: q1.o_2, body: @Composable () -> T): T {
            @Suppress("UNCHECKED_CAST")
            return (body as (Composer, Int) -> T).invoke(composer.real, 0).also { composer.sync() }
        }

        /**
         * [block] as the composable function type the call site expects, unchecked: a composable lambda is every
         * FunctionN at once, which Kotlin's checked cast to one arity rejects.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <T> content(block: Any): T = block as T

        @JvmStatic fun composer(c: Any?): Any? = if (c is Composer) q1.o_2.of(c) else c

        @JvmStatic fun scope(p: Any?): Any? = when (p) {
            is RowScope -> a1.w0_2(p)
            is ColumnScope -> a1.x_2(p)
            is LazyItemScope -> lazy.ItemScope(p)
            else -> p
        }
    }
}
