// Stand-in for the unidentified observer that ObserverHost dispatches to (TaskDispatcher kind 22); a type only.
package app.status

interface StatusWatcher
