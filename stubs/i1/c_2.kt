// Stand-in for Compose foundation's tap-gesture callbacks holder under its shrunk name (a type only).
package i1

interface c_2
