/*
 * Encrypts and decrypts cache values with AES-GCM under a key read from, or first written to, a
 * private preferences file. init must succeed before any other call, because it sets the key that
 * cipherFor uses. Each encrypt draws a fresh IV and binds the cache key as associated data.
 * decrypt splits the IV back off and lets GCM check the tag.
 */
package com.syvavia.net.common.cache.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a random key made once per install and kept in the app's private preferences; the
 * cache key is the associated data, so a value copied under another key fails to open. Values are
 * Base64 of the IV followed by the ciphertext.
 */
public class ContextEncryptor implements Encryptor {

    /**
     * A preferences file of its own, holding only the Base64 key and kept apart from SpStorage's
     * sp_cache file.
     */
    private static final String PREFS = "sp_cache_keychain";
    private static final String KEY_NAME = "cache_key";
    /**
     * 12 bytes is the usual GCM nonce length, and a new one is drawn for every value.
     */
    private static final int IV_LENGTH = 12;

    private final Context context;
    private final SecureRandom random = new SecureRandom();
    /**
     * Null until init succeeds.
     */
    private SecretKeySpec secretKey;

    public ContextEncryptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean init() {
        // On first run it makes 32 random bytes, an AES-256 key, and stores them with commit so
        // the key is on disk before any value depends on it. When commit fails it returns false
        // and leaves secretKey unset. Later runs decode the stored key.
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_NAME, null);
            byte[] key;
            if (stored == null) {
                key = new byte[32];
                random.nextBytes(key);
                if (!prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit()) {
                    return false;
                }
            } else {
                key = Base64.decode(stored, Base64.NO_WRAP);
            }
            secretKey = new SecretKeySpec(key, "AES");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String encrypt(String key, String value) throws Exception {
        // The sealed bytes are the ciphertext plus the 16-byte tag. A 5-byte value gives 21 sealed
        // bytes, 33 bytes with the IV, and 44 Base64 characters.
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = cipherFor(Cipher.ENCRYPT_MODE, key, iv);
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String key, String value) throws Exception {
        // doFinal checks the tag over the ciphertext and the cache key, and throws when either
        // differs from what was encrypted.
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(in, 0, iv, 0, IV_LENGTH);
        Cipher cipher = cipherFor(Cipher.DECRYPT_MODE, key, iv);
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private Cipher cipherFor(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit tag; the associated data has to be added after init and before doFinal.
        cipher.init(mode, secretKey, new GCMParameterSpec(128, iv));
        cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
        return cipher;
    }
}
