/*
 * Suspension frame for TunnelHelper.measureAllLatencies, whose public fields keep that call's
 * timings, references, handler and callback while it is suspended.
 */
package app.tunnel2;

import app.lazylist.ProxyCommandHandler;

import app.function.ComposeFunction1;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public final TunnelHelper owner;
    public long startTime;
    public long timeout;
    public Ref.ObjectRef ref;
    public Ref.LongRef box;
    public ProxyCommandHandler config;
    public ComposeFunction1 callback;
    public int label;
    public Object result;

    public ConfigContinuation(TunnelHelper tunnelHelper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = tunnelHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the null and zero arguments are placeholders, and the
        // resumed call continues from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measureAllLatencies(null, null, 0, null, this);
    }
}
