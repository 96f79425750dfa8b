/*
 * Runs on each click of the clipboard tile. It reads the clipboard's first item through the
 * context it was built with and routes the text on AppUtils.isHttpUrl: an accepted URL goes to
 * onImport, and anything else is written into urlText before urlDialogVisible is set, so the
 * dialog opens already holding it.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util.AppUtils;

import q1.s0_2;

/**
 * The clipboard tile's click: a subscription URL on the clipboard goes to onImport, trimmed, like a typed one;
 * any other text opens the URL dialog holding it.
 */
public final class ClipboardImportClick implements a7.a_2 {

    public final Context context;

    public final a7.c_2 onImport;

    public final s0_2 urlText;

    public final s0_2 urlDialogVisible;

    public ClipboardImportClick(Context context, a7.c_2 onImport, s0_2 urlText, s0_2 urlDialogVisible) {
        this.context = context;
        this.onImport = onImport;
        this.urlText = urlText;
        this.urlDialogVisible = urlDialogVisible;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // A missing clipboard, no clip or an empty clip all end as empty text rather than null;
        // coerceToText also turns non-text items, such as URIs, into text.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(this.context);
        String value = text == null ? "" : text.toString();
        if (AppUtils.isHttpUrl(value)) {
            this.onImport.e(value.trim());
        } else {
            this.urlText.setValue(value.trim());
            this.urlDialogVisible.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
