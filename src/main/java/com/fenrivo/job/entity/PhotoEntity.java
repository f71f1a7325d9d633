/*
 * Mutable holder for a photo: a path, a second path kept in put_path, and a boxed Boolean isPD
 * that starts false but can be set to null through setPD.
 */
package com.fenrivo.job.entity;

public class PhotoEntity
{
    private String path;
    private Boolean isPD = false;
    private String put_path;

    public String getPut_path()
    {
        return put_path;
    }

    public void setPut_path(String put_path)
    {
        this.put_path = put_path;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public Boolean getPD()
    {
        return isPD;
    }

    public void setPD(Boolean PD)
    {
        isPD = PD;
    }
}
