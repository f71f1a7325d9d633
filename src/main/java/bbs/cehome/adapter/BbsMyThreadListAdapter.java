/*
 * Reuses BbsThreadItemEntityAdapter for threads the user published, differing only in the page
 * name, which comes from the bbs_user_publish string resource.
 */
package bbs.cehome.adapter;

import android.content.Context;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.List;

public class BbsMyThreadListAdapter  extends BbsThreadItemEntityAdapter{
    public BbsMyThreadListAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    @Override
    protected String getPageName() {
        return mContext.getResources().getString(R.string.bbs_user_publish);
    }
}
