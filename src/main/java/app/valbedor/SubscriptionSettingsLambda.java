/*
 * Draws one of four small pieces of UI, chosen by the index fixed at construction. Those pieces
 * are the independence_body text, the enter_subscription_url text, the ic_settings icon and the
 * ic_qr_scan icon. The four shared instances are created once in the static initializer and
 * wrapped by the ComposableLambda holders in this package. Every case first checks the change bits
 * and skips its group when nothing changed. The two icon cases emit a top-start box node around
 * the icon and must close it with end(true), while the text cases emit no node of their own.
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
import material.LocalTypography;
import material.Text;
import material.ThemeColors;
import material.TypeScale;

import node.ComposeNode;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import resources.StringResources;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.LocalValueMap;

import styling.TextAppearance;

import ui.Alignments;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;

public final class SubscriptionSettingsLambda implements ComposeFunction2 {
    /**
     * The shared instances are assigned in the static block with indexes 0 to 3, in the order they
     * are declared.
     */
    public static final SubscriptionSettingsLambda INDEPENDENCE_BODY;
    public static final SubscriptionSettingsLambda ENTER_URL;
    public static final SubscriptionSettingsLambda SETTINGS_ICON;
    public static final SubscriptionSettingsLambda QR_SCAN_ICON;

    // Selects which of the four bodies this instance renders
    public final int index;

    static {
        // Creation order matches the switch: 0 and 1 are text, 2 is the settings icon and 3 is the
        // QR icon.
        INDEPENDENCE_BODY = new SubscriptionSettingsLambda(0);
        ENTER_URL = new SubscriptionSettingsLambda(1);
        SETTINGS_ICON = new SubscriptionSettingsLambda(2);
        QR_SCAN_ICON = new SubscriptionSettingsLambda(3);
    }

    /**
     * Any index other than 0, 1 or 2 falls to the default case and draws the QR icon.
     */
    public SubscriptionSettingsLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case casts its own composer and returns Unit, so no case falls through into the
        // next.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerObject;
                // When bits 0-1 of the change value equal 2 and the composer is skipping, the
                // group is skipped. Example: 2 & 3 = 2 skips, while 0 or 1 redraws.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.skipping()) {
                    String text = StringResources.string(R.string.independence_body, composer);
                    // Style and color come from the current theme locals: bodyMedium type and the
                    // onSurfaceVariant color.
                    TextAppearance style = ((TypeScale) composer.consume(LocalTypography.CURRENT)).bodyMedium;
                    Text.render(text, null, ((ThemeColors) composer.consume(LocalColors.CURRENT)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer2.skipping()) {
                    // Unlike case 0, this text is given no color or style (0L and null), so it
                    // does not read the theme locals itself.
                    Text.render(StringResources.string(R.string.enter_subscription_url, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer3.skipping()) {
                    // The icon cases wrap the icon in a top-start box node with an empty modifier.
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
                    int keyHash = composer3.compoundKeyHash;
                    LocalValueMap localMap = composer3.currentLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(EmptyModifier.INSTANCE, composer3);
                    ComposeNode.Companion.getClass();
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Opens the box node. The end(true) after the icon closes it, and the skip
                    // path never opens it.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUtils.update(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer3);
                    ComposeUtils.update(NodeSetters.SET_LOCALS, localMap, composer3);
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current compound key hash.
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        CompositionBridge.setKeyHash(keyHash, composer3, keyHash, setKeyHash);
                    }
                    ComposeUtils.update(NodeSetters.SET_MODIFIER, modifier, composer3);
                    // The settings icon is labeled by cd_settings and tinted with the theme's
                    // onSurface color, and it is given the same 18 as the QR icon.
                    Icon.render(AppHelpers.painter(R.drawable.ic_settings, 0, composer3), StringResources.string(R.string.cd_settings, composer3), androidx.compose.foundation.layout.c_2.f(EmptyModifier.INSTANCE, 18), ((ThemeColors) composer3.consume(LocalColors.CURRENT)).onSurface, composer3, 384, 0);
                    // Closes the box node before returning, matching the startReusableNode above.
                    composer3.end(true);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            // Handles index 3 and any other value not matched above.
            default:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer4.skipping()) {
                    MeasurePolicy boxPolicy2 = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
                    int keyHash2 = composer4.compoundKeyHash;
                    LocalValueMap localMap2 = composer4.currentLocalMap();
                    Modifier modifier2 = ModifierMaterializer.materialize(EmptyModifier.INSTANCE, composer4);
                    ComposeNode.Companion.getClass();
                    NodeFactory factory2 = NodeSetters.CONSTRUCTOR;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory2);
                    } else {
                        composer4.useNode();
                    }
                    ComposeUtils.update(NodeSetters.SET_MEASURE_POLICY, boxPolicy2, composer4);
                    ComposeUtils.update(NodeSetters.SET_LOCALS, localMap2, composer4);
                    NodeSetter setKeyHash2 = NodeSetters.SET_KEY_HASH;
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(keyHash2))) {
                        CompositionBridge.setKeyHash(keyHash2, composer4, keyHash2, setKeyHash2);
                    }
                    ComposeUtils.update(NodeSetters.SET_MODIFIER, modifier2, composer4);
                    // Same shape as the settings case, with the ic_qr_scan drawable and the
                    // cd_scan_subscription label.
                    Icon.render(AppHelpers.painter(R.drawable.ic_qr_scan, 0, composer4), StringResources.string(R.string.cd_scan_subscription, composer4), androidx.compose.foundation.layout.c_2.f(EmptyModifier.INSTANCE, 18), ((ThemeColors) composer4.consume(LocalColors.CURRENT)).onSurface, composer4, 384, 0);
                    composer4.end(true);
                    return Unit.INSTANCE;
                }
                // A skipped group reuses its previous output, and no box node is opened on this
                // path.
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
