/*
 * Annotation for types, retained at run time, that describes one request method: the package,
 * class prefix and method name, its URL and request type, and caching options. cacheDataMode
 * defaults to the same text as CACHE_DATE_MODE_NONE, and the three mode constants below give the
 * values it takes.
 */
package com.sellevia.gcg.annotations.java;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MethodDesc {

    String packageName();
    String classNamePrex();
    String methodName();
    String url();
    String requestType();
    String loadCacheCondition() default "";
    String cacheTime() default "";
    String allParam() default "";
    String hostCate() default "";
    String cacheDataMode() default "CACHE_DATE_MODE_NONE";
    boolean isEmpty() default false;
    boolean convert2Obj() default true; //返回的数据是否将Json对象形式的解析成实体类对象实例
    boolean encode() default true;
    boolean withMVP() default true;//控制器能是否经过Contract方法，进行访问网络数据

    String CACHE_DATE_MODE_NONE = "CACHE_DATE_MODE_NONE";

    String CACHE_DATE_MODE_MATCH_COND = "CACHE_DATE_MODE_MATCH_COND";

    String CACHE_DATE_MODE_IGNORE_COND = "CACHE_DATE_MODE_IGNORE_COND";

}
