/*
 * Binds each equipment entity in the list to one row of the league_item_equipment_list layout: its
 * number, image, title, year, area, price, update time and review status. Per-entity flags decide
 * which action buttons show. The base adapter gets the layout and holder from getViewResource and
 * getRecycleViewHolder, then calls dataRead for each position. Button taps go to the OnListener
 * given to the constructor. Each call is guarded, so with a null listener the taps do nothing.
 * Only the detail area acts on its own, opening BrowserActivity with the entity's detail URL.
 * Holders are recycled, so most branches set visibility in both arms to keep a previous row's
 * state from carrying over.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.app.Activity;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevo.generator.entity.EquipMentListEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 新联盟设备列表 adapter
 */
public class LeagueEquipmentListAdapter extends ZalneVoRecycleViewBaseAdapter<EquipMentListEntity> {

    /**
     * Held as an Activity so the detail click can call startActivity on it directly and the other
     * bindings can read strings and colors.
     */
    private Activity mContext;

    /**
     * May be null; every click handler checks it before calling, so a missing listener makes taps
     * no-ops instead of crashing.
     */
    private OnListener mOnListener;

    /**
     * The same list goes to the base class and into mList, so the rows read the caller's own list
     * and its later changes show after a notify.
     */
    public LeagueEquipmentListAdapter(Activity context, List<EquipMentListEntity> list, OnListener listener) {
        super(context, list);
        mContext = context;
        mList = list;
        mOnListener = listener;
    }

