/*
 * Fixed settings the greenDAO generator reads: output folder, package for generated classes, and
 * schema version number.
 */
package com.fenrivo.generatorbbs.constants;

public class DbConstants {
    /**
     * 数据库生成路径
     */
    public static final String DATABASE_PATH = "QuaveLia\\src-gen";
    /**
     * 数据库默认包路径
     */
    public static final String DATABASE_DEFAULT_JAVA_PACKAGE = "com.fenrivo.teibaobeibbs.dao";

    /**
     * 数据库版本号
     */
    public static final int DATABASE_VERSION = 12;
}
