/*
 * Serializable holder with no behavior of its own; both fields are public and start null.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 组合，论坛标签，和论坛单个的实体
 */
public class ForumTagIntergrateEntity implements Serializable{

    public List<NewBbsTagEntity> mTagList;

    public CategoryForumItemEntity forumBlockEntity;
}
