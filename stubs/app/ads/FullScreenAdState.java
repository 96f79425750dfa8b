// Stand-in for Compose runtime's Recomposer.State under this name.
package app.ads;

public enum FullScreenAdState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
