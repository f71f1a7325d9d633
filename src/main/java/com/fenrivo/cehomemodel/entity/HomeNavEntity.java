/*
 * Plain holder for a navigation item's type, name and images.
 */
package com.fenrivo.cehomemodel.entity;

public class HomeNavEntity {
    public String type;//": "service_hangxun",
    public String name;//": "航巡",
    public HomeNavImgBean img ;
}
