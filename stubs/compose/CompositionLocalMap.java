// Stand-in for Compose runtime's CompositionLocalMap under a readable name (WireUtil): the type of currentLocalMap().
package compose;

public interface CompositionLocalMap extends androidx.compose.runtime.CompositionLocalMap {
}
