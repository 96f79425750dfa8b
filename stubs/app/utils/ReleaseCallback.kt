// Stand-in for a CameraX (not served) TextureView implementation's surface-ready callback; a type only.
package app.utils

interface ReleaseCallback
