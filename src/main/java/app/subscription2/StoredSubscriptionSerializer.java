/*
 * Maps StoredSubscription to and from a stream of indexed fields, described by a static descriptor
 * that registers five field names in order. Decoding in b pulls indices until it gets -1, records
 * each field read in a bit mask and passes everything to StoredSubscription's mask constructor.
 * That constructor enforces the three fields registered with false and gives defaults to the two
 * registered with true. Encoding in c writes the fields in index order and may skip the last two.
 * Both paths take the nodeTags serializer from StoredSubscription.serializers slot 2.
 */
package app.subscription2;

import app.bridge.BridgeUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import r.a1_2;

import w7.e_2;
import w7.f_2;
import w7.g_2;
import w7.k_2;
import w7.n_2;

public final class StoredSubscriptionSerializer implements e_2 {
    public static final StoredSubscriptionSerializer INSTANCE = new StoredSubscriptionSerializer();
    private static final u7.d_2 descriptor;

    static {
        // Registration order fixes each field's index: url is 0, rawContent 1, nodeTags 2,
        // updatedAtEpochMs 3 and accountExpire 4. The switch cases in b, the write calls in c and
        // the bit positions in the mask constructor all assume this order.
        k_2 generatedDescriptor = new k_2("com.sollavel.android.data.StoredSubscription", INSTANCE, 5);
        generatedDescriptor.l("url", false);
        generatedDescriptor.l("rawContent", false);
        generatedDescriptor.l("nodeTags", false);
        generatedDescriptor.l("updatedAtEpochMs", true);
        generatedDescriptor.l("accountExpire", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public t7.a_2[] a() {
        t7.a_2[] fieldSerializers = StoredSubscription.serializers;
        n_2 stringSerializer = n_2.a;
        n_2.b.getClass();
        return new t7.a_2[]{stringSerializer, stringSerializer, fieldSerializers[2], f_2.a, new g_2()};
    }

    @Override
    public Object b(l.n_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        u7.d_2 serialDescriptor = StoredSubscriptionSerializer.descriptor;
        l.n_2 input = decoder.b(serialDescriptor);
        t7.a_2[] fieldSerializers = StoredSubscription.serializers;
        boolean reading = true;
        // A field that is never read keeps its initial null or 0. The mask, not these values,
        // tells the constructor which fields were present.
        long updatedAtEpochMs = 0L;
        int seenMask = 0;
        String url = null;
        String rawContent = null;
        List nodeTags = null;
        String accountExpire = null;
        while(reading) {
            // Indices may arrive in any order. -1 ends the loop, and any index outside 0 to 4
            // throws with that index in the message. A repeated index overwrites the earlier
            // value; for nodeTags, the previous list is passed to f.
            int index = input.c(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    url = input.i(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    rawContent = input.i(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    nodeTags = (List)input.f(serialDescriptor, 2, fieldSerializers[2], nodeTags);
                    seenMask |= 4;
                    break;
                }
                case 3: {
                    Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
                    updatedAtEpochMs = input.d();
                    seenMask |= 8;
                    break;
                }
                case 4: {
                    n_2 stringSerializer = n_2.a;
                    input.getClass();
                    n_2 valueSerializer = n_2.a;
                    Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
                    n_2.b.getClass();
                    // Bit 16 is set whether or not a value followed. An explicit null and an
                    // absent field therefore both leave accountExpire null, but only the explicit
                    // null sets the bit.
                    accountExpire = input.e() ? ((String)input.g(valueSerializer)) : null;
                    seenMask |= 16;
                    break;
                }
                default: {
                    throw new t7.d_2(BridgeUtils.concatNumber(index, "An unknown field for index "));
                }
            }
        }
        // The check for missing required fields happens only after this call, inside the mask
        // constructor.
        input.j(serialDescriptor);
        return new StoredSubscription(seenMask, url, rawContent, nodeTags, updatedAtEpochMs, accountExpire);
    }

    @Override
    public void c(a5.b_2 encoder, Object value) {
        StoredSubscription subscription = (StoredSubscription)value;
        Intrinsics.checkNotNullParameter(subscription, "value");
        u7.d_2 serialDescriptor = StoredSubscriptionSerializer.descriptor;
        a5.b_2 output = encoder.a(serialDescriptor);
        t7.a_2[] fieldSerializers = StoredSubscription.serializers;
        String url = subscription.url;
        String accountExpire = subscription.accountExpire;
        long updatedAtEpochMs = subscription.updatedAtEpochMs;
        Intrinsics.checkNotNullParameter(url, "value");
        output.b(serialDescriptor, 0);
        output.g(url);
        String rawContent = subscription.rawContent;
        Intrinsics.checkNotNullParameter(rawContent, "value");
        output.b(serialDescriptor, 1);
        output.g(rawContent);
        // The three required fields are written unconditionally and in index order.
        output.e(serialDescriptor, 2, fieldSerializers[2], subscription.nodeTags);
        // The timestamp is written unless it equals the default, i.e. the current time
        if(output.k(serialDescriptor) || updatedAtEpochMs != System.currentTimeMillis()) {
            output.b(serialDescriptor, 3);
            output.c(updatedAtEpochMs);
        }
        // accountExpire is considered only when k returns true or the value is non-null. A null is
        // then written at index 4 through d() only if the b flag of output.g, cast to a1_2, is
        // set. Otherwise nothing is written, and decoding gives null anyway.
        if(output.k(serialDescriptor) || accountExpire != null) {
            n_2 stringSerializer = n_2.a;
            output.getClass();
            n_2 valueSerializer = n_2.a;
            if(accountExpire != null || ((a1_2)output.g).b) {
                output.b(serialDescriptor, 4);
                n_2.b.getClass();
                if(accountExpire == null) {
                    output.d();
                }
                else {
                    output.f(valueSerializer, accountExpire);
                }
            }
        }
        output.h(serialDescriptor);
    }

    @Override
    public u7.d_2 d() {
        // StoredSubscription's mask constructor fetches this same instance through INSTANCE.d() to
        // name missing fields in its error message.
        return StoredSubscriptionSerializer.descriptor;
    }
}