    @Override
    protected int getViewResource() {
        return R.layout.league_item_equipment_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new LeagueEquipmentListViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getRecycleViewHolder only ever creates
        // LeagueEquipmentListViewHolder for this adapter.
        final LeagueEquipmentListViewHolder leageuHolder = (LeagueEquipmentListViewHolder) holder;

        //data
        final EquipMentListEntity entity = mList.get(position);

        //设备编号
        leageuHolder.mTvLeagueEquipmentNumber.setText(mContext.getString(R.string.equment_num, entity.getEqId() + ""));
        //设备图片
        leageuHolder.mIvLeagueIndexPic.setImageURI(Uri.parse(entity.getMidImageUrl()));
        //设备标题
        leageuHolder.mTvLeagueName.setText(entity.getEqTitle());
        //设备年份
        leageuHolder.mTvLeagueTime.setText(entity.getEqTimeInfo());
        //地区信息
        leageuHolder.mTvLeagueEqipmentCity.setText(" | " + entity.getAreaInfo());
        //设备价格
        leageuHolder.mTvLeaguePrice.setText(entity.getPriceInfo());
        //更新时间
        leageuHolder.mTvLeagueUpdateTime.setText(entity.getUpdateTimeStr());
        //审核状态文本
        leageuHolder.mTvLeagueStatusValue.setText(entity.getStatusTitle());
        //设备来源 联盟商 显示姓名
        if (entity.getSource().equals("unioner")) {
            // Rows whose source is exactly "unioner" show the contact name through the
            // league_seller_name format string.
            leageuHolder.mTvLeagueSellerName.setVisibility(View.VISIBLE);
            leageuHolder.mTvLeagueSellerName.setText(mContext.getString(R.string.league_seller_name, entity.getContacterName()));
        } else {
            // Other sources hide the name, so a recycled row does not keep a previous row's
            // seller.
            leageuHolder.mTvLeagueSellerName.setVisibility(View.GONE);
        }

        //刷新按钮
        if (entity.getShowRefreshBtn()) {
            // Visibility, orange style, text color and clickability are set again here because a
            // recycled holder may still carry the grey, unclickable look from an earlier row.
            leageuHolder.mTvLeagueStatusRefresh.setVisibility(View.VISIBLE);
            leageuHolder.mTvLeagueStatusRefresh.setBackgroundResource(R.drawable.orange_edit_text_style);
            leageuHolder.mTvLeagueStatusRefresh.setTextColor(ContextCompat.getColor(mContext, R.color.c2));
            leageuHolder.mTvLeagueStatusRefresh.setClickable(true);
            if (entity.getCanRefresh()) {
                // The tapped button view is passed along with the entity.
                leageuHolder.mTvLeagueStatusRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnListener != null) {
                            mOnListener.refresh(entity, leageuHolder.mTvLeagueStatusRefresh);
                        }
                    }
                });
            } else {
                // When refreshing is not allowed, the button stays visible but turns grey.
                // setClickable(false) stops taps, even though a listener from an earlier binding
                // may still be attached.
                leageuHolder.mTvLeagueStatusRefresh.setBackgroundResource(R.drawable.grey_refresh_text_style);
                leageuHolder.mTvLeagueStatusRefresh.setTextColor(ContextCompat.getColor(mContext, R.color.repair_item_hint_color));
                leageuHolder.mTvLeagueStatusRefresh.setClickable(false);
            }
        } else {
            // No refresh button at all for this row.
            leageuHolder.mTvLeagueStatusRefresh.setVisibility(View.GONE);
        }

        //“已售”标志
        if (entity.getShowSold()) {
            // A sold row shows the sold image where the status text would be.
            leageuHolder.mIvLeagueSold.setVisibility(View.VISIBLE);
            leageuHolder.mTvLeagueStatusValue.setVisibility(View.GONE);
            // The contract link is hidden when the URL is empty or is the text "null" in any
            // letter case. For example "NULL" hides it and any other non-empty value shows it.
            if (TextUtils.isEmpty(entity.getContractPdfUrl()) || TextUtils.equals(entity.getContractPdfUrl().toLowerCase(), "null")) {
                leageuHolder.mTvLeagueViewContract.setVisibility(View.GONE);
            } else {
                leageuHolder.mTvLeagueViewContract.setVisibility(View.VISIBLE);
                leageuHolder.mTvLeagueViewContract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is tracked with the button's visible text and the equipment id
                        // as a string, and only then handed to the listener.
                        SensorsEventKey.E69EventKey(mContext, ((TextView) v).getText().toString(), "" + entity.getEqId());

                        if (mOnListener != null) {
                            mOnListener.showContract(entity);
                        }
                    }
                });
            }
        } else {
            // An unsold row restores the status text and hides the sold image and the contract
            // link.
            leageuHolder.mIvLeagueSold.setVisibility(View.GONE);
            leageuHolder.mTvLeagueStatusValue.setVisibility(View.VISIBLE);
            leageuHolder.mTvLeagueViewContract.setVisibility(View.GONE);
        }

        //卖家审核进度
        if (entity.getShowSellProcess()) {
            // The selling-progress link logs the same tracking event as the contract link before
            // calling the listener.
            leageuHolder.mTvLeagueSellingProcess.setVisibility(View.VISIBLE);
            leageuHolder.mTvLeagueSellingProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsEventKey.E69EventKey(mContext, ((TextView) v).getText().toString(), "" + entity.getEqId());

                    if (mOnListener != null) {
                        mOnListener.showSellingProcess(entity);
                    }
                }
            });
        } else {
            leageuHolder.mTvLeagueSellingProcess.setVisibility(View.GONE);
        }

        //是否显示已售
        if (entity.getCanSell()) {
            // These four flags only toggle visibility. Their click listeners below are attached on
            // every bind either way, and a hidden button receives no taps.
            leageuHolder.mTvLeagueStatusSold.setVisibility(View.VISIBLE);
        } else {
            leageuHolder.mTvLeagueStatusSold.setVisibility(View.GONE);
        }
        //是否显示编辑
        if (entity.getCanEdit()) {
            leageuHolder.mTvLeagueStatusEdit.setVisibility(View.VISIBLE);
        } else {
            leageuHolder.mTvLeagueStatusEdit.setVisibility(View.GONE);
        }
        //是否显示申请检测
        if (entity.getCanInspect()) {
            leageuHolder.mTvLeagueApplyInspect.setVisibility(View.VISIBLE);
        } else {
            leageuHolder.mTvLeagueApplyInspect.setVisibility(View.GONE);
        }
        //是否显示改价格
        if (entity.getShowUpdatePriceBtn()) {
            leageuHolder.mTvLeagueUpdatePrice.setVisibility(View.VISIBLE);
        } else {
            leageuHolder.mTvLeagueUpdatePrice.setVisibility(View.GONE);
        }

        //已售点击
        leageuHolder.mTvLeagueStatusSold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    mOnListener.sold(entity);
                }
            }
        });

        //编辑点击
        leageuHolder.mTvLeagueStatusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    mOnListener.edit(entity);
                }
            }
        });

        //申请检测
        leageuHolder.mTvLeagueApplyInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    mOnListener.applyInspect(entity);
                }
            }
        });

        //修改价格
        leageuHolder.mTvLeagueUpdatePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    mOnListener.updatePrice(entity);
                }
            }
        });

        // Tapping the middle area logs an analytics event first. It then opens the detail page
        // only when the entity has a non-empty detail URL, using the title as the page title.
        leageuHolder.mMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "WorkbenchDevicesManamengentDeviceDetailsBtn");
                if (entity != null && !TextUtils.isEmpty(entity.getDetailUrl())) {
                    mContext.startActivity(BrowserActivity.buildIntent(mContext, entity.getDetailUrl(), entity.getEqTitle()));
                }
            }
        });

        // The status text opens the failure reason only when a status detail exists. Setting a
        // listener also makes the view clickable.
        if (!TextUtils.isEmpty(entity.getStatusDetail())) {
            leageuHolder.mTvLeagueStatusValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnListener != null) {
                        mOnListener.clickErrorMsgListener(entity);
                    }
                }
            });
        } else {
            // Without a detail, the status is made unclickable, so a listener left from a recycled
            // binding cannot fire.
            leageuHolder.mTvLeagueStatusValue.setClickable(false);
        }

        // The expired tag follows the entity flag for each bind.
        if (entity.getWhetherExpired()) {
            leageuHolder.mIvWhetherExpired.setVisibility(View.VISIBLE);
        } else {
            leageuHolder.mIvWhetherExpired.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击事件监听
     */
    public interface OnListener {
        //刷新
        void refresh(EquipMentListEntity entity, TextView refresh);

        //查看卖家卖出进度状态
        void showSellingProcess(EquipMentListEntity entity);

        //查看合同
        void showContract(EquipMentListEntity entity);

        //已售
        void sold(EquipMentListEntity entity);

        //编辑
        void edit(EquipMentListEntity entity);

        //申请检测
        void applyInspect(EquipMentListEntity entity);

        //修改价格
        void updatePrice(EquipMentListEntity entity);

        //点击查看失败原因
        void clickErrorMsgListener(EquipMentListEntity entity);
    }

    /**
     * Inner holder that looks up every row view once when the row is created, so dataRead only
     * sets values on the cached views.
     */
    class LeagueEquipmentListViewHolder extends RecyclerView.ViewHolder {
        //上头部item
        TextView mTvLeagueEquipmentNumber;          //编号
        TextView mTvLeagueStatusValue;              //审核状态
        //中部分item
        RelativeLayout mTop;                        //整个上头部
        SimpleDraweeView mIvLeagueIndexPic;              //设备图片
        TextView mTvLeagueName;                     //设备姓名
        TextView mTvLeagueTime;                     //年份
        TextView mTvLeagueEqipmentCity;             //城市信息
        TextView mTvLeagueSellerName;             //售卖人姓名
        TextView mTvLeaguePrice;                    //设备价格
        TextView mTvLeagueUpdateTime;               //更新时间
        //下头部
        RelativeLayout mMid;                        //整个下头部
        TextView mTvLeagueStatusSold;               //已售按钮
        TextView mTvLeagueApplyInspect;             //申请检测按钮
        TextView mTvLeagueUpdatePrice;              //修改价格按钮
        TextView mTvLeagueStatusEdit;               //编辑按钮
        TextView mTvLeagueStatusRefresh;            //刷新按钮
        LinearLayout mLlLeagueOrderStatus;          //美印售卖状态
        TextView mTvLeagueViewContract;             //查看合同
        ImageView mIvLeagueSold;                    //售卖图片
        ImageView mIvWhetherExpired;                    //过期日期标签
        TextView mTvLeagueSellingProcess;           //售卖进度查看

        /**
         * Each cast must match the view type in the layout. A mismatch throws ClassCastException
         * when the holder is created, not when it is bound.
         */
        public LeagueEquipmentListViewHolder(View itemView) {
            super(itemView);
            //上头部
            mTvLeagueEquipmentNumber = (TextView) itemView.findViewById(R.id.tv_league_equipment_number);
            mTvLeagueStatusValue = (TextView) itemView.findViewById(R.id.tv_league_status_value);
            //中
            mTop = (RelativeLayout) itemView.findViewById(R.id.top);
            mIvLeagueIndexPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_league_index_pic);
            mTvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_name);
            mTvLeagueTime = (TextView) itemView.findViewById(R.id.tv_league_time);
            mTvLeagueEqipmentCity = (TextView) itemView.findViewById(R.id.tv_league_eqipment_city);
            mTvLeagueSellerName = (TextView) itemView.findViewById(R.id.tv_league_seller_name);
            mTvLeaguePrice = (TextView) itemView.findViewById(R.id.tv_league_price);
            mTvLeagueUpdateTime = (TextView) itemView.findViewById(R.id.tv_league_update_time);
            //下
            mMid = (RelativeLayout) itemView.findViewById(R.id.mid);
            mTvLeagueStatusSold = (TextView) itemView.findViewById(R.id.tv_league_status_sold);
            mTvLeagueApplyInspect = (TextView) itemView.findViewById(R.id.tv_league_apply_inspect);
            mTvLeagueUpdatePrice = (TextView) itemView.findViewById(R.id.tv_league_update_price);
            mTvLeagueStatusEdit = (TextView) itemView.findViewById(R.id.tv_league_status_edit);
            mTvLeagueStatusRefresh = (TextView) itemView.findViewById(R.id.tv_league_status_refresh);
            mLlLeagueOrderStatus = (LinearLayout) itemView.findViewById(R.id.ll_league_order_status);
            mTvLeagueViewContract = (TextView) itemView.findViewById(R.id.tv_league_status_viewcontract);
            mIvLeagueSold = (ImageView) itemView.findViewById(R.id.iv_league_sold);
            mIvWhetherExpired = (ImageView) itemView.findViewById(R.id.iv_whether_expired);
            mTvLeagueSellingProcess = (TextView) itemView.findViewById(R.id.tv_league_status_process);
        }
    }
}
