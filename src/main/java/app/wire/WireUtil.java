/*
 * Collects unrelated static helpers alongside a small abstract index navigator. The largest group
 * decodes protobuf wire format from a byte array: each reader takes a start position, writes what
 * it decoded into the shared ParseResult (intValue, longValue or object) and returns the position
 * just past the bytes it consumed, so callers chain reads by feeding each returned position into
 * the next call. Other helpers start and intercept coroutines, emit two Compose screens (a
 * proxy-mode row and a camera QR scanner), pack two 32-bit values into one long for offsets, sizes
 * and text ranges, feed pointer samples to a velocity tracker, fill accessibility collection-item
 * info, turn a subscription's proxy servers into route prefixes, find a system emoji font provider
 * and convert camera frames to bitmaps. Instances derive hashCode and toString from kind and build
 * four navigation methods on the subclass's findNext and findPrevious, where -1 means no index.
 */
package app.wire;

import bridge.ComposerNodeUpdater;
import bridge.ParseResult;
import bridge.ResolverEndpoint;
import bridge.SurfaceListResolver;

import layout.Arrangements;
import layout.LookupResult;
import layout.RowPolicies;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.ExtractedText;

import androidx.camera.core.ImageProcessingUtil;
import platform.AndroidCompositionLocals_androidKt;

import ui.SizeHelper;

import eval.EvalContext;
import eval.EvalFunction;
import eval.EvalResult;
import eval.ValueMap;

import kotlin.jvm.internal.Intrinsics;
import core.PendingAction;
import kotlin.jvm.internal.Reflection;

import resources.StringResources;

import semantics.ScrollAxisRange;
import semantics.SemanticsConfiguration;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;

import androidx.compose.ui.graphics.Shape;

import app.tunnel.ProxyProtocols;
import app.tunnel.RoutingMode;

import jobs.CompletedFailure;
import kotlinx.coroutines.CoroutineDispatcher;
import jobs.JobStates;

import index.IndexNavigator;

import material.MaterialThemeTokens;
import material.SurfaceContainer;
import material.Text;
import material.TextStyle;

import insets.UnhandledKeyTag;
import app.insets.ViewHelper;

import app.tunnel2.NetworkHelper;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;

import valbedor.QrScanContent;
import valbedor.QrScanEffect;

import dispatch.CoroutineJob;
import dispatch.InterceptedContinuation;

import compose.CacheEntry;
import compose.ComposeMarker;
import compose.ComposeUtils;
import compose.Composer;
import compose.ComposerKeys;
import compose.CompositionLocalMap;
import compose.RecomposeScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import continuations.BaseContinuation;
import continuations.ContinuationImpl;

import coordinates.BoundsUtil;
import coordinates.LayoutCoordinates;

import support.Helpers;

import checks.Preconditions;

import strings.StringExtensions;
import strings.StringNumbers;

import geometry.OffsetHelper;
import geometry.PointValue;
import geometry.RectValue;

import intrinsics.ContextualContinuationWrapper;
import intrinsics.ContextualTransformedContinuation;
import intrinsics.ContinuationWrapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import intrinsics.TransformedContinuation;

import functions.ContinuationTransform;
import functions.ComposeFunction1;

import resolving.FutureUtils;
import resolving.ListSource;
import resolving.TimeoutFunction;

import utils.ImageProxy;

import modifier.Alignments;
import androidx.compose.ui.Modifier;
import modifier.ModifierFactory;
import modifier.Modifiers;
import modifier.NodeCoordinatorHost;

import node.ComposeInitializer;
import node.ComposeNodes;
import node.ComposeUiNode;
import node.LayoutNodes;
import node.NodeFactory;
import node.NodeCoordinator;

import lambdas.ComposableLambdas;

import app.settings.ui.UpdateDialogContent;
import settings.ProxyModeOptions;

import lifecycle.LifecycleLocals;

import camera.CameraController;

import subscription.ContinuationEffects;

import textlayout.TextRange;

import vectors.LineArray;

import intervals.IntervalEntry;

import nodes.TextNode;

import input.TextFieldValue;

import velocity.VelocityTracker;

import pointer.VelocityInput;
import pointer.VelocityInputs;
import pointer.VelocitySample;

import tracking.DataPoint;
import tracking.VelocityState;

import signing.SignatureReader;

import emoji.EmojiConfig;
import emoji.FontProvider;
import emoji.SignatureReaderApi28;

import androidx.core.provider.FontRequest;

import dns.HostResolver;

import net.Prefixes;

import n6.Failure;

import accessibility.AccessibilityNodeWrapper;

import com.sollavel.android.R;
import protobuf.ByteString;
import protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.d0_2;
import com.google.crypto.tink.shaded.protobuf.e1_2;
import com.google.crypto.tink.shaded.protobuf.h1_2;
import com.google.crypto.tink.shaded.protobuf.t1_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply findNext and findPrevious, which return -1 when no neighbour exists, plus a
 * kind code. Only kind 27 changes behaviour: toString then yields the runtime class's simple name
 * and hashCode hashes that string, so two instances of the same class with kind 27 hash alike.
 */
public abstract class WireUtil implements IndexNavigator {
    public static boolean reflectionAttempted;
    public static Method reflectedMethod;
    /**
     * Chosen once at construction; hashCode and toString switch on it.
     */
    public final int kind;

    public WireUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Finishes a varint whose first byte already had its high bit set. The low 7 bits of firstByte
     * are value bits 0 to 6, and each later byte adds 7 more bits until a byte with the high bit
     * clear, which reads as a non-negative Java byte. Example: bytes 0x96 0x01 give firstByte
     * -106, so 22 from the first byte, then 1 << 7, for 150, and the returned position is just
     * past the 0x01.
     */
    public static int readVarint32Tail(int firstByte, byte[] buf, int pos, ParseResult result) {
        int value = firstByte & 127;
        int pos2 = pos + 1;
        int tmp = buf[pos];
        if (tmp >= 0) {
            // A non-negative byte is below 128, so it can be shifted in without masking.
            result.intValue = value | (tmp << 7);
            return pos2;
        }
        int value2 = value | ((tmp & 127) << 7);
        int pos3 = pos2 + 1;
        int tmp2 = buf[pos2];
        if (tmp2 >= 0) {
            result.intValue = value2 | (tmp2 << 14);
            return pos3;
        }
        int value3 = value2 | ((tmp2 & 127) << 14);
        int pos4 = pos3 + 1;
        int tmp3 = buf[pos3];
        if (tmp3 >= 0) {
            result.intValue = value3 | (tmp3 << 21);
            return pos4;
        }
        int value4 = value3 | ((tmp3 & 127) << 21);
        int pos5 = pos4 + 1;
        int tmp4 = buf[pos4];
        if (tmp4 >= 0) {
            // Shifting the fifth byte by 28 leaves only its low 4 bits inside the 32-bit int; any
            // higher bits fall off the top.
            result.intValue = value4 | (tmp4 << 28);
            return pos5;
        }
        // For a 32-bit result only these 32 bits are kept. A negative int32 encoded as a 64-bit
        // varint takes ten bytes, and the extra bytes only carry sign extension, so they are
        // consumed below and not added.
        int value5 = value4 | ((tmp4 & 127) << 28);
        // Skip the remaining bytes of an overlong varint.
        while (true) {
            int pos6 = pos5 + 1;
            if (buf[pos5] < 0) {
                pos5 = pos6;
            } else {
                result.intValue = value5;
                return pos6;
            }
        }
    }

