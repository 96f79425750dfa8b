// Stand-in for kotlin's Function0 (() -> R) under this name.
package app.function

interface ComposeFunction0 : () -> Any?
