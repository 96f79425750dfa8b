/*
 * Runs one of three coroutine bodies, chosen by switchIndex: starting a job held in a
 * SubscriptionState, downloading and parsing a subscription, or applying a stored subscription to
 * the view model state. create copies this instance's inputs into a fresh loader for each run, and
 * invoke calls invokeSuspend on that copy, so payload and arg must hold the types the chosen index
 * expects. The download path checks the URL, gets a persisted device id, requests the subscription
 * with it, checks a verification header, may decode a Base64 body, and collects outbound tags and
 * an expiry into a SubscriptionResult. Download failures surface as SubscriptionException carrying
 * a localized message from the app resources.
 */
package app.subscription;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sollavel.android.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.tunnel2.NetworkHelper;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;

import app.valbedor.SubscriptionUiState;
import app.valbedor.VpnViewModel;

import app.subscription2.SharedRandom;
import app.subscription2.StoredSubscription;

import app.vpn.VpnSuspendLambda;

import app.web.HttpClient;

import a7.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import app.feed.AccountExpiry;
import app.feed.OutboundConstants;
import app.subscription.SubscriptionException;
import app.feed.SubscriptionResult;

import n6.Failure;
import kotlin.Unit;

import app.http.HttpException;
import app.http.HttpResponse;
import app.tunnel.ProxyProtocols;

public final class SubscriptionLoader extends SuspendLambda implements Function2 {

    /**
     * Selects the body: 0 starts the job, 1 downloads, and any other value applies a stored
     * subscription; invoke and create switch on it too.
     */
    public final int switchIndex;

    /**
     * Second input: the SubscriptionState for index 0, the URL text for index 1, and the
     * VpnViewModel otherwise.
     */
    public final Object arg;

    /**
     * First input: the coroutine scope for index 0, the Application for index 1, and the
     * StoredSubscription otherwise. It is not final because create fills it in after construction
     * for index 0.
     */
    public Object payload;

    /**
     * Index-0 constructor; payload stays null until create stores the scope in it.
     */
    public SubscriptionLoader(SubscriptionState subscriptionState, Continuation continuation) {
        super(2, continuation);
        this.switchIndex = 0;
        this.arg = subscriptionState;
    }

