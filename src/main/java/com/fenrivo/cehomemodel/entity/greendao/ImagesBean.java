/*
 * Declares no fields or methods beyond its no-argument constructor.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class ImagesBean {


    public ImagesBean() {
    }

}
