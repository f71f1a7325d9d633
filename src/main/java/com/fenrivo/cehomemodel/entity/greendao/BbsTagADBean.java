/*
 * Public-field holder for one tag advertisement's name, type, path, url and end time.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsTagADBean {
    public String name;
    public String type;
    public String isThirdparty;
    public String path;
    public String url;
    public String endtime;
}
