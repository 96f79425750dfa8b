// Stand-in for Compose foundation's MutatePriority under its shrunk name (Default, UserInput, PreventUserInput).
package w0

typealias m0_2 = androidx.compose.foundation.MutatePriority
