/*
 * Builds and shows a report dialog in which the user picks one complaint reason from a list, may
 * type free text, and then submits both through JobComplaintApi. The constructor stores the job,
 * the user and the reason list. builder() must run next, because it inflates the views that
 * setPositiveButton, setNegativeButton and show() use. Tapping a row updates the checked flags on
 * the caller's list and stores the row's key in put_jobComplaintCause, which the submit button
 * reads. Both buttons clear every checked flag before dismissing, so a reused list starts
 * unselected.
 */
package com.fenrivo.job.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobAccReasonAdapter;
import com.fenrivo.job.api.JobComplaintApi;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class JobAccReasonDialog {

    private Context mContext;
    private Dialog dialog;
    private View view;
    private RecyclerView rlv_acc_reson;
    private EditText et_job_accu_reason;
    private Button bt_job_acc_cancle;
    private Button bt_job_acc_put;
    private final Display display;
    /**
     * The constructor replaces this list with the caller's, and setChecked calls then change that
     * same list object.
     */
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> reasonlist = new ArrayList<>();
    /**
     * Holds the selected reason key; -1 means nothing is picked, and then no request is sent on
     * submit.
     */
    private int put_jobComplaintCause = -1 ;
    private int put_jobType;
    private int put_jobId;
    private String put_complaintUserId;
    private String put_otherComplaintCause;

    public JobAccReasonDialog(Context context, List<JobGetAllJobDictionariesBean.COMPLAINTBean> list, int jobid, String complaintUserId, int jobType) {
        this.mContext = context;
        this.reasonlist = list;
        this.put_jobId =jobid;
        this.put_jobType=jobType;
        this.put_complaintUserId =complaintUserId;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept so that show() can size the dialog against the default display's width.
        display = windowManager.getDefaultDisplay();
    }

    public JobAccReasonDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(mContext).inflate(
                R.layout.job_accusation_reason, null);

        et_job_accu_reason = (EditText) view.findViewById(R.id.et_job_accu_reason);
        bt_job_acc_cancle = (Button) view.findViewById(R.id.bt_job_acc_cancle);
        bt_job_acc_put = (Button) view.findViewById(R.id.bt_job_acc_put);
        rlv_acc_reson = (RecyclerView) view.findViewById(R.id.rlv_acc_reson);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.message_dialog);
        dialog.setContentView(view);
        // Taps outside the window do not dismiss it, so the buttons are the way to close it.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        //根据屏幕调整宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the width to 80% of the display, so a 1080 px wide display gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Runs on every show() and attaches a fresh adapter over reasonlist. The text box starts
     * unfocusable, so the user can type into it only after picking the row with key 99.
     */
    private void setLayout() {
        rlv_acc_reson.setLayoutManager(new LinearLayoutManager(mContext));
        final JobAccReasonAdapter mJobAccReasonAdapter = new JobAccReasonAdapter(mContext, reasonlist);
        rlv_acc_reson.setAdapter(mJobAccReasonAdapter);
        et_job_accu_reason.setFocusableInTouchMode(false);
        mJobAccReasonAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobGetAllJobDictionariesBean.COMPLAINTBean>() {
            @Override
            public void onItemClick(View v, int position, JobGetAllJobDictionariesBean.COMPLAINTBean entity) {
                // Single choice: only the tapped row stays checked, and notifyDataSetChanged()
                // below redraws all rows with the new flags.
                for (int i=0;i<reasonlist.size();i++){
                    if (i==position){
                        reasonlist.get(i).setChecked(true);
                    }else {
                        reasonlist.get(i).setChecked(false);
                    }
                }
                // Key 99 unlocks the text box and focuses it. Any other key clears and locks it,
                // so free text is sent only together with key 99.
                if (reasonlist.get(position).getK() == 99&& reasonlist.get(position).getChecked()){
                    put_jobComplaintCause = -1;
                    et_job_accu_reason.setFocusableInTouchMode(true);
                    et_job_accu_reason.requestFocus();
                }else {
                    et_job_accu_reason.setText("");
                    et_job_accu_reason.clearFocus();
                    et_job_accu_reason.setFocusableInTouchMode(false);
                }
                // Overwrites the -1 set above, so after any tap the field holds the tapped row's
                // key.
                put_jobComplaintCause = reasonlist.get(position).getK();
                mJobAccReasonAdapter.notifyDataSetChanged();
            }
        });

    }
    public JobAccReasonDialog setPositiveButton(final View.OnClickListener listener) {
        bt_job_acc_put.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当选中“其他”的时候，需要提示输入原因
                if (put_jobComplaintCause == 99&& StringUtil.isNull(et_job_accu_reason.getText().toString()))
                {
                    Toast.makeText(mContext,"请填写举报原因",Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With a key picked the request is sent; otherwise a toast asks for a reason. In
                // both cases the caller's listener then runs, the flags are cleared and the dialog
                // closes.
                if (put_jobComplaintCause !=-1){
                    // The typed text is empty unless key 99 was chosen, because every other pick
                    // clears the box.
                    AddComplaint(put_complaintUserId,put_jobComplaintCause,put_jobId,put_jobType,et_job_accu_reason.getText().toString()+"");
                }else {
                    Toast.makeText(mContext,"请填写举报原因",Toast.LENGTH_SHORT).show();
                }

                listener.onClick(v);
                for (int i=0;i<reasonlist.size();i++){
                     reasonlist.get(i).setChecked(false);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
    /**
     * Reports the outcome only through a toast on mContext: status 0 counts as success, and any
     * other value shows the retry message.
     */
    private void AddComplaint(String complaintUserId, int jobComplaintCause, int jobId, int jobType, String otherComplaintCause) {
        FenrivoRequestClient.execute(new JobComplaintApi(complaintUserId,jobComplaintCause,jobId,jobType,otherComplaintCause), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus ==0){
                    Toast.makeText(mContext,"操作成功",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(mContext,"操作失败，请稍后重试",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    public JobAccReasonDialog setNegativeButton(final View.OnClickListener listener) {
        bt_job_acc_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the caller's listener first, then clears the checked flags so the shared
                // list reopens with nothing selected.
                listener.onClick(v);

                for (int i=0;i<reasonlist.size();i++){
                     reasonlist.get(i).setChecked(false);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

}
