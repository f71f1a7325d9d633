/*
 * Declares an empty public class with no members of its own.
 */
package com.fenrivo.quavelia;

public class DataBindingInfo {
}
