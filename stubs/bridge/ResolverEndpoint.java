// Stand-in for CameraX's DeferrableSurface under a readable name (CameraX is not served): future() = getSurface().
package bridge;

public interface ResolverEndpoint {
    com.google.common.util.concurrent.ListenableFuture<Object> future();
}
