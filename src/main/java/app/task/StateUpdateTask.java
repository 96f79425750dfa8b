/*
 * Runnable that writes one DownloadState into a StateHolder's updateState when run.
 */
package app.task;

import app.state.StateHolder;

public final class StateUpdateTask implements Runnable {
    /**
     * Both switch branches do the same thing, so this value does not change the outcome.
     */
    public final int mode;
    public final StateHolder holder;
    public final DownloadState state;

    /**
     * The holder may be null; run then does nothing.
     */
    public StateUpdateTask(StateHolder stateHolder, DownloadState subscriptionSectionLambdas, int mode) {
        this.mode = mode;
        this.holder = stateHolder;
        this.state = subscriptionSectionLambdas;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StateHolder stateHolder = this.holder;
                if (stateHolder != null) {
                    // setValue receives the same state object given to the constructor.
                    stateHolder.updateState.setValue(this.state);
                }
                break;
            default:
                StateHolder stateHolder2 = this.holder;
                if (stateHolder2 != null) {
                    stateHolder2.updateState.setValue(this.state);
                }
                break;
        }
    }
}
