// CameraX's LiveDataObservable.LiveDataObserverAdapter under this name (the same thing as ObserverWrapper).
package app.bridge

typealias ObserverAdapter = ObserverWrapper
