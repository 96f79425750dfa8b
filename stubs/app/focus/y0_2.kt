// Stand-in for Compose UI's PointerInputScope under its shrunk name (a type only).
package app.focus

interface y0_2
