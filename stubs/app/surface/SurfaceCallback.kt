// Stand-in for a CameraX (not served) TextureView implementation's surface callback; a type only.
package app.surface

interface SurfaceCallback
