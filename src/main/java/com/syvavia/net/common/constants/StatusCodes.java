/*
 * Integer status constants: CODE_OK is 0; CODE_NONE, CODE_FAILED and CODE_TIMEOUT are negative;
 * two others are positive.
 */
package com.syvavia.net.common.constants;

public class StatusCodes {

    public static final int CODE_NONE = -1;
    public static final int CODE_OK = 0;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_FAILED = -17;
    public static final int CODE_TIMEOUT = -9999;

}
