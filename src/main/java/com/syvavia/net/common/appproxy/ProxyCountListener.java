/*
 * Callback a screen implements to be told that the proxied count changed.
 */
package com.syvavia.net.common.appproxy;

public interface ProxyCountListener {
    void onCountChanged();
}
