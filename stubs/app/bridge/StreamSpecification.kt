// Stand-in for CameraX's StreamSpec (CameraX is not served) under this name.
package app.bridge

interface StreamSpecification
