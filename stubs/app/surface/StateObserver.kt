// Stand-in for the unidentified observer that ObserverHost dispatches to (TaskDispatcher kind 24); a type only.
package app.surface

interface StateObserver
