/*
 * Routes a one-argument call to one of nine branches chosen by caseIndex, each casting the bound
 * receiver L that the superclass holds. Cases 1, 7 and the default move focus between Android
 * views with FocusFinder. Case 2 turns a key event into committed text or an editing command.
 * Cases 3 and 4 save a routing mode or a node choice and publish it into the view model's state,
 * and case 5 looks up a name case-insensitively. The receiver's type must match the case, because
 * each branch casts L without checking it.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import a7.c_2;
import app.bridge.SubscriptionStore;
import app.valbedor.SubscriptionUiState;
import app.valbedor.VpnViewModel;
import app.vpn.NameLookup;
import app.tunnel.RoutingMode;
import app.tunnel.TunnelPhase;
import b7.h_2;
import app.focus.x_2;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class FocusKeyFunction extends h_2 implements c_2 {
    /**
     * Chooses the branch of e. It is fixed at construction and must agree with the runtime type of
     * L, or the cast in that branch fails with ClassCastException.
     */
    public final int caseIndex;

    /**
     * The first seven arguments go unchanged to the superclass, and only the last one is kept here
     * as caseIndex.
     */
    public FocusKeyFunction(int i, Object obj, Class cls, String str, String str2, int i3, int i5, int i6) {
        super(i, obj, cls, str, str2, i3, i5);
        this.caseIndex = i6;
    }

    @Override
    public final Object e(Object obj) {
        boolean moved;
        int direction;
        Object current;
        switch (this.caseIndex) {
            case 0:
                a7.a_2 callback = (a7.a_2) obj;
                x_2 composeView = (x_2) this.L;
                s1.d_2 pending = composeView.a1;
                // The callback is added only when pending.i(callback) is false, so a callback for
                // which i reports true is skipped.
                if (!pending.i(callback)) {
                    pending.c(callback);
                }
                return Unit.INSTANCE;
            case 1:
                int i = ((h2.b_2) obj).a;
                x_2 hostView = (x_2) this.L;
                hostView.getClass();
                // Values 7 and 8 return false at once without any search. Every other value must
                // map through h2.d_2.I, or the call throws IllegalStateException.
                if (i == 7 || i == 8) {
                    moved = false;
                } else {
                    Integer directionValue = h2.d_2.I(i);
                    if (directionValue == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    direction = directionValue.intValue();
                    i2.d_2 focusedBounds = hostView.t();
                    // When the focused bounds are known, the search starts from that rectangle.
                    // When they are null, it starts from the view that currently holds focus
                    // inside the host.
                    Rect focusedRect = focusedBounds != null ? j2.l0_2.t(focusedBounds) : null;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    View nextView = focusedRect == null ? focusFinder.findNextFocus(hostView, hostView.findFocus(), direction) : focusFinder.findNextFocusFromRect(hostView, focusedRect, direction);
                    // No candidate means no move. Otherwise the result is whatever h2.d_2.D
                    // reports for that view, the direction and the rectangle.
                    moved = nextView != null ? h2.d_2.D(nextView, direction, focusedRect) : false;
                }
                return moved;
            case 2:
                KeyEvent keyEvent = ((t2.b_2) obj).a;
                g1.f1_2 handler = (g1.f1_2) this.L;
                k1.p0_2 editState = handler.f;
                boolean editable = handler.d;
                q3.a_2 commitCommand = null;
                boolean handled = false;
                // Only key-down events (action 0) whose Unicode character is not an ISO control
                // character can produce text. Other events, and dead keys, go on to the command
                // path.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    g1.g0_2 deadKeys = handler.i;
                    deadKeys.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // dead key: keep its accent for combining with the next key
                        deadKeys.a = unicodeChar & Integer.MAX_VALUE;
                        codePoint = null;
                    } else {
                        Integer pendingAccent = deadKeys.a;
                        if (pendingAccent != null) {
                            deadKeys.a = null;
                            // A stored accent is used up by the next key either way. If
                            // getDeadChar finds no combined character it returns 0, and the plain
                            // character is committed without the accent; otherwise the combined
                            // character is committed.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar);
                            codePoint = deadChar;
                            if (deadChar == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes one or two chars, so a character outside the
                        // Basic Multilingual Plane stays whole.
                        String committedText = new StringBuilder().appendCodePoint(codePoint).toString();
                        commitCommand = new q3.a_2(1, committedText);
                    }
                }
                // A produced character that arrives while the handler is not editable is dropped
                // and handled stays false. It is not tried as a command. In the editable case,
                // editState.a is cleared after the commit.
                if (commitCommand != null) {
                    if (editable) {
                        handler.a(CollectionsKt.listOf(commitCommand));
                        editState.a = null;
                        handled = true;
                    }
                } else {
                    // Only events that t2.c_2.O classifies as 2 are looked up as commands. A
                    // command of 0 from handler.j means no command and leaves handled false.
                    int keyType = t2.c_2.O(keyEvent);
                    if (keyType == 2) {
                        int command = handler.j.a(keyEvent);
                        if (command != 0) {
                            // 0 marks commands that run without the editable flag
                            int needsEditable = 1;
                            // Every command from 1 to 48 is listed here. Any other value reaches
                            // throw null, which raises NullPointerException.
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    needsEditable = 0;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    break;
                                default:
                                    throw null;
                            }
                            // Commands 18 to 25 and 44 to 48 keep needsEditable at 1, so they run
                            // only when the handler is editable.
                            if (needsEditable == 0 || editable) {
                                b7.q_2 result = new b7.q_2();
                                result.K = true;
                                g1.e1_2 action = new g1.e1_2(command, handler, result);
                                q3.x_2 fieldValue = handler.c;
                                // The action works on a buffer built from the current field value
                                // and handler state, not on the value itself.
                                k1.g0_2 buffer = new k1.g0_2(fieldValue, handler.g, handler.a.d(), editState);
                                action.e(buffer);
                                // A new value is pushed through handler.k only when the buffer's
                                // selection or text differs from the field value. An action that
                                // changes nothing therefore sends no update.
                                if (!k3.f0_2.a(buffer.f, fieldValue.b) || !Intrinsics.areEqual(buffer.g, fieldValue.a_3)) {
                                    long selection = buffer.f;
                                    handler.k.e(q3.x_2.a(fieldValue, buffer.g, selection, 4));
                                }
                                g1.s1_2 session = handler.h;
                                if (session != null) {
                                    // The session flag is set after every command that runs,
                                    // whether or not the value changed.
                                    session.e = true;
                                }
                                // result starts as true, and handled reports whatever K holds
                                // after the action has run.
                                handled = result.K;
                            }
                        }
                    }
                }
                return Boolean.valueOf(handled);
            case 3:
                RoutingMode routingMode = (RoutingMode) obj;
                Intrinsics.checkNotNullParameter(routingMode, "p0");
                VpnViewModel vpnViewModel = (VpnViewModel) this.L;
                SubscriptionStore store = vpnViewModel.getStore();
                n7.b0_2 stateFlow = vpnViewModel.getState();
                SubscriptionUiState subscriptionUiState = (SubscriptionUiState) stateFlow.getValue();
                // Nothing happens while the state is busy, or when the requested mode equals the
                // current one.
                if (!subscriptionUiState.isBusy && subscriptionUiState.mode != routingMode) {
                    // While connected, nothing is saved unless tryBeginTransition(true) returns true.
                    if (subscriptionUiState.connectionPhase == TunnelPhase.CONNECTED) {
                        if (vpnViewModel.tryBeginTransition(true)) {
                            store.getClass();
                            // The choice is written under the proxy_mode key with apply, which
                            // writes to disk in the background.
                            String modeKey = routingMode.key();
                            ((SharedPreferences) store.target).edit().putString("proxy_mode", modeKey).apply();
                            // Each pass re-reads the state and builds the copy from that fresh
                            // value, with routingMode in the mode slot. The loop repeats until
                            // stateFlow.i accepts the pair.
                            do {
                                current = stateFlow.getValue();
                            } while (!stateFlow.i(current, SubscriptionUiState.copy((SubscriptionUiState) current, null, null, null, null, routingMode, null, null, false, false, false, false, false, false, null, null, null, null, false, null, false, false, 2097135)));
                            // The running tunnel moves to the new choice only on the connected path.
                            vpnViewModel.reconnect();
                        }
                    } else {
                        // When not connected, the mode is saved and published in the same way, but
                        // no reconnect is made.
                        store.getClass();
                        String modeKey2 = routingMode.key();
                        ((SharedPreferences) store.target).edit().putString("proxy_mode", modeKey2).apply();
                        do {
                            current = stateFlow.getValue();
                        } while (!stateFlow.i(current, SubscriptionUiState.copy((SubscriptionUiState) current, null, null, null, null, routingMode, null, null, false, false, false, false, false, false, null, null, null, null, false, null, false, false, 2097135)));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "p0");
                VpnViewModel vpnViewModel2 = (VpnViewModel) this.L;
                SubscriptionStore store2 = vpnViewModel2.getStore();
                n7.b0_2 stateFlow2 = vpnViewModel2.getState();
                SubscriptionUiState subscriptionUiState2 = (SubscriptionUiState) stateFlow2.getValue();
                // A node is taken only if it is in the current node list, differs from the
                // selected node, and the state is not busy. For example, choosing the node that is
                // already selected does nothing.
                if (subscriptionUiState2.nodes.contains(str) && !Intrinsics.areEqual(subscriptionUiState2.selectedNode, str) && !subscriptionUiState2.isBusy) {
                    // As with the routing mode, a connected tunnel must pass
                    // tryBeginTransition(true) before the node is saved, published and
                    // reconnected. Otherwise the node is only saved and published.
                    if (subscriptionUiState2.connectionPhase == TunnelPhase.CONNECTED) {
                        if (vpnViewModel2.tryBeginTransition(true)) {
                            store2.saveSelectedNode(str);
                            do {
                                current = stateFlow2.getValue();
                            } while (!stateFlow2.i(current, SubscriptionUiState.copy((SubscriptionUiState) current, null, null, null, str, null, null, null, false, false, false, false, false, false, null, null, null, null, false, null, false, false, 2097079)));
                            vpnViewModel2.reconnect();
                        }
                    } else {
                        store2.saveSelectedNode(str);
                        do {
                            current = stateFlow2.getValue();
                        } while (!stateFlow2.i(current, SubscriptionUiState.copy((SubscriptionUiState) current, null, null, null, str, null, null, null, false, false, false, false, false, false, null, null, null, null, false, null, false, false, 2097079)));
                    }
                }
                return Unit.INSTANCE;
            case 5:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "p0");
                NameLookup nameLookup = (NameLookup) this.L;
                LinkedHashMap entries = nameLookup.entries;
                // Keys are matched after lower-casing with Locale.ROOT, so the result does not
                // depend on the device locale; "Host.Example" is looked up as "host.example".
                // Entries must be stored in lower case to be found, and a miss returns null.
                String lowerKey = str2.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerKey, "toLowerCase(...)");
                return (String) entries.get(lowerKey);
            case 6:
                ((k7.x0_2) this.L).l((Throwable) obj);
                return Unit.INSTANCE;
            case 7:
                int i3 = ((h2.b_2) obj).a;
                z3.l_2 focusNode = (z3.l_2) this.L;
                focusNode.getClass();
                View hostedView = z3.i_2.c(focusNode);
                h2.n_2 enterResult = h2.n_2.b;
                // A hosted view that already is or contains the focus is left alone, and the
                // branch returns h2.n_2.b without requesting focus.
                if (!hostedView.isFocused() && !hostedView.hasFocus()) {
                    h2.g_2 focusOwner = ((x_2) b3.f_2.w(focusNode)).getFocusOwner();
                    View ownerView = (View) b3.f_2.w(focusNode);
                    Integer directionValue2 = h2.d_2.I(i3);
                    Rect focusedArea = z3.i_2.b(focusOwner, ownerView, hostedView);
                    // Otherwise focus is requested through h2.d_2.D, using the direction mapped
                    // from i3 and a rectangle from z3.i_2.b. Success gives h2.n_2.b and failure
                    // gives h2.n_2.c.
                    enterResult = h2.d_2.D(hostedView, directionValue2, focusedArea) ? h2.n_2.b : h2.n_2.c;
                }
                return enterResult;
            default:
                int i5 = ((h2.b_2) obj).a;
                z3.l_2 focusNode2 = (z3.l_2) this.L;
                focusNode2.getClass();
                View hostedView2 = z3.i_2.c(focusNode2);
                Object exitResult = h2.n_2.b;
                // Only a hosted view that has focus somewhere inside it needs handling. Otherwise
                // h2.n_2.b is returned.
                if (hostedView2.hasFocus()) {
                    h2.g_2 focusOwner2 = ((x_2) b3.f_2.w(focusNode2)).getFocusOwner();
                    View ownerView2 = (View) b3.f_2.w(focusNode2);
                    // A view that is not a ViewGroup has no children to move to, so focus goes
                    // straight back to the owner view. A refused request throws
                    // IllegalStateException.
                    if (!(hostedView2 instanceof ViewGroup)) {
                        if (!ownerView2.requestFocus()) {
                            throw new IllegalStateException("host view did not take focus");
                        }
                        exitResult = h2.n_2.b;
                    } else {
                        Rect focusedArea2 = z3.i_2.b(focusOwner2, ownerView2, hostedView2);
                        Integer directionValue3 = h2.d_2.I(i5);
                        // When the direction has no mapping, the search falls back to direction
                        // 130.
                        int direction3 = directionValue3 != null ? directionValue3.intValue() : 130;
                        FocusFinder focusFinder2 = FocusFinder.getInstance();
                        View currentFocus = focusNode2.X;
                        ViewGroup ownerGroup = (ViewGroup) ownerView2;
                        // The search starts from the remembered view X when it is set, or else
                        // from the focused rectangle, and it runs across the whole owner group.
                        View nextView2 = currentFocus != null ? focusFinder2.findNextFocus(ownerGroup, currentFocus, direction3) : focusFinder2.findNextFocusFromRect(ownerGroup, focusedArea2, direction3);
                        // A candidate is used only when z3.i_2.a accepts it together with the
                        // hosted view. With no candidate, or a rejected one, the owner takes
                        // focus, and an owner that refuses throws.
                        if (nextView2 == null || !z3.i_2.a(hostedView2, nextView2)) {
                            if (!ownerView2.requestFocus()) {
                                throw new IllegalStateException("host view did not take focus");
                            }
                            exitResult = h2.n_2.b;
                        } else {
                            // The boolean from requestFocus is ignored, and the branch reports
                            // h2.n_2.c once the candidate has been asked to take focus.
                            nextView2.requestFocus(direction3, focusedArea2);
                            exitResult = h2.n_2.c;
                        }
                    }
                }
                return exitResult;
        }
    }
}
