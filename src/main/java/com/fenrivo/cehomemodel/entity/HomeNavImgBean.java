package com.fenrivo.cehomemodel.entity;

/**
 * y is the selected icon URL and n the normal one.
 */
public class HomeNavImgBean {
    public String y;// selected icon url
    public String n;// normal icon url
}
