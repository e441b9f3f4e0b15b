/*
 * Lets the drawer list report taps to its host.
 */
package com.syvavia.net.drawer;

/**
 * Receives the menu type of the drawer entry that was tapped.
 */
public interface ItemClickListener {
    void onItemClick(Integer type);
}
