// Stand-in for CameraX's Preview under its shrunk name: p = the surface-provider executor (w its default),
// C = setSurfaceProvider.
package app.utils;

import java.util.concurrent.Executor;

public final class y0_2 {
    public static final Executor w = Runnable::run;

    public final app.bridge.r1_2 config;
    public Executor p;
    public Object surfaceProvider;

    public y0_2(app.bridge.r1_2 config) {
        this.config = config;
    }

    /**
     * Only stores the provider and leaves p as it was; CameraX's setSurfaceProvider also sets its
     * default main-thread executor and sends any pending request. Here, w runs commands inline.
     */
    public void C(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
