/*
 * Composes a settings screen body as a three-argument composable: from the scaffold padding, the
 * composer and change flags it either skips or emits a scrollable column. The column holds, in
 * order, the proxy mode selector fed by mode, enabled and onSelect, the battery optimization and
 * update check sections, the apps settings list with a remembered callback built from selectedApp,
 * and a clickable about row whose action is built from aboutOpen. Each layout node is filled in
 * the same sequence (measure policy, composition locals, key hash when needed, then modifier)
 * before its children are emitted.
 */
package app.settings.ui;

import helpers.KeyHashUpdater;

import layout.Arrangements;
import foundation.RowLayout;
import foundation.RowMeasurePolicy;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import androidx.compose.foundation.layout.PaddingValues;
import layout.Spacing;
import foundation.VerticalArrangement;

import foundation.FillElement;

import app.tunnel.RoutingMode;
import app.ui.AppHelpers;
import app.wire.WireUtil;

import kotlin.jvm.internal.Intrinsics;

import com.sollavel.android.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import functions.Function1;
import kotlin.jvm.functions.Function3;

import material.ColorValue;
import material.ContentColorProvider;
import material.MaterialThemeTokens;
import material.TextHost;
import material.TypeScale;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import resources.StringResources;

import runtime.CacheEntry;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.NodeUpdater;
import runtime.SlotComposer;

import scroll.ScrollModifiers;

import ui.AlignmentConstants;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;

public final class AboutContent implements Function3 {
    /**
     * Passed straight to the proxy mode selector together with mode and onSelect.
     */
    public final boolean enabled;
    /**
     * State entry wrapped into the about row's click action.
     */
    public final CacheEntry aboutOpen;
    public final Function1 onSelect;
    public final RoutingMode mode;
    /**
     * State entry wrapped into the callback given to the apps settings list.
     */
    public final CacheEntry selectedApp;

    /**
     * Arguments come in a different order from the fields; selectedApp and aboutOpen share the
     * CacheEntry type, so swapping them at a call site still compiles.
     */
    public AboutContent(RoutingMode mode, boolean enabled, Function1 onSelect, CacheEntry selectedApp, CacheEntry aboutOpen) {
        this.mode = mode;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.selectedApp = selectedApp;
        this.aboutOpen = aboutOpen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        PaddingValues paddingValues = (PaddingValues) obj;
        SlotComposer composer = (SlotComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "padding");
        // The bits under mask 6 describe the padding argument; when the caller left them at zero,
        // the composer is asked whether padding changed, and 4 (changed) or 2 (unchanged) is OR-ed
        // into the flags.
        if ((intValue & 6) == 0) {
            i = (composer.changed(paddingValues) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        // Skips only when the masked flags equal 18, that is padding unchanged (2), the 16 bit set
        // and the 1 bit clear. For example, incoming flags 16 with unchanged padding give i = 18
        // and the body is skipped if the composer is skipping, while flags 0 give i = 2 and the
        // body always runs.
        if (((i & 19) == 18) && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scaffold padding is applied first and verticalScroll then wraps that result with
            // a scroll state obtained from the composer; the outer wrappers receive the literal
            // values 16 and 32.
            Modifier padding = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, paddingValues), ScrollModifiers.rememberScrollState(composer)), 16, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32, 7);
            VerticalArrangement top = Arrangements.top;
            // Children of the column are spaced 20 apart and centered horizontally.
            ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(new Spacing(20), AlignmentConstants.CenterHorizontally, composer, 6);
            // Read before the node is started; this is the value compared and written by the key
            // hash step below.
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materialize = ModifierMaterializer.materialize(padding, composer);
            UiNode.Companion.getClass();
            NodeFactory nodeFactory = UiNodeSetters.factory;
            // A new node is created only while the composer is inserting; on later passes the node
            // already at this position is reused and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(measurePolicySetter, measurePolicy, composer);
            NodeSetter localMapSetter = UiNodeSetters.setLocalMap;
            NodeUpdater.set(localMapSetter, currentCompositionLocalMap, composer);
            NodeSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written on insertion or when the remembered value no longer equals
            // the current hash; otherwise the step is skipped.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                KeyHashUpdater.reconcileKey(columnKeyHash, composer, columnKeyHash, keyHashSetter);
            }
            NodeSetter modifierSetter = UiNodeSetters.setModifier;
            NodeUpdater.set(modifierSetter, materialize, composer);
            // The column arranges children from the top, so the on-screen order of the sections
            // follows the order of these calls.
            WireUtil.ProxyModeSelector(this.mode, this.enabled, this.onSelect, null, composer, 0);
            AppHelpers.batteryOptimizationSection(0, composer);
            AppHelpers.updateCheckSection(0, composer);
            // A fixed group key ties the remembered slot that follows to this call site across
            // recompositions.
            composer.startReplaceableGroup(1209346902);
            // Remembered with no keys, so it is built on the first composition only. Later passes
            // keep the instance made from the first selectedApp entry, even if this field
            // changes.
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.marker;
            // The empty marker means nothing has been stored in this slot yet.
            if (rememberedValue == empty) {
                rememberedValue = new StatusCallbackEffect(this.selectedApp, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 callback = (Function1) rememberedValue;
            composer.endReplaceableGroup(false);
            AppHelpers.appsSettingsList(callback, composer, 6);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            composer.startReplaceableGroup(1209353256);
            // Also keyless: the click action keeps the aboutOpen entry from the first composition.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateResetAction(this.aboutOpen, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onClick = (Function0) rememberedValue2;
            composer.endReplaceableGroup(false);
            // Clickable full-width row: title on one side, arrow on the other.
            Modifier padding2 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.d(fillElement, false, null, onClick, 7), 0.0f, 10, 1);
            // Row items are pushed to the two ends and centered vertically.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spaceBetween, AlignmentConstants.CenterVertically, composer, 54);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier materialize2 = ModifierMaterializer.materialize(padding2, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicySetter, rowPolicy, composer);
            NodeUpdater.set(localMapSetter, currentCompositionLocalMap2, composer);
            // Same key hash check as for the column, applied with the row's own hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                KeyHashUpdater.reconcileKey(rowKeyHash, composer, rowKeyHash, keyHashSetter);
            }
            NodeUpdater.set(modifierSetter, materialize2, composer);
            // The title style comes from the typography in the current composition locals.
            TextHost.text(StringResources.stringResource(R.string.about_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(MaterialThemeTokens.LocalTypography)).rowLabelStyle, composer, 0, 0, 65534);
            // Unlike the title, this call passes a color, taken from the current content colors;
            // its mask 65530 differs from the title's 65534 only in the bit of value 4.
            TextHost.text("›", null, ((ColorValue) composer.consume(ContentColorProvider.local)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(MaterialThemeTokens.LocalTypography)).accentStyle, composer, 6, 0, 65530);
            // The first call closes the row node and the second closes the column node, matching
            // the two startReusableNode calls in reverse order.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
