/*
 * Saves the state of a suspended RuleSetRefresher.downloadRuleSets call between resumptions, using
 * typed slots together with result and label.
 */
package app.rules;

import java.util.Iterator;
import java.util.List;

public final class DownloadRuleSetsContinuation extends t6.c_2 {
    public RuleSetRefresher L$0;
    public Object L$1;
    public Object L$2;
    public List L$3;
    public Iterator L$4;
    public RemoteSpec L$5;
    public long J$0;
    public Object result;
    public int label;
    public final RuleSetRefresher this$0;

    public DownloadRuleSetsContinuation(RuleSetRefresher refresher, t6.c_2 completion) {
        super(completion);
        this.this$0 = refresher;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumption, then re-enters downloadRuleSets with null, false
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadRuleSets(null, false, this);
    }
}
