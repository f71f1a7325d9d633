/*
 * Feeds a list view with publish-screen tags, one row per NewBbsTagEntity, each showing the tag
 * text and a delete icon. The list is held by reference: getTagList hands back the same object and
 * setTagList swaps it without a refresh, so callers that change it must notify the adapter
 * themselves.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;

import java.util.List;

public class NewBbsPublishTagAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewBbsTagEntity> mList;

    public NewBbsPublishTagAdapter(Context context,List<NewBbsTagEntity> list){
        mContext=context;
        mList=list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in that case.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    public List<NewBbsTagEntity> getTagList(){
        return mList;
    }

    public void setTagList(List<NewBbsTagEntity> list){
        // Only the reference changes; notifyDataSetChanged is needed before the view shows the new
        // tags.
        mList = list;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_publish_tag, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTvTag=view.findViewById(R.id.tv_bbs_publish_tag);
            mViewHolder.mIvDelete=view.findViewById(R.id.iv_bbs_publish_delete);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        NewBbsTagEntity entity=mList.get(i);
        // Entries with no entity, a name that StringUtil.isNull flags, or a name equal to the
        // bbs_add_topic string keep their row but show nothing. Both branches set visibility
        // because a recycled row may carry the other state.
        if (entity==null|| StringUtil.isNull(entity.getName())|| entity.getName().equals(mContext.getResources().getString(R.string.bbs_add_topic))){
            mViewHolder.mTvTag.setVisibility(View.GONE);
            mViewHolder.mIvDelete.setVisibility(View.GONE);
        }else {
            mViewHolder.mTvTag.setVisibility(View.VISIBLE);
            mViewHolder.mTvTag.setText(entity.getName());
            mViewHolder.mIvDelete.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        ImageView mIvDelete;
        TextView mTvTag;
    }
}
