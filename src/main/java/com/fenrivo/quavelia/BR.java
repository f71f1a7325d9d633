/*
 * Defines two public integer constants: _all equal to 0 and data equal to 1.
 */
package com.fenrivo.quavelia;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
