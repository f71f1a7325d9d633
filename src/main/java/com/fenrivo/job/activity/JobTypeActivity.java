/*
 * Lets the user pick work types from a serializable list passed in the Intent, shown in a
 * three-column grid, and sends the picks back over FenrivoBus. initDatas marks the entries named
 * in the comma-separated JOB_RESUME_WORKTYPE extra as selected and seeds the List field with them.
 * The item click listener keeps each entry's select flag and List in step. The done button joins
 * List into id and label strings, posts a WorkTypeBean under Constant.WORK_TYPE and closes. The
 * FROME extra picks the mode: 1 allows up to three picks, and 2 keeps a single pick.
 */
package com.fenrivo.job.activity;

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

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobChooseTypeAdapter;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.WorkTypeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JobTypeActivity extends AppCompatActivity {
    private RecyclerView rlv_job_type;
    /**
     * Full list the adapter displays; each element carries its own select flag, which the adapter
     * reads.
     */
    private List<JobGetAllJobDictionariesBean.WORKSTYPEBean> mList = new ArrayList<>();
    /**
     * Selected entries in pick order; index 0 is the oldest pick and is dropped first when a new
     * entry is chosen with three already picked in mode 1.
     */
    private List<JobGetAllJobDictionariesBean.WORKSTYPEBean> List = new ArrayList<>();
    private JobChooseTypeAdapter mJobChooseTypeAdapter;
    private Button bt_job_done;
    private String work_type = "";
    private int num = 0;
    /**
     * Selection mode from the FROME extra, default 1; for values other than 1 or 2 a click changes
     * nothing but triggers a redraw.
     */
    private int from = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_type);
        //设置修改全局状态栏
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        initViews();
        initDatas();
    }

    private void initViews() {
        TextView tv_toolbar_title = findViewById(R.id.toolbar_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        tv_toolbar_title.setText("");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tv_toolbar_title.setText(R.string.job_choose_type_title);
        setSupportActionBar(toolbar);
        rlv_job_type = findViewById(R.id.rlv_job_type);
        bt_job_done = findViewById(R.id.bt_job_done);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    private void initDatas() {
        rlv_job_type.setLayoutManager(new GridLayoutManager(this, 3));
        // Requires the TYPE_LIST extra to hold a List of WORKSTYPEBean; the unchecked cast relies
        // on buildIntent having been given such a list.
        mList = (List<JobGetAllJobDictionariesBean.WORKSTYPEBean>) getIntent().getSerializableExtra(Constant.TYPE_LIST);
        work_type = getIntent().getStringExtra(Constant.JOB_RESUME_WORKTYPE);
        from = getIntent().getIntExtra(Constant.FROME, 1);
        if (!StringUtil.isNull(work_type)) {
            // Entries match on getV against the split tokens, so the saved string holds V values,
            // not K ids. Example: entries A, B, C with tokens "A,C" insert A then C at index 0,
            // giving [C, A], which the reverse turns into [A, C].
            List<String> sth = Arrays.asList(work_type.split(","));
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < sth.size(); j++) {
                    if (mList.get(i).getV().equals(sth.get(j))) {
                        mList.get(i).setSelect(true);
                        List.add(0, mList.get(i));
                    }
                }
            }
            //倒序输出
            Collections.reverse(List);
        }
        mJobChooseTypeAdapter = new JobChooseTypeAdapter(this, mList);
        rlv_job_type.setAdapter(mJobChooseTypeAdapter);
        mJobChooseTypeAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobGetAllJobDictionariesBean.WORKSTYPEBean>() {
            @Override
            public void onItemClick(View view, int position, JobGetAllJobDictionariesBean.WORKSTYPEBean list) {
                // Mode 1: with fewer than three picks, a click toggles the entry and adds it to or
                // removes it from List. With three picks, clicking a picked entry unselects it,
                // while clicking a new one unselects and drops List.get(0) first, so [A, B, C]
                // plus D gives [B, C, D].
                if (from == 1) {
                    num = List.size();
                    if (num < 3) {
                        mList.get(position).setSelect(!list.getSelect());
                        if (list.getSelect()) {
                            List.add(list);
                        } else {
                            List.remove(list);
                        }
                    } else if (num == 3) {
                        if (list.getSelect()) {
                            List.remove(list);
                            mList.get(position).setSelect(false);
                        } else {
                            List.get(0).setSelect(false);
                            List.remove(0);
                            mList.get(position).setSelect(true);
                            List.add(list);
                        }
                    }

                } else if (from == 2) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    list.setSelect(true);
                    if (!StringUtil.isEmpty(List)) {
                        List.clear();
                    }
                    List.add(list);
                }
                // Flags may change on several rows, so the whole grid is redrawn.
                mJobChooseTypeAdapter.notifyDataSetChanged();
            }
        });

        bt_job_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String no = "";
                String no1 = "";
                // Each entry is prepended with a trailing comma, which reverses the order: List
                // [A, B] with ids 1 and 2 gives no1 "2,1,", and the substring calls below strip
                // the last comma.
                for (int i = 0; i < List.size(); i++) {
                    no1 = List.get(i).getK() + "," + no1;
                    no = List.get(i).getV() + "," + no;
                }
                if (!StringUtil.isNull(no) && !StringUtil.isNull(no1)) {
                    String aa = no.substring(0, no.length() - 1);
                    String bb = no1.substring(0, no1.length() - 1);
                    WorkTypeBean workTypeBean = new WorkTypeBean();
                    workTypeBean.setWorktypeId(bb);
                    workTypeBean.setWorktypeStr(aa);
                    // Subscribers to Constant.WORK_TYPE receive the joined K values as the
                    // worktype id and the joined V values as the display string.
                    FenrivoBus.getDefault().post(Constant.WORK_TYPE, workTypeBean);
                }
                // The screen closes whether or not anything was posted.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The from string is the saved comma-separated selection that initDatas reads into work_type;
     * fromType becomes the selection mode.
     */
    public static Intent buildIntent(Context context, Serializable serializable, String from, int fromType) {
        Intent intent = new Intent(context, JobTypeActivity.class);
        intent.putExtra(Constant.TYPE_LIST, serializable);
        intent.putExtra(Constant.JOB_RESUME_WORKTYPE, from);
        intent.putExtra(Constant.FROME, fromType);
        return intent;
    }
}
