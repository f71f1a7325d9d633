/*
 * Thread list adapter that reports a caller-set forum name as its page name to
 * BbsNewThreadAdapter.
 */
package bbs.cehome.adapter;

import android.content.Context;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.List;

public class NewBbsThreadListAdapter extends BbsNewThreadAdapter{
    private String forumName;

    public NewBbsThreadListAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }
    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    @Override
    protected String getPageName() {
        // Null until setForumName is called.
        return forumName;
    }
}
