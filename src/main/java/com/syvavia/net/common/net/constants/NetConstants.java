/*
 * Holds a shared sentinel, -1, marking an absent or invalid network value.
 */
package com.syvavia.net.common.net.constants;

/**
 * 网络相关的常量
 */
public class NetConstants {

    public static int NO_VALUE = -1; // 无效值
}
