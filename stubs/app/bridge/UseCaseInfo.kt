// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo (CameraX is not served) under this name.
package app.bridge

class UseCaseInfo(
    @JvmField val sessionSetup: SessionSetup,
    @JvmField val useCaseSettings: UseCaseSettings,
    @JvmField val streamSpec: StreamSpecification,
    @JvmField val captureTypes: List<*>?,
) {
    @JvmField var attached = false
    @JvmField var active = false
}
