/*
 * Fills the forum grid in the home page's classified section with at most eight cells, each
 * showing a forum icon loaded through Glide and the forum's name. getCount caps the number of
 * cells, getView reuses recycled cells through a holder kept in the view's tag, and each cell's
 * click opens either the job entry screen or that forum's thread list.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsThreadListActivity;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.job.activity.JobEntryActivity;

import java.util.List;

public class BbsHomeClassifiedForumItemAdapter extends BaseAdapter {

	private List<BbsClassTypeEntity> mList;
	private Context mContext;
	/**
	 * getCount never exceeds this, so positions passed to getItem and getView stay below both this
	 * cap and the list size.
	 */
	private int mPageMaxSize = 8;

	public BbsHomeClassifiedForumItemAdapter(Context context, List<BbsClassTypeEntity> List) {
		mList = List;
		mContext = context;
	}

	@Override
	public int getCount() {
		// For 12 forums this returns 8, for 5 it returns 5, and a null list gives 0.
		return mList == null ? 0 : mList.size() >= mPageMaxSize ? mPageMaxSize : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// Views are inflated and looked up only for a new cell; a recycled cell already carries
		// its holder in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView  = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_forum_by_grid, null);
			viewHolder.mForumIcon = (ImageView)convertView.findViewById(R.id.iv_icon);
			viewHolder.mForumName = (TextView)convertView.findViewById(R.id.tv_title);
			viewHolder.llLayout = (LinearLayout)convertView.findViewById(R.id.bbs_item_thread_layout);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final BbsClassTypeEntity entity = mList.get(position);

		Glide.with(mContext)
				.load(entity.getUrl())
				.apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_small_tool_default))
				.into(viewHolder.mForumIcon);


		viewHolder.mForumName.setText(entity.getName());
		// The listener is replaced on every call because a recycled cell may now show a different
		// entity.
		viewHolder.llLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Chooses by the cell's displayed name: the job-seeking label opens
                // JobEntryActivity with -1 and empty strings, and any other name opens the thread
                // list for this entity's name and id.
                if("招聘求职".equals(viewHolder.mForumName.getText())){
                    mContext.startActivity(JobEntryActivity.buildIntent(mContext, -1,"","",""));
                }else{
                    mContext.startActivity(BbsThreadListActivity.buildIntent(entity.getName(), entity.getId()));
                }
            }
		});

		return convertView;
	}
    private static class ViewHolder {
		LinearLayout llLayout;
		ImageView mForumIcon;
		TextView  mForumName;
	}
}
