/*
 * Lists clubs as text buttons and highlights the club whose id equals the one last given to
 * setCurrentSelectedClubId. A tap on a button is passed to the optional OnClickByClub listener
 * with the row position and entity, then reported to the analytics auto-track helper. Setting the
 * selected id only stores it, and the highlight changes the next time rows are drawn, for example
 * after notifyDataSetChanged.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsClubPopupwindowAdapter extends BaseAdapter {

    private List<BbsClubIndexEntity> mList;
    private String mCurrentSelectedClubId;
    private Context mContext;
    private OnClickByClub mOnClickByClub;


    public BbsClubPopupwindowAdapter(Context context, List<BbsClubIndexEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setOnClickByClub(OnClickByClub onClickByClub) {
        mOnClickByClub = onClickByClub;
    }

    public void setCurrentSelectedClubId(String clubId) {
        this.mCurrentSelectedClubId = clubId;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so an id follows the slot rather than the club when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final BbsClubIndexEntity entity = mList.get(position);
        // A new row is inflated on every call and convertView is not reused, so no state from a
        // club shown earlier carries over.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_index, null);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_club_index);
        tv.setText(entity.getClubName());
        // The entity's club id is compared with the stored id, so a selection that is null or was
        // never set highlights no row. The entity's own club id must be non-null.
        if (entity.getClubId().equals(mCurrentSelectedClubId)) {
            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_solid));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_btn_bg));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickByClub) {
                    mOnClickByClub.onClick(position, entity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }


    public interface OnClickByClub {
        void onClick(int position, BbsClubIndexEntity entity);
    }
}
