/*
 * Supplies an AES/CBC/PKCS7 Cipher whose key lives in the Android Keystore and requires user
 * authentication. The constructor opens the keystore. getCipher fetches the key by its fixed
 * alias, generating it on first use, and initializes a cipher with it. If the key has been
 * permanently invalidated, the entry is deleted and getCipher retries once with createKey false.
 * The retry regenerates the key through getKey but cannot recurse again. createCipher wraps this
 * flow and turns any failure into null.
 */
package com.cylebex.lib_biometric.helper;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class CipherHelper {

    public final KeyStore keyStore;

    public CipherHelper() throws Exception {
        this.keyStore = KeyStore.getInstance("AndroidKeyStore");

        // The keystore must be loaded before any entry lookup; AndroidKeyStore takes no input
        // stream, hence null.
        this.keyStore.load(null);
    }

    public final void createKey() throws Exception {
        final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // This alias is repeated in getKey and getCipher, so all uses must change together or
        // lookups and deletion will miss the key.
        final KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder("com.cylebex.lib_biometric.helper.CipherHelper",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build();

        keyGenerator.init(keySpec);
        keyGenerator.generateKey();
    }

    public final Key getKey() throws Exception {
        if (this.keyStore.isKeyEntry("com.cylebex.lib_biometric.helper.CipherHelper")) {
            return this.keyStore.getKey("com.cylebex.lib_biometric.helper.CipherHelper", null);
        } else {
            // Creation errors are passed on to the caller.
            this.createKey();
        }
        // After createKey the new entry is read back from the keystore rather than taken from the
        // generator.
        return this.keyStore.getKey("com.cylebex.lib_biometric.helper.CipherHelper", null);
    }

    public final Cipher getCipher(final boolean createKey) throws Exception {
        final Key key = this.getKey();
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        try {
            cipher.init(Cipher.ENCRYPT_MODE | Cipher.DECRYPT_MODE, key);
        } catch (KeyPermanentlyInvalidatedException e) {
            // Deleting the entry makes the retry's getKey find nothing and call createKey, so the
            // retry gets a new key.
            this.keyStore.deleteEntry("com.cylebex.lib_biometric.helper.CipherHelper");
            if (createKey) {
                // retry once with a freshly generated key
                return this.getCipher(false);
            }
            // Reached when the retried call also hits an invalidated key, or when the caller
            // passed false.
            throw new Exception("Could not create the cipher for fingerprint authentication.", e);
        }
        return cipher;
    }

    public Cipher createCipher() {
        try {
            return this.getCipher(true);
        } catch (Exception e) {
            // Every exception collapses to null, so callers must null-check and cannot tell why
            // creation failed.
            return null;
        }
    }
}
