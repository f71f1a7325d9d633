/*
 * Shows the types passed in the intent as a 3-column grid and marks those named in the incoming
 * work_type string. It tracks picks in a second list, kept in the order they were made. Each tap
 * updates both the items' select flags and that pick list. The done button joins the picks into
 * comma-separated K and V strings, posts them with pos as a WorkTypeBean, and closes the screen.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.OwnerServiceConstants;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.IncomeTypeChooseAdapter;
import com.fenrivo.ownerservice.entity.OwnerServiceDictionariesIncomeTypeBean;
import com.fenrivo.ownerservice.entity.WorkTypeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picker for income/work types in a 3-column grid. With from 1, up to three types can be picked
 * and the oldest is dropped first. With from 2, exactly one can be picked. The picked codes and
 * labels are posted on FenrivoBus under WORK_TYPE.
 */
public class IncomeTypeActivity extends AppCompatActivity {
    private RecyclerView rlv_job_type;
    private Button bt_job_done;
    /**
     * Every item shown in the grid, read from the intent extra; the adapter is given this same
     * list, so select flags set on its items are the ones it is handed.
     */
    private List<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean> mList = new ArrayList<>();
    /**
     * Picked items in pick order, oldest at index 0; its size is the pick count that the
     * three-item limit checks.
     */
    private List<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean> List = new ArrayList<>();
    private IncomeTypeChooseAdapter mJobChooseTypeAdapter;
    private TextView mTvTip;
    /**
     * Comma-separated V values that decide which items start selected.
     */
    private String work_type = "";
    private int num = 0;
    /**
     * 1 allows up to three picks and 2 allows one; any other value matches neither branch, so taps
     * change nothing.
     */
    private int from=1;
    /**
     * Slot index echoed back in the posted bean; it stays -1 when the intent was built without it.
     */
    private int pos=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_type);
        //判断是否是小米
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        // initViews has to run first, since initDatas uses the tip view, grid and button it looks
        // up.
        initViews();
        initDatas();
    }


    private void initViews() {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setNavigationIcon(R.mipmap.icon_back_black);
        // The Toolbar's own title stays empty, so the heading appears only in the toolbar_title
        // view.
        mToolBar.setTitle("");
        toolbarTitle.setText("");
        mToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        toolbarTitle.setText(R.string.job_choose_type_title);
        setSupportActionBar(mToolBar);

        mTvTip = (TextView) findViewById(R.id.tv_type_tip);
        rlv_job_type = (RecyclerView) findViewById(R.id.rlv_job_type);
        bt_job_done = (Button) findViewById(R.id.bt_job_done);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean returnDefault = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return returnDefault;
    }

    private void initDatas() {
        rlv_job_type.setLayoutManager(new GridLayoutManager(this, 3));
        // Unchecked cast of the serialized list; the grid shows the items in this order.
        mList = (List<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean>) getIntent().getSerializableExtra(OwnerServiceConstants.TYPE_LIST);
        work_type = getIntent().getStringExtra(OwnerServiceConstants.JOB_RESUME_WORKTYPE);
        from = getIntent().getIntExtra(OwnerServiceConstants.FROME,1);
        pos = getIntent().getIntExtra("pos",-1);
        // The tip view is shown only in multi-pick mode.
        if (from==2){
            mTvTip.setVisibility(View.GONE);
        }else {
            mTvTip.setVisibility(View.VISIBLE);
        }

        //获取传递过来的数据
        if (!com.fenrivo.cehomemodel.utils.StringUtil.isNull(work_type)) {
            // Matching is done on each item's V value. Items are prepended and the list is
            // reversed afterwards, so the picks end up in grid order, not work_type order: with
            // grid A, B, C and work_type "C,A", the list goes [A], then [C, A], and after the
            // reverse [A, C].
            List<String> workTypeList = Arrays.asList(work_type.split(","));
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < workTypeList.size(); j++) {
                    if (mList.get(i).getV().equals(workTypeList.get(j))) {
                        mList.get(i).setSelect(true);
                        List.add(0, mList.get(i));
                    }
                }
            }
            //反转工种顺序
            Collections.reverse(List);
        }

        mJobChooseTypeAdapter = new IncomeTypeChooseAdapter(this, mList);
        rlv_job_type.setAdapter(mJobChooseTypeAdapter);

        mJobChooseTypeAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean>() {
            @Override
            public void onItemClick(View view, int position, OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean data) {
                if (from==1) {
                    num = List.size();
                    // Below the limit, a tap flips the item and adds it to or removes it from the
                    // picks. The flag is written through mList.get(position) and read back through
                    // data, so the branch follows the new state when both refer to the same item.
                    if (num < 3) {
                        mList.get(position).setSelect(!data.getSelect());
                        if (data.getSelect()) {
                            List.add(data);
                        } else {
                            List.remove(data);
                        }
                    } else if (num == 3) {
                        if (data.getSelect()) {
                            List.remove(data);
                            mList.get(position).setSelect(false);
                        } else {
                            List.get(0).setSelect(false);
                            List.remove(0);
                            mList.get(position).setSelect(true);
                            List.add(data);
                        }
                    }
                }else if (from==2){
                    // Single pick: every flag is cleared first, so the tapped item ends as the
                    // only selected one and the pick list holds just it.
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).setSelect(false);
                    }
                    data.setSelect(true);
                    if (!StringUtil.isEmpty(List)) {
                        List.clear();
                    }
                    List.add(data);
                }
                // The whole grid is redrawn because a tap can change more than the tapped cell, as
                // with an eviction or in single-pick mode.
                mJobChooseTypeAdapter.notifyDataSetChanged();
            }
        });
        bt_job_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cover_intention_job_code = "";//要传递给上个界面的工种类型编号
                String cover_intention_job_str = "";//要传递给上个界面的工种类型类型
                // Each pick is prepended, so both strings come out newest first with a trailing
                // comma: picks [B, C, D] give "D,C,B," before trimming. K values go into the id
                // string and V values into the text string.
                for (int i = 0; i < List.size(); i++) {
                    cover_intention_job_code = List.get(i).getK() + "," + cover_intention_job_code;
                    cover_intention_job_str = List.get(i).getV() + "," + cover_intention_job_str;
                }
                if (!StringUtil.isNull(cover_intention_job_str) && !StringUtil.isNull(cover_intention_job_code)) {
                    //干掉最后的一个逗号
                    cover_intention_job_str = cover_intention_job_str.substring(0, cover_intention_job_str.length() - 1);
                    cover_intention_job_code = cover_intention_job_code.substring(0, cover_intention_job_code.length() - 1);

                    WorkTypeBean workTypeBean = new WorkTypeBean();
                    workTypeBean.setWorktypeId(cover_intention_job_code);
                    workTypeBean.setWorktypeStr(cover_intention_job_str);

                    workTypeBean.setPos(pos);
                    FenrivoBus.getDefault().post(OwnerServiceConstants.WORK_TYPE, workTypeBean);
                }
                // The screen closes whether or not a bean was posted.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Builds the launch intent without a slot index, so pos stays -1 in the posted bean.
     */
    public static Intent buildIntent(Context context, Serializable serializable, String workType,int from) {
        Intent intent = new Intent(context, IncomeTypeActivity.class);
        intent.putExtra(OwnerServiceConstants.TYPE_LIST, serializable);
        intent.putExtra(OwnerServiceConstants.JOB_RESUME_WORKTYPE, workType);
        intent.putExtra(OwnerServiceConstants.FROME,from);
        return intent;
    }
    /**
     * Same as the other builder, but also passes the slot index that is echoed back in the posted
     * bean.
     */
    public static Intent buildIntent(Context context, Serializable serializable, String workType,int from,int pos) {
        Intent intent = new Intent(context, IncomeTypeActivity.class);
        intent.putExtra(OwnerServiceConstants.TYPE_LIST, serializable);
        intent.putExtra(OwnerServiceConstants.JOB_RESUME_WORKTYPE, workType);
        intent.putExtra(OwnerServiceConstants.FROME,from);
        intent.putExtra("pos",pos);
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page event is logged on every resume, but only in single-pick mode.
        if (from==2){
            SensorsEvent.ownerServicePageEvent(this, "记账工具-右滑工作类型");
        }
    }
}
