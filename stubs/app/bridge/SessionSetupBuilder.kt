// Stand-in for CameraX's SessionConfig.ValidatingBuilder (CameraX is not served) under this name: add.
package app.bridge

class SessionSetupBuilder {
    @JvmField val setups = ArrayList<SessionSetup>()

    fun add(setup: SessionSetup) {
        setups.add(setup)
    }
}
