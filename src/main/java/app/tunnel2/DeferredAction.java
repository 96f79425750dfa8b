/*
 * Runs one of three deferred jobs, chosen by kind, on the untyped target with the enabled flag.
 * Kind 0 resolves a host name through NetworkHelper.resolveHost with no Network. Kind 1 writes the
 * flag into an r.v_2 object. Any other kind updates an x.c_2 object, but only when its field a
 * differs from the flag.
 */
package app.tunnel2;

import java.util.List;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DeferredAction(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // For kind 0 the target must be a String; any other type throws ClassCastException
                // here, outside the try block.
                String host = (String) this.target;
                List list = NetworkHelper.defaultServers;
                try {
                    // A failure from resolveHost is caught and handed to d7.a_2.createFailure instead of being
                    // thrown straight out of run.
                    NetworkHelper.resolveHost(host, null, this.enabled, true);
                } catch (Throwable th) {
                    d7.a_2.createFailure(th);
                }
                break;
            }
            case 1: {
                r.v_2 camera = (r.v_2) this.target;
                camera.m0_3 = this.enabled;
                // I(false) is called only when the flag is being set to true and r0 equals 4;
                // setting the flag to false never calls it.
                if (this.enabled && camera.r0 == 4) {
                    camera.I(false);
                    break;
                }
                break;
            }
            default: {
                x.c_2 control = (x.c_2) this.target;
                boolean active = this.enabled;
                // A call whose flag already equals control.a makes no change, so repeating it has
                // no effect.
                if (control.a != active) {
                    control.a = active;
                    if (active) {
                        if (control.b) {
                            r.h_2 cameraControl = control.c;
                            d0.i_2.d(a.a_2.I(new a2.h_2(8, cameraControl))).a(new a0.f0_2(28, control), control.d);
                            control.b = false;
                        }
                    } else {
                        a0.s0_2 exception = new a0.s0_2("The camera control has became inactive.");
                        b4.i_2 completer = control.g;
                        if (completer != null) {
                            completer.b(exception);
                            // g is cleared right after b is called, so a later deactivation does
                            // not call b on the same object again.
                            control.g = null;
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
