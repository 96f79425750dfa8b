/*
 * Composes the result screen of a compatibility check inside the scaffold padding: a heading, a
 * subtitle from titleRes, one row per item of the report held in resultState, and, when the report
 * lists manual tips, a nested column of bulleted tip lines under a second heading. The report is
 * read through resultState.getValue() separately for the items and for the tips, so each part uses
 * the value current at its own read. Each item row gets a click action built from the item, status
 * and context and cached in the composer until one of them changes.
 */
package app.settings.ui;

import app.task.CompatibilityCheckItem;
import app.task.CompatibilityReport;
import core.ForeignAppStatus;

import helpers.KeyHashUpdater;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import androidx.compose.foundation.layout.PaddingValues;
import layout.Spacing;
import foundation.VerticalArrangement;

import android.content.Context;

import app.ui.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.sollavel.android.R;

import kotlin.Unit;

import font.FontWeights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

import text.TextStyleData;

import material.ColorValue;
import material.ContentColorProvider;
import material.MaterialThemeTokens;
import material.TextHost;
import material.TypeScale;

import app.tunnel2.SettingsIntentAction;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import resources.StringResources;

import runtime.CacheEntry;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.NodeUpdater;
import runtime.SlotComposer;

import scroll.ScrollModifiers;

import ui.AlignmentConstants;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;

public final class CheckResultContent implements Function3 {
    /**
     * Passed to every item's click action; a different instance causes the cached actions to be
     * rebuilt.
     */
    public final Context context;
    /**
     * Holds the CompatibilityReport whose items and manualTipsRes drive the rows and the tips
     * section.
     */
    public final CacheEntry resultState;
    /**
     * String resource shown as the secondary-colored subtitle under the heading.
     */
    public final int titleRes;
    /**
     * Passed to every item's click action and compared by instance to decide whether cached
     * actions are rebuilt.
     */
    public final ForeignAppStatus status;

