// Stand-in for Compose foundation's scroll request under its shrunk name (a type only).
package y0

interface v1_2
