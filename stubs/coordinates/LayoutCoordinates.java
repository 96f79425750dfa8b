// Stand-in for Compose UI's LayoutCoordinates under a readable name: localToRoot(packed Offset).
package coordinates;

public interface LayoutCoordinates {
    long localToRoot(long relativeToLocal);

    androidx.compose.ui.layout.LayoutCoordinates getReal();
}