    public CheckResultContent(int titleRes, CacheEntry resultState, ForeignAppStatus status, Context context) {
        this.titleRes = titleRes;
        this.resultState = resultState;
        this.status = status;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        PaddingValues paddingValues = (PaddingValues) obj;
        SlotComposer composer = (SlotComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "padding");
        // The padding bits are filled from composer.changed only when the caller left them at
        // zero, giving 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            i = (composer.changed(paddingValues) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        // The body is skipped only when the masked value is 18 (padding unchanged with the 16 bit
        // set) and the composer is skipping.
        if (((i & 19) == 18) && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier scrolled = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, paddingValues), ScrollModifiers.rememberScrollState(composer));
            // One value, 16, serves both as a padding argument below and as the outer column's
            // item spacing.
            float f = 16;
            Modifier padding = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(scrolled, f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32, 7);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment horizontal = AlignmentConstants.CenterHorizontally;
            ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(new Spacing(f), horizontal, composer, 6);
            // Captured before the node starts; compared with the remembered value to decide
            // whether the key hash must be written.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materialize = ModifierMaterializer.materialize(padding, composer);
            UiNode.Companion.getClass();
            NodeFactory nodeFactory = UiNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, measurePolicy, composer);
            NodeUpdater.set(UiNodeSetters.setLocalMap, currentCompositionLocalMap, composer);
            // Kept in a local because the nested tips column reuses the same setter.
            NodeSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                KeyHashUpdater.reconcileKey(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(UiNodeSetters.setModifier, materialize, composer);
            String stringResource = StringResources.stringResource(R.string.check_result_title, composer);
            TextHost.text(stringResource, null, 0L, 0L, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(MaterialThemeTokens.LocalTypography)).headingStyle, composer, 196608, 0, 65502);
            String stringResource2 = StringResources.stringResource(this.titleRes, composer);
            TextHost.text(stringResource2, null, ((ColorValue) composer.consume(ContentColorProvider.local)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(MaterialThemeTokens.LocalTypography)).bodyStyle, composer, 0, 0, 65530);
            // One row per check item; each row's click action is remembered per item.
            composer.startReplaceableGroup(-1920653539);
            // The size is read once before the loop, so an empty list emits no rows while the
            // surrounding group still opens and closes.
            ArrayList items = ((CompatibilityReport) this.resultState.getValue()).items;
            int size = items.size();
            int i3 = 0;
            while (i3 < size) {
                Object obj4 = items.get(i3);
                i3++;
                CompatibilityCheckItem checkItem = (CompatibilityCheckItem) obj4;
                // A group per iteration gives each item its own remembered slot, so actions are
                // cached by position in the list.
                composer.startReplaceableGroup(-1645112693);
                // The plain | makes all three checks run on every pass, so the composer consumes
                // the same slots each time; checkItem goes through changed, while status and
                // context go through changedInstance.
                boolean changed = composer.changed(checkItem) | composer.changedInstance(this.status) | composer.changedInstance(this.context);
                Object rememberedValue = composer.rememberedValue();
                // A new action is built when any input changed or the slot is still empty;
                // otherwise the cached one is reused.
                if (changed || rememberedValue == ComposerEmpty.marker) {
                    rememberedValue = new SettingsIntentAction(checkItem, this.status, this.context, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 action = (Function0) rememberedValue;
                composer.endReplaceableGroup(false);
                AppHelpers.checkItemRow(checkItem, action, composer, 0);
            }
            composer.endReplaceableGroup(false);
            // Manual steps, if any, are listed as bullet lines under their own title.
            composer.startReplaceableGroup(-1920636308);
            // The report is read again here rather than reusing the earlier read, and the tips
            // column is emitted only for a non-empty manualTipsRes.
            if (!((CompatibilityReport) this.resultState.getValue()).manualTipsRes.isEmpty()) {
                VerticalArrangement top2 = Arrangements.top;
                // Tip lines are spaced 8 apart, tighter than the outer 16, with the same
                // horizontal centering.
                ColumnPolicy measurePolicy2 = ColumnLayout.measurePolicy(new Spacing(8), horizontal, composer, 6);
                int i4 = composer.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                Modifier materialize2 = ModifierMaterializer.materialize(EmptyModifier.INSTANCE, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeSetters.setMeasurePolicy, measurePolicy2, composer);
                NodeUpdater.set(UiNodeSetters.setLocalMap, currentCompositionLocalMap2, composer);
                // Uses the outer keyHashSetter with this node's own hash.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                    KeyHashUpdater.reconcileKey(i4, composer, i4, keyHashSetter);
                }
                NodeUpdater.set(UiNodeSetters.setModifier, materialize2, composer);
                String stringResource3 = StringResources.stringResource(R.string.check_manual_title, composer);
                TextHost.text(stringResource3, null, 0L, 0L, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(MaterialThemeTokens.LocalTypography)).subheadingStyle, composer, 196608, 0, 65502);
                composer.startReplaceableGroup(-1645086285);
                ArrayList arrayList = ((CompatibilityReport) this.resultState.getValue()).manualTipsRes;
                int size2 = arrayList.size();
                for (int i5 = 0; i5 < size2; i5++) {
                    // Each entry is a string resource id; it is resolved and prefixed with a
                    // bullet and a space, so an id resolving to some sentence yields that sentence
                    // after "• ".
                    String line = "• " + StringResources.stringResource(((Number) arrayList.get(i5)).intValue(), composer);
                    // Color and style are looked up again for each line from the composition
                    // locals.
                    long color = ((ColorValue) composer.consume(ContentColorProvider.local)).secondaryText;
                    TextStyleData textStyleData = ((TypeScale) composer.consume(MaterialThemeTokens.LocalTypography)).bodyStyle;
                    TextHost.text(line, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleData, composer, 0, 0, 65530);
                }
                composer.endReplaceableGroup(false);
                // Closes the tips column node; the following calls close the conditional group and
                // then the outer column.
                composer.endReplaceableGroup(true);
            }
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
