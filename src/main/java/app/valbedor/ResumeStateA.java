/*
 * Holds the resume state for VpnViewModel.refreshServiceState and, when resumed, calls it again
 * with itself.
 */
package app.valbedor;

public final class ResumeStateA extends t6.c_2 {
    public VpnViewModel viewModel;
    public Object result;
    public int label;
    public final VpnViewModel owner;

    public ResumeStateA(VpnViewModel owner, t6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return VpnViewModel.refreshServiceState(this.owner, this);
    }
}
