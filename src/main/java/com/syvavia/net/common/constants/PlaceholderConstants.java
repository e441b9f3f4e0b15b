/*
 * Declares an empty class with no fields or methods.
 */
package com.syvavia.net.common.constants;

public class PlaceholderConstants {
}
