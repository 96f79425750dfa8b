/*
 * Provides button label content as nine shared singletons, each fixed to a kind from 0 to 8. When
 * b runs it checks the receiver for null, reads the third argument as flag bits, and either
 * renders a string resource through h4_2.b or only calls composer.L(). Kinds 0 to 7 check the
 * receiver under the name $this$TextButton and the default under $this$Button. Several kinds show
 * the same text: 0, 1 and 6 use done, and 5 and 7 use ok, so they differ only in which singleton a
 * caller holds.
 */
package app.valbedor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.sollavel.android.R;

import n1.h4_2;

public final class TextButtonContent implements a7.f_2 {
   /**
    * Static instances are created once when the class loads and are reused by every caller; kind
    * is their only state and cannot change.
    */
   final public static TextButtonContent doneTextButton = new TextButtonContent(0);
   
   final public static TextButtonContent doneTextButtonAlt = new TextButtonContent(1);
   
   final public static TextButtonContent grantCameraButton = new TextButtonContent(2);
   
   final public static TextButtonContent grantPhotosButton = new TextButtonContent(3);
   
   final public static TextButtonContent importManualButton = new TextButtonContent(4);
   
   final public static TextButtonContent okButton = new TextButtonContent(5);
   
   final public static TextButtonContent doneTextButtonThird = new TextButtonContent(6);
   
   final public static TextButtonContent okTextButtonAlt = new TextButtonContent(7);
   
   final public static TextButtonContent vpnAuthorizeButton = new TextButtonContent(8);
   /**
    * Selects the switch branch in b; values 0 through 7 have their own cases, and any other value,
    * including 8, falls to default.
    */
   public final int kind;

    /**
     * Public, so instances beyond the nine singletons can be made; a kind outside 0 to 7 still
     * renders the vpn_authorize_action label.
     */
    public TextButtonContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Object p0, Object p1, Object p2) {
        Object obj;
        // Each case repeats the same steps with its own string resource; obj is used only for the
        // null check on the receiver.
        switch (this.kind) {
            case 0: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                // The label is built unless flags & 17 equals 16 and composer.x() is true; with
                // flags = 16 the result depends on composer.x(), while flags = 0 gives 0 & 17 = 0,
                // so the label is built.
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.done, composer);
                    // Every optional argument is left at 0, false or null with 131070 as the last
                    // argument, and every case here makes this same call.
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 1: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.done, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 2: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.grant_camera, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 3: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.grant_photos, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 4: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.import_manual_url, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 5: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.ok, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 6: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    // Kind 6 renders the same done label as kinds 0 and 1.
                    String stringResource = c0.j_2.c0(R.string.done, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            case 7: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$TextButton");
                if ((flags & 17) != 16 || !composer.x()) {
                    // Kind 7 renders the same ok label as kind 5.
                    String stringResource = c0.j_2.c0(R.string.ok, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            // Catches kind 8 and any kind below 0 or above 7, and checks the receiver under
            // $this$Button rather than $this$TextButton.
            default: {
                obj = (a1.w0_2) p0;
                q1.o_2 composer = (q1.o_2) p1;
                int flags = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(obj, "$this$Button");
                if ((flags & 17) != 16 || !composer.x()) {
                    String stringResource = c0.j_2.c0(R.string.vpn_authorize_action, composer);
                    h4_2.b(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
        }
        // Unit.INSTANCE is returned on both the rendering path and the composer.L() path.
        return Unit.INSTANCE;
    }
}
