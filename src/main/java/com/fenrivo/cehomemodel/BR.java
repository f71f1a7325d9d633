package com.fenrivo.cehomemodel;

public class BR {
    /**
     * The target has changed so all expressions should be re-evaluated.
     */
    public static final int _all = 0;

    public static final int data = 1;
}
