/*
 * Builds the body of a modal bottom sheet for importing a subscription: a header row with title
 * and action button, a camera area, a row of two square tiles and a centered button, all stacked
 * in one padded column. What the camera area and photo tile show is decided on each pass from the
 * state holders passed in: cameraGranted picks scanner or permission prompt, while photosGranted,
 * latestPhoto and photoLoading pick the photo tile's content. Click handlers are made once and
 * kept, and rebuilt only when their checked keys change; the scanner, photo and clipboard handlers
 * all receive the same onImport callback.
 */
package app.valbedor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.bridge.l2_2;

import a1.t0_2;
import a1.v0_2;

import android.content.Context;
import android.graphics.Bitmap;

import foundation.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import n1.h4_2;
import n1.y0_2;

import q1.b2_2;
import q1.c1_2;
import q1.s0_2;

/**
 * Holds only constructor values; the state holders are read here and the same objects are handed
 * on to the handlers this class creates.
 */
public final class ImportSheetContent implements a7.f_2 {
    /**
     * When true, the header button, clipboard tile and bottom button receive enabled = false, the
     * photo tile is not clickable, and the scanner receives false as its first argument.
     */
    public final boolean busy;
    public final a7.a_2 onHeaderClick;
    public final Context context;
    public final a7.c_2 onImport;
    public final s0_2 cameraGranted;
    /**
     * Not read here; only handed to ScanResultHandler and PhotoLoadHandler.
     */
    public final s0_2 error;
    public final c.i_2 cameraPermissionLauncher;
    public final p7.c_2 scope;
    public final c.i_2 photoLauncher;
    public final s0_2 photosGranted;
    public final s0_2 photoLoading;
    /**
     * Checked before photoLoading, so a non-null bitmap wins over the loading state.
     */
    public final s0_2 latestPhoto;
    public final c.i_2 photosPermissionLauncher;
    /**
     * clipboardValue and inputVisible are both handed to ClipboardImportClick and to the bottom
     * button's MultiActionRunnable.
     */
    public final s0_2 clipboardValue;
    public final s0_2 inputVisible;

    public ImportSheetContent(boolean busy, a7.a_2 onHeaderClick, Context context, a7.c_2 onImport, s0_2 cameraGranted, s0_2 error, c.i_2 cameraPermissionLauncher, p7.c_2 scope, c.i_2 photoLauncher, s0_2 photosGranted, s0_2 photoLoading, s0_2 latestPhoto, c.i_2 photosPermissionLauncher, s0_2 clipboardValue, s0_2 inputVisible) {
        this.busy = busy;
        this.onHeaderClick = onHeaderClick;
        this.context = context;
        this.onImport = onImport;
        this.cameraGranted = cameraGranted;
        this.error = error;
        this.cameraPermissionLauncher = cameraPermissionLauncher;
        this.scope = scope;
        this.photoLauncher = photoLauncher;
        this.photosGranted = photosGranted;
        this.photoLoading = photoLoading;
        this.latestPhoto = latestPhoto;
        this.photosPermissionLauncher = photosPermissionLauncher;
        this.clipboardValue = clipboardValue;
        this.inputVisible = inputVisible;
    }

