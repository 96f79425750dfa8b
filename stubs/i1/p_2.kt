// Stand-in for Compose foundation's press-gesture scope under its shrunk name (a type only).
package i1

interface p_2
