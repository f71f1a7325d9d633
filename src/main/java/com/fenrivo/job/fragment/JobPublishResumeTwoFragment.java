/*
 * Runs the second step of filling in a job resume. It offers three tag groups (resume status,
 * repair, trailer), built from a job dictionary JSON, and a three-column grid of videos that
 * upload through TCPublishUtils. onCreateView calls initViews, initIntent and initDatas in that
 * order, and onLoadData then seeds the put_ fields and both video lists from the resume bean
 * passed in the arguments. Tag taps overwrite the put_ fields. A picked video goes through
 * getUgcSignature and uploadUgcVideo, and on success its remote URLs land in putvideo_list. The
 * confirm button, or Back, copies that state into the bean through saveResumeDetail before it is
 * sent or posted on FenrivoBus.
 */
package com.fenrivo.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.api.BbsInfoApiUgcSignature;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.activity.JobSuccessActivity;
import com.fenrivo.job.adapter.JobVideoAdapter;
import com.fenrivo.job.api.JobEditResumeApi;
import com.fenrivo.job.api.JobSaveResumeApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TCPublishUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videoupload.TXUGCPublishTypeDef;

/**
 * @Description: 发布简历
 */

public class JobPublishResumeTwoFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; initViews looks up every child in it, so it must be set
     * before any init method runs.
     */
    private View view;
    /**
     * Tag groups for trailer, repair and resume status; each tap listener writes the tapped item's
     * key and text into the matching put_ fields.
     */
    private TagFlowLayout tfl_job_towing_mania, tfl_job_repair, tfl_job_state_set;
    private RecyclerView rlv_job_video;
    private LayoutInflater mInflater;
    /**
     * Most recent video returned by the picker in onActivityResult.
     */
    private LocalMedia mediaEntity;
    /**
     * Items shown by the video grid, passed by reference to JobVideoAdapter, so every add or
     * remove here needs notifyDataSetChanged to show. The blank placeholder added in
     * initVideoAdapter stays last, because loaded and picked videos are always inserted at index
     * 0.
     */
    private List<LocalMedia> video_list = new ArrayList<>();
    /**
     * Remote thumbnail and video URLs that will be submitted, newest first; filled from the loaded
     * resume and by successful uploads, trimmed by removePutVideo.
     */
    private List<JobResumeDetailBean.VideoListBean> putvideo_list = new ArrayList<>();
    /**
     * Picker theme passed to PictureSelector.theme when the gallery opens.
     */
    private int style_2 = R.style.fenrivo_picture_white_style;
    private Button bt_job_confirm;//发布
    /**
     * Parsed in initIntent; its RESUME_STATUS, REPAIR_FLAG and TRAILER_FLAG lists feed the tag
     * groups and map stored keys back to tag positions.
     */
    private JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean;//字典数据
    /**
     * Resume being filled in, taken from the fragment arguments; saveResumeDetail writes this
     * page's choices into it before each request and in Back.
     */
    private JobResumeDetailBean mJobResumeDetailBean;//简历详情
    //put
    private String put_status = "", put_repair = "", put_towing_mania = "", put_statusstr = "", put_repairstr = "", put_towing_maniastr = "", put_thumbnailpath="", put_videopath="";
    /**
     * Created in initVideoAdapter, which must run before onLoadData calls notifyDataSetChanged on
     * it.
     */
    private JobVideoAdapter mJobVideoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root layout_ attributes are not applied by the inflater.
        view = inflater.inflate(com.fenrivo.job.R.layout.fragment_job_publish_resume_two, null);
        // Order matters: views are looked up first, then the dictionary and bean are read, and
        // only then initDatas builds adapters and calls onLoadData, which needs all of them.
        initViews();
        initIntent();
        initDatas();
        return view;
    }

    /**
     * Parses the job dictionary JSON and reads the resume bean that buildBundle stores under
     * Constant.JOB_RESUMEDETAIL.
     */
    private void initIntent() {
        //字典数据
        mJobGetAllJobDictionariesBean = new Gson().fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class);
        //默认数据
        mJobResumeDetailBean = new JobResumeDetailBean();
        // The arguments are expected to hold the bean under this key, as buildBundle puts it
        // there.
        mJobResumeDetailBean = (JobResumeDetailBean) getArguments().getSerializable(Constant.JOB_RESUMEDETAIL);
    }

    //加载数据
    private void onLoadData(final JobResumeDetailBean mJobResumeDetailBean) {
        //默认
        put_status = mJobResumeDetailBean.getStatus();
        // Each choice is first seeded from the bean so that an untouched page submits the stored
        // values. A stored selection is restored by finding the dictionary entry whose integer key
        // equals the stored string parsed as an int; for example, status "2" selects the entry
        // with getK() == 2.
        put_statusstr = mJobResumeDetailBean.getStatusStr();
        // Builds the status tags from the full RESUME_STATUS list; the publish branch below
        // rebuilds them from its first two entries.
        initStateSet(mJobGetAllJobDictionariesBean.getRESUME_STATUS(), mJobGetAllJobDictionariesBean.getRESUME_STATUS_MaxSelect());
        // A status that gets past the isNull check must be numeric text, since Integer.parseInt
        // throws NumberFormatException on anything else.
        if (!StringUtil.isNull(mJobResumeDetailBean.getStatus())) {
            for (int i = 0; i < mJobGetAllJobDictionariesBean.getRESUME_STATUS().size(); i++) {
                if (mJobGetAllJobDictionariesBean.getRESUME_STATUS().get(i).getK() == Integer.parseInt(mJobResumeDetailBean.getStatus())) {
                    // put_status and put_statusstr were already copied from the bean, so the
                    // restored selection and the values that will be sent agree without a tap.
                    tfl_job_state_set.getAdapter().setSelectedList(i);
                }
            }
        }
        //默认
        put_repair = mJobResumeDetailBean.getRepairFlag();
        put_repairstr = mJobResumeDetailBean.getRepairFlagStr();
        // Same restore as for status, matching the stored repair flag against REPAIR_FLAG keys;
        // the flag must likewise be numeric when present.
        if (!StringUtil.isNull(mJobResumeDetailBean.getRepairFlag())) {//避免地雷
            for (int i = 0; i < mJobGetAllJobDictionariesBean.getREPAIR_FLAG().size(); i++) {
                if (mJobGetAllJobDictionariesBean.getREPAIR_FLAG().get(i).getK() == Integer.parseInt(mJobResumeDetailBean.getRepairFlag())) {
                    tfl_job_repair.getAdapter().setSelectedList(i);
                }
            }
        }
        //默认
        put_towing_mania = mJobResumeDetailBean.getTrailerFlag();
        put_towing_maniastr = mJobResumeDetailBean.getTrailerFlagStr();
        // Same restore for the trailer flag against TRAILER_FLAG keys.
        if (!StringUtil.isNull(mJobResumeDetailBean.getTrailerFlag())) {//避免地雷
            for (int i = 0; i < mJobGetAllJobDictionariesBean.getTRAILER_FLAG().size(); i++) {
                if (mJobGetAllJobDictionariesBean.getTRAILER_FLAG().get(i).getK() == Integer.parseInt(mJobResumeDetailBean.getTrailerFlag())) {
                    tfl_job_towing_mania.getAdapter().setSelectedList(i);
                }
            }
        }
        //视频
        if (!StringUtil.isEmpty(mJobResumeDetailBean.getVideoList())) {
            // Walking backwards and inserting at index 0 keeps the bean's order and keeps the
            // placeholder last: bean [A, B] gives video_list [A, B, placeholder] and putvideo_list
            // [A, B].
            for (int i = mJobResumeDetailBean.getVideoList().size() - 1; i>=0; i--) {//恢复顺序
                LocalMedia media = new LocalMedia();
                // Loaded entries use the stored thumbnail as cut path and the stored remote video
                // path as path, so removePutVideo can match them through getPath.
                media.setCutPath(mJobResumeDetailBean.getVideoList().get(i).getVideoThumb());
                media.setPath(mJobResumeDetailBean.getVideoList().get(i).getVideoPath());
                video_list.add(0, media);

                //put
                JobResumeDetailBean.VideoListBean bean = new JobResumeDetailBean.VideoListBean();
                bean.setVideoThumb(mJobResumeDetailBean.getVideoList().get(i).getVideoThumb());
                bean.setVideoPath(mJobResumeDetailBean.getVideoList().get(i).getVideoPath());
                putvideo_list.add(0, bean);
            }
            // The adapter holds video_list itself, so this refresh is all it needs.
            mJobVideoAdapter.notifyDataSetChanged();
        }


        // job_type is read from SharedPreferences in initDatas. A value of 2 takes the save
        // branch, which sends JobEditResumeApi; any other value takes the publish branch, which
        // sends JobSaveResumeApi. The two click handlers differ mainly in that request.
        if (job_type == 2) {//编辑
            bt_job_confirm.setText(com.fenrivo.job.R.string.job_save);
            bt_job_confirm.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the selections and the reversed video list into the bean before the
                    // request is built, so the request and the analytics event both see the
                    // current choices.
                    saveResumeDetail(mJobResumeDetailBean);

                    //上传VideoList
                    put_videopath = "";
                    put_thumbnailpath = "";
                    for (int i = putvideo_list.size() - 1; i >= 0; i--) {
                        // Each path is prepended while walking backwards and the string always
                        // ends with a comma, so a list held as [A, B] is sent as "A,B,". An
                        // empty list sends "".
                        put_videopath = putvideo_list.get(i).getVideoPath() + "," + put_videopath;
                        put_thumbnailpath = putvideo_list.get(i).getVideoThumb() + "," + put_thumbnailpath;
                    }
                    //保存简历
                    FenrivoRequestClient.execute(new JobEditResumeApi(mJobResumeDetailBean,put_thumbnailpath,put_videopath), new APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(final FenrivoBasicResponse response) {
                            // The response can arrive after the user has left; with no live
                            // activity the callback stops here, before any getString,
                            // startActivity or finish call.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // mStatus 0 is success; any other status shows the server's mMsg in a
                            // toast and leaves the page open for another try.
                            if (response.mStatus == 0) {
                                //清除历史简历缓存
                                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().deleteAll();
                                // CLOSE_RESUME now and JOB_REFRESH_PUBLISH_RESUME after the
                                // analytics event are both posted on FenrivoBus with the value 1.
                                FenrivoBus.getDefault().post(Constant.CLOSE_RESUME, 1);

                                //神策埋点
                                SensorsEvent.cehomejobpublishresumeevent(getActivity(),
                                        mJobResumeDetailBean.getName(),
                                        (StringUtil.isNull(mJobResumeDetailBean.getHeadPortrait())) ? getString(com.fenrivo.job.R.string.job_nothave) : getString(com.fenrivo.job.R.string.job_have),
                                        mJobResumeDetailBean.getTel(),
                                        mJobResumeDetailBean.getVerifycode(),
                                        mJobResumeDetailBean.getArea(),
                                        mJobResumeDetailBean.getDriverType().equals("99") ? mJobResumeDetailBean.getOtherDevice() : mJobResumeDetailBean.getDeviceStr(),
                                        mJobResumeDetailBean.getDrivingYearsStr(),
                                        mJobResumeDetailBean.getOperationDirectionStr(),
                                        mJobResumeDetailBean.getUseHammerFlagStr(),
                                        mJobResumeDetailBean.getWorksRelationStr(),
                                        mJobResumeDetailBean.getWorkExperience(),
                                        mJobResumeDetailBean.getSettlementType().equals("3") ? "0000" : mJobResumeDetailBean.getSettlementAmountStr(),
                                        mJobResumeDetailBean.getAskFor(),
                                        mJobResumeDetailBean.getTrailerFlagStr() + mJobResumeDetailBean.getUseHammerFlagStr(),
                                        (StringUtil.isEmpty(mJobResumeDetailBean.getVideoList())) ? getString(com.fenrivo.job.R.string.job_nothave) : getString(com.fenrivo.job.R.string.job_have),
                                        put_status,"发布成功");

                                // The analytics call above calls equals on driver type and
                                // settlement type, so both must be non-null. Driver type "99"
                                // reports the free-text other device, settlement type "3" reports
                                // "0000", and avatar and video presence are reported as the
                                // job_have or job_nothave strings.
                                FenrivoBus.getDefault().post(Constant.JOB_REFRESH_PUBLISH_RESUME, 1);
                                // The success screen receives area, area code and driver type plus
                                // the flag 1; the hosting activity then finishes.
                                startActivity(JobSuccessActivity.buildIntent(getActivity(), mJobResumeDetailBean.getArea(), mJobResumeDetailBean.getAreaCode(), mJobResumeDetailBean.getDriverType(),1));
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Click tracking is recorded here in the handler, whatever the request's
                    // outcome.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {//正常发布
            // In the publish branch the status choice is narrowed to the first two RESUME_STATUS
            // entries, so the dictionary must hold at least two of them.
            bt_job_confirm.setText(com.fenrivo.job.R.string.job_confirm_publish);

            // Only the status text defaults to the first entry here; put_status keeps the value
            // copied from the bean.
            put_statusstr = mJobGetAllJobDictionariesBean.getRESUME_STATUS().get(0).getV();
            // Rebuilding replaces the adapter and tap listener set earlier, so taps now index into
            // the two-entry sub-list, shown with include_job_tv120 items.
            initStateSet(mJobGetAllJobDictionariesBean.getRESUME_STATUS().subList(0, 2), mJobGetAllJobDictionariesBean.getRESUME_STATUS_MaxSelect());

            // Restores the stored status selection and also takes its text from the dictionary,
            // overriding the first-entry default set above.
            if (!StringUtil.isNull(mJobResumeDetailBean.getStatus())) {
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getRESUME_STATUS().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getRESUME_STATUS().get(i).getK() == Integer.parseInt(mJobResumeDetailBean.getStatus())) {
                        tfl_job_state_set.getAdapter().setSelectedList(i);
                        put_statusstr = mJobGetAllJobDictionariesBean.getRESUME_STATUS().get(i).getV();
                    }
                }
            }

            // Same flow as the save branch, but sends JobSaveResumeApi.
            bt_job_confirm.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    //保存详情对象
                    saveResumeDetail(mJobResumeDetailBean);

                    //上传VideoList
                    put_videopath = "";
                    put_thumbnailpath = "";
                    for (int i = putvideo_list.size() - 1; i >= 0; i--) {
                        // Same backward prepend join as the edit branch: [A, B] is sent as
                        // "A,B,", always with a trailing comma. An empty list yields "".
                        put_videopath = putvideo_list.get(i).getVideoPath() + "," + put_videopath;
                        put_thumbnailpath = putvideo_list.get(i).getVideoThumb() + "," + put_thumbnailpath;
                    }
                    //发布简历
                    FenrivoRequestClient.execute(new JobSaveResumeApi(mJobResumeDetailBean,put_thumbnailpath,put_videopath), new APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(final FenrivoBasicResponse response) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // On success the cached resume entities in the local DAO are cleared,
                            // the same bus events and analytics are sent and the success screen
                            // opens, as in the save branch.
                            if (response.mStatus == 0) {
                                //清除历史简历缓存
                                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().deleteAll();
                                FenrivoBus.getDefault().post(Constant.CLOSE_RESUME, 1);

                                //神策埋点
                                SensorsEvent.cehomejobpublishresumeevent(getActivity(),
                                        mJobResumeDetailBean.getName(),
                                        (StringUtil.isNull(mJobResumeDetailBean.getHeadPortrait())) ? getString(com.fenrivo.job.R.string.job_nothave) : getString(com.fenrivo.job.R.string.job_have),
                                        mJobResumeDetailBean.getTel(),
                                        mJobResumeDetailBean.getVerifycode(),
                                        mJobResumeDetailBean.getArea(),
                                        mJobResumeDetailBean.getDriverType().equals("99") ? mJobResumeDetailBean.getOtherDevice() : mJobResumeDetailBean.getDeviceStr(),
                                        mJobResumeDetailBean.getDrivingYearsStr(),
                                        mJobResumeDetailBean.getOperationDirectionStr(),
                                        mJobResumeDetailBean.getUseHammerFlagStr(),
                                        mJobResumeDetailBean.getWorksRelationStr(),
                                        mJobResumeDetailBean.getWorkExperience(),
                                        mJobResumeDetailBean.getSettlementType().equals("3") ? "0000" : mJobResumeDetailBean.getSettlementAmountStr(),
                                        mJobResumeDetailBean.getAskFor(),
                                        mJobResumeDetailBean.getTrailerFlagStr() + mJobResumeDetailBean.getUseHammerFlagStr(),
                                        (StringUtil.isEmpty(mJobResumeDetailBean.getVideoList())) ? getString(com.fenrivo.job.R.string.job_nothave) : getString(com.fenrivo.job.R.string.job_have),
                                        put_status,"发布成功");

                                FenrivoBus.getDefault().post(Constant.JOB_REFRESH_PUBLISH_RESUME, 1);
                                startActivity(JobSuccessActivity.buildIntent(getActivity(), mJobResumeDetailBean.getArea(), mJobResumeDetailBean.getAreaCode(), mJobResumeDetailBean.getDriverType(),1));
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    //保存详情对象
    private void saveResumeDetail(JobResumeDetailBean mJobResumeDetailBean) {
        // Sets a reversed copy of putvideo_list on the bean; putvideo_list keeps its order. Both
        // confirm handlers and Back call this method.
        List<JobResumeDetailBean.VideoListBean> reversed_list = new ArrayList<>(putvideo_list);
        // For example, putvideo_list [new, old] is stored on the bean as [old, new]; reversing a
        // copy leaves the list used for the request strings untouched.
        Collections.reverse(reversed_list);//倒序
        mJobResumeDetailBean.setVideoList(reversed_list);
        // A put_ value is an empty string when the user deselected that tag, so a cleared choice
        // is saved as empty rather than left at its old value.
        mJobResumeDetailBean.setStatus(put_status);//操作状态
        mJobResumeDetailBean.setStatusStr(put_statusstr);
        mJobResumeDetailBean.setRepairFlag(put_repair);//维修
        mJobResumeDetailBean.setRepairFlagStr(put_repairstr);
        mJobResumeDetailBean.setTrailerFlag(put_towing_mania);//拖车
        mJobResumeDetailBean.setTrailerFlagStr(put_towing_maniastr);
    }

    /**
     * Removes the first submitted entry whose remote path equals the item's path, as for videos
     * loaded from the resume, or its compress path, which uploadUgcVideo sets to the remote URL
     * after a successful upload. An item with no match, such as one whose upload failed, leaves
     * putvideo_list unchanged.
     */
    private void removePutVideo(LocalMedia media) {
        for (int i = 0; i < putvideo_list.size(); i++) {
            String path = putvideo_list.get(i).getVideoPath();
            if (path != null && (path.equals(media.getPath()) || path.equals(media.getCompressPath()))) {
                putvideo_list.remove(i);
                return;
            }
        }
    }

    /**
     * Looks up the three tag groups, the video grid and the confirm button in the inflated root;
     * it must run before any other init method touches them.
     */
    private void initViews() {
        tfl_job_towing_mania = (TagFlowLayout) view.findViewById(com.fenrivo.job.R.id.tfl_job_towing_mania);//拖车
        tfl_job_repair = (TagFlowLayout) view.findViewById(com.fenrivo.job.R.id.tfl_job_repair);//维修
        tfl_job_state_set = (TagFlowLayout) view.findViewById(com.fenrivo.job.R.id.tfl_job_state_set);//状态
        rlv_job_video = (RecyclerView) view.findViewById(com.fenrivo.job.R.id.rlv_job_video);
        bt_job_confirm = (Button) view.findViewById(com.fenrivo.job.R.id.bt_job_confirm);//发布/保存

    }

    /**
     * Default preferences of the hosting activity, read once in initDatas.
     */
    protected SharedPreferences mSP = null;
    /**
     * Page mode read from the "isFrist" preference; it stays -1 when the key is absent, which
     * leads onLoadData into the publish branch.
     */
    private int job_type = -1;

    /**
     * Reads job_type before onLoadData uses it, sets mInflater before the tag adapters inflate
     * items, and creates the video adapter before onLoadData fills video_list.
     */
    private void initDatas() {
        //取到sp的值
        mSP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        //判断类型
        job_type = mSP.getInt("isFrist", -1);

        mInflater = LayoutInflater.from(getActivity());

        initVideoAdapter();
        initTowingMania(mJobGetAllJobDictionariesBean.getTRAILER_FLAG(), mJobGetAllJobDictionariesBean.getTRAILER_FLAG_MaxSelect());
        initRepair(mJobGetAllJobDictionariesBean.getREPAIR_FLAG(), mJobGetAllJobDictionariesBean.getREPAIR_FLAG_MaxSelect());
        onLoadData(mJobResumeDetailBean);

    }

    //状态，RESUME_STATUS,maxSelectCount最多选几个,1不能多选
    private void initStateSet(final List<JobGetAllJobDictionariesBean.RESUMESTATUSBean> recsume_status, int maxSelectCount) {
        // The item layout depends on the list size: three entries use include_job_tv100, two use
        // include_job_tv120, and any other size leaves the previously set adapter in place.
        if (recsume_status.size() == 3) {
            tfl_job_state_set.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.RESUMESTATUSBean>(recsume_status) {
                @Override
                public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.RESUMESTATUSBean entity) {
                    TextView tv = (TextView) mInflater.inflate(com.fenrivo.job.R.layout.include_job_tv100, tfl_job_state_set, false);
                    tv.setText(entity.getV());
                    return tv;
                }
            });
        } else if (recsume_status.size() == 2) {
            tfl_job_state_set.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.RESUMESTATUSBean>(recsume_status) {
                @Override
                public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.RESUMESTATUSBean entity) {
                    TextView tv = (TextView) mInflater.inflate(com.fenrivo.job.R.layout.include_job_tv120, tfl_job_state_set, false);
                    tv.setText(entity.getV());
                    return tv;
                }
            });
        }
        tfl_job_state_set.setMaxSelectCount(maxSelectCount);//最多选几个,1不能多选
        tfl_job_state_set.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Hides the keyboard, then reads the selection as it stands after the tap. An
                // empty selection means the tap deselected the tag, so both values are cleared;
                // otherwise the tapped position's key and text are stored as strings, so key 1
                // becomes "1".
                Utils.hidden_keyborad(getActivity());
                if (tfl_job_state_set.getSelectedList().size() == 0) {
                    put_status = "";
                    put_statusstr = "";
                } else {
                    put_status = "" + recsume_status.get(position).getK();
                    put_statusstr = "" + recsume_status.get(position).getV();
                }
                return true;
            }
        });
    }

    //维修，REPAIR_FLAG,maxSelectCount最多选几个,1不能多选
    private void initRepair(final List<JobGetAllJobDictionariesBean.REPAIRFLAGBean> repair_flag, int maxSelectCount) {
        // Same tag pattern as initStateSet for REPAIR_FLAG, always with include_job_tv120 items;
        // taps write put_repair and put_repairstr.
        tfl_job_repair.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.REPAIRFLAGBean>(repair_flag) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.REPAIRFLAGBean entity) {
                TextView tv = (TextView) mInflater.inflate(com.fenrivo.job.R.layout.include_job_tv120, tfl_job_repair, false);
                tv.setText(entity.getV());
                return tv;
            }
        });
        tfl_job_repair.setMaxSelectCount(maxSelectCount);//最多选几个,1不能多选
        tfl_job_repair.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Utils.hidden_keyborad(getActivity());
                // An empty selection after the tap means the tag was deselected, so both repair
                // values are cleared.
                if (tfl_job_repair.getSelectedList().size() == 0) {
                    put_repair = "";
                    put_repairstr = "";
                } else {
                    put_repair = "" + repair_flag.get(position).getK();
                    put_repairstr = "" + repair_flag.get(position).getV();
                }
                return true;
            }
        });
    }

    //拖车，TRAILER_FLAG,maxSelectCount最多选几个,1不能多选
    private void initTowingMania(final List<JobGetAllJobDictionariesBean.TRAILERFLAGBean> trailerflagBeanListn, int maxSelectCount) {
        // Same tag pattern for TRAILER_FLAG; taps write put_towing_mania and put_towing_maniastr.
        tfl_job_towing_mania.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.TRAILERFLAGBean>(trailerflagBeanListn) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.TRAILERFLAGBean entity) {
                TextView tv = (TextView) mInflater.inflate(com.fenrivo.job.R.layout.include_job_tv120, tfl_job_towing_mania, false);
                tv.setText(entity.getV());
                return tv;
            }
        });
        tfl_job_towing_mania.setMaxSelectCount(maxSelectCount);//最多选几个,1不能多选
        tfl_job_towing_mania.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Utils.hidden_keyborad(getActivity());
                // An empty selection after the tap means the tag was deselected, so both trailer
                // values are cleared.
                if (tfl_job_towing_mania.getSelectedList().size() == 0) {
                    put_towing_mania = "";
                    put_towing_maniastr = "";
                } else {
                    put_towing_mania = "" + trailerflagBeanListn.get(position).getK();
                    put_towing_maniastr = "" + trailerflagBeanListn.get(position).getV();
                }
                return true;
            }
        });
    }

    /**
     * 视频列表：预览、选择上传、删除
     */
    private void initVideoAdapter() {
        // Three video cells per row.
        rlv_job_video.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter receives video_list itself, so later adds and removes on the list appear
        // after notifyDataSetChanged.
        mJobVideoAdapter = new JobVideoAdapter(getActivity(), this, video_list);
        rlv_job_video.setAdapter(mJobVideoAdapter);
        // A blank placeholder with empty path and cut path is appended last, and loaded and picked
        // videos go in front of it. Its compressed flag is set to true, as onActivityResult also
        // does for a video whose upload starts.
        final LocalMedia media = new LocalMedia();
        media.setPath("");
        media.setCutPath("");
        media.setCompressed(true);
        video_list.add(media);
        mJobVideoAdapter.setOnItemClickListener(new JobVideoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // An item with a path opens the external video preview for that path; other items
                // open the gallery. Both actions run only from the storage permission callback.
                if (!StringUtil.isEmpty(video_list) && !StringUtil.isNull(video_list.get(position).getPath())) {//有视频
                    //权限
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int resultCode, Object obj) {
                            //预览 外部预览视频
                            PictureSelector.create(JobPublishResumeTwoFragment.this)
                                    .externalPictureVideo(video_list.get(position).getPath());
                        }
                    });
                } else {
                    //权限
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        // The gallery allows one video and lets the user record up to 300 seconds;
                        // the choice returns to onActivityResult as CHOOSE_REQUEST.
                        @Override
                        public void onGeneralCallback(int requestCode, int resultCode, Object obj) {
                            //上传
                            PictureSelector.create(JobPublishResumeTwoFragment.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .theme(style_2)
                                    .maxSelectNum(1)
                                    .recordVideoSecond(300)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    });
                }
                //删除
                ImageView iv_job_trash = (ImageView) view.findViewById(com.fenrivo.job.R.id.iv_job_trash);
                // The trash icon of an item gets its listener only when that item itself is
                // tapped, and each tap sets it again with that tap's position.
                iv_job_trash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // removePutVideo must run before the item leaves video_list, since it
                        // reads the item at this position.
                        removePutVideo(video_list.get(position));
                        video_list.remove(position);
                        mJobVideoAdapter.notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first result is used, matching maxSelectNum(1). For a picked video
                    // the compressed flag stays true until uploadUgcVideo clears it on success or
                    // failure, or a refused signature clears it.
                    mediaEntity = PictureSelector.obtainMultipleResult(data).get(0);
                    // The thumbnail is generated from the local file and used as cut path, so the
                    // grid can show the video before its upload ends.
                    String ugcThumbnailPath = CreateThumbImageFileUtils.createThumbImageFile(mediaEntity.getPath());//这里是视频预览图
                    mediaEntity.setCutPath(ugcThumbnailPath);
                    mediaEntity.setCompressed(true);
                    // Inserted at index 0 so the newest pick shows first, ahead of older videos
                    // and the placeholder.
                    video_list.add(0, mediaEntity);
                    mJobVideoAdapter.notifyDataSetChanged();
                    // Publishing is blocked while the upload runs, until uploadUgcVideo finishes
                    // or getUgcSignature finds no network or is refused a signature.
                    bt_job_confirm.setClickable(false);
                    getUgcSignature(mediaEntity.getPath(), ugcThumbnailPath);
                    break;

            }
        }
    }

    /**
     * 此方法通过接口从服务器拿到腾讯云上传的签名
     **/
    private void getUgcSignature(final String ugcVideoPath, final String ugcThumbnailPath) {
        // With no network the upload does not start; a toast is shown and publishing is unblocked,
        // while the picked item stays in video_list with its compressed flag still true.
        if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
            Toast.makeText(getActivity(), "网络无法连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
            bt_job_confirm.setClickable(true);
            return;
        }
        // Asks the server for an upload signature; on success the secret id and signature go to
        // uploadUgcVideo with the same local paths.
        FenrivoRequestClient.execute(new BbsInfoApiUgcSignature(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(final FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    // The response is cast to the signature API's response type to read sSecretId
                    // and sSignature.
                    BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse signatureResponse = (BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse) response;
                    uploadUgcVideo(signatureResponse.sSecretId, signatureResponse.sSignature, ugcVideoPath, ugcThumbnailPath);
                } else {
                    // A refused signature ends the upload as failed, as a failed upload does.
                    for (int i = 0; i < video_list.size(); i++) {
                        // Items are matched by local path, so every item picked with that same
                        // path is updated.
                        if (video_list.get(i).getPath().equals(ugcVideoPath)) {
                            video_list.get(i).setCompressed(false);
                        }
                    }
                    bt_job_confirm.setClickable(true);
                    // The progress listener, if set, is told the upload finished at 0.
                    if (mUpdateUgcProgressBar != null) {
                        mUpdateUgcProgressBar.updateUgcPb(0, true);
                    }
                    mJobVideoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hands the signature and both local paths to TCPublishUtils.publishVideo; progress and the
     * final result come back through the listener.
     */
    private void uploadUgcVideo(String SecretId, String Signature, final String ugcVideoPath, final String ugcThumbnailPath) {
        TCPublishUtils.publishVideo(getActivity(), SecretId, Signature,
                ugcVideoPath,
                ugcThumbnailPath,
                new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                    @Override
                    public void onPublishProgress(long uploadBytes, long totalBytes) {
                        // Percentage from a float ratio, truncated by the int cast: 512 of 2048
                        // bytes gives 25, and 2047 of 2048 gives 99.
                        int progress = (int) (((float) uploadBytes / totalBytes) * 100);
                        if (mUpdateUgcProgressBar != null) {
                            mUpdateUgcProgressBar.updateUgcPb(progress, false);
                        }
                    }

                    @Override
                    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                        // retCode -4 starts over at getUgcSignature with the same paths. The
                        // confirm button stays unclickable and no item or progress change is made
                        // until that retry ends, unless its network check fails.
                        if (result.retCode == -4) {
                            //签名失效，重新获取签名
                            getUgcSignature(ugcVideoPath, ugcThumbnailPath);
                        } else {
                            // On success the remote cover and video URLs go into putvideo_list at
                            // index 0. The local item gets compressed false and the remote URL as
                            // compress path, which lets removePutVideo find it later.
                            if (result.retCode == 0) {
                                try {
                                    LocalMedia media = new LocalMedia();
                                    media.setCutPath(result.coverURL);
                                    media.setPath(result.videoURL);
                                    // Publishing is unblocked before the lists change; an
                                    // exception later in this block is printed and the rest of it
                                    // is skipped.
                                    bt_job_confirm.setClickable(true);

                                    // 将视频传入最新提交组
                                    JobResumeDetailBean.VideoListBean bean = new JobResumeDetailBean.VideoListBean();
                                    bean.setVideoThumb(media.getCutPath());
                                    bean.setVideoPath(media.getPath());
                                    //put
                                    putvideo_list.add(0, bean);


                                    for (int i = 0; i < video_list.size(); i++) {
                                        if (video_list.get(i).getPath().equals(ugcVideoPath)) {
                                            video_list.get(i).setCompressed(false);
                                            video_list.get(i).setCompressPath(result.videoURL);
                                        }
                                    }

                                    if (mUpdateUgcProgressBar != null) {
                                        mUpdateUgcProgressBar.updateUgcPb(100, true);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other retCode is a failure: the item is unmarked, publishing
                                // is unblocked and the progress listener is told 0 finished.
                                // Nothing is added to putvideo_list.
                                for (int i = 0; i < video_list.size(); i++) {
                                    if (video_list.get(i).getPath().equals(ugcVideoPath)) {
                                        video_list.get(i).setCompressed(false);
                                    }
                                }
                                bt_job_confirm.setClickable(true);
                                if (mUpdateUgcProgressBar != null) {
                                    mUpdateUgcProgressBar.updateUgcPb(0, true);
                                }
                            }

                            // Refreshes the grid after both success and failure; the -4 retry path
                            // skips it.
                            mJobVideoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Registers the receiver of upload progress, and calls are skipped while it is null. It gets
     * (percent, false) during upload, (100, true) on success and (0, true) on a failed upload or
     * refused signature.
     */
    public void setUpdateUgcProgressBar(UpdateUgcProgressBar updateUgcProgressBar) {
        mUpdateUgcProgressBar = updateUgcProgressBar;
    }

    private UpdateUgcProgressBar mUpdateUgcProgressBar;

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Deletes the picker library's cache directory files when the view goes away, but only
            // while an activity is attached.
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts the resume bean under Constant.JOB_RESUMEDETAIL, the key initIntent reads; pass the
     * result as this fragment's arguments.
     */
    public static Bundle buildBundle(JobResumeDetailBean mJobResumeDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.JOB_RESUMEDETAIL, mJobResumeDetailBean);
        return bundle;
    }

    /**
     * Copies the current selections into the bean (videos in reverse putvideo_list order) and reports
     * an exit event, labelled "退出_2" for type 2 and "返回_2" otherwise. It then posts the bean on
     * JOB_RESUME_ENTITY so the receiver gets the edits made here.
     */
    public void Back(int type) {
        //保存详情对象
        saveResumeDetail(mJobResumeDetailBean);

        // The exit event sends the same fields as the publish event, so it also needs non-null
        // driver type and settlement type.
        SensorsEvent.cehomejobpublishresumeevent(getActivity(),
                mJobResumeDetailBean.getName(),
                (StringUtil.isNull(mJobResumeDetailBean.getHeadPortrait())) ? getString(com.fenrivo.job.R.string.job_nothave) : getString(com.fenrivo.job.R.string.job_have),
                mJobResumeDetailBean.getTel(),
                mJobResumeDetailBean.getVerifycode(),
                mJobResumeDetailBean.getArea(),
                mJobResumeDetailBean.getDriverType().equals("99") ? mJobResumeDetailBean.getOtherDevice() : mJobResumeDetailBean.getDeviceStr(),
                mJobResumeDetailBean.getDrivingYearsStr(),
                mJobResumeDetailBean.getOperationDirectionStr(),
                mJobResumeDetailBean.getUseHammerFlagStr(),
                mJobResumeDetailBean.getWorksRelationStr(),
                mJobResumeDetailBean.getWorkExperience(),
                mJobResumeDetailBean.getSettlementType().equals("3") ? "0000" : mJobResumeDetailBean.getSettlementAmountStr(),
                mJobResumeDetailBean.getAskFor(),
                mJobResumeDetailBean.getTrailerFlagStr() + mJobResumeDetailBean.getUseHammerFlagStr(),
                (StringUtil.isEmpty(mJobResumeDetailBean.getVideoList())) ? getString(com.fenrivo.job.R.string.job_nothave) : getString(com.fenrivo.job.R.string.job_have),
                put_status,(type == 2) ? "退出_2" : "返回_2");

        FenrivoBus.getDefault().post(Constant.JOB_RESUME_ENTITY, mJobResumeDetailBean);
    }

    /**
     * Receiver of upload progress: progress runs from 0 to 100, and isFinish is true only on the
     * final call for an upload.
     */
    public interface UpdateUgcProgressBar {
        void updateUgcPb(int progress, boolean isFinish);
    }

    /**
     * This override and the three after it each call super first, then report the same lifecycle
     * event to FragmentTrackHelper for automatic analytics tracking.
     */
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

}
