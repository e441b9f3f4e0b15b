/*
 * Contract for encrypting cache values bound to their cache key. init must return true before
 * encrypt or decrypt are used.
 */
package com.syvavia.net.common.cache.encrypt;

/**
 * Encrypts cache values; the cache key is passed along so a value opens only under its own key.
 */
public interface Encryptor {

    /**
     * @return false when no key can be had, so no value can be encrypted
     */
    boolean init();

    String encrypt(String key, String value) throws Exception;

    String decrypt(String key, String value) throws Exception;
}
