// Stand-in for Compose UI's empty default content lambda (a ComposableSingletons body) under a readable name: INSTANCE,
// a composable (composer, changed) body that draws nothing.
package app.focus

object DefaultContentLambda : a7.e_2 {
    override fun d(p1: Any?, p2: Any?): Any? {
        val composer = p1 as q1.o_2
        if ((p2 as Int) and 3 == 2 && composer.x()) composer.L()
        return Unit
    }
}
