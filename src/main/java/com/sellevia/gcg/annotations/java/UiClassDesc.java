/*
 * Runtime annotation for methods and types whose value marks a contract role, given by the
 * CONTRACT_V or CONTRACT_P constants.
 */
package com.sellevia.gcg.annotations.java;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface UiClassDesc {

    String CONTRACT_V = "CONTRACT_V";

    String CONTRACT_P = "CONTRACT_P";


    String value();
}
