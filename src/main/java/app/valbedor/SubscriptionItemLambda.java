/*
 * Draws one row of a lazy subscription list. It takes the item scope and index, looks up the key
 * at that index in items, and hands that key to AppHelpers.subscriptionItem along with onSelect.
 * With the key it passes whether the key equals selectedItem, its label from labels and its entry
 * from details. All fields are fixed at construction, and invoke only reads them.
 */
package app.valbedor;

import app.ui.AppHelpers;

import kotlin.Unit;

import functions.ComposeFunction1;
import functions.ComposeFunction4;

import java.util.List;
import java.util.Map;

import lang.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

import lazy.ItemScope;

import runtime.Composer;

public final class SubscriptionItemLambda extends FunctionBase implements ComposeFunction4 {
    public final List items;
    public final String selectedItem;
    public final boolean showDetails;
    public final Map labels;
    public final Map details;
    public final ComposeFunction1 onSelect;

    public SubscriptionItemLambda(List items, String selectedItem, boolean showDetails, Map labels, Map details, ComposeFunction1 onSelect) {
        super(4);
        this.items = items;
        this.selectedItem = selectedItem;
        this.showDetails = showDetails;
        this.labels = labels;
        this.details = details;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        ItemScope item = (ItemScope) scopeObject;
        int index = ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Bits 1-2 describe the item scope. When the caller leaves them 0, the composer is asked
        // and adds 4 for changed or 2 for same.
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(item) ? 4 : 2) : changed;
        // Bits 4-5 do the same for the index: 32 for changed, 16 for same.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // Mask 147 covers bits 0, 1, 4 and 7. The row is skipped only at 146: scope same, index
        // same, bit 7 set by the caller and bit 0 clear. Example: changed 128 with both unchanged
        // becomes 128 | 2 | 16 = 146, so a skipping composer jumps to the group end.
        if ((dirty & 147) != 146 || !composer.skipping()) {
            // List.get throws for an index outside items, so items must hold at least as many keys
            // as the rows drawn with this lambda.
            final String key = (String) this.items.get(index);
            composer.startReplaceGroup(1211659969);
            boolean selected = Intrinsics.areEqual(key, this.selectedItem);
            final boolean showDetails = this.showDetails;
            String str = (String) this.labels.get(key);
            // A key with no label shows "-". A missing detail is passed on as null.
            if (str == null) {
                str = "-";
            }
            AppHelpers.subscriptionItem(key, selected, showDetails, str, (String) this.details.get(key), this.onSelect, composer, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
