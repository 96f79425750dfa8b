// Stand-in for CameraX's SessionConfig (CameraX is not served) under this name.
package app.bridge

interface SessionSetup
