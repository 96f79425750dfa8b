// Stand-in for androidx.security.crypto.EncryptedSharedPreferences(prefs, aead, daead) under its shrunk name:
// hands on to the real class, built on the same file and keysets.
package c5

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedPreferencesAccess

class b_2(prefs: SharedPreferences, aead: s5.a_2, daead: s5.c_2) :
    SharedPreferences by EncryptedPreferencesAccess.wrap(prefs, aead, daead)
