/*
 * Lays out the subscription screen body inside the padding it is given, as one column. The column
 * holds an optional tappable notice, a title row, a divider, a status row, and a row pairing the
 * saved URL with the selected node. Below those come an optional permission toggle row, a row of
 * two buttons, and either an empty-state hint or the node list. Every value comes from the
 * SubscriptionUiState snapshot and the callbacks, colors and labels fixed at construction. Each
 * layout node is opened with startReusableNode, given its measure policy, locals, key hash and
 * modifier in that order, and closed with end(true); optional parts sit in replace groups closed
 * with end(false).
 */
package app.valbedor;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.bridge.CompositionBridge;

import app.settings.ui.StateResetAction;

import app.ui.AppHelpers;

import com.sollavel.android.R;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import kotlin.Unit;

import foundation.Arrangements;
import foundation.BoxLayout;
import foundation.ColumnLayout;
import foundation.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import foundation.RowLayout;
import foundation.RowMeasurePolicy;
import foundation.SpacedArrangement;
import foundation.SpacerLayout;
import foundation.VerticalArrangement;

import functions.ComposeFunction0;
import functions.ComposeFunction1;
import functions.ComposeFunction3;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.ButtonColors;
import material.ButtonDefaults;
import material.LocalColors;
import material.MaterialWidgets;
import material.SurfaceBox;
import material.Text;
import material.ThemeColors;

import node.ComposeNode;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import resources.StringResources;

import runtime.CacheEntry;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.EmptySentinel;
import runtime.LocalValueMap;

import shape.RoundedShapes;

import strings.StringUtils;

import styling.TextAppearance;

import ui.Alignments;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;

/**
 * invoke takes the content padding, the composer and the change bits, in that order. The fourteen
 * fields are only read after construction.
 */
public final class SubscriptionScreenContent implements ComposeFunction3 {
    public final SubscriptionUiState state;
    /**
     * Shown as the title whenever state.errorMessage is null.
     */
    public final String defaultTitle;
    public final ComposeFunction0 onEditTitle;
    public final ComposeFunction0 onRefresh;
    public final ComposeFunction0 onToggle;
    public final boolean showDetails;
    public final ComposeFunction1 onSelect;
    public final ComposeFunction0 onNoticeClick;
    /**
     * Captured only by the StateResetAction built on first composition below. That remembered
     * action keeps the first value it was given.
     */
    public final CacheEntry titleState;
    /**
     * Shown in place of a blank saved URL and again under the empty-list hint. It must be
     * non-null.
     */
    public final String noSubscriptionLabel;
    public final ComposeFunction0 onImport;
    public final ComposeFunction0 onSecondaryAction;
    /**
     * Used for the secondary button only while state.canDisconnect is true; otherwise the theme's
     * default button colors apply.
     */
    public final ButtonColors secondaryColors;
    /**
     * Text of the secondary button, wrapped in a remembered lambda.
     */
    public final String secondaryLabel;

