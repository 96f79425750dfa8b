// CameraX's UseCaseAttachState.UseCaseAttachInfo under this name (the same thing as UseCaseInfo).
package app.bridge

typealias UseCaseState = UseCaseInfo
