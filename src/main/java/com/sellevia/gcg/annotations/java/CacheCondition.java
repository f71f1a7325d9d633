/*
 * Annotation for parameters and fields that carries a list of string conditions.
 */
package com.sellevia.gcg.annotations.java;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

//定义在形参和属性上面的注解保持策略是CLASS
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface CacheCondition {
    String[] value();
}