    public SubscriptionScreenContent(SubscriptionUiState state, String defaultTitle, ComposeFunction0 onEditTitle, ComposeFunction0 onRefresh, ComposeFunction0 onToggle, boolean showDetails, ComposeFunction1 onSelect, ComposeFunction0 onNoticeClick, CacheEntry titleState, String noSubscriptionLabel, ComposeFunction0 onImport, ComposeFunction0 onSecondaryAction, ButtonColors secondaryColors, String secondaryLabel) {
        this.state = state;
        this.defaultTitle = defaultTitle;
        this.onEditTitle = onEditTitle;
        this.onRefresh = onRefresh;
        this.onToggle = onToggle;
        this.showDetails = showDetails;
        this.onSelect = onSelect;
        this.onNoticeClick = onNoticeClick;
        this.titleState = titleState;
        this.noSubscriptionLabel = noSubscriptionLabel;
        this.onImport = onImport;
        this.onSecondaryAction = onSecondaryAction;
        this.secondaryColors = secondaryColors;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final Object invoke(Object paddingObject, Object composerObject, Object changedObject) {
        PaddingValues padding = (PaddingValues) paddingObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Fails fast on a null padding, before any composer work starts.
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Bits 1-2 describe padding. If the caller left them 0, the composer compares padding with
        // its last value and adds 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // Mask 19 covers bits 0, 1 and 4. The body is skipped only at 18: padding unchanged, bit 4
        // set by the caller and bit 0 clear. Example: changed 16 with the same padding becomes 16
        // | 2 = 18, so a skipping composer jumps to the group end.
        if ((changed & 19) != 18 || !composer.skipping()) {
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, padding);
            // One gap value shared by the content modifier, the notice, the divider, the spacers
            // and the button row's SpacedArrangement. Changing it moves all of them together.
            float spacing = 12;
            Modifier contentModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.j(paddedModifier, 0.0f, spacing, 0.0f, 0.0f, 13), 16, 0.0f, 2);
            VerticalArrangement top = Arrangements.TOP;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, Alignments.START, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(contentModifier, composer);
            ComposeNode.Companion.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Opens the outer column node, which only the final end(true) closes. Every node and
            // group opened below must be closed before that point, or the composer's group stack
            // goes out of step.
            composer.startReusableNode();
            // The node is created on first composition and reused afterwards.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUtils.update(setMeasurePolicy, columnPolicy, composer);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeUtils.update(setLocals, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current compound key hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                CompositionBridge.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUtils.update(setModifier, columnModifier, composer);
            // The state fields are read once here. The list branch later re-reads nodes and
            // selectedNode from the same state object.
            SubscriptionUiState state = this.state;
            String notice = state.backgroundKilledNotice;
            boolean busy = state.isBusy;
            boolean loading = state.isImporting;
            List list = state.nodes;
            String selected = state.selectedNode;
            String url = state.savedSubscriptionUrl;
            // A replace group wraps the optional notice so that its presence or absence does not
            // shift the slots of everything drawn after it.
            composer.startReplaceGroup(99894857);
            // The notice surface is drawn only when state.backgroundKilledNotice is non-null, and tapping it calls
            // onNoticeClick.
            if (notice != null) {
                Modifier noticeModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 0.0f, 0.0f, spacing, 7), false, null, this.onNoticeClick, 7);
                // The notice background is the current theme's secondaryContainer color.
                long containerColor = ((ThemeColors) composer.consume(LocalColors.CURRENT)).secondaryContainer;
                // The notice text is wrapped in a lambda remembered under a fixed key and drawn on
                // a surface with corners rounded by 10.
                SurfaceBox.render(noticeModifier, RoundedShapes.rounded(10), containerColor, 0L, 0.0f, 0.0f, ComposableLambdas.remember(198634610, new LabelContent(1, notice), composer), composer, 12582912, 120);
            }
            composer.end(false);
            String title = state.errorMessage;
            // Falls back to defaultTitle when errorMessage is null, and hasTitle records which one
            // is shown. Example: a null errorMessage gives defaultTitle with hasTitle false, while
            // "x" gives "x" with hasTitle true.
            String shownTitle = title == null ? this.defaultTitle : title;
            boolean hasTitle = title != null;
            boolean titleEditing = state.isTransitioning;
            composer.startReplaceGroup(99927883);
            // EmptySentinel.VALUE means nothing is stored yet. The action is therefore built from
            // titleState and 8 only on first composition and the same instance is reused
            // afterwards.
            Object resetAction = composer.rememberedValue();
            if (resetAction == EmptySentinel.VALUE) {
                resetAction = new StateResetAction(this.titleState, 8);
                composer.updateRememberedValue(resetAction);
            }
            ComposeFunction0 reset = (ComposeFunction0) resetAction;
            // Closes the remember group before the title row so the remembered slot keeps a fixed
            // position.
            composer.end(false);
            // The flag passed is !loading, so it is false whenever state.isImporting is true.
            AppHelpers.titleRow(shownTitle, hasTitle, titleEditing, reset, this.onEditTitle, !loading, composer, 3072);
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            MaterialWidgets.divider(androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0f, spacing, 1), 0.0f, 0L, composer, 6, 6);
            // The status row gets whether a non-blank URL is saved, plus an enabled flag that
            // needs a non-blank URL, no import and no latency refresh. Example: a saved URL with
            // isImporting false and isRefreshingLatency true passes true for the URL and false for
            // enabled.
            AppHelpers.statusRow(state.accountExpire, state.mode, !StringUtils.isBlank(url), state.isRefreshingLatency, !StringUtils.isBlank(url) && !loading && !state.isRefreshingLatency, this.onRefresh, composer, 0);
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
            // A full-width row holds the URL text and the selected node name side by side.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 6);
            int keyHash2 = composer.compoundKeyHash;
            LocalValueMap localMap2 = composer.currentLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(fillWidth, composer);
            // Uses the same factory as the outer column. This row node closes with end(true) right
            // after the selected-node text.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(setMeasurePolicy, rowPolicy, composer);
            ComposeUtils.update(setLocals, localMap2, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                CompositionBridge.setKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            ComposeUtils.update(setModifier, rowModifier, composer);
            String label = this.noSubscriptionLabel;
            Intrinsics.checkNotNullParameter(label, "noSubscriptionLabel");
            // Show only the part of the URL after "sub/" when it is present
            String shownUrl;
            // A blank URL shows the label instead. Example: "x/sub/abc" becomes "abc", because
            // subIndex + 4 skips the four characters of "sub/". A URL without "sub/" is shown
            // whole.
            if (StringUtils.isBlank(url)) {
                shownUrl = label;
            } else {
                int subIndex = StringUtils.indexOf(url, "sub/", 0, true, 2);
                if (subIndex >= 0) {
                    String strSubstring = url.substring(subIndex + 4);
                    Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                    shownUrl = strSubstring;
                } else {
                    shownUrl = url;
                }
            }
            TextAppearance style = MaterialWidgets.typography(composer).bodySmall;
            long urlColor = MaterialWidgets.colors(composer).onSurfaceVariant;
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1.0 with fill true gives the URL text the width left after the selected-node
            // text, so the URL is the part that yields space in a narrow row.
            Text.render(shownUrl, new LayoutWeightElement(1.0f, true), urlColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55288);
            SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.i(spacing), composer);
            // The selected node shows "-" when no URL is saved, even if selectedNode is set, and
            // also when nothing is selected.
            String selectedText = (StringUtils.isBlank(url) || selected == null) ? "-" : selected;
            TextAppearance style2 = MaterialWidgets.typography(composer).bodySmall;
            Text.render(selectedText, null, MaterialWidgets.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 1, 0, style2, composer, 0, 3120, 55290);
            // Closes the URL row node.
            composer.end(true);
            SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacing), composer);
            // A replace group for the optional toggle row keeps the slots after it stable whether
            // or not the row is drawn.
            composer.startReplaceGroup(99990612);
            // The toggle row and its spacer appear only when needsVpnPermission is set. The toggle is
            // disabled while busy.
            if (state.needsVpnPermission) {
                AppHelpers.toggleRow(state.vpnPermissionDeniedOnce, !busy, this.onToggle, composer, 0);
                SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacing), composer);
            }
            composer.end(false);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // In the button row the children are separated by the shared gap and centered
            // vertically.
            RowMeasurePolicy buttonRowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(spacing), centerVertically, composer, 54);
            int keyHash3 = composer.compoundKeyHash;
            LocalValueMap localMap3 = composer.currentLocalMap();
            Modifier buttonRowModifier = ModifierMaterializer.materialize(fillWidth, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(setMeasurePolicy, buttonRowPolicy, composer);
            ComposeUtils.update(setLocals, localMap3, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash3))) {
                CompositionBridge.setKeyHash(keyHash3, composer, keyHash3, setKeyHash);
            }
            ComposeUtils.update(setModifier, buttonRowModifier, composer);
            // Import needs a non-empty node list, a selected node and no busy state. Example:
            // three nodes with selectedNode null gives false whatever busy is.
            boolean importEnabled = !list.isEmpty() && selected != null && !busy;
            // Button contents are lambdas remembered under fixed keys, so the same content object
            // is reused on recomposition.
            ComposableLambda importContent = ComposableLambdas.remember(-2054120522, new ButtonContent(1, state), composer);
            MaterialWidgets.button(this.onImport, null, importEnabled, null, null, null, null, importContent, composer, 805306368, 506);
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // The weighted spacer takes the leftover width and pushes the secondary button to the
            // row's end.
            SpacerLayout.spacer(new LayoutWeightElement(1.0f, true), composer);
            // The secondary button ignores busy and is gated by state.isActionEnabled instead.
            boolean secondaryEnabled = !list.isEmpty() && selected != null && state.isActionEnabled;
            composer.startReplaceGroup(-495418149);
            ButtonColors buttonColors;
            // Uses the caller's colors when canDisconnect is set, otherwise the default theme
            // button colors. The replace group isolates the theme lookup that only the default
            // branch makes.
            if (state.canDisconnect) {
                buttonColors = this.secondaryColors;
            } else {
                PaddingValues contentPadding = ButtonDefaults.CONTENT_PADDING;
                buttonColors = ButtonDefaults.buttonColors((ThemeColors) composer.consume(LocalColors.CURRENT));
            }
            composer.end(false);
            ComposableLambda secondaryContent = ComposableLambdas.remember(1349874797, new ButtonContent(2, this.secondaryLabel), composer);
            MaterialWidgets.button(this.onSecondaryAction, null, secondaryEnabled, null, buttonColors, null, null, secondaryContent, composer, 805306368, 490);
            // Closes the button row node.
            composer.end(true);
            // A gap of 8 goes before either the hint or the list, and also between the two hint
            // texts.
            float f = 8;
            SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.b(modifierCompanion, f), composer);
            // An empty node list shows a centered hint; otherwise the list is drawn. The two
            // branches use different replace-group keys, so their slots never mix.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-1193279933);
                if (!(1.0f > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                }
                // Full width plus weight 1.0 lets the hint box take the column's remaining height,
                // which centers the hint in the free space.
                Modifier boxModifier = fillWidth.then(new LayoutWeightElement(1.0f, true));
                MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.CENTER, false);
                int keyHash4 = composer.compoundKeyHash;
                LocalValueMap localMap4 = composer.currentLocalMap();
                Modifier boxNodeModifier = ModifierMaterializer.materialize(boxModifier, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.update(setMeasurePolicy, boxPolicy, composer);
                ComposeUtils.update(setLocals, localMap4, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash4))) {
                    CompositionBridge.setKeyHash(keyHash4, composer, keyHash4, setKeyHash);
                }
                ComposeUtils.update(setModifier, boxNodeModifier, composer);
                // The inner column centers the two hint lines horizontally.
                ColumnMeasurePolicy hintPolicy = ColumnLayout.columnMeasurePolicy(top, Alignments.CENTER_HORIZONTALLY, composer, 48);
                int keyHash5 = composer.compoundKeyHash;
                LocalValueMap localMap5 = composer.currentLocalMap();
                Modifier hintModifier = ModifierMaterializer.materialize(modifierCompanion, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.update(setMeasurePolicy, hintPolicy, composer);
                ComposeUtils.update(setLocals, localMap5, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash5))) {
                    CompositionBridge.setKeyHash(keyHash5, composer, keyHash5, setKeyHash);
                }
                ComposeUtils.update(setModifier, hintModifier, composer);
                // The hint string comes first, then noSubscriptionLabel in bodySmall with the
                // onSurfaceVariant color.
                String hint = StringResources.string(R.string.no_subscription_import_hint, composer);
                TextAppearance style3 = MaterialWidgets.typography(composer).bodyMedium;
                Text.render(hint, null, MaterialWidgets.colors(composer).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, style3, composer, 0, 0, 65530);
                SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.b(modifierCompanion, f), composer);
                TextAppearance style4 = MaterialWidgets.typography(composer).bodySmall;
                Text.render(label, null, MaterialWidgets.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style4, composer, 0, 0, 65530);
                // Closes the inner column, then the box, then the replace group, in reverse order
                // of opening.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1192295962);
                // Reads nodes, selectedNode and the two per-node text maps straight from state and
                // passes them, with showDetails and onSelect, to the list.
                List list2 = state.nodes;
                String selected2 = state.selectedNode;
                Map labels = state.nodeLatencyText;
                Map details = state.nodeCachedIpText;
                if (!(1.0f > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                }
                LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
                // Weight 1.0 lets the list fill the column's remaining height below the buttons.
                AppHelpers.subscriptionList(list2, selected2, labels, details, this.showDetails, this.onSelect, element, composer, 0);
                composer.end(false);
            }
            // Closes the outer column node opened at the start.
            composer.end(true);
            return Unit.INSTANCE;
        }
        // Nothing changed, so the composer reuses the previous output of the whole group.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
