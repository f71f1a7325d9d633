package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索数据库
 */

@Entity
public class SearchResultEntity {

    //自动生成的主键id
    @Id(autoincrement = true)
    private Long autoId;

    private String userList;
    private String threadList;
    private String keyword; // 关键词
    private int mCount; // 服务器上的帖子篇数

    private long dbCreateTime;

    public String getThreadList() {
        return threadList;
    }

    public void setThreadList(String threadList) {
        this.threadList = threadList;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getMCount() {
        return mCount;
    }

    public void setMCount(int mCount) {
        this.mCount = mCount;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Generated(hash = 1675611740)
    public SearchResultEntity(Long autoId, String userList, String threadList, String keyword, int mCount,
                              long dbCreateTime) {
        this.autoId = autoId;
        this.userList = userList;
        this.threadList = threadList;
        this.keyword = keyword;
        this.mCount = mCount;
        this.dbCreateTime = dbCreateTime;
    }

    @Generated(hash = 1952332788)
    public SearchResultEntity() {
    }
}
