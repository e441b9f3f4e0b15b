/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.syvavia.net.server.newlocation;

public class EmptyLocation {
}
