// Stand-in for kotlin's Function0 (() -> R) under its shrunk name.
package a7

interface a_2 : () -> Any?
