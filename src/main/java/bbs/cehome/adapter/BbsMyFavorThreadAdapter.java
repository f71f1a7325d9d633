/*
 * Reuses BbsNewThreadAdapter for the user's collected threads and changes only the page name it
 * reports, which comes from the my_collection string. The two setter overrides store the listeners
 * directly in the inherited fields.
 */
package bbs.cehome.adapter;

import android.content.Context;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.List;

public class BbsMyFavorThreadAdapter extends BbsNewThreadAdapter {
    public BbsMyFavorThreadAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    @Override
    public void setOnLikeClickListener(NewBbsBasicThreadAdapter.OnLikeClickListener mOnLikeClickListener) {
        this.mOnLikeClickListener=mOnLikeClickListener;
    }

    @Override
    public void setOnJumpThreadDetailListener(NewBbsBasicThreadAdapter.OnJumpThreadDetailListener mOnJumpThreadDetailListener) {
        this.mOnJumpThreadDetailListener = mOnJumpThreadDetailListener;
    }

    @Override
    protected String getPageName() {
        return mContext.getResources().getString(R.string.my_collection);
    }
}
