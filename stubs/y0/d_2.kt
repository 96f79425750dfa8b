// Stand-in for Compose foundation's drag/scroll delegate under its shrunk name (a type only).
package y0

interface d_2
