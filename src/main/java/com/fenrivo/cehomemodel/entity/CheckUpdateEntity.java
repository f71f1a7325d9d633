/*
 * Carries update details between screens as a Parcelable. writeToParcel writes the four strings in
 * a fixed order. The Parcel constructor, called through CREATOR, reads them back in that same
 * order. Reordering one side without the other would silently swap field values, because all four
 * are Strings.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新信息: the newest version, where to get it, whether the update is forced ("Y"/"N") and
 * what changed. Passed to VersionUpdateActivity as a parcel.
 */
public class CheckUpdateEntity implements Parcelable {

    private String currentVersion;
    private String downloadUrl;
    /**
     * Kept as text, so callers compare it with "Y" or "N"; any other value, or null, matches
     * neither.
     */
    private String forceUpdate;
    private String updateContent;

    public CheckUpdateEntity() {
    }

    protected CheckUpdateEntity(Parcel in) {
        currentVersion = in.readString();
        downloadUrl = in.readString();
        forceUpdate = in.readString();
        updateContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentVersion);
        dest.writeString(downloadUrl);
        dest.writeString(forceUpdate);
        dest.writeString(updateContent);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    /**
     * The Parcelable contract finds this field by the name CREATOR to rebuild instances when an
     * Intent is read.
     */
    public static final Creator<CheckUpdateEntity> CREATOR = new Creator<CheckUpdateEntity>() {
        @Override
        public CheckUpdateEntity createFromParcel(Parcel in) {
            return new CheckUpdateEntity(in);
        }

        @Override
        public CheckUpdateEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CheckUpdateEntity[size];
        }
    };

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
