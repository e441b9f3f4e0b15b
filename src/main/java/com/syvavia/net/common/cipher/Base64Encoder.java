/*
 * Encodes a string as Base64 of its UTF-8 bytes on a single line, so the result does not depend on
 * the platform's default charset.
 */
package com.syvavia.net.common.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Encoder {

    /**
     * Base64 of the UTF-8 bytes on one line: the cipher keys are made from this text, so a line
     * break would change their length.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
