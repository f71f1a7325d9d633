/*
 * Carries an update-check answer: latest version number, APK download address, force flag and
 * release notes. Only setters exist, so values arrive by assignment.
 */
package com.fenrivo.zalnevo.entity;

/**
 * 版本更新信息（InfoApiCheckUpdate 的 result）。forceUpdate 为 1 时强制更新。
 */
public class CheckUpdateEntity {
    private int currentVersion;
    private String apkUrl;
    private int forceUpdate;
    private String updateContent;

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
