// Stand-in for CameraX's UseCaseConfig (CameraX is not served) under this name.
package app.bridge

interface UseCaseSettings
