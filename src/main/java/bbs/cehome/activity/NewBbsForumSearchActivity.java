/*
 * Opens the in-forum search: BbsHomeForumSearchFragment receives the forum as a serialized string.
 * The string goes from the intent straight into the fragment's arguments without being decoded
 * here. The fragment is placed in the window's content view, so no layout is set.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bbs.cehome.fragment.BbsHomeForumSearchFragment;
import bbs.fenrivo.entity.CategoryForumItemEntity;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;

/**
 * 版块内搜索：BbsHomeForumSearchFragment fills the screen (its own search bar and cancel button);
 * the forum goes in as a serialized string.
 */
public class NewBbsForumSearchActivity extends FragmentGroupActivity {
    /**
     * Extra key shared by buildIntent and getPrimaryFragmentArguments.
     */
    private static final String FORUM_ENTITY = "forum_entity";

    public static Intent buildIntent(Context context, CategoryForumItemEntity forumItemEntity) {
        Intent intent = new Intent(context, NewBbsForumSearchActivity.class);
        // The entity is turned into a string with ObjectStringUtil so it can travel as a plain
        // string extra.
        intent.putExtra(FORUM_ENTITY, ObjectStringUtil.Object2String(forumItemEntity));
        return intent;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsHomeForumSearchFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The string is passed through as is; the fragment is left to turn it back into an entity.
        return BbsHomeForumSearchFragment.buildBundle(getIntent().getStringExtra(FORUM_ENTITY));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        // android.R.id.content is the window's root container, so no layout of this activity's own
        // is needed.
        return android.R.id.content;
    }
}
