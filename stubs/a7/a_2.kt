// Stand-in for kotlin's Function0 (() -> R) under its shrunk name; the same type as functions.ComposeFunction0.
package a7

interface a_2 : functions.ComposeFunction0
