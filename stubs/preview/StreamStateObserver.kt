// Stand-in for CameraX's Observable.Observer under this name (the same thing as app.bridge.ValueObserver).
package preview

typealias StreamStateObserver = app.bridge.ValueObserver
