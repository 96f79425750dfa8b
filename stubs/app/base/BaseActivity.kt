// androidx.activity's ComponentActivity under this name.
package app.base

typealias BaseActivity = androidx.activity.ComponentActivity
