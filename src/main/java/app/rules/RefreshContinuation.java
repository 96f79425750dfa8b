/*
 * Saves the state of a suspended RuleSetRefresher.refresh call between resumptions.
 */
package app.rules;

public final class RefreshContinuation extends t6.c_2 {
    public Object L$0;
    public s7.c_2 L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final RuleSetRefresher this$0;

    public RefreshContinuation(RuleSetRefresher refresher, t6.c_2 completion) {
        super(completion);
        this.this$0 = refresher;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Marks a resumption with the sign bit, then re-enters refresh with null, false and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, false, this);
    }
}
