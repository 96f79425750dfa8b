// Stand-in for Compose UI's empty default content (ComposableSingletons$Wrapper_androidKt's lambda-1, not public) under
// this name: INSTANCE, called with the shrunk composer; it only skips when it may.
package app.focus

object DefaultContentLambda : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as q1.o_2
        if ((changed as Int) and 3 == 2 && c.x()) c.L()
        return Unit
    }
}
