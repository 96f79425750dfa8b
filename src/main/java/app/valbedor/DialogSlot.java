/*
 * Renders one of three small pieces of dialog content from a single state holder, chosen by the
 * variant given at construction. Variant 0 and every value other than 1 draw a button whose click
 * action is made once and kept: the object from G() is replaced only when it equals q1.l_2.a.
 * Variant 1 draws a full-width text field that shows the state's string and takes a kept
 * StatusCallbackEffect bound to the same state as its change handler. Each branch returns Unit.
 */
package app.valbedor;

import kotlin.Unit;
import foundation.FillElement;

import n1.c1_2;
import n1.f2_2;

import q1.s0_2;

/**
 * variant is read once per call; for example variant 7 falls to the default branch, so only 0 and
 * 1 have content of their own.
 */
public final class DialogSlot implements a7.e_2 {
    public final int variant;
    public final s0_2 state;

    public DialogSlot(s0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // a7.e_2
    public final Object d(Object composerArg, Object changedArg) {
        int slot = this.variant;
        s0_2 target = this.state;
        // Slots 0 and the default render buttons, slot 1 a text field bound to the state
        switch (slot) {
            case 0:
                q1.o_2 composer = (q1.o_2) composerArg;
                // The body runs unless the low two bits of changedArg equal 2 and x() returns
                // true; e.g. changed 0 or 1 always draws, while 2 or 6 draws only when x() is
                // false, otherwise L() is called instead.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    composer.Q(-551465682);
                    Object rememberedAction = composer.G();
                    // No key is checked, so the StateResetAction made on the first pass stays
                    // bound to that pass's state object even if a later DialogSlot carries a
                    // different one.
                    if (rememberedAction == q1.l_2.a) {
                        rememberedAction = new app.settings.ui.StateResetAction(target, 5);
                        composer.a0(rememberedAction);
                    }
                    a7.a_2 onClick = (a7.a_2) rememberedAction;
                    composer.p(false);
                    c1_2.h(onClick, null, false, null, null, null, SubscriptionComposables.SUBSCRIPTION_TITLE, composer, 805306374, 510);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            case 1:
                q1.o_2 textComposer = (q1.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !textComposer.x()) {
                    // The cast expects the state to hold a String in this variant; any other
                    // non-null value throws ClassCastException here.
                    String text = (String) target.getValue();
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    textComposer.Q(-551492762);
                    Object rememberedSetter = textComposer.G();
                    if (rememberedSetter == q1.l_2.a) {
                        rememberedSetter = new app.settings.ui.StatusCallbackEffect(target, 2);
                        textComposer.a0(rememberedSetter);
                    }
                    a7.c_2 onValueChange = (a7.c_2) rememberedSetter;
                    textComposer.p(false);
                    f2_2.a(text, onValueChange, fillMaxWidth, false, null, null, null, null, true, 0, 0, null, null, textComposer, 432);
                } else {
                    textComposer.L();
                }

                return Unit.INSTANCE;
            default:
                q1.o_2 buttonComposer = (q1.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !buttonComposer.x()) {
                    buttonComposer.Q(1207457957);
                    Object rememberedAction = buttonComposer.G();
                    if (rememberedAction == q1.l_2.a) {
                        // Same pattern as variant 0, but with mode 6, the empty-state button
                        // content and its own Q number.
                        rememberedAction = new app.settings.ui.StateResetAction(target, 6);
                        buttonComposer.a0(rememberedAction);
                    }
                    a7.a_2 onClick = (a7.a_2) rememberedAction;
                    buttonComposer.p(false);
                    c1_2.h(onClick, null, false, null, null, null, SubscriptionComposables.SUBSCRIPTION_EMPTY, buttonComposer, 805306374, 510);
                } else {
                    buttonComposer.L();
                }

                return Unit.INSTANCE;
        }
    }
}
