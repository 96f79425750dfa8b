// Stand-in for CameraX's ResolutionSelector under its shrunk name (the stand-in camera has one frame size).
package l0;

/**
 * Empty here, unlike CameraX's ResolutionSelector, which carries aspect-ratio and resolution
 * strategies.
 */
public final class b_2 {
}
