/*
 * Fixes the drawer's entry order; every call builds a new mutable list, so a caller may reorder or
 * trim its copy without changing later calls.
 */
package com.syvavia.net.drawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drawer's entries, as the menu types that MenuAdapter draws, top to bottom. Type 8 is left
 * out: MenuAdapter gives it no title. The entry with the version (9) comes last.
 */
public class DrawerMenuItems {

    public static List<Integer> getItems() {
        return new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 10, 9));
    }
}
