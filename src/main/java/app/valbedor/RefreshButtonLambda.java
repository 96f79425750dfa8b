/*
 * Draws the inside of a refresh control as a top-start box node. While refreshing is true the box
 * holds a progress indicator. Otherwise it holds the ic_refresh icon, tinted with the theme's
 * onSurface color and labeled with the refresh_subscription string. The flag is final, so a change
 * of state needs a new instance. invoke skips when nothing changed; otherwise it opens a reusable
 * node, sets its policy, locals, key hash and modifier, draws one branch in its own replace group,
 * then closes the node.
 */
package app.valbedor;

import app.bridge.CompositionBridge;

import app.ui.AppHelpers;

import com.sollavel.android.R;

import kotlin.Unit;

import foundation.BoxLayout;

import functions.ComposeFunction2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import material.Icon;
import material.LocalColors;
import material.ProgressIndicator;
import material.ThemeColors;

import node.ComposeNode;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import resources.StringResources;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.LocalValueMap;

import ui.Alignments;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;

public final class RefreshButtonLambda implements ComposeFunction2 {
    public final boolean refreshing;

    public RefreshButtonLambda(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bits 0-1 of the change value carry the caller's change info. Only the value 2, together
        // with a skipping composer, skips the group. Example: 2 & 3 = 2 skips when
        // composer.skipping() is true, while 0 or 3 always redraws.
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.skipping()) {
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(EmptyModifier.INSTANCE, composer);
            ComposeNode.Companion.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Opens the box node. The end(true) after the branch closes it, so the two must stay
            // paired; the skip path never opens it.
            composer.startReusableNode();
            // On first composition the node is built from the factory; on later ones the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer);
            ComposeUtils.update(NodeSetters.SET_LOCALS, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current compound key hash, so an unchanged node is not rewritten.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                CompositionBridge.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUtils.update(NodeSetters.SET_MODIFIER, modifier, composer);
            final boolean refreshing = this.refreshing;
            if (refreshing) {
                // The two branches use distinct replace-group keys, which keeps the slot data of
                // the indicator and the icon apart when refreshing flips; each group closes with
                // end(false).
                composer.startReplaceGroup(-160629571);
                // The indicator is given 14 where the icon branch passes 16.
                ProgressIndicator.render(androidx.compose.foundation.layout.c_2.f(EmptyModifier.INSTANCE, 14), 0L, 2, 0L, 0, composer, 390, 26);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-160430892);
                Icon.render(AppHelpers.painter(R.drawable.ic_refresh, 0, composer), StringResources.string(R.string.refresh_subscription, composer), androidx.compose.foundation.layout.c_2.f(EmptyModifier.INSTANCE, 16), ((ThemeColors) composer.consume(LocalColors.CURRENT)).onSurface, composer, 384, 0);
                composer.end(false);
            }
            composer.end(true);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
