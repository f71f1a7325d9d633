/*
 * Annotation whose single string value names a data-layer class role, taken from the constants
 * declared here.
 */
package com.sellevia.gcg.annotations.java;

public @interface DataClassDesc {
    String APIS = "APIS";
    String DATA_MANAGER = "DATA_MANAGER";
    String HTTP_DATA_MANAGER = "HTTP_DATA_MANAGER";
    String HTTP_HELPER = "HTTP_HELPER";
    String PREFERENCES_HELPER = "PREFERENCES_HELPER";
    String RETROFIT_HELPER = "RETROFIT_HELPER";

    String value();
}
