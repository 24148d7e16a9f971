/*
 * Registers, under the provider name "AndroidKeyStore", a KeyStore type and an AES KeyGenerator
 * that share one static map from alias to key. Generating a key writes it under the alias taken
 * from the generator's parameter spec, and the KeyStore side reads, lists, replaces and deletes
 * entries in that same map. install must run before any getInstance call names this provider, and
 * a generator must be initialised with a spec that has getKeystoreAlias before it generates. No
 * certificates or dates are kept, and saving the store to a stream is unsupported.
 */
package com.cylebex.enlighten;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's "AndroidKeyStore", which the host JVM lacks: keys kept in memory by
 * alias, AES keys generated for the alias a KeyGenParameterSpec names. Installed once by
 * AppTestSupport, where the tests and the start run set the host up, so the fingerprint screens
 * build their cipher through the app's own CipherHelper.
 */
public final class HostKeyStore extends Provider {
    /**
     * Static, so every Store and every AesGenerator instance sees the same entries, and keys
     * outlive a single KeyStore object. ConcurrentHashMap rejects null keys and values, so a null
     * alias or key fails on put.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private HostKeyStore() {
        // The name passed here is the one install looks up, so a second install finds this
        // provider and adds nothing.
        super("AndroidKeyStore", 1.0, "in-memory stand-in for the Android keystore");
        // JCA creates these service classes by reflection from the class name, which is why the
        // nested classes are public and static with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            // addProvider appends at the lowest preference, so lookups that name no provider still
            // reach the platform's providers first.
            Security.addProvider(new HostKeyStore());
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        /**
         * Password and chain are ignored, and an existing alias is overwritten.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        /**
         * Loading does nothing, so KeyStore.load with any stream or null succeeds and keeps the
         * map as it is.
         */
        @Override
        public void engineLoad(java.io.InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        /**
         * Only Key objects can be stored; encoded key bytes and certificate entries are refused.
         */
        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(java.io.OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Set per generator instance by the spec-taking init; the other two init forms refuse.
         */
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // KeyGenParameterSpec comes from the test's sandbox, so its alias is read by name.
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                // A spec with no getKeystoreAlias method ends here as an IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("an alias is needed");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("an alias is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key material comes from SunJCE's AES generator at its default size, and the
                // same object is stored and returned, so a later getKey for this alias gives it
                // back; generating again for an alias replaces the earlier key.
                SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