    /**
     * Fast path: a first byte from 0 to 127 is the whole value, for example 0x08 decodes to 8 and
     * the position advances by one. Anything longer goes to readVarint32Tail, with the
     * already-read byte passed in.
     */
    public static int readVarint32(byte[] buf, int pos, ParseResult result) {
        int pos2 = pos + 1;
        int tmp = buf[pos];
        if (tmp >= 0) {
            result.intValue = tmp;
            return pos2;
        }
        return readVarint32Tail(tmp, buf, pos2, result);
    }

    /**
     * Reads one varint, then keeps reading while the following tag equals packedTag, passing each
     * value to list2.c. It stops at limit or at the first differing tag. Example: with packedTag 8
     * and bytes 05 08 07 10, the values 5 and 7 are read and the position of the 10 is returned.
     */
    public static int readPackedVarints(int packedTag, byte[] buf, int pos, int packedLimit, c0_2 list, ParseResult result) {
        a0_2 list2 = (a0_2) list;
        int pos2 = readVarint32(buf, pos, result);
        list2.c(result.intValue);
        while (pos2 < packedLimit) {
            int prevPos = pos2;
            int pos3 = readVarint32(buf, prevPos, result);
            if (packedTag == result.intValue) {
                pos2 = readVarint32(buf, pos3, result);
                list2.c(result.intValue);
            } else {
                // Returns the position before the non-matching tag, not after it, so the caller's
                // field loop reads that tag again and dispatches it itself.
                return prevPos;
            }
        }
        return pos2;
    }

    /**
     * Decodes a varint of up to 64 bits by adding 7 bits per byte until a byte with its high bit
     * clear. Example: bytes 0xAC 0x02 give 44 | (2 << 7) = 300, and the position moves past both
     * bytes.
     */
    public static int readVarint64(byte[] buf, int pos, ParseResult result) {
        int pos2 = pos + 1;
        long x = buf[pos];
        if (x >= 0L) {
            result.longValue = x;
            return pos2;
        }
        // Both the first and second bytes are consumed before the loop, so the next byte to read
        // sits at pos + 2.
        int pos3 = pos + 2;
        byte current = buf[pos2];
        long value = x & 0x7fL | (long) (current & 0x7f) << 7;
        int shift = 7;
        while (current < 0) {
            current = buf[pos3];
            // The shift grows before each use, so the tenth byte of a maximal encoding lands at
            // bit 63.
            shift += 7;
            value |= (long) (current & 0x7f) << shift;
            pos3++;
        }
        result.longValue = value;
        return pos3;
    }

