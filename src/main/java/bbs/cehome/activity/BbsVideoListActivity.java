/*
 * Hosts the video list as the primary fragment of BaseToolbarActivity in the fl_stub container,
 * with a floating publish button. A tap by a logged-out user opens login; otherwise it asks for
 * storage permission and then opens the PictureSelector video camera with request code 957.
 * onActivityResult turns the picked items into a video path and a thumbnail path and opens the
 * video post screen. Boolean events on publish_video_bus_tag animate the button in or out, and
 * onDestroy drops that subscription.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsVideoNewListFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AnimaitonByPublishUitls;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BbsVideoListActivity extends BaseToolbarActivity {
    private Subscription mSubscriptionPublish;
    private ImageView mIvPublish;
    /**
     * Index passed to switchPrimaryFragment. The overrides below ignore their index argument, so
     * every index gives the same fragment and container.
     */
    private final int FRAGMENT_INDEX = 1;
    /**
     * Last shown state of the publish button. It starts true because onCreate makes the button
     * visible.
     */
    private boolean bPublisShown = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);

        // The button starts visible, which matches bPublisShown being true.
        findViewById(R.id.iv_publish).setVisibility(View.VISIBLE);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mIvPublish = (ImageView) findViewById(R.id.iv_publish);
        initBus();
        mIvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BbsGlobal.getInst().isLogin()) {
                    //未登录
                    LoginActivity.startActivity(BbsVideoListActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SensorsEvent.forumClick(BbsVideoListActivity.this, new ForumClickEventEntity().setPageName("视频列表页").setButtonName("拍视频"));
                selectVideo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initBus() {
        mSubscriptionPublish = FenrivoBus.getDefault().register("publish_video_bus_tag", Boolean.class).
                subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // A null payload or a missing view is ignored. A value equal to the
                        // current state returns early, so animations run only on a change; for
                        // example, the events true, false, false cause one hide and nothing else.
                        if (aBoolean != null && mIvPublish != null) {
                            if (bPublisShown == aBoolean)
                                return;
                            bPublisShown = aBoolean;
                            if (aBoolean) {
                                AnimaitonByPublishUitls.onShow(mIvPublish);
                            } else {
                                AnimaitonByPublishUitls.onHide(BbsVideoListActivity.this, mIvPublish);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsVideoNewListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The arguments come from the buildBundle of a new, otherwise unused fragment instance.
        return new BbsVideoNewListFragment().buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 957 is the request code that selectVideo passes to forResult.
        if (requestCode == 957) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // An empty selection returns without opening the post screen.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.isEmpty()) {
                return;
            }
            // The shot is logged as a capture when ResultBy is "capture" and as an album pick for
            // any other value.
            if (data.hasExtra("ResultBy")) {
                String result = data.getStringExtra("ResultBy");
                SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("拍视频页").setButtonName(TextUtils.equals("capture", result) ? "拍摄" : "相册"));
            }
            String videoPath;
            String thumbPath;
            // With one item, that item is the video and a thumbnail file is made from it. With two
            // or more, item 0 is the thumbnail and item 1 the video, and any further items are
            // ignored.
            if (localMedia.size() == 1) {
                videoPath = localMedia.get(0).getPath();
                thumbPath = CreateThumbImageFileUtils.createThumbImageFile(videoPath);
            } else {
                videoPath = localMedia.get(1).getPath();
                thumbPath = localMedia.get(0).getPath();
            }
            startActivity(ActivityRouteUtils.jumptoPostVideoActivity(videoPath, thumbPath, "", 0));
        }
    }

    private void selectVideo() {
        BbsPermissionUtil.storagePermission(this, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int code, int state, Object value) {
                // The camera is opened from inside the permission callback, in video mode, for a
                // single item with no crop and no compression.
                PictureSelector.create(BbsVideoListActivity.this)
                        .openCamera(PictureMimeType.ofVideo())
                        .theme(R.style.fenrivo_picture_white_style)
                        .selectionMode(1)
                        .maxSelectNum(1)
                        .previewVideo(true)
                        .enableCrop(false)
                        .compress(false)
                        .withAspectRatio(0, 0)
                        .isCamera(true)
                        .forResult(957);
            }
        });
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsVideoListActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        boolean rst;
        switch (id) {
            case android.R.id.home:
                // The toolbar arrow finishes this screen directly.
                finish();
                rst = true;
                break;

            default:
                rst = super.onOptionsItemSelected(item);
                break;
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return rst;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes only if the subscription exists and is still active.
        if (mSubscriptionPublish != null && !mSubscriptionPublish.isUnsubscribed()) {
            mSubscriptionPublish.unsubscribe();
        }
        super.onDestroy();
    }

}
