// Stand-in for kotlin's Function1 ((P) -> R) under this name.
package app.function

interface ComposeFunction1 : (Any?) -> Any?
