/*
 * Fixed ids for data-binding variables; 0 and 1 match the names held in DataBinderMapperImpl's
 * InnerBrLookup.
 */
package com.fenrivo.ownerservice;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;
}
