/*
 * Annotation for types, retained at run time and so readable through reflection. Its value names a
 * framework class role, taken from the string constants declared in it. The constants are plain
 * strings, so value accepts any text, not only these names.
 */
package com.sellevia.gcg.annotations.java;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Target设置自定义注解使用的位置，class文件，包名，方法，属性等等
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FwClassDesc {
    String APP = "APP";
    String APP_COMPONENT = "APP_COMPONENT";
    String ACTIVITY_COMPONENT = "ACTIVITY_COMPONENT";
    String FRAGMENT_COMPONENT = "FRAGMENT_COMPONENT";
    String APP_MDOULE = "APP_MDOULE";
    String HTTP_MODULE= "HTTP_MODULE";
    String OBJECT_BOX_STORE = "OBJECT_BOX_STORE";
    String BASE_VIEW = "BASE_VIEW";
    String BASE_HTTP_MODEL = "BASE_HTTP_MODEL";
    String BASE_PREFERENCES_HELPER = "BASE_PREFERENCES_HELPER";
    String BASE_HTTP_MODULE = "BASE_HTTP_MODULE";
    String COMMON_SUBSCRIBER= "COMMON_SUBSCRIBER";
    String HTTP_RESPONSE = "HTTP_RESPONSE";
    String SCHEDULER_UTILS = "SCHEDULER_UTILS";
    String RX_UTIL = "RX_UTIL";

    String value();
}
