/*
 * Mutable holder for the state of a post being written. Every field has a plain getter and setter
 * with no checks. Lists are stored and returned by reference, so editing the list from getTagList
 * or getThreadContentList changes this object. tagList starts empty, while threadContentList stays
 * null until it is set.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * What a post being written holds: its category, block, tags, content items and the ids of the
 * draft, the edited thread and the topic.
 */
public class ThreadContentItemEntity {
    private CategoryItemEntity categoryItemEntity;
    private CategoryForumItemEntity forumItemEntity;
    /**
     * Starts as an empty list so add works at once; setTagList(null) removes that guarantee.
     */
    private List<NewBbsTagEntity> tagList = new ArrayList<>();
    /**
     * Has no initial list, so getThreadContentList returns null until setThreadContentList is
     * called.
     */
    private List<BbsPublishEntity> threadContentList;
    private String draftId;
    private String editId;
    private String topicId;
    private String topicTitle;
    /**
     * An int, so an unset template reads as 0.
     */
    private int templateId;

    /**
     * The accessors are spelled getforumItemEntity and setforumItemEntity with a lower-case f, and
     * callers must use that spelling.
     */
    public CategoryForumItemEntity getforumItemEntity() {
        return forumItemEntity;
    }

    public void setforumItemEntity(CategoryForumItemEntity forumItemEntity) {
        this.forumItemEntity = forumItemEntity;
    }

    public CategoryItemEntity getCategoryItemEntity() {
        return categoryItemEntity;
    }

    public void setCategoryItemEntity(CategoryItemEntity categoryItemEntity) {
        this.categoryItemEntity = categoryItemEntity;
    }

    public List<NewBbsTagEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<NewBbsTagEntity> tagList) {
        this.tagList = tagList;
    }

    public List<BbsPublishEntity> getThreadContentList() {
        return threadContentList;
    }

    public void setThreadContentList(List<BbsPublishEntity> threadContentList) {
        this.threadContentList = threadContentList;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