    /**
     * Used only below API 28, where it keeps per-view state in an UnhandledKeyTag stored under a
     * view tag. A weak reference to the last event makes a repeated call with the same event
     * object return false. A key code's captured entry is removed on key up; for other actions it
     * is only looked up. On API 28 and later, or when no entry matches, the result is false.
     */
    public static boolean dispatchUnhandledKey(View view, KeyEvent event) {
        Field field = ViewHelper.mAccessibilityDelegateField;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList viewsWithListeners = UnhandledKeyTag.viewsWithListeners;
            UnhandledKeyTag attachedTag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference ref = null;
            if (attachedTag == null) {
                attachedTag = new UnhandledKeyTag();
                attachedTag.viewsContainingListeners = null;
                attachedTag.capturedKeys = null;
                attachedTag.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, attachedTag);
            }
            Reference last = attachedTag.lastEvent;
            // Runs only for an event object not seen before; the weak reference lets the event be
            // collected once dispatch ends.
            if (last == null || last.get() != event) {
                attachedTag.lastEvent = new WeakReference<>(event);
                if (attachedTag.capturedKeys == null) {
                    attachedTag.capturedKeys = new SparseArray<>();
                }
                SparseArray pendingRefs = attachedTag.capturedKeys;
                // KeyEvent action 1 is ACTION_UP; removing the entry here ends the capture when
                // the key is released.
                if (event.getAction() == 1) {
                    int index = pendingRefs.indexOfKey(event.getKeyCode());
                    if (index >= 0) {
                        ref = (WeakReference) pendingRefs.valueAt(index);
                        pendingRefs.removeAt(index);
                    }
                }
                if (ref == null) {
                    // For a key-down, or when up found nothing, the entry is read and left in
                    // place.
                    ref = (WeakReference) pendingRefs.get(event.getKeyCode());
                }
                if (ref != null) {
                    View refView = (View) ref.get();
                    if (refView != null && refView.isAttachedToWindow()) {
                        ArrayList handlers = (ArrayList) refView.getTag(R.id.tag_unhandled_key_listeners);
                        if (handlers != null) {
                            int lastIndex = handlers.size() - 1;
                            if (lastIndex >= 0) {
                                // Registered listeners cannot be cast to a usable type here.
                                handlers.get(lastIndex).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    // True whenever a captured reference was found, even if its view was collected
                    // or is no longer attached.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loops over a's length, so b must be at least as long as a. Example: [1, 2] and [3, 4] give
     * 1*3 + 2*4 = 11.
     */
    public static final float dotProduct(float[] a, float[] b) {
        int length = a.length;
        float r = 0.0F;
        for (int i = 0; i < length; i++) {
            r += a[i] * b[i];
        }
        return r;
    }

    /**
     * Starts from the application context and makes it match the given context. On API 34 and
     * later it takes over the device id; on API 30 and later it also takes over the attribution
     * tag. The device context is made first, so an attribution context built on top keeps both
     * settings.
     */
    public static Context resolveAppContext(Context context) {
        Context appCtx = context.getApplicationContext();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            int deviceId = context.getDeviceId();
            if (deviceId != appCtx.getDeviceId()) {
                appCtx = appCtx.createDeviceContext(deviceId);
            }
        }
        if (sdk >= 30) {
            String attributionTag = context.getAttributionTag();
            if (!Objects.equals(attributionTag, appCtx.getAttributionTag())) {
                return appCtx.createAttributionContext(attributionTag);
            }
        }
        return appCtx;
    }

    /**
     * The long holds width float bits in the high 32 bits and height float bits in the low 32
     * bits; the result is the offset at half of each. Example: 100 by 40 gives the offset (50,
     * 20). The one value the code treats as an unspecified size is rejected before unpacking.
     */
    public static final long halfSizeOffset(long size) {
        if (size == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Helpers.offset(Float.intBitsToFloat((int) (size >> 32)) / 2.0F,
                Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F);
    }

    /**
     * Builds an EvalContext and an EvalResult that point at each other, sets the function's class
     * as the default tag and lets attach replace that tag with a non-null return. An exception
     * thrown by attach is not propagated; it goes to result.delegate.setException and the same
     * result object is still returned.
     */
    public static EvalResult runCollector(EvalFunction function) {
        EvalContext ctx = new EvalContext();
        ctx.scope = new ValueMap();
        EvalResult result = new EvalResult(ctx);
        ctx.result = result;
        ctx.tag = function.getClass();
        try {
            Object tag = function.attach(ctx);
            if (tag != null) {
                ctx.tag = tag;
                return result;
            }
            return result;
        } catch (Exception e) {
            result.delegate.setException(e);
            return result;
        }
    }

    /**
     * Returns the continuation the interceptor wraps for a ContinuationImpl, building it on first
     * use and caching it in impl.intercepted so later calls return that same object. When the
     * context has no ContinuationInterceptor, impl itself is cached. Any other continuation is
     * returned as is.
     */
    public static Continuation toCoroutineInterceptor(Continuation continuation) {
        ContinuationImpl impl;
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                ContinuationInterceptor interceptor = (ContinuationInterceptor) impl.getContext().get(ContinuationInterceptor.Key);
                Continuation intercepted;
                if (interceptor != null) {
                    // The interceptor found under ContinuationInterceptor.Key is taken to be a
                    // CoroutineDispatcher.
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) interceptor;
                    intercepted = new InterceptedContinuation(dispatcher, impl);
                } else {
                    intercepted = impl;
                }
                impl.intercepted = intercepted;
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * Reads a varint length prefix, checks that many bytes fit before limit and passes the range
     * from pos2 to end, plus result, to schema.c on target. Example: a length byte of 5 at pos
     * gives the range pos + 1 to pos + 6, and pos + 6 is returned.
     */
    public static int readMessageField(Object target, e1_2 schema, byte[] buf, int pos, int limit, ParseResult result) throws InvalidProtocolBufferException {
        int pos2 = pos + 1;
        int length = buf[pos];
        if (length < 0) {
            pos2 = readVarint32Tail(length, buf, pos2, result);
            length = result.intValue;
        }
        // Comparing against limit - pos2 rather than pos2 + length avoids int overflow when a
        // corrupt length is close to Integer.MAX_VALUE.
        if (length < 0 || length > limit - pos2) {
            throw InvalidProtocolBufferException.g();
        }
        int end = pos2 + length;
        schema.c(target, buf, pos2, end, result);
        // Callers read the filled message from result.object.
        result.object = target;
        return end;
    }

    /**
     * Fits y against x by least squares with a polynomial of degree up to 2 and writes
     * coefficients, constant first, into coeffs[0..maxDegree]. It builds the Vandermonde matrix,
     * splits it into Q and R by Gram-Schmidt and solves R c = Q^T y by back substitution. Example:
     * x = [0, 1, 2] and y = [1, 3, 5] give coeffs [1, 2, 0].
     */
    public static final void solvePolynomialFit(float[] x, float[] y, int sampleCount, float[] coeffs) {
        if (sampleCount == 0) {
            Preconditions.throwIllegalArgumentException("At least one point must be provided");
            throw null;
        }
        int maxDegree = 2;
        // One sample lowers the degree to 0, a constant, and two samples to 1, a line, so there
        // are never more unknowns than points.
        if (2 >= sampleCount) {
            maxDegree = sampleCount - 1;
        }
        int columnCount = maxDegree + 1;
        // Each matrixA row is a column of the Vandermonde matrix: matrixA[j][k] = x[k] to the
        // power j, built by multiplying the previous power by x[k].
        float[][] matrixA = new float[columnCount][];
        for (int k = 0; k < columnCount; k++) {
            matrixA[k] = new float[sampleCount];
        }
        for (int k = 0; k < sampleCount; k++) {
            matrixA[0][k] = 1.0F;
            for (int j = 1; j < columnCount; j++) {
                matrixA[j][k] = matrixA[j - 1][k] * x[k];
            }
        }
        float[][] basisQ = new float[columnCount][];
        for (int k = 0; k < columnCount; k++) {
            basisQ[k] = new float[sampleCount];
        }
        float[][] basisR = new float[columnCount][];
        for (int k = 0; k < columnCount; k++) {
            basisR[k] = new float[columnCount];
        }
        // Gram-Schmidt QR decomposition of the Vandermonde matrix.
        for (int column = 0; column < columnCount; column++) {
            float[] columnQ = basisQ[column];
            float[] inputColumn = matrixA[column];
            System.arraycopy(inputColumn, 0, columnQ, 0, sampleCount);
            // Each projection is taken from the already-reduced columnQ (modified Gram-Schmidt),
            // which stays steadier in float than projecting the raw column.
            for (int prev = 0; prev < column; prev++) {
                float[] prevQ = basisQ[prev];
                float proj = dotProduct(columnQ, prevQ);
                for (int row = 0; row < sampleCount; row++) {
                    columnQ[row] -= prevQ[row] * proj;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(columnQ, columnQ));
            // A column that is nearly dependent on earlier ones, for example when every x is
            // equal, leaves a residual of about zero; the floor keeps the division finite.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float normInv = 1.0F / norm;
            for (int j = 0; j < sampleCount; j++) {
                columnQ[j] *= normInv;
            }
            float[] rowR = basisR[column];
            for (int row = 0; row < columnCount; row++) {
                // basisR[i][j] holds q_i dotted with column j for j >= i and zero below, so R is
                // upper triangular, as back substitution needs.
                rowR[row] = row < column ? 0.0F : dotProduct(columnQ, matrixA[row]);
            }
        }
        // Back substitution.
        for (int i = maxDegree; -1 < i; i--) {
            float bp = dotProduct(basisQ[i], y);
            float[] rowR = basisR[i];
            int next = i + 1;
            if (next <= maxDegree) {
                int j = maxDegree;
                while (true) {
                    bp -= rowR[j] * coeffs[j];
                    if (j == next) {
                        break;
                    }
                    j--;
                }
            }
            coeffs[i] = bp / rowR[i];
        }
    }

    /**
     * Parses the trimmed subscription as JSON, collects the trimmed "server" of each outbound
     * whose lowercased "type" is in ProxyProtocols.supportedTypes, and returns the route prefixes
     * of every such server. Invalid JSON, a missing "outbounds" array or no matching server gives
     * an empty list and a warning.
     */
    public static List excludeLatencyTestRoutes(ConnectivityManager connectivityManager, String rawSubscription) {
        Object parsed;
        try {
            parsed = new JSONObject(StringExtensions.trim(rawSubscription).toString());
        } catch (Throwable th) {
            parsed = Helpers.createFailure(th);
        }
        // A parse failure comes back as a Failure value rather than a thrown exception; it is
        // mapped to null here.
        JSONObject root = (JSONObject) (parsed instanceof Failure ? null : parsed);
        List empty = EmptyList.INSTANCE;
        List servers;
        JSONArray outbounds;
        if (root != null && (outbounds = root.optJSONArray("outbounds")) != null) {
            // The set drops repeated hosts but keeps first-seen order, so two outbounds on the
            // same server are resolved once.
            AbstractCollection result = new LinkedHashSet<>();
            int n = outbounds.length();
            for (int i = 0; i < n; i++) {
                JSONObject outbound = outbounds.optJSONObject(i);
                if (outbound != null) {
                    String type = outbound.optString("type").toLowerCase(Locale.ROOT);
                    if (ProxyProtocols.supportedTypes.contains(type)) {
                        String host = StringExtensions.trim(outbound.optString("server")).toString();
                        if (host.length() > 0) {
                            result.add(host);
                        }
                    }
                }
            }
            servers = CollectionsKt.toList(result);
        } else {
            servers = empty;
        }
        if (servers.isEmpty()) {
            Log.w("ProxyServerRouteExcluder", "no proxy servers in subscription for latency test excludes");
            return empty;
        }
        LinkedHashMap allExcludes = new LinkedHashMap<>();
        Iterator iterator = servers.iterator();
        while (iterator.hasNext()) {
            for (IpPrefix prefix : (List<IpPrefix>) resolveProxyExcludes((String) iterator.next(), "latency-all")) {
                // Prefixes are keyed by their string form, so an equal prefix reached from two
                // servers is returned once, at its first position.
                allExcludes.put(prefix.toString(), prefix);
            }
        }
        Log.i("ProxyServerRouteExcluder", "exclude all proxy routes servers=" + servers.size() + " count=" + allExcludes.size());
        Collection values = allExcludes.values();
        return CollectionsKt.toList((Iterable) values);
    }

    public static List resolveProxyExcludes(String str, String str2) {
        String server = StringExtensions.trim(str).toString();
        List candidates = EmptyList.INSTANCE;
        if (server.length() == 0) {
            return candidates;
        }
        List parts = StringExtensions.split(server, new char[]{'.'});
        if (parts.size() == 4) {
            if (!parts.isEmpty()) {
                Iterator iterator = parts.iterator();
                while (iterator.hasNext()) {
                    // A part that is not a number, as in "1.2.3.x", also ends the method with an
                    // empty list.
                    Number number = StringNumbers.toIntOrNull((String) iterator.next());
                    if (number == null) {
                        Log.w("ProxyServerRouteExcluder", "skip unresolved proxy hostname for excludes");
                        return candidates;
                    }
                    int v = number.intValue();
                    if (v < 0 || v >= 256) {
                        Log.w("ProxyServerRouteExcluder", "skip unresolved proxy hostname for excludes");
                        return candidates;
                    }
                }
            }
            List defaults = NetworkHelper.defaultServers;
            List cachedForHost = (List) NetworkHelper.hostsByAddress.get(server);
            // A non-empty cached list for this exact string is used as is. Otherwise the lookup
            // result is filtered with NetworkHelper.isIpv4Address.
            if (cachedForHost != null) {
                candidates = cachedForHost;
            }
            if (candidates.isEmpty()) {
                Iterable resolved = HostResolver.lookup(server);
                ArrayList usable = new ArrayList<>();
                candidates = usable;
                for (Object address : resolved) {
                    if (NetworkHelper.isIpv4Address((String) address)) {
                        usable.add(address);
                    }
                }
            }
            ArrayList prefixes = new ArrayList<>();
            // An address that getByName or Prefixes.hostPrefix rejects with a throwable is caught
            // and skipped, so one bad entry does not lose the rest.
            for (String address : (List<String>) candidates) {
                Object prefixResult;
                try {
                    prefixResult = Prefixes.hostPrefix(InetAddress.getByName(address));
                } catch (Throwable th) {
                    prefixResult = Helpers.createFailure(th);
                }
                if (prefixResult instanceof Failure) {
                    prefixResult = null;
                }
                IpPrefix prefix = (IpPrefix) prefixResult;
                if (prefix != null) {
                    prefixes.add(prefix);
                }
            }
            Log.i("ProxyServerRouteExcluder", "exclude proxy routes " + str2 + " count=" + prefixes.size());
            return prefixes;
        }
        Log.w("ProxyServerRouteExcluder", "skip unresolved proxy hostname for excludes");
        return candidates;
    }

    /**
     * Adds CollectionItemInfo to a node with a selected property whose parent is a selectable
     * group, provided the parent's collection info is absent or has non-negative row and column
     * counts. The position is how many selectable siblings are placed before this node, and
     * allPairsWithinThreshold decides whether the siblings form a row or a column.
     */
    public static final void applyCollectionItemInfo(AccessibilityNodeWrapper info, SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        SemanticsPropertyKey itemInfoKey = SemanticsProperties.collectionItemInfo;
        Object itemInfo = config.props.get(itemInfoKey);
        Object missing = null;
        if (itemInfo != null) {
            // A stored item info value cannot be cast to the expected type.
            throw new ClassCastException();
        }
        SemanticsNode parent = node.getParent();
        if (parent != null) {
            SemanticsConfiguration parentConfig = parent.getConfig();
            SemanticsPropertyKey groupKey = SemanticsProperties.selectableGroup;
            Object group = parentConfig.props.get(groupKey);
            if (group != null) {
                SemanticsConfiguration parentConfig2 = parent.getConfig();
                SemanticsPropertyKey infoKey = SemanticsProperties.collectionInfo;
                Object collectionInfo = parentConfig2.props.get(infoKey);
                ScrollAxisRange range = (ScrollAxisRange) (collectionInfo != null ? collectionInfo : missing);
                if (range == null || range.rowCount >= 0 && range.columnCount >= 0) {
                    SemanticsConfiguration nodeConfig = node.getConfig();
                    SemanticsPropertyKey selectedKey = SemanticsProperties.selected;
                    if (nodeConfig.props.containsKey(selectedKey)) {
                        ArrayList collectionItems = new ArrayList<>();
                        List children = SemanticsNode.children(parent, 4);
                        int size = children.size();
                        int currentPosition = 0;
                        for (int i = 0; i < size; i++) {
                            SemanticsNode child = (SemanticsNode) children.get(i);
                            SemanticsConfiguration childConfig = child.getConfig();
                            if (childConfig.props.containsKey(SemanticsProperties.selected)) {
                                collectionItems.add(child);
                                // Example: three selectable tabs placed in order 0, 1 and 2, with
                                // this node placed third, give currentPosition 2.
                                if (child.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                                    currentPosition++;
                                }
                            }
                        }
                        if (!collectionItems.isEmpty()) {
                            boolean isRow = allPairsWithinThreshold(collectionItems);
                            // In a row the node sits in row 0 and its position is the column; in a
                            // column it is the other way round, each with a span of 1.
                            int row = isRow ? 0 : currentPosition;
                            int column = isRow ? currentPosition : 0;
                            SemanticsConfiguration nodeConfig2 = node.getConfig();
                            Object selected = nodeConfig2.props.get(SemanticsProperties.selected);
                            AccessibilityNodeInfo.CollectionItemInfo obtained = AccessibilityNodeInfo.CollectionItemInfo.obtain(row,
                                    1, column, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                            info.nodeInfo.setCollectionItemInfo(obtained);
                        }
                    }
                }
            }
        }
    }

    /**
     * Zero elements give EmptySet.INSTANCE, one gives Collections.singleton, and more fill a
     * LinkedHashSet sized with MapsKt.mapCapacity. Example: setOf("a", "b", "a") yields {a, b} in
     * insertion order.
     */
    public static Set setOf(Object... elements) {
        int length = elements.length;
        if (length != 0) {
            int i = 0;
            if (length != 1) {
                LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
                int count = elements.length;
                for (; i < count; i++) {
                    set.add(elements[i]);
                }
                return set;
            }
            return Collections.singleton(elements[0]);
        }
        return EmptySet.INSTANCE;
    }

    /**
     * Subtracts shrinkBy from both width and height and clamps each at zero. Example: 10 by 4
     * shrunk by 6 gives 4 by 0.
     */
    public static final long shrinkSize(float shrinkBy, long size) {
        return SizeHelper.size(Math.max(0.0F, OffsetHelper.width(size) - shrinkBy), Math.max(0.0F, OffsetHelper.height(size) - shrinkBy));
    }

    /**
     * Runs block at once on the calling thread with receiver and the coroutine as its
     * continuation; a throw becomes a CompletedFailure. If block suspended, COROUTINE_SUSPENDED is
     * returned. Otherwise the coroutine tries to complete once: it still returns the suspended
     * marker while children are pending, rethrows the cause of a failed final state and returns
     * the unboxed value otherwise.
     */
    public static final Object startUndispatched(CoroutineJob coroutine, CoroutineJob receiver, ContinuationTransform block) {
        Object result;
        try {
            PendingAction.checkArity(2, block);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable thr) {
            result = new CompletedFailure(thr, false);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            Object state = coroutine.makeCompletingOnce(result);
            if (state != JobStates.completingWaitingChildren) {
                if (state instanceof CompletedFailure) {
                    // sneakyThrow rethrows the original cause unchanged, checked or not, so the
                    // caller sees the block's own exception.
                    throw sneakyThrow(((CompletedFailure) state).cause);
                }
                suspended = JobStates.unboxState(state);
            }
        }
        return suspended;
    }

    /**
     * Gathers each endpoint's future after passing it through FutureUtils.nonCancelling and puts a
     * copy of that list in a ListSource with the direct executor. The TimeoutFunction gets that
     * source, the scheduler and a 5000 ms limit, and its collector result, executor and the
     * original resolvers feed the SurfaceListResolver, whose collector result is returned.
     */
    public static EvalResult surfaceListWithTimeout(ArrayList resolvers, Executor executor, ScheduledExecutorService scheduler) {
        ArrayList futures = new ArrayList<>();
        int size = resolvers.size();
        int i = 0;
        while (i < size) {
            Object endpoint = resolvers.get(i);
            i++;
            futures.add(FutureUtils.nonCancelling(((ResolverEndpoint) endpoint).future()));
        }
        ListSource dataSource = new ListSource(new ArrayList<>(futures), false, camera.CameraExecutors.directExecutor());
        EvalResult context = runCollector(new TimeoutFunction(dataSource, scheduler, 5000L));
        return runCollector(new SurfaceListResolver(context, executor, resolvers));
    }

    /**
     * Brings the angle into 0 to 359 first: -90 becomes 270 and 450 becomes 90. Zero returns the
     * same bitmap; otherwise a rotated, filtered copy is made, and the input is recycled when a
     * different object comes back, so callers must use only the returned bitmap.
     */
    public static final Bitmap rotateBitmap(Bitmap bitmap, int rotationDegrees) {
        int normalized = (rotationDegrees % 360 + 360) % 360;
        if (normalized == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(normalized);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (!rotated.equals(bitmap)) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Maps the local bounds' top-left and bottom-right corners to root coordinates and returns the
     * rectangle they span.
     */
    public static final RectValue toRectF(LayoutCoordinates coordinates) {
        RectValue bounds = BoundsUtil.localBounds(coordinates);
        long topLeftInRoot = coordinates.localToRoot(Helpers.offset(bounds.left, bounds.top));
        long bottomRightInRoot = coordinates.localToRoot(Helpers.offset(bounds.right, bounds.bottom));
        return new RectValue(PointValue.x(topLeftInRoot), PointValue.y(topLeftInRoot), PointValue.x(bottomRightInRoot), PointValue.y(bottomRightInRoot));
    }

    /**
     * Wraps completion so it carries the caller's context, choosing the plain wrapper when the
     * context is EmptyCoroutineContext, then calls block directly with receiver. The block's raw
     * result is returned, which may be COROUTINE_SUSPENDED.
     */
    public static Object startCoroutine(ContinuationTransform block, Object receiver, Continuation completion) {
        CoroutineContext parentContext = completion.getContext();
        BaseContinuation wrapperCompletion = parentContext == EmptyCoroutineContext.INSTANCE
                ? new ContinuationWrapper(completion)
                : new ContextualContinuationWrapper(completion, parentContext);
        PendingAction.checkArity(2, block);
        return block.invoke(receiver, wrapperCompletion);
    }

    /**
     * Emits a Row-style node that holds a titled label and a SurfaceContainer whose content lambda
     * builds ProxyModeOptions from the selected mode, the callback and enabled. The changed
     * bitmask records, per parameter, whether the caller's value differs; the whole body is
     * skipped when none of them did and the composer allows skipping.
     */
    public static final void ProxyModeSelector(RoutingMode selectedMode, boolean enabled, ComposeFunction1 onModeChange, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(2078821665);
        Modifier restartModifier;
        // Each parameter contributes 4 if it changed since last time, otherwise 2, 32 or 16, and
        // 256 or 128. The mask keeps those "same" bits plus bit 0, so 1170 means every argument
        // compared equal and no forced recomposition was asked for.
        if (((changed | (composer.changed(selectedMode) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changedInstance(onModeChange) ? 256 : 128) | 0xc00) & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        } else {
            Modifier padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 0.0F, 4, 1);
            LookupResult measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.f, Alignments.centerVertically, composer, 54);
            int compositeKeyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierFactory.materialize(padded, composer);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = ComposeNodes.nodeFactory;
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are set again below.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodes.setMeasurePolicy, measurePolicy, composer);
            ComposeUtils.set(ComposeNodes.setLocalMap, localMap, composer);
            ComposeInitializer setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids updating the node on every pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerNodeUpdater.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeUtils.set(ComposeNodes.setModifier, materialized, composer);
            Text.render(StringResources.stringResource(R.string.settings_proxy_mode, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TextStyle) composer.consume(MaterialThemeTokens.localTypography)).titleStyle, composer, 0, 0, 65534);
            SurfaceContainer.render(null, 0.0F, ComposableLambdas.composableLambda(773328776, new ProxyModeOptions(selectedMode, onModeChange, enabled), composer), composer, 384);
            // Closes the node opened by startReusableNode; every start must be matched before
            // endRestartGroup.
            composer.end(true);
            restartModifier = Modifiers.empty;
        }
        // A scope exists only if something read during composition can change; its update lambda
        // reruns this function with the same arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateDialogContent(selectedMode, enabled, (a7.c_2) onModeChange, (c2.o_2) restartModifier, changed);
        }
    }

    /**
     * Keeps a CameraController, a false-initialised mutable boolean and a single-thread executor
     * across recompositions, each created only the first time its slot still holds
     * ComposerKeys.empty. A disposable effect keyed on enabled and the lifecycle owner runs a
     * QrScanEffect built from all of them, and a factory bound to the controller goes with the
     * modifier into androidx.compose.ui.viewinterop.a_2.b.
     */
    public static final void QrCodeScanner(boolean enabled, ComposeFunction1 onQrCodeDetected, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-332809773);
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(onQrCodeDetected) ? 32 : 16);
        // 146 means both arguments were reported unchanged and bit 0 is clear, the same scheme as
        // ProxyModeSelector with two parameters.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) composer.consume(LifecycleLocals.localLifecycleOwner);
            composer.startReplaceGroup(-1504280554);
            Object cachedController = composer.rememberedValue();
            ComposeMarker empty = ComposerKeys.empty;
            if (cachedController == empty) {
                cachedController = new CameraController(context);
                composer.updateRememberedValue(cachedController);
            }
            CameraController controller = (CameraController) cachedController;
            composer.end(false);
            composer.startReplaceGroup(-1504278761);
            Object cachedState = composer.rememberedValue();
            if (cachedState == empty) {
                cachedState = ComposeUtils.mutableStateOf(Boolean.FALSE, ComposeMarker.structuralPolicy);
                composer.updateRememberedValue(cachedState);
            }
            CacheEntry enableScanning = (CacheEntry) cachedState;
            composer.end(false);
            composer.startReplaceGroup(-1504276763);
            Object cachedExecutor = composer.rememberedValue();
            if (cachedExecutor == empty) {
                cachedExecutor = Executors.newSingleThreadExecutor();
                composer.updateRememberedValue(cachedExecutor);
            }
            ExecutorService cameraExecutor = (ExecutorService) cachedExecutor;
            composer.end(false);
            Boolean enabledKey = enabled;
            composer.startReplaceGroup(-1504271324);
            // (dirty & 0xe) == 4 means enabled changed and (dirty & 0x70) == 32 means the callback
            // changed; any change, or a new instance of the other captured objects, rebuilds the
            // effect block so it never keeps stale references.
            boolean invalid = (dirty & 0xe) == 4 | composer.changedInstance(cameraExecutor) | composer.changedInstance(context)
                    | composer.changedInstance(controller) | (dirty & 0x70) == 32 | composer.changedInstance(lifecycleOwner);
            Object cachedEffect = composer.rememberedValue();
            if (invalid || cachedEffect == empty) {
                QrScanEffect effect = new QrScanEffect(enabled, context, cameraExecutor, lifecycleOwner, controller, enableScanning, onQrCodeDetected);
                composer.updateRememberedValue(effect);
                cachedEffect = effect;
            }
            ComposeFunction1 effectBlock = (ComposeFunction1) cachedEffect;
            composer.end(false);
            ComposeUtils.disposableEffect(enabledKey, lifecycleOwner, effectBlock, composer);
            composer.startReplaceGroup(-1504195260);
            boolean controllerChanged = composer.changedInstance(controller);
            Object cachedFactory = composer.rememberedValue();
            // The view factory is rebuilt only when a different controller instance is remembered.
            if (controllerChanged || cachedFactory == empty) {
                cachedFactory = new ContinuationEffects(4, controller);
                composer.updateRememberedValue(cachedFactory);
            }
            ComposeFunction1 viewFactory = (ComposeFunction1) cachedFactory;
            composer.end(false);
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, modifier, null, composer, 48);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new QrScanContent(enabled, onQrCodeDetected, modifier, changed);
        }
    }

    /**
     * Puts val1's raw float bits in the high 32 bits and val2's in the low 32; the mask stops a
     * negative low int from sign-extending over the high half. Example: 1.0f and 2.0f give
     * 0x3F800000_40000000.
     */
    public static final long packFloats(float val1, float val2) {
        long high = Float.floatToRawIntBits(val1);
        return Float.floatToRawIntBits(val2) & 0xffffffffL | high << 32;
    }

    /**
     * Packs start into the high 32 bits and end into the low 32 after rejecting negatives; end may
     * be below start. Example: (2, 5) gives 0x00000002_00000005.
     */
    public static final long packRange(int start, int end) {
        if (start < 0) {
            String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        if (end < 0) {
            String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        int marker = TextRange.sentinel;
        return end & 0xffffffffL | (long) start << 32;
    }

    /**
     * Binary search over entries sorted by ascending start: returns the index of an exact match,
     * otherwise the last entry whose start is below needle. Example: starts [0, 10, 20] give 1 for
     * needle 15 and 2 for needle 25. A needle below every start, or an empty vector, yields 0.
     */
    public static final int findIndexAtOrBefore(int needle, LineArray vector) {
        int high = vector.size - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] content = vector.content;
            int area = ((IntervalEntry) content[mid]).start;
            if (area == needle) {
                return mid;
            }
            if (area >= needle) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // After moving low past mid, mid is the answer when the next entry already starts
            // beyond needle.
            if (needle < ((IntervalEntry) content[low]).start) {
                return mid;
            }
        }
        return low;
    }

    /**
     * False unless both the node and its inner coordinator's tail are attached. Otherwise the text
     * box is taken from the coordinator's root position and its integer width and height, and
     * edges count as inside. Example: position (10, 20) and size 100 by 30 accept pointer (110,
     * 50).
     */
    public static final boolean isPointInTextBounds(TextNode node, long pointerPosition) {
        if (((NodeCoordinatorHost) node).node.isAttached) {
            NodeCoordinator coordinator = (NodeCoordinator) LayoutNodes.requireLayoutNode(node).nodes.innerCoordinator;
            if (coordinator.tail.isAttached) {
                long textLayoutSize = coordinator.size;
                // 0L packs the local origin (0, 0), so this is the top-left corner in root
                // coordinates.
                long textLayoutPosition = coordinator.localToRoot(0L);
                float positionX = PointValue.x(textLayoutPosition);
                float positionY = PointValue.y(textLayoutPosition);
                float bottom = (int) (textLayoutSize & 0xffffffffL) + positionY;
                float pointerX = PointValue.x(pointerPosition);
                if (positionX <= pointerX && pointerX <= (int) (textLayoutSize >> 32) + positionX) {
                    float pointerY = PointValue.y(pointerPosition);
                    if (positionY <= pointerY && pointerY <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports the full text rather than a changed slice: partialStartOffset -1 tells the input
     * method the whole text is given. flags is 1, ExtractedText.FLAG_SINGLE_LINE, only when the
     * text has no newline.
     */
    public static final ExtractedText toExtractedText(TextFieldValue value) {
        ExtractedText text = new ExtractedText();
        String content = value.annotatedString.text;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = value.selection;
        text.selectionStart = TextRange.start(selection);
        text.selectionEnd = TextRange.end(selection);
        text.flags = !StringExtensions.contains(value.annotatedString.text, '\n') ? 1 : 0;
        return text;
    }

    /**
     * Feeds one pointer change into separate x and y trackers. A down first clears both sample
     * buffers. Any change that is not an up adds its historical samples and then the current
     * position. An up arriving more than 40 ms after the last move clears both buffers. Example:
     * last move at 1000 ms and up at 1050 ms is a 50 ms gap, so the samples are dropped.
     */
    public static final void updateVelocityTracker(VelocityTracker tracker, VelocityInput movement) {
        VelocityState vy = (VelocityState) tracker.yTracker;
        VelocityState vx = (VelocityState) tracker.xTracker;
        boolean down = VelocityInputs.changedToDown(movement);
        long time = movement.uptimeMillis;
        if (down) {
            DataPoint[] xSamples = vx.samples;
            ArraysKt.fill(xSamples, null, 0, xSamples.length);
            vx.index = 0;
            DataPoint[] ySamples = vy.samples;
            ArraysKt.fill(ySamples, null, 0, ySamples.length);
            vy.index = 0;
            tracker.lastMoveEventTime = 0L;
        }
        // On an up the lift position itself is never added as a sample.
        if (!VelocityInputs.changedToUp(movement)) {
            List samples = movement.historical;
            if (samples == null) {
                samples = EmptyList.INSTANCE;
            }
            int count = samples.size();
            for (int i = 0; i < count; i++) {
                VelocitySample sample = (VelocitySample) samples.get(i);
                long sampleTime = sample.uptimeMillis;
                long position = sample.position;
                vx.addDataPoint(PointValue.x(position), sampleTime);
                vy.addDataPoint(PointValue.y(position), sampleTime);
            }
            long position = movement.position;
            vx.addDataPoint(PointValue.x(position), time);
            vy.addDataPoint(PointValue.y(position), time);
        }
        if (VelocityInputs.changedToUp(movement) && time - tracker.lastMoveEventTime > 40L) {
            DataPoint[] xSamples = vx.samples;
            ArraysKt.fill(xSamples, null, 0, xSamples.length);
            vx.index = 0;
            DataPoint[] ySamples = vy.samples;
            ArraysKt.fill(ySamples, null, 0, ySamples.length);
            vy.index = 0;
            tracker.lastMoveEventTime = 0L;
        }
        // Set after any reset, so the next up is measured from this event's time.
        tracker.lastMoveEventTime = time;
    }

    /**
     * Sums the absolute centre-to-centre gaps between neighbours in list order and returns true
     * only when the total vertical gap is strictly below the total horizontal gap, so tabs laid
     * out side by side count as a row. Example: centres (10, 5), (50, 5) and (90, 6) total (80,
     * 1), giving true. Fewer than two nodes also give true.
     */
    public static final boolean allPairsWithinThreshold(ArrayList nodes) {
        if (nodes.size() >= 2) {
            List distances;
            if (nodes.size() != 0 && nodes.size() != 1) {
                ArrayList deltas = new ArrayList<>();
                distances = deltas;
                Object previous = nodes.get(0);
                int lastIndex = CollectionsKt.getLastIndex(nodes);
                int i = 0;
                while (i < lastIndex) {
                    i++;
                    Object current = nodes.get(i);
                    SemanticsNode currentNode = (SemanticsNode) current;
                    SemanticsNode previousNode = (SemanticsNode) previous;
                    long delta = Helpers.offset(
                            Math.abs(PointValue.x(previousNode.boundsInRoot().getCenter()) - PointValue.x(currentNode.boundsInRoot().getCenter())),
                            Math.abs(PointValue.y(previousNode.boundsInRoot().getCenter()) - PointValue.y(currentNode.boundsInRoot().getCenter())));
                    deltas.add(new PointValue(delta));
                    previous = current;
                }
            } else {
                distances = EmptyList.INSTANCE;
            }
            long total;
            if (distances.size() == 1) {
                total = ((PointValue) CollectionsKt.first(distances)).packedValue;
            } else {
                if (distances.isEmpty()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object accumulator = CollectionsKt.first(distances);
                int lastIndex = CollectionsKt.getLastIndex(distances);
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        long next = ((PointValue) distances.get(i)).packedValue;
                        long sum = PointValue.plus(((PointValue) accumulator).packedValue, next);
                        accumulator = new PointValue(sum);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                total = ((PointValue) accumulator).packedValue;
            }
            float diffX = PointValue.x(total);
            // An equal total, or a NaN from a centre, makes the comparison false, so the nodes are
            // treated as a column.
            if (!(PointValue.y(total) < diffX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same call as clipDefault except that the given shape is passed and the final argument is
     * 124927 instead of 126975.
     */
    public static final Modifier clipWithColor(Modifier modifier, Shape shape) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, shape, true, 124927);
    }

    public static final Modifier clipDefault(Modifier modifier) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, null, true, 126975);
    }

    /**
     * Unpacks start and end and coerces each into the range 0 to length; the original long comes
     * back when nothing moved. Example: length 5 and range (3, 8) become (3, 5), and a start of -2
     * becomes 0.
     */
    public static final long clampRange(int length, long range) {
        int marker = TextRange.sentinel;
        int start = (int) (range >> 32);
        int clampedStart = kotlin.ranges.RangesKt.coerceIn(start, 0, length);
        int end = (int) (0xffffffffL & range);
        int clampedEnd = kotlin.ranges.RangesKt.coerceIn(end, 0, length);
        if (clampedStart == start && clampedEnd == end) {
            return range;
        }
        return packRange(clampedStart, clampedEnd);
    }

    /**
     * Queries content providers for the emoji-font action and takes the first one whose
     * application has FLAG_SYSTEM (flag value 1). Its package signatures become one certificate
     * set in a FontRequest for "emojicompat-emoji-font". No such provider, or a package that can
     * no longer be found, returns null.
     */
    public static EmojiConfig loadEmojiFontConfig(Context context) {
        // API 28 and later read signatures through SignatureReaderApi28.
        SignatureReader reader = Build.VERSION.SDK_INT >= 28 ? new SignatureReaderApi28(11) : new SignatureReader(11);
        PackageManager packageManager = context.getPackageManager();
        StringResources.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(fontProviderIntent, 0).iterator();
        ProviderInfo providerInfo;
        // Pick the first provider that belongs to a system application.
        while (true) {
            if (!iterator.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = iterator.next().providerInfo;
            // A result without providerInfo is skipped, not treated as the end of the search.
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequest fontRequest;
        if (providerInfo != null) {
            try {
                String providerAuthority = providerInfo.authority;
                String providerPackage = providerInfo.packageName;
                Signature[] signatures = reader.getSignatures(packageManager, providerPackage);
                ArrayList signatureBytes = new ArrayList<>();
                int length = signatures.length;
                for (int i = 0; i < length; i++) {
                    signatureBytes.add(signatures[i].toByteArray());
                }
                // All signatures go into one inner list, so they form a single certificate set
                // rather than one set each.
                List certificates = Collections.singletonList(signatureBytes);
                fontRequest = new FontRequest(providerAuthority, providerPackage, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        return fontRequest != null ? new EmojiConfig(new FontProvider(context, fontRequest)) : null;
    }

    /**
     * Format 1 (PixelFormat.RGBA_8888) is copied into a new ARGB_8888 bitmap using plane 0 and its
     * row stride. Format 35 (ImageFormat.YUV_420_888) goes to ImageProcessingUtil.b. Formats 256
     * (ImageFormat.JPEG) and 4101 are decoded from plane 0's bytes. Every other format throws
     * IllegalArgumentException.
     */
    public static Bitmap imageProxyToBitmap(ImageProxy image) {
        int format = image.getFormat();
        if (format != 1) {
            if (format != 35) {
                if (format != 256 && format != 4101) {
                    throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
                            + image.getFormat() + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
                }
                int jpegFormat = image.getFormat();
                if (jpegFormat != 256 && jpegFormat != 4101) {
                    throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
                            + image.getFormat());
                }
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                // The buffer is rewound so get copies from its start, and all capacity bytes are
                // handed to the decoder.
                int capacity = buffer.capacity();
                byte[] bytes = new byte[capacity];
                ((Buffer) buffer).rewind();
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, capacity, null);
                // BitmapFactory returns null instead of throwing when the bytes do not decode.
                if (bitmap == null) {
                    throw new UnsupportedOperationException("Decode jpeg byte array failed");
                }
                return bitmap;
            }
            return ImageProcessingUtil.b(image);
        }
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        ((Buffer) image.getPlanes()[0].getBuffer()).rewind();
        ImageProcessingUtil.d(bitmap, image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride());
        return bitmap;
    }

    /**
     * A block that is a BaseContinuation builds the continuation itself through create. Otherwise
     * it is wrapped, with a context-carrying variant only when completion's context is not
     * EmptyCoroutineContext.
     */
    public static Continuation createTransformedContinuation(ContinuationTransform block, Continuation receiver, Continuation completion) {
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new TransformedContinuation(block, completion, receiver);
        }
        return new ContextualTransformedContinuation(completion, context, block, receiver);
    }

    /**
     * Reads a varint length followed by that many bytes. A negative length throws through e() and
     * one past the end of buf throws through g(); this bound is buf.length, not a field limit. A
     * zero length stores ByteString.L without calling ByteString.h.
     */
    public static int readBytes(byte[] buf, int pos, ParseResult result) throws InvalidProtocolBufferException {
        int pos2 = readVarint32(buf, pos, result);
        int size = result.intValue;
        if (size < 0) {
            throw InvalidProtocolBufferException.e();
        }
        if (size > buf.length - pos2) {
            throw InvalidProtocolBufferException.g();
        }
        if (size == 0) {
            result.object = ByteString.L;
            return pos2;
        }
        result.object = ByteString.h(buf, pos2, size);
        return pos2 + size;
    }

    /**
     * Little-endian: byte pos is the lowest. Each byte is masked with 255 so a negative byte does
     * not sign-extend into the higher bits. Example: 01 00 00 00 gives 1.
     */
    public static int readFixed32(int pos, byte[] buf) {
        return (buf[pos] & 255)
                | ((buf[pos + 1] & 255) << 8)
                | ((buf[pos + 2] & 255) << 16)
                | ((buf[pos + 3] & 255) << 24);
    }

    /**
     * Each byte is widened to long before shifting; an int shift by 32 or more would wrap, because
     * Java takes int shift counts modulo 32.
     */
    public static long readFixed64(int pos, byte[] buf) {
        return ((long) (buf[pos] & 255))
                | ((long) (buf[pos + 1] & 255) << 8)
                | ((long) (buf[pos + 2] & 255) << 16)
                | ((long) (buf[pos + 3] & 255) << 24)
                | ((long) (buf[pos + 4] & 255) << 32)
                | ((long) (buf[pos + 5] & 255) << 40)
                | ((long) (buf[pos + 6] & 255) << 48)
                | ((long) (buf[pos + 7] & 255) << 56);
    }

    /**
     * Creates a message with schema.i, fills it through readMessageField, passes it to schema.d
     * and appends it to list, repeating while the next tag equals tag and pos2 is below limit. On
     * a different tag it returns the position before that tag, so the caller reads it again.
     */
    public static int readRepeatedMessage(e1_2 schema, int tag, byte[] buf, int pos, int limit, c0_2 list, ParseResult result) throws InvalidProtocolBufferException {
        Object target = schema.i();
        int pos2 = readMessageField(target, schema, buf, pos, limit, result);
        schema.d(target);
        result.object = target;
        list.add(target);
        while (pos2 < limit) {
            int pos3 = readVarint32(buf, pos2, result);
            // result.intValue now holds the tag just read, and result.object is reset to each new
            // element, so only the last message stays in result.
            if (tag != result.intValue) {
                break;
            }
            Object nextTarget = schema.i();
            pos2 = readMessageField(nextTarget, schema, buf, pos3, limit, result);
            schema.d(nextTarget);
            result.object = nextTarget;
            list.add(nextTarget);
        }
        return pos2;
    }

    /**
     * Decodes the length-prefixed bytes with charset d0_2.a; a zero length yields "" without
     * touching the buffer.
     */
    public static int readString(byte[] buf, int pos, ParseResult result) throws InvalidProtocolBufferException {
        int pos2 = readVarint32(buf, pos, result);
        int size = result.intValue;
        if (size < 0) {
            throw InvalidProtocolBufferException.e();
        } else if (size == 0) {
            result.object = "";
            return pos2;
        } else {
            result.object = new String(buf, pos2, size, d0_2.a);
            return pos2 + size;
        }
    }

    /**
     * Same framing as readString, but the bytes go through t1_2.a.A instead of the String
     * constructor.
     */
    public static int readStringUtf8(byte[] buf, int pos, ParseResult result) throws InvalidProtocolBufferException {
        int pos2 = readVarint32(buf, pos, result);
        int size = result.intValue;
        if (size < 0) {
            throw InvalidProtocolBufferException.e();
        } else if (size == 0) {
            result.object = "";
            return pos2;
        } else {
            result.object = t1_2.a.A(buf, pos2, size);
            return pos2 + size;
        }
    }

    /**
     * Consumes one field whose value is not stored elsewhere and records it with unknownFields.d.
     * The low 3 bits of the tag give the wire type and the rest the field number; field number 0
     * throws through a(). It handles varint, fixed64, length-delimited, group and fixed32 values.
     * Wire type 4, a stray end-group, and types 6 and 7 also throw through a().
     */
    public static int skipField(int tag, byte[] buf, int pos, int limit, h1_2 unknownFields, ParseResult result) throws InvalidProtocolBufferException {
        if ((tag >>> 3) != 0) {
            switch (tag & 7) {
                case 0: {
                    // Varints are read as 64 bits here, because an unknown field may hold any
                    // integer width.
                    int pos2 = readVarint64(buf, pos, result);
                    unknownFields.d(tag, result.longValue);
                    return pos2;
                }
                case 1:
                    // Fixed64 always takes exactly 8 bytes.
                    unknownFields.d(tag, readFixed64(pos, buf));
                    return pos + 8;
                case 2: {
                    int pos2 = readVarint32(buf, pos, result);
                    int length = result.intValue;
                    if (length < 0) {
                        throw InvalidProtocolBufferException.e();
                    } else if (length > buf.length - pos2) {
                        throw InvalidProtocolBufferException.g();
                    } else if (length == 0) {
                        unknownFields.d(tag, ByteString.L);
                    } else {
                        unknownFields.d(tag, ByteString.h(buf, pos2, length));
                    }
                    return pos2 + length;
                }
                case 3: {
                    h1_2 subFields = h1_2.c();
                    // The matching end tag keeps the field number and has wire type 4. Example:
                    // tag 19 (field 2, wire type 3) expects 20.
                    int endGroup = tag & ~7 | 4;
                    int pos2 = pos;
                    int fieldTag = 0;
                    while (pos2 < limit) {
                        pos2 = readVarint32(buf, pos2, result);
                        fieldTag = result.intValue;
                        if (fieldTag == endGroup) {
                            break;
                        }
                        // Nested fields, including nested groups, are skipped recursively into
                        // subFields, which is then stored as the group's value.
                        pos2 = skipField(fieldTag, buf, pos2, limit, subFields, result);
                    }
                    // Running past limit or out of bytes before the end tag is an error rather
                    // than a truncated group.
                    if (pos2 > limit || fieldTag != endGroup) {
                        throw InvalidProtocolBufferException.f();
                    }
                    unknownFields.d(tag, subFields);
                    return pos2;
                }
                case 5:
                    // Fixed32 always takes exactly 4 bytes.
                    unknownFields.d(tag, readFixed32(pos, buf));
                    return pos + 4;
                default:
                    throw InvalidProtocolBufferException.a();
            }
        } else {
            throw InvalidProtocolBufferException.a();
        }
    }

    /**
     * Delegates to findNext; -1 passes through when there is no next index.
     */
    @Override
    public int nextIndex(int index) {
        return findNext(index);
    }

    @Override
    public int prevIndex(int index) {
        return findPrevious(index);
    }

    /**
     * Agrees with toString for kind 27, so instances that print the same also hash the same.
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 27:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Returns the previous index only when that index has a predecessor of its own, so the first
     * index is never returned. Example: with indices 0 to 4, origin 2 gives 1, but origin 1 gives
     * -1 because 0 has no predecessor.
     */
    @Override
    public int prevIndexIfNotFirst(int origin) {
        int prev = findPrevious(origin);
        if (prev == -1) {
            return -1;
        }
        if (findPrevious(prev) == -1) {
            return -1;
        }
        return prev;
    }

    /**
     * Mirror of prevIndexIfNotFirst: the next index is returned only when it is not the last one,
     * so with indices 0 to 4, origin 2 gives 3 and origin 3 gives -1.
     */
    @Override
    public int nextIndexIfNotLast(int origin) {
        int next = findNext(origin);
        if (next == -1) {
            return -1;
        }
        if (findNext(next) == -1) {
            return -1;
        }
        return next;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 27:
                {
                    // An anonymous class has no simple name, and checkNotNull then throws instead
                    // of returning null.
                    String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                    Intrinsics.checkNotNull(name);
                    return name;
                }
            default:
                return super.toString();
        }
    }

    /**
     * Must return -1 when index has no predecessor; the navigation methods above test for exactly
     * that value.
     */
    public abstract int findPrevious(int index);

    /**
     * Must return -1 when index has no successor.
     */
    public abstract int findNext(int index);

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is and no ClassCastException
        // occurs. The RuntimeException return type is never produced; it only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
