/*
 * Mutable holder for a work type's display text and id plus an int position, which stays 0 until
 * setPos is called.
 */
package com.fenrivo.ownerservice.entity;

public class WorkTypeBean {

    private int pos;
    private String worktypeStr;
    private String worktypeId;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getWorktypeStr() {
        return worktypeStr;
    }

    public void setWorktypeStr(String worktypeStr) {
        this.worktypeStr = worktypeStr;
    }

    public String getWorktypeId() {
        return worktypeId;
    }

    public void setWorktypeId(String worktypeId) {
        this.worktypeId = worktypeId;
    }
}
