/*
 * Serializable pair of a CategoryForumItemEntity and a CategoryItemEntity, passed around as one
 * object.
 */
package bbs.fenrivo.entity;

import java.io.Serializable;

public class PublishParamEntity implements Serializable{
    public CategoryForumItemEntity categoryForumItemEntity;

    public CategoryItemEntity categoryItemEntity;
}
