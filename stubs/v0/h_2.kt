// Stand-in for Compose foundation's DraggableAnchors under its shrunk name (a type only).
package v0

interface h_2
