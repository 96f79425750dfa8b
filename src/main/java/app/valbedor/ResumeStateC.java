/*
 * Holds the resume state for VpnViewModel.loadSavedSubscription, including an Application and
 * saved text, and when resumed calls it again with itself.
 */
package app.valbedor;

public final class ResumeStateC extends t6.c_2 {
    public VpnViewModel viewModel;
    public android.app.Application application;
    public String savedText;
    public Object result;
    public int label;
    public final VpnViewModel owner;

    public ResumeStateC(VpnViewModel owner, t6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return VpnViewModel.loadSavedSubscription(this.owner, this);
    }
}
