// Stand-in for the type of Compose runtime's Composer.Empty under a readable name (runtime.ComposerEmpty.marker).
package runtime;

public interface EmptyMarker {
}
