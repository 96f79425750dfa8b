// CameraX's UseCaseAttachState is a StateHolder kind; attachInfoMap = its map of use-case names (secondary).
package app.bridge

val StateHolder.attachInfoMap: Any?
    get() = secondary
