// Stand-in for Compose ui's FocusOwner under its shrunk name (a type only).
package h2

interface g_2
