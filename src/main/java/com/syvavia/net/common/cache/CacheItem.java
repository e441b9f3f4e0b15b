package com.syvavia.net.common.cache;

/**
 * Parsed form of one stored entry, as returned by Indexer.find.
 */
public final class CacheItem {

    /**
     * 0: Need to be decrypted;
     * 1: Not require decryption.
     */
    public static final String ENCRYPTED_FLAG = "0";
    public static final String PLAIN_FLAG = "1";

    public static final char KIND_OBJECT = '0';
    public static final char KIND_LIST = '1';
    public static final char KIND_MAP = '2';
    public static final char KIND_SET = '3';


    /**
     * Whether to require decryption.
     */
    public final boolean encrypted;

    /**
     * Actual cache value without decrypting.
     */
    public final String value;

    /**
     * Class to deserialize the value into.
     */
    public final Class rawType;

    /**
     * Element type when rawType is a collection such as List.
     */
    public final Class itemType;

    /**
     * Kind flag of the stored value.
     */
    public final char kind;

    public CacheItem(String encryptedFlag, char kind, String value, Class rawType, Class itemType) {
        // Only the exact flag "0" means encrypted; any other value, including "1", is read as
        // plain. A null encryptedFlag throws.
        if (encryptedFlag.equals(ENCRYPTED_FLAG)) {
            encrypted = true;
        } else {
            encrypted = false;
        }
        this.value = value;
        this.rawType = rawType;
        this.itemType = itemType;
        this.kind = kind;
    }
}
