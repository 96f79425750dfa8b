// Stand-in for the unidentified event that ChangeListener receives (TaskDispatcher kind 21); a type only.
package app.bridge

interface ChangeEvent
