package com.syvavia.net.common.net.constants;

/**
 * Result codes of tasks and requests.
 */
public class ResponseCodes {

    /**
     * No code set yet.
     */
    public static final int DEFAULT_CODE = -1;
}