    public SubscriptionLoader(Object payload, Object arg, Continuation continuation, int switchIndex) {
        super(2, continuation);
        this.switchIndex = switchIndex;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Throws any Throwable unchecked through the generic cast. The declared return type only lets
     * callers write throw rethrow(...) so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (switchIndex) {
            case 0:
                // Indexes 0 and 1 return what invokeSuspend returns: a Boolean for 0 and a
                // SubscriptionResult for 1.
                return ((SubscriptionLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SubscriptionLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                // Other indexes run the body only for its side effects and return Unit.
                SubscriptionLoader loader = (SubscriptionLoader) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (switchIndex) {
            case 0: {
                // The scope argument becomes payload, which invokeSuspend case 0 reads back as the
                // CoroutineScope.
                SubscriptionLoader loader = new SubscriptionLoader((SubscriptionState) arg, continuation);
                loader.payload = obj;
                return loader;
            }
            case 1:
                // Copies payload and arg unchanged; the casts throw ClassCastException if they
                // hold other types.
                return new SubscriptionLoader((Application) payload, (String) arg, continuation, 1);
            default:
                return new SubscriptionLoader((StoredSubscription) payload, (VpnViewModel) arg, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (switchIndex) {
                case 0: {
                    // Launches a new job unless another one was stored in the meantime
                    d7.a_2.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) payload;
                    SubscriptionState state = (SubscriptionState) arg;
                    // Clearing the slot takes the previous job out of it, and that job is handed
                    // to the new lambda.
                    Job previous = (Job) state.job.getAndSet(null);
                    AtomicReference jobRef = state.job;
                    // The job is launched before it is stored. The loop below only decides whether
                    // the job is recorded in the slot and what is returned.
                    k7.i1_2 job = k7.z_2.p(scope, null, new VpnSuspendLambda(previous, state, null, 9), 3);
                    boolean started = true;
                    // Retries the null-to-job swap while the slot still reads null. If another job
                    // appears there first, the loop stops and false is returned. For example, a
                    // concurrent call that stores its job between getAndSet and here makes this
                    // call return false.
                    while (!jobRef.compareAndSet(null, job)) {
                        if (jobRef.get() != null) {
                            started = false;
                            break;
                        }
                    }
                    return started;
                }
                case 1: {
                    // Downloads a subscription and extracts its node tags
                    d7.a_2.throwOnFailure(obj);
                    Context context = (Application) payload;
                    String urlText = (String) arg;
                    String url = j7.c_2.C0(urlText).toString();
                    // An empty string gets its own message before the URL syntax is checked.
                    if (url.length() == 0) {
                        throw new SubscriptionException(context.getString(R.string.enter_subscription_url));
                    }
                    try {
                        // Built only to validate the syntax; the object is discarded, and the
                        // request below uses the string.
                        new URL(url);
                    } catch (MalformedURLException e) {
                        throw new SubscriptionException(context.getString(R.string.invalid_subscription_url));
                    }
                    SharedRandom identity = SharedRandom.INSTANCE;
                    // Double-checked caching: the unlocked read skips the lock once an id is
                    // cached, and the read inside the lock stops two threads from each generating
                    // and saving a different id.
                    String deviceId = SharedRandom.cachedString;
                    if (deviceId == null) {
                        synchronized (identity) {
                            deviceId = SharedRandom.cachedString;
                            if (deviceId == null) {
                                // Mode 0 opens the preferences file as private to the app.
                                SharedPreferences preferences = context.getApplicationContext()
                                        .getSharedPreferences("sollavel_device", 0);
                                String stored = preferences.getString("device_id", null);
                                // A stored id is reused only if it has 8 allowed characters
                                checkStored: {
                                    if (stored != null) {
                                        deviceId = j7.c_2.C0(stored).toString();
                                        if (deviceId != null && deviceId.length() == 8) {
                                            int index = 0;
                                            while (true) {
                                                if (index >= deviceId.length()) {
                                                    // Reaching the end of the string leaves checkStored
                                                    // with deviceId kept. A rejected character, a wrong
                                                    // length or a missing value falls through to the
                                                    // reset below, so a new id is generated.
                                                    break checkStored;
                                                }
                                                if (!j7.c_2.i0("abcdefghijklmnopqrstuvwxyz0123456789",
                                                        deviceId.charAt(index))) {
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                    deviceId = null;
                                }
                                if (deviceId != null) {
                                    SharedRandom.cachedString = deviceId;
                                } else {
                                    StringBuilder builder = new StringBuilder(8);
                                    // Draws 8 characters, each chosen by nextInt(36) from the
                                    // 36-character alphabet of lowercase letters and digits.
                                    for (int index = 0; index < 8; index++) {
                                        builder.append("abcdefghijklmnopqrstuvwxyz0123456789"
                                                .charAt(SharedRandom.random.nextInt(36)));
                                    }
                                    deviceId = builder.toString();
                                    // apply() writes asynchronously. The cache is set right after,
                                    // so later calls in this process reuse the id without reading
                                    // preferences again.
                                    preferences.edit().putString("device_id", deviceId).apply();
                                    SharedRandom.cachedString = deviceId;
                                }
                            }
                        }
                    }
                    HttpResponse response;
                    try {
                        // Lets Java catch the checked exceptions the request may throw
                        if (false) {
                            throw (HttpException) null;
                        }
                        if (false) {
                            throw (MalformedURLException) null;
                        }
                        // The device id goes to the server as the X-Device-Id request header.
                        Map map = Collections.singletonMap("X-Device-Id", deviceId);
                        response = HttpClient.get(url, map, true);
                    } catch (HttpException e) {
                        String body = e.body;
                        int code = e.code;
                        String message;
                        // Status mapping: 401 means an invalid token, 429 means rate limiting, 403
                        // is refined by the body text, and any other code is shown with its
                        // number. For example, a 500 fills the request-failed message with 500.
                        if (code != 401) {
                            if (code != 403) {
                                if (code != 429) {
                                    message = context.getString(R.string.subscription_request_failed,
                                            Integer.valueOf(code));
                                } else {
                                    message = context.getString(R.string.subscription_rate_limited);
                                }
                            } else if (!j7.c_2.h0(body, "\u5230\u671f", false)
                                    && !j7.c_2.h0(body, "\u8fc7\u671f", false) && !j7.c_2.h0(body, "expired", true)
                                    && !j7.c_2.h0(body, "expire", true)) {
                                // Reached for a 403 whose body matched none of the expiry markers.
                                // Device markers are tested only after that, so a body matching
                                // both kinds is reported as expired.
                                if (!j7.c_2.h0(body, "\u8bbe\u5907", false) && !j7.c_2.h0(body, "device", true)
                                        && !j7.c_2.h0(body, "\u7ed1\u5b9a", false)
                                        && !j7.c_2.h0(body, "\u4e0d\u5339\u914d", false)) {
                                    message = context.getString(R.string.subscription_forbidden);
                                } else {
                                    message = context.getString(R.string.subscription_device_mismatch);
                                }
                            } else {
                                message = context.getString(R.string.subscription_account_expired);
                            }
                        } else {
                            message = context.getString(R.string.subscription_token_invalid);
                        }
                        throw new SubscriptionException(message);
                    } catch (MalformedURLException e) {
                        // MalformedURLException is a subclass of IOException, so this clause must
                        // stay before the IOException clause or the code will not compile.
                        throw new SubscriptionException(context.getString(R.string.invalid_subscription_url));
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from the request is also reported as a bad
                        // URL.
                        throw new SubscriptionException(context.getString(R.string.invalid_subscription_url));
                    } catch (IOException e) {
                        Object hostResult;
                        // Any failure while extracting the host is wrapped and later seen as a
                        // Failure, which becomes null. This handler therefore only ever throws the
                        // final SubscriptionException.
                        try {
                            String trimmedUrl = j7.c_2.C0(url).toString();
                            hostResult = new URL(trimmedUrl).getHost();
                        } catch (Throwable error) {
                            hostResult = d7.a_2.createFailure(error);
                        }
                        String host = (String) (hostResult instanceof Failure ? null : hostResult);
                        String trimmedHost;
                        if (host != null) {
                            trimmedHost = j7.c_2.C0(host).toString();
                        } else {
                            trimmedHost = null;
                        }
                        if (trimmedHost == null) {
                            trimmedHost = "";
                        }
                        // Only a non-empty host is passed to NetworkHelper.scheduleRecalibrate
                        // before the network error is reported.
                        if (trimmedHost.length() != 0) {
                            NetworkHelper.scheduleRecalibrate(trimmedHost, null, true);
                        }
                        throw new SubscriptionException(context.getString(R.string.network_request_failed));
                    }
                    String verifyHeader = (String) response.headers.get("X-Subscription-Verify");
                    String expectedVerify = j7.c_2.C0("<subscription-verify-token>").toString();
                    // The check runs only when the expected token is non-empty. A missing or empty
                    // header then gives the missing message, and any other value that differs,
                    // ignoring case, gives the mismatch message.
                    if (expectedVerify.length() != 0) {
                        String verify;
                        if (verifyHeader != null) {
                            verify = j7.c_2.C0(verifyHeader).toString();
                        } else {
                            verify = null;
                        }
                        if (verify == null) {
                            verify = "";
                        }
                        if (verify.length() == 0) {
                            throw new SubscriptionException(context.getString(R.string.subscription_verify_missing));
                        }
                        if (!verify.equalsIgnoreCase(expectedVerify)) {
                            throw new SubscriptionException(context.getString(R.string.subscription_verify_mismatch));
                        }
                    }
                    // An empty body is rejected before any parsing.
                    String content = j7.c_2.C0(response.body).toString();
                    if (content.length() == 0) {
                        throw new SubscriptionException(context.getString(R.string.subscription_content_empty));
                    }
                    // Default node list. It is replaced only when JSON parsing below yields at
                    // least one tag, and the emptiness check after parsing decides whether the
                    // result is accepted.
                    List nodes = o6.t_2.K;
                    String text = j7.c_2.C0(content).toString();
                    // Content that is not JSON may be Base64-encoded JSON
                    if (text.length() != 0 && j7.c_2.j0(text) != '{' && j7.c_2.j0(text) != '[') {
                        String compact = j7.j_2.c0(text, "\n", "");
                        // Decoding is tried only on text made entirely of Base64 alphabet
                        // characters and padding; a single other character keeps the original
                        // text.
                        Pattern pattern = Pattern.compile("^[A-Za-z0-9+/=]+$");
                        String decoded;
                        if (pattern.matcher(compact).matches()) {
                            Object decodeResult;
                            try {
                                // Flag 0 is Base64.DEFAULT. Invalid input throws
                                // IllegalArgumentException, which is wrapped as a Failure and
                                // becomes null below.
                                decodeResult = Base64.decode(compact, 0);
                            } catch (Throwable e) {
                                decodeResult = d7.a_2.createFailure(e);
                            }
                            byte[] bytes = (byte[]) (decodeResult instanceof Failure ? null : decodeResult);
                            if (bytes != null) {
                                Charset charset = j7.a_2.a;
                                decoded = j7.c_2.C0(new String(bytes, charset)).toString();
                                // An empty decoded string counts as no decoding, so the original
                                // text is kept.
                                if (decoded.length() <= 0) {
                                    decoded = null;
                                }
                            } else {
                                decoded = null;
                            }
                        } else {
                            decoded = null;
                        }
                        if (decoded != null) {
                            text = decoded;
                        }
                    }
                    // Decoded or not, the text is parsed only if it starts with an opening brace
                    // or bracket; otherwise nodes keeps its default.
                    if (text.length() != 0 && (j7.c_2.j0(text) == '{' || j7.c_2.j0(text) == '[')) {
                        List parsed = null;
                        Object parseResult;
                        try {
                            parseResult = new JSONObject(text);
                        } catch (Throwable e) {
                            parseResult = d7.a_2.createFailure(e);
                        }
                        // A parse failure yields null, which leaves parsed null and nodes
                        // unchanged.
                        JSONObject config = (JSONObject) (parseResult instanceof Failure ? null : parseResult);
                        if (config != null) {
                            JSONArray outbounds = config.optJSONArray("outbounds");
                            if (outbounds != null) {
                                ArrayList primaryTags = new ArrayList<>();
                                ArrayList secondaryTags = new ArrayList<>();
                                int length = outbounds.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject outbound = outbounds.optJSONObject(index);
                                    if (outbound != null) {
                                        String tag = j7.c_2.C0(outbound.optString("tag")).toString();
                                        if (tag.length() != 0) {
                                            Locale locale = Locale.ROOT;
                                            // Locale.ROOT keeps lowercasing independent of the
                                            // device language. The lowered form is used only for
                                            // set lookups; the tag itself keeps its original case.
                                            String lowerTag = tag.toLowerCase(locale);
                                            if (!OutboundConstants.reservedTags.contains(lowerTag)) {
                                                String type = outbound.optString("type").toLowerCase(locale);
                                                // Supported proxy types go to the primary list,
                                                // types in secondaryTypes go to the fallback list,
                                                // and any other type is dropped.
                                                if (ProxyProtocols.supportedTypes.contains(type)) {
                                                    primaryTags.add(tag);
                                                } else if (OutboundConstants.secondaryTypes.contains(type)) {
                                                    secondaryTags.add(tag);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Secondary tags are used only when no primary tag was found. For
                                // example, two supported outbounds plus one secondary outbound
                                // give just the two supported tags.
                                List tags = o6.l_2.D0(primaryTags.isEmpty() ? secondaryTags : primaryTags);
                                parsed = tags.isEmpty() ? null : tags;
                            }
                        }
                        if (parsed != null) {
                            nodes = parsed;
                        }
                    }
                    if (nodes.isEmpty()) {
                        throw new SubscriptionException(context.getString(R.string.no_nodes_parsed));
                    }
                    String expireHeader = (String) response.headers.get("X-Account-Expire");
                    String expire;
                    // A missing or empty expiry header yields null.
                    if (expireHeader == null || (expire = j7.c_2.C0(expireHeader).toString()) == null
                            || expire.length() <= 0) {
                        expire = null;
                    }
                    LocalDate date = AccountExpiry.parse(expire);
                    String expiry;
                    // A parsed date is stored in ISO yyyy-MM-dd form. An unparsable value falls
                    // back to a form derived from the raw header text, and a missing header gives
                    // null.
                    if (date == null || (expiry = date.toString()) == null) {
                        expiry = expire != null ? j7.c_2.B0(10, expire) : null;
                    }
                    // The result carries the text the tags were parsed from (a Base64 body decoded).
                    return new SubscriptionResult(text, nodes, expiry);
                }
                default: {
                    // Applies a stored subscription to the UI state
                    d7.a_2.throwOnFailure(obj);
                    StoredSubscription subscription = (StoredSubscription) payload;
                    String content = subscription.rawContent;
                    // Runs with the stored raw content before the state is updated.
                    NetworkHelper.prewarmDom(content, o6.v_2.K, null);
                    MutableStateFlow state = ((VpnViewModel) arg).getState();
                    Object value;
                    // Compare-and-set loop: it rereads the state and rebuilds the copy until no
                    // concurrent update lands in between. Under contention, parseOutboundServers
                    // may therefore run more than once.
                    while (!state.compareAndSet(value = state.getValue(),
                            SubscriptionUiState.copy((SubscriptionUiState) value, null, null, null, null, null,
                                    null, null, false, false, false, false, false, false, null,
                                    ((VpnViewModel) arg).parseOutboundServers(content, subscription.nodeTags), null, null, false,
                                    null, false, false, 2080767))) {
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every error, SubscriptionException included, leaves through rethrow unchanged, so
            // callers see the original exception type.
            throw rethrow(thrown);
        }
    }
}
