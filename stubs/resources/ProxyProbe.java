// Stand-in for the Executor that CameraX's DeferrableSurfaces.surfaceListWithTimeout takes, under a readable name.
package resources;

public interface ProxyProbe extends java.util.concurrent.Executor {
}
