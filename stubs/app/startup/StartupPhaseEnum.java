// Stand-in for kotlinx.coroutines' SharingCommand under this name.
package app.startup;

public enum StartupPhaseEnum {
    START, STOP, STOP_AND_RESET_REPLAY_CACHE
}
