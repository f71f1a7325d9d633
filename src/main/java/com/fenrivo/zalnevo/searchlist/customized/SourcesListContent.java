/*
 * Builds the dropdown panel for picking a listing source from three fixed entries, each with a
 * title, subtitle, icon and numeric filter id. The panel is a white list inside a half-transparent
 * frame as tall as the screen. Tapping a row stores its id as a string, highlights that row and
 * hands the choice to the menu, while tapping the frame around the list reports null. The selected
 * id is held both here and in the adapter, and resetData keeps the two in step.
 */
package com.fenrivo.zalnevo.searchlist.customized;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.BaseItemSingleSelectedAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;

import java.util.ArrayList;
import java.util.List;

public class SourcesListContent implements DropdownContent<CommonGridItemEntity> {

  private Context mContext;

  FenrivoRecycleView mFenrivoRecycleview;
  /**
   * Filter id as text, e.g. "8"; rows match it by string equality, so "08" would mark no row.
   */
  private String mSelectedId;

  ProductSortAdapter adapter;

  public SourcesListContent(Context context, String selectId) {
    this.mContext = context;
    this.mSelectedId = selectId;
  }

  @Override
  public View onCreateDropdownView(final OnChooseListener<CommonGridItemEntity> onChooseListener) {
    mFenrivoRecycleview = new FenrivoRecycleView(mContext);
    mFenrivoRecycleview.setBackgroundColor(Color.parseColor("#FFFFFF"));
    mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter starts with an empty list and is filled by setData below; both setters rebind
    // every row.
    adapter = new ProductSortAdapter(mContext, new ArrayList<SourceItem>());
    adapter.setCurrentSortId(mSelectedId);
    adapter.setData(getSourceList());
    adapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<SourceItem>() {

      @Override
      public void onItemClick(View view, int position, SourceItem data) {
        // The int id is turned into text because that is how selection is compared, e.g. filterId
        // 3 becomes "3".
        mSelectedId = data.filterId + "";
        adapter.setCurrentSortId(mSelectedId);
        // The chosen entity carries the whole item plus its title and the id string.
        onChooseListener.onChoose(new CommonGridItemEntity(data, data.title, data.filterId + ""));
      }
    });
    mFenrivoRecycleview.setAdapter(adapter);
    mFenrivoRecycleview.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    // The frame takes the full screen height, so a tap anywhere outside the list lands on it.
    FrameLayout frameLayout = new FrameLayout(mContext);
    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(mContext)));
    frameLayout.setBackgroundColor(Color.parseColor("#80000000"));
    frameLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap outside the list reports a null choice instead of an item.
        onChooseListener.onChoose(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    frameLayout.addView(mFenrivoRecycleview);
    return frameLayout;
  }

  private class SourceItem {
    public String title;
    public String subTitle;
    public int iconId;
    public int filterId;

    public SourceItem(String title, String subTitle, int iconId, int filterId) {
      this.title = title;
      this.subTitle = subTitle;
      this.iconId = iconId;
      this.filterId = filterId;
    }
  }


  /**
   * Filter ids 0, 8 and 3 are what the stored id is matched against, so any other stored id leaves
   * no row marked.
   */
  private List<SourceItem> getSourceList() {
    List<SourceItem> list = new ArrayList<>();
    list.add(new SourceItem("全部来源", "包括铁甲经纪人认证及个人发布设备", R.mipmap.icon_source_all, 0));
    list.add(new SourceItem("铁甲经纪人认证", "铁甲经纪人实地查看车况、详尽设备细节图片", R.mipmap.icon_source_manager, 8));
    list.add(new SourceItem("个人发布", "个人发布，含设备主要部位图片，铁甲经纪人可协助核实车况", R.mipmap.icon_source_user, 3));
    return list;
  }


  private class ProductSortAdapter extends BaseItemSingleSelectedAdapter<SourceItem> {


    private String mCurrentSortId;

    public ProductSortAdapter(Context context, List<SourceItem> groupModelList) {
      super(context, groupModelList);
    }

    @Override
    protected int getViewResource() {
      return R.layout.item_selection_equipment_source;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
      return new SourceHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
      final SourceItem item = mList.get(position);
      final SourceHolder sourceHolder = (SourceHolder) holder;

      // The check icon becomes INVISIBLE rather than GONE, so it keeps its space and rows do not
      // shift when the selection moves.
      if (TextUtils.equals(item.filterId + "", mCurrentSortId)) {
        sourceHolder.mIvChoosenIcon.setVisibility(View.VISIBLE);
        sourceHolder.mTvSubTitle.setSelected(true);
        sourceHolder.mTvTitle.setSelected(true);
      } else {
        sourceHolder.mIvChoosenIcon.setVisibility(View.INVISIBLE);
        sourceHolder.mTvSubTitle.setSelected(false);
        sourceHolder.mTvTitle.setSelected(false);
      }
      sourceHolder.mIvIcon.setImageResource(item.iconId);
      sourceHolder.mTvTitle.setText(item.title);
      sourceHolder.mTvSubTitle.setText(item.subTitle);
    }

    public void setData(List<SourceItem> products) {
      mList = products;
      notifyDataSetChanged();
    }

    /**
     * The old and new selected rows are not tracked, so every change rebinds all rows.
     */
    public void setCurrentSortId(String id) {
      mCurrentSortId = id;
      notifyDataSetChanged();
    }

    /**
     * Uses the same string test as dataRead, so both agree on which row is selected.
     */
    @Override
    protected boolean isSelected(int position) {
      SourceItem item = mList.get(position);
      return TextUtils.equals(mCurrentSortId, item.filterId + "");
    }

    @Override
    protected String getName(int position) {
      SourceItem item = mList.get(position);
      return item.title;
    }

    private class SourceHolder extends RecyclerView.ViewHolder {
      public ImageView mIvIcon;
      public TextView mTvTitle;
      public TextView mTvSubTitle;
      public ImageView mIvChoosenIcon;


      public SourceHolder(View itemView) {
        super(itemView);
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_source_icon);
        mIvChoosenIcon = (ImageView) itemView.findViewById(R.id.iv_choosen_icon);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_source_title);
        mTvSubTitle = (TextView) itemView.findViewById(R.id.tv_source_subtitle);
      }
    }
  }


  /**
   * Call only after onCreateDropdownView, because adapter is first created there.
   */
  public void resetData(String selectId) {
    this.mSelectedId = selectId;
    adapter.setCurrentSortId(selectId);
  }

  @Override
  public void refreshData() {
  }

  @Override
  public void onDismiss() {

  }
}
