// Stand-in for Compose UI's Modifier.Companion (the empty modifier) under a readable name (WireUtil): empty.
package modifier

object Modifiers {
    @JvmField val empty: c2.o_2 = ui.EmptyModifier.INSTANCE
}
