/*
 * An empty class that declares no fields or methods.
 */
package com.syvavia.net.common.cache;

public class CacheConfig {
}
