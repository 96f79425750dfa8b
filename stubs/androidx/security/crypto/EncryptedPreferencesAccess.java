// Reaches androidx.security-crypto's package-private EncryptedSharedPreferences constructor for c5.b_2.
package androidx.security.crypto;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

public final class EncryptedPreferencesAccess {
    public static SharedPreferences wrap(SharedPreferences prefs, Aead aead, DeterministicAead daead) {
        // The file name and master-key alias are fixed here, while the public create() takes both
        // as arguments.
        return new EncryptedSharedPreferences("sollavel_subscription_encrypted", "_androidx_security_master_key_", prefs, aead, daead);
    }
}
