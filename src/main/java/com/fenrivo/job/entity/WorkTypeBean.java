/*
 * Mutable pair of strings for a work type, its display text and its id, both null until set.
 */
package com.fenrivo.job.entity;

public class WorkTypeBean
{
    private String worktypeStr;
    private String worktypeId;

    public String getWorktypeStr()
    {
        return worktypeStr;
    }

    public void setWorktypeStr(String worktypeStr)
    {
        this.worktypeStr = worktypeStr;
    }

    public String getWorktypeId()
    {
        return worktypeId;
    }

    public void setWorktypeId(String worktypeId)
    {
        this.worktypeId = worktypeId;
    }

}