    @Override // a7.f_2
    public final Object b(Object scopeArg, Object composerArg, Object changedArg) {
        a1.x_2 columnScope = (a1.x_2) scopeArg;
        q1.o_2 composer = (q1.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        c2.e_2 horizontalAlignment = c2.b_2.W;
        // Throws NullPointerException naming this receiver if the scope is null, before anything
        // is drawn.
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // Draws unless (changed & 17) equals 16 and x() returns true; e.g. changed 16 gives 16 and
        // may skip, while 17 gives 17 and 0 gives 0, so both draw.
        if ((changed & 17) != 16 || !composer.x()) {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // The same 16 goes to the column modifier and into the column's item spacing, so
            // changing it moves both.
            float padding = 16;
            c2.o_2 columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(fillMaxWidth, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32, 7);
            a1.b_2 topArrangement = a1.j_2.a;
            a1.w_2 columnPolicy = a1.u_2.a(new a1.g_2(padding), c2.b_2.V, composer, 6);
            int columnHash = composer.P;
            c1_2 columnLocals = composer.m();
            c2.o_2 columnMaterialized = c2.a_2.c(columnModifier, composer);
            b3.k_2.C.getClass();
            b3.i_2 nodeFactory = b3.j_2.b;
            // Every container below repeats this block: U(), then l(nodeFactory) when O is true or
            // d0() otherwise, then the policy, locals, hash and modifier setters. Each block is
            // closed later by p(true) and each Q(...) group by p(false); keep these pairs matched
            // when moving code.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            b3.h_2 setMeasurePolicy = b3.j_2.f;
            q1.d_2.Q(setMeasurePolicy, columnPolicy, composer);
            b3.h_2 setLocals = b3.j_2.e;
            q1.d_2.Q(setLocals, columnLocals, composer);
            b3.h_2 setHash = b3.j_2.g;
            // The hash goes to l2_2.m only when O is true or the value from G() differs from it.
            if (composer.O || !Intrinsics.areEqual(composer.G(), columnHash)) {
                l2_2.m(columnHash, composer, columnHash, setHash);
            }
            b3.h_2 setModifier = b3.j_2.d;
            q1.d_2.Q(setModifier, columnMaterialized, composer);

            // Header row: title and action button
            c2.f_2 verticalAlignment = c2.b_2.U;
            v0_2 headerPolicy = t0_2.a(a1.j_2.a, verticalAlignment, composer, 48);
            int headerHash = composer.P;
            c1_2 headerLocals = composer.m();
            c2.o_2 headerMaterialized = c2.a_2.c(fillMaxWidth, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, headerPolicy, composer);
            q1.d_2.Q(setLocals, headerLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), headerHash)) {
                l2_2.m(headerHash, composer, headerHash, setHash);
            }
            q1.d_2.Q(setModifier, headerMaterialized, composer);
            String title = c0.j_2.c0(com.sollavel.android.R.string.import_subscription_title, composer);
            k3.g0_2 titleStyle = n1.c1_2.j(composer).h;
            if (1.0f <= 0.0d) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // Weight 1 with fill true lets the title take the width the header button leaves.
            h4_2.b(title, new LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532);
            boolean busyValue = this.busy;
            // enabled is the one switch derived from busy and reused by the header button,
            // scanner, clipboard tile and bottom button.
            boolean enabled = !busyValue;
            y1.a_2 headerButtonContent = SubscriptionComposables.SUBSCRIPTION_HEADER;
            n1.c1_2.h(this.onHeaderClick, null, enabled, null, null, null, headerButtonContent, composer, 805306368, 506);
            composer.p(true);

            // Camera preview, or a prompt while the camera permission is missing
            c2.o_2 previewModifier = androidx.compose.foundation.layout.a_2.c(fillMaxWidth);
            // 14 is shared by the preview clip and both tiles' clips.
            float cornerRadius = 14;
            c2.o_2 previewClipped = a.a_2.n(previewModifier, f1.e_2.a(cornerRadius));
            long surfaceColor = n1.c1_2.i(composer).H;
            a0.n_2 backgroundShape = j2.l0_2.a_3;
            c2.o_2 previewBackground = androidx.compose.foundation.a_2.a(previewClipped, surfaceColor, backgroundShape);
            c2.g_2 boxAlignment = c2.b_2.O;
            z2.d0_2 previewPolicy = a1.q_2.e(boxAlignment, false);
            int previewHash = composer.P;
            c1_2 previewLocals = composer.m();
            c2.o_2 previewMaterialized = c2.a_2.c(previewBackground, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, previewPolicy, composer);
            q1.d_2.Q(setLocals, previewLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), previewHash)) {
                l2_2.m(previewHash, composer, previewHash, setHash);
            }
            q1.d_2.Q(setModifier, previewMaterialized, composer);
            // The Boolean is unboxed straight from the state, so a null value here throws
            // NullPointerException.
            boolean showCamera = (Boolean) this.cameraGranted.getValue();
            q1.n0_2 empty = q1.l_2.a;
            c2.l_2 modifier = c2.l_2.a;
            if (showCamera) {
                // Two groups open here; one closes at the p(false) after the handler is kept and
                // the other after the hint.
                composer.Q(-1875911231);
                composer.Q(-1584530801);
                // Non-short-circuit | makes both h and f run on every pass; the handler is rebuilt
                // when either returns true or nothing is stored yet, while error is captured
                // without a check.
                boolean scanKeysChanged = composer.h(this.context) | composer.f(this.onImport);
                Object rememberedScanHandler = composer.G();
                if (scanKeysChanged || rememberedScanHandler == empty) {
                    rememberedScanHandler = new ScanResultHandler(this.context, this.onImport, this.error);
                    composer.a0(rememberedScanHandler);
                }
                a7.c_2 onScanned = (a7.c_2) rememberedScanHandler;
                composer.p(false);
                // The scanner fills the box, gets enabled, and receives the kept handler for its
                // results.
                a.a_2.b(enabled, onScanned, androidx.compose.foundation.layout.c_2.b, composer, 384);
                String hint = c0.j_2.c0(com.sollavel.android.R.string.qr_scan_hint, composer);
                k3.g0_2 hintStyle = n1.c1_2.j(composer).l;
                long hintColor = n1.c1_2.i(composer).q;
                c2.g_2 hintAlignment = c2.b_2.Q;
                // The hint sits in the same box at hintAlignment, on a backdrop tinted from color
                // p at 0.88 alpha.
                h4_2.b(hint,
                        androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.b_2.a.a(modifier,
                        hintAlignment), 12), j2.u_2.b(0.88f, n1.c1_2.i(composer).p), f1.e_2.a(999)), 10, 6), hintColor, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, hintStyle, composer, 0, 0, 65528);
                composer.p(false);
            } else {
                composer.Q(-1874910148);
                a1.w_2 permissionPolicy = a1.u_2.a(new a1.g_2(12), horizontalAlignment, composer, 54);
                int permissionHash = composer.P;
                c1_2 permissionLocals = composer.m();
                c2.o_2 permissionMaterialized = c2.a_2.c(modifier, composer);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                q1.d_2.Q(setMeasurePolicy, permissionPolicy, composer);
                q1.d_2.Q(setLocals, permissionLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.G(), permissionHash)) {
                    l2_2.m(permissionHash, composer, permissionHash, setHash);
                }
                q1.d_2.Q(setModifier, permissionMaterialized, composer);
                String cameraText = c0.j_2.c0(com.sollavel.android.R.string.camera_permission_required, composer);
                k3.g0_2 cameraTextStyle = n1.c1_2.j(composer).k;
                h4_2.b(cameraText, null, 0L, 0L, null, 0L, new v3.g_2(3), 0L, 0, false, 0, 0, cameraTextStyle, composer, 0, 0, 65022);
                composer.Q(-794639861);
                c.i_2 cameraLauncher = this.cameraPermissionLauncher;
                boolean launcherChanged = composer.h(cameraLauncher);
                Object rememberedRequest = composer.G();
                // Only the launcher is checked, so a new cameraPermissionLauncher yields a new
                // LaunchConfigTask; the Q(-794639861) group closes at the next p(false).
                if (launcherChanged || rememberedRequest == empty) {
                    rememberedRequest = new app.tunnel2.LaunchConfigTask(1, cameraLauncher);
                    composer.a0(rememberedRequest);
                }
                a7.a_2 requestCamera = (a7.a_2) rememberedRequest;
                composer.p(false);
                n1.c1_2.h(requestCamera, null, false, null, null, null, SubscriptionComposables.SUBSCRIPTION_ROW, composer, 805306368, 510);
                // Closes the permission column, then the group opened by Q(-1874910148).
                composer.p(true);
                composer.p(false);
            }
            // Closes the preview box opened before the camera branch, in both branches.
            composer.p(true);

            // Row with the latest photo tile and the clipboard tile
            v0_2 tilesPolicy = t0_2.a(new a1.g_2(12), c2.b_2.T, composer, 6);
            int tilesHash = composer.P;
            c1_2 tilesLocals = composer.m();
            c2.o_2 tilesMaterialized = c2.a_2.c(fillMaxWidth, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, tilesPolicy, composer);
            q1.d_2.Q(setLocals, tilesLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), tilesHash)) {
                l2_2.m(tilesHash, composer, tilesHash, setHash);
            }
            q1.d_2.Q(setModifier, tilesMaterialized, composer);
            // Both tiles are squares of side 120 built with the same clip and background.
            float tileSize = 120;
            c2.o_2 photoTileBackground = androidx.compose.foundation.a_2.a(a.a_2.n(androidx.compose.foundation.layout.c_2.f(modifier, tileSize),
                    f1.e_2.a(cornerRadius)), n1.c1_2.i(composer).H, backgroundShape);
            b2_2 photosGrantedState = this.photosGranted;
            // Without photo permission the tile is not clickable even when busy is false, just as
            // while busy.
            boolean photoClickable = !busyValue && (Boolean) photosGrantedState.getValue();
            composer.Q(-1584460873);
            boolean contextChanged = composer.h(this.context);
            boolean scopeChanged = contextChanged | composer.h(this.scope);
            // Four keys are joined with | so every check runs; photoLoading, error and latestPhoto
            // are captured without being checked.
            boolean photoKeysChanged = scopeChanged | composer.h(this.photoLauncher) | composer.f(this.onImport);
            Object rememberedPhotoClick = composer.G();
            if (photoKeysChanged || rememberedPhotoClick == empty) {
                rememberedPhotoClick = new PhotoLoadHandler(this.context, this.scope, this.photoLoading, this.error, this.onImport, this.latestPhoto, this.photoLauncher);
                composer.a0(rememberedPhotoClick);
            }
            a7.a_2 onPhotoClick = (a7.a_2) rememberedPhotoClick;
            composer.p(false);
            c2.o_2 photoTile = androidx.compose.foundation.a_2.d(photoTileBackground, photoClickable, null, onPhotoClick, 6);
            z2.d0_2 photoTilePolicy = a1.q_2.e(boxAlignment, false);
            int photoTileHash = composer.P;
            c1_2 photoTileLocals = composer.m();
            c2.o_2 photoTileMaterialized = c2.a_2.c(photoTile, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, photoTilePolicy, composer);
            q1.d_2.Q(setLocals, photoTileLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), photoTileHash)) {
                l2_2.m(photoTileHash, composer, photoTileHash, setHash);
            }
            q1.d_2.Q(setModifier, photoTileMaterialized, composer);
            // The tile shows, in this order: the permission prompt if photos are not granted, the
            // bitmap if one is stored, a spinner while photoLoading is true, else the placeholder;
            // e.g. granted with a bitmap and photoLoading true shows the bitmap.
            if (!(Boolean) photosGrantedState.getValue()) {
                composer.Q(1137940865);
                float innerPadding = 8;
                a1.g_2 innerSpacing = new a1.g_2(innerPadding);
                c2.o_2 innerModifier = androidx.compose.foundation.layout.a_2.i(modifier, innerPadding, 0.0f, 2);
                a1.w_2 innerPolicy = a1.u_2.a(innerSpacing, horizontalAlignment, composer, 54);
                int innerHash = composer.P;
                c1_2 innerLocals = composer.m();
                c2.o_2 innerMaterialized = c2.a_2.c(innerModifier, composer);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                q1.d_2.Q(setMeasurePolicy, innerPolicy, composer);
                q1.d_2.Q(setLocals, innerLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.G(), innerHash)) {
                    l2_2.m(innerHash, composer, innerHash, setHash);
                }
                q1.d_2.Q(setModifier, innerMaterialized, composer);
                String photosText = c0.j_2.c0(com.sollavel.android.R.string.photos_permission_required, composer);
                k3.g0_2 photosTextStyle = n1.c1_2.j(composer).o;
                h4_2.b(photosText, null, n1.c1_2.i(composer).s, 0L, null, 0L, new v3.g_2(3), 0L, 0, false, 0, 0, photosTextStyle, composer, 0, 0, 65018);
                composer.Q(-1756927032);
                boolean requestContextChanged = composer.h(this.context);
                c.i_2 photosLauncher = this.photosPermissionLauncher;
                boolean requestKeysChanged = requestContextChanged | composer.h(photosLauncher);
                Object rememberedPhotosRequest = composer.G();
                if (requestKeysChanged || rememberedPhotosRequest == empty) {
                    rememberedPhotosRequest = new app.settings.ui.MultiActionRunnable(this.context, 3, photosLauncher);
                    composer.a0(rememberedPhotosRequest);
                }
                a7.a_2 requestPhotos = (a7.a_2) rememberedPhotosRequest;
                composer.p(false);
                n1.c1_2.h(requestPhotos, null, false, null, null, null, SubscriptionComposables.SUBSCRIPTION_FOOTER, composer, 805306368, 510);
                composer.p(true);
                composer.p(false);
            } else if ((Bitmap) this.latestPhoto.getValue() != null) {
                composer.Q(1139041675);
                Bitmap bitmap = (Bitmap) this.latestPhoto.getValue();
                // latestPhoto is read again here; checkNotNull throws if it became null after the
                // test above.
                Intrinsics.checkNotNull(bitmap);
                j2.h_2 imageBitmap = new j2.h_2(bitmap);
                String photoDescription = c0.j_2.c0(com.sollavel.android.R.string.latest_photo, composer);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                boolean bitmapChanged = composer.f(imageBitmap);
                Object rememberedPainter = composer.G();
                // The painter is rebuilt when f(imageBitmap) returns true or nothing is stored,
                // sized from the bitmap; e.g. a 640 by 480 bitmap gives w3.l_2.a(640, 480).
                if (bitmapChanged || rememberedPainter == empty) {
                    long bitmapSize = w3.l_2.a(bitmap.getWidth(), bitmap.getHeight());
                    o2.a_2 painter = new o2.a_2(imageBitmap, bitmapSize);
                    painter.g = 1;
                    composer.a0(painter);
                    rememberedPainter = painter;
                }
                d7.a_2.c((o2.a_2) rememberedPainter, photoDescription, fillMaxSize, z2.i_2.a, composer, 24960);
                composer.p(false);
            } else if ((Boolean) this.photoLoading.getValue()) {
                composer.Q(-794526842);
                // A spinner of side 28 inside the 120 tile.
                n1.l2_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 28), 0L, 0.0f, 0L, 0, composer, 6, 30);
                composer.p(false);
            } else {
                composer.Q(1139589941);
                a1.w_2 placeholderPolicy = a1.u_2.a(new a1.g_2(8), horizontalAlignment, composer, 54);
                int placeholderHash = composer.P;
                c1_2 placeholderLocals = composer.m();
                c2.o_2 placeholderMaterialized = c2.a_2.c(modifier, composer);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                q1.d_2.Q(setMeasurePolicy, placeholderPolicy, composer);
                q1.d_2.Q(setLocals, placeholderLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.G(), placeholderHash)) {
                    l2_2.m(placeholderHash, composer, placeholderHash, setHash);
                }
                q1.d_2.Q(setModifier, placeholderMaterialized, composer);
                y0_2.a(b0.e_2.M(android.R.drawable.ic_menu_gallery, 6, composer), null, null, n1.c1_2.i(composer).s, composer, 48, 4);
                String placeholderText = c0.j_2.c0(com.sollavel.android.R.string.latest_photo, composer);
                k3.g0_2 placeholderStyle = n1.c1_2.j(composer).l;
                h4_2.b(placeholderText, null, n1.c1_2.i(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, placeholderStyle, composer, 0, 0, 65530);
                composer.p(true);
                composer.p(false);
            }
            // Closes the photo tile box; the groups inside it were closed within each branch.
            composer.p(true);

            // Clipboard tile
            c2.o_2 clipboardTileBackground = androidx.compose.foundation.a_2.a(a.a_2.n(androidx.compose.foundation.layout.c_2.f(modifier, tileSize),
                    f1.e_2.a(cornerRadius)), n1.c1_2.i(composer).H, backgroundShape);
            composer.Q(-1584325622);
            // Rebuilt only on a context or onImport change; clipboardValue and inputVisible are
            // captured unchecked.
            boolean clipboardKeysChanged = composer.h(this.context) | composer.f(this.onImport);
            Object rememberedClipboardClick = composer.G();
            if (clipboardKeysChanged || rememberedClipboardClick == empty) {
                rememberedClipboardClick = new ClipboardImportClick(this.context, this.onImport, this.clipboardValue, this.inputVisible);
                composer.a0(rememberedClipboardClick);
            }
            a7.a_2 onClipboardClick = (a7.a_2) rememberedClipboardClick;
            composer.p(false);
            // Unlike the photo tile, this tile depends only on busy, with no permission check.
            c2.o_2 clipboardTile = androidx.compose.foundation.a_2.d(clipboardTileBackground, enabled, null, onClipboardClick, 6);
            z2.d0_2 clipboardTilePolicy = a1.q_2.e(boxAlignment, false);
            int clipboardTileHash = composer.P;
            c1_2 clipboardTileLocals = composer.m();
            c2.o_2 clipboardTileMaterialized = c2.a_2.c(clipboardTile, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, clipboardTilePolicy, composer);
            q1.d_2.Q(setLocals, clipboardTileLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), clipboardTileHash)) {
                l2_2.m(clipboardTileHash, composer, clipboardTileHash, setHash);
            }
            q1.d_2.Q(setModifier, clipboardTileMaterialized, composer);
            float clipboardSpacing = 8;
            a1.w_2 clipboardPolicy = a1.u_2.a(new a1.g_2(clipboardSpacing), horizontalAlignment, composer, 54);
            int clipboardHash = composer.P;
            c1_2 clipboardLocals = composer.m();
            c2.o_2 clipboardMaterialized = c2.a_2.c(modifier, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, clipboardPolicy, composer);
            q1.d_2.Q(setLocals, clipboardLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), clipboardHash)) {
                l2_2.m(clipboardHash, composer, clipboardHash, setHash);
            }
            q1.d_2.Q(setModifier, clipboardMaterialized, composer);
            y0_2.a(b0.e_2.M(android.R.drawable.ic_menu_edit, 6, composer), null, null, n1.c1_2.i(composer).s, composer, 48, 4);
            String clipboardText = c0.j_2.c0(com.sollavel.android.R.string.import_from_clipboard, composer);
            k3.g0_2 clipboardStyle = n1.c1_2.j(composer).l;
            long clipboardColor = n1.c1_2.i(composer).s;
            // 8 is reused as the text's modifier padding and the column spacing.
            h4_2.b(clipboardText, androidx.compose.foundation.layout.a_2.i(modifier, clipboardSpacing, 0.0f, 2), clipboardColor, 0L, null, 0L, new v3.g_2(3), 0L,
                    0, false, 0, 0, clipboardStyle, composer, 48, 0, 65016);
            // Three closes in order: clipboard column, clipboard tile box, then the tiles row.
            composer.p(true);
            composer.p(true);
            composer.p(true);

            // Centered button below the tiles
            HorizontalAlignElement element = new HorizontalAlignElement(horizontalAlignment);
            composer.Q(1207402115);
            Object rememberedBottomClick = composer.G();
            // No key is checked, so the MultiActionRunnable built on the first pass keeps that
            // pass's clipboardValue and inputVisible.
            if (rememberedBottomClick == empty) {
                rememberedBottomClick = new app.settings.ui.MultiActionRunnable(this.clipboardValue, 4, this.inputVisible);
                composer.a0(rememberedBottomClick);
            }
            a7.a_2 onBottomClick = (a7.a_2) rememberedBottomClick;
            composer.p(false);
            n1.c1_2.h(onBottomClick, element, enabled, null, null, null, SubscriptionComposables.SUBSCRIPTION_SPACER, composer, 805306374, 504);
            // Closes the outer column opened at the top.
            composer.p(true);
        } else {
            // Taken when the skip test above holds; nothing is drawn, and Unit is still returned.
            composer.L();
        }

        return Unit.INSTANCE;
    }
}
