/*
 * Implements the cache by routing each key on its prefix: "file" keys go to FileStorage and "sp"
 * keys go to SpStorage. A write turns the value into JSON, can encrypt it under the key, and has
 * the Indexer wrap it in an entry that records the flag and the value's type. A read reverses
 * these steps: it finds the CacheItem, decrypts it if flagged, and parses it into the requested
 * class.
 */
package com.syvavia.net.common.cache;

import android.text.TextUtils;
import android.util.Base64;

import com.syvavia.net.common.cache.encrypt.Encryptor;
import com.syvavia.net.common.cache.parser.Parser;
import com.syvavia.net.common.cache.storage.FileStorage;
import com.syvavia.net.common.cache.storage.SpStorage;

import com.syvavia.net.common.cache.indexer.Indexer;

public class DefaultCache implements CacheBackend {

    private CacheManager manager;

    private Parser parser;

    private Indexer indexer;

    /**
     * Null when the encryptor failed to start; encrypted reads and writes then return null or
     * false.
     */
    private Encryptor encryptor;

    DefaultCache(CacheManager manager) {
        this.manager = manager;
        parser = manager.getParser();
        indexer = manager.getIndexer();
        encryptor = manager.getEncryptor();
    }

    @Override
    public boolean remove(String key) {
        // Unlike get, remove and contains call startsWith directly, so a null key throws
        // NullPointerException; a key with neither prefix gives false.
        if (key.startsWith("file")) {
            return FileStorage.remove(key);
        }
        if (key.startsWith("sp")) {
            return SpStorage.remove(manager.getContext(), key);
        }
        return false;
    }

    @Override
    public <T> T getOrDefault(String key, T defaultValue, Class type) {
        T value = get(key, type);
        return value == null ? defaultValue : value;
    }

    @Override
    public <T> T get(String key, Class type) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String json = null;
        // No key can start with both prefixes, so at most one storage is read; any other key
        // leaves json null, and the method returns null.
        if (key.startsWith("file")) {
            json = FileStorage.read(key);
        }
        if (key.startsWith("sp")) {
            json = SpStorage.get(manager.getContext(), key);
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A null CacheItem means the stored text is not an entry the indexer recognises.
        CacheItem parseResult = indexer.find(json);
        if (parseResult == null) {
            return null;
        }
        String temp;
        if (parseResult.encrypted) {
            if (encryptor == null) {
                return null;
            }
            try {
                // The key is passed to the encryptor, so a value must be read back under the same
                // key it was written with.
                temp = encryptor.decrypt(key, parseResult.value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            temp = parseResult.value;
        }
        T result = null;
        try {
            // A parse failure is printed and gives null, which getOrDefault turns into the
            // caller's default.
            result = parser.parseItem(temp, parseResult, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean contains(String key) {
        if (key.startsWith("file")) {
            return FileStorage.contains(key);
        }
        if (key.startsWith("sp")) {
            return SpStorage.contains(manager.getContext(), key);
        }
        return false;
    }

    @Override
    public <T> boolean put(String key, T value, boolean encrypt) {
        if (TextUtils.isEmpty(key) || !(key.startsWith("file") || key.startsWith("sp"))) {
            throw new IllegalArgumentException(
                    "key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }
        String temp = parser.toJson(value);
        if (TextUtils.isEmpty(temp)) {
            return false;
        }
        if (encrypt) {
            if (encryptor == null) {
                return false;
            }
            try {
                temp = encryptor.encrypt(key, temp);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // The flag encrypt is written into the entry, so get knows whether to decrypt.
        String json = indexer.toEntry(encrypt, temp, value);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        if (key.startsWith("file")) {
            return FileStorage.write(key, json);
        }
        if (key.startsWith("sp")) {
            return SpStorage.put(manager.getContext(), key, json);
        }
        return false;
    }

    /**
     * Decodes the Base64 text to a string and parses it as JSON into type. It returns null with no
     * encryptor, on bad Base64, on a null argument or on a parse error.
     */
    public <T> T decodeObject(String encodeString, Class type) {
        if (encryptor == null) {
            return null;
        }
        String res = null;
        try {
            res = new String(Base64.decode(encodeString.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            return parser.fromJson(res, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes the JSON of obj with Base64.DEFAULT, which wraps long output with line breaks;
     * returns an empty string when there is no encryptor or encoding fails.
     */
    public <T> String encodeObject(T obj) {
        if (encryptor == null) {
            return "";
        }
        String json = parser.toJson(obj);
        String res = "";
        try {
            res = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
