/*
 * Holds the resume state for VpnViewModel.importSubscription. Its fields keep the strings, index
 * and flags between steps, and when resumed it calls importSubscription again.
 */
package app.valbedor;

public final class ResumeStateMachine extends t6.c_2 {
    public VpnViewModel viewModel;
    public Object savedState;
    public Object savedValue;
    public String savedUrl;
    public String savedText;
    public String savedMessage;
    public int savedIndex;
    public boolean savedFlag;
    public boolean savedOption;
    public boolean savedToggle;
    public boolean savedSwitch;
    public Object result;
    public int label;
    public final VpnViewModel owner;

    public ResumeStateMachine(VpnViewModel owner, t6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The other arguments are passed as null, 0 and false, and the state needed to go on
        // travels in this object.
        return this.owner.importSubscription(null, 0, false, false, false, this);
    }
}
