// Stand-in for the ScheduledExecutorService that CameraX's DeferrableSurfaces.surfaceListWithTimeout takes, under a
// readable name.
package resources;

public interface ResolveTimeout extends java.util.concurrent.ScheduledExecutorService {
}
