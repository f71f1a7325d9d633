/*
 * Only builds the launch intent; all list behavior lives in NewBbsBaseThreadListActivity, which
 * owns the FORUM_ENTITY and CATEGORY_ENTITY keys.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;

import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;

import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;

/**
 * 版块的帖子列表：the forum (required) and its category (may be null) go in as serialized strings.
 */
public class NewBbsThreadListActivity extends NewBbsBaseThreadListActivity {

    public static Intent buildIntent(Context context, CategoryItemEntity categoryItemEntity, CategoryForumItemEntity forumItemEntity) {
        Intent intent = new Intent(context, NewBbsThreadListActivity.class);
        intent.putExtra(FORUM_ENTITY, ObjectStringUtil.Object2String(forumItemEntity));
        // With no category the extra is absent, rather than holding a serialized null.
        if (categoryItemEntity != null) {
            intent.putExtra(CATEGORY_ENTITY, ObjectStringUtil.Object2String(categoryItemEntity));
        }
        return intent;
    }
}
