/*
 * Holds one image queued for upload: the local path fixed at construction, the URL the upload
 * reports back, a fast-upload flag that starts as true, an untyped extra payload and a cache path,
 * all read and written through plain accessors.
 */
package com.fenrivo.zalnevo.searchlist.entity;

public class ImageToUploadEntity {
    String path;
    String url;
    boolean bFastUpload = true;
    Object extraInfo;
    String SECRET = "";
    String fileCachePath;


    public ImageToUploadEntity(String path){
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }


    /**
     * Removes every occurrence of "img/", not only a leading one, so "a/img/b.jpg" is stored as
     * "a/b.jpg". A null argument throws NullPointerException at contains.
     */
    public void setUrl(String url) {
        if (url.contains("img/")) {
            this.url = url.replace("img/", "");
        } else {
            this.url = url;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public void setFastUpload(boolean bFastUpload) {
        this.bFastUpload = bFastUpload;
    }

    public boolean getFastUpload() {
        return this.bFastUpload;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Object getExtraInfo() {
        return this.extraInfo;
    }


    public String getSec() {
        return this.SECRET;
    }

    public void setSec(String SECRET) {
        this.SECRET = SECRET;
    }

    public String getFileCachePath() {
        return fileCachePath;
    }

    public void setFileCachePath(String fileCachePath) {
        this.fileCachePath = fileCachePath;
    }


}
