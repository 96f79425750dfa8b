// Stand-in for Compose foundation's text-field pointer host under its shrunk name (a type only).
package v2

interface z_2
