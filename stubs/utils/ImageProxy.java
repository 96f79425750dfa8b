// Stand-in for CameraX's ImageProxy under a readable name (CameraX is not served): format, size, planes and close.
package utils;

public interface ImageProxy {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    /**
     * Does nothing here, whereas CameraX's ImageProxy.close releases the frame.
     */
    default void close() {
    }

    interface PlaneProxy {
        java.nio.ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
