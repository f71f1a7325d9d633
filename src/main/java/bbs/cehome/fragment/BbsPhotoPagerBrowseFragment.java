/*
 * Shows forum photos in a swipeable full-screen pager with a page counter, a collapsible
 * description panel and a "view original" button, and saves the current photo to the device on
 * long press. The host must call load after onCreateView: load parses the raw list, drops entries
 * without a URL and corrects the start index, then initView attaches the adapter and initListener
 * binds the widgets. Every handler reads mList and the pager's current item. Saving checks the
 * storage permission, downloads on a worker thread and writes on the UI thread.
 */
package bbs.cehome.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsPhotoPagerBrowseAdapter;

import fenrivo.sdk.loghandler.Log;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.viewpager.PhotoViewViewPager;

import com.bumptech.glide.Glide;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity;
import com.fenrivo.cehomemodel.utils.AnimationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.Storage;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class BbsPhotoPagerBrowseFragment extends Fragment implements BbsPhotoPagerBrowseAdapter.OnLongClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_GROUP_STORAGE = 0;//存储权限
    private PhotoViewViewPager photoViewPager;
    private ImageView bPhotoDescClose;//收起图片的描述文字
    private TextView tvViewDetail;//查看原图 or点击查看大图
    private TextView bPhotoDesc,bPhotoPageIndex;//图片内容描述
    private ImageView bPhotoDescOpen;//打开图片描述
    private BbsPhotoPagerBrowseAdapter mAdapter;
    private List<BbsPhotoBrowseEntity> mList;
    private LinearLayout bLlPhotoDesc;//包含图片描述的整个布局
    /**
     * Index into mList of the photo shown first. load sets it and shifts it down for each dropped
     * entry before it.
     */
    private int pos = 0;
    /**
     * Shared loading dialog, created in onCreateView and driven only by image events for the page
     * on screen.
     */
    private FenrivoProgressDialog  mProgress;
    private BbsPhotoPagerBrowseAdapter.OnImageProgress mOnImageProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_fragment_photo_page_browse, null);
        // The close button finishes the hosting activity, not just this fragment.
        view.findViewById(R.id.b_ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        photoViewPager = (PhotoViewViewPager) view.findViewById(R.id.photo_view_pager);
        //图片描述
        bPhotoDescClose = (ImageView) view.findViewById(R.id.b_photo_desc_close);
        tvViewDetail = (TextView) view.findViewById(R.id.tvViewDetail);
        bPhotoDesc = (TextView) view.findViewById(R.id.b_photo_desc);
        //个数
        bPhotoPageIndex = (TextView) view.findViewById(R.id.b_photo_page_index);
        //描述收起后开的按钮
        bPhotoDescOpen = (ImageView) view.findViewById(R.id.b_photo_desc_open);
        //图片描述的布局
        bLlPhotoDesc = (LinearLayout) view.findViewById(R.id.b_ll_photo_desc);
        //初始化进度
        mProgress = new FenrivoProgressDialog(getActivity());

        return view;
    }

    /**
     * Requires a non-empty mList and an in-range pos, which load guarantees before calling it. The
     * views from onCreateView must already exist.
     */
    private void initView() {
        //适配器
        mAdapter = new BbsPhotoPagerBrowseAdapter(Glide.with(getActivity()), mList);
        // Each callback returns early unless pos is the current page. Neighbouring pages (up to 5
        // are kept offscreen) load too and would otherwise open or close the dialog for a page the
        // user cannot see.
        mOnImageProgress = new BbsPhotoPagerBrowseAdapter.OnImageProgress() {
            @Override
            public void onStart(int pos) {
                if (pos != photoViewPager.getCurrentItem()) {
                    return;
                }
                mProgress.show("正在加载图片...");
            }

            @Override
            public void onLoaded(int pos) {
                if (pos != photoViewPager.getCurrentItem()) {
                    return;
                }
                mProgress.dismiss();
            }

            @Override
            public void onFailed(int pos) {
                if (pos != photoViewPager.getCurrentItem()) {
                    return;
                }
                mProgress.dismiss();
            }

            @Override
            public void onSetResource(int pos) {

            }
        };
        mAdapter.setImageProgress(mOnImageProgress);
        photoViewPager.setAdapter(mAdapter);
        // 设置缓存的页面数量
        this.photoViewPager.setOffscreenPageLimit(5);
        photoViewPager.setCurrentItem(pos);
        //截掉heic地址后面多余的部分
        for (int i = 0; i < mList.size(); i++) {
            // Cuts the URL just after the first "heic" found case-insensitively, e.g.
            // "p/a.HEIC?x=1" becomes "p/a.HEIC". The entity in mList is updated in place.
            String url = mList.get(i).getUrl();
            if (url.toLowerCase().contains("heic")) {
                url = url.substring(0, url.toLowerCase().indexOf("heic") + 4);
                mList.get(i).setUrl(url);
            }
        }
        String url = mList.get(pos).getUrl();
        // The "view original" button appears only when the URL has a '!', the part its click
        // handler removes.
        tvViewDetail.setVisibility(url.contains("!") ? View.VISIBLE : View.GONE);
        mAdapter.setOnLongClickListener(this);
        initListener();
    }

    /**
     * The counter stays empty for zero or one photo. Otherwise it reads current+1 over the adapter
     * count, e.g. item 2 of 5 shows "3/5".
     */
    private void initListener() {
        if (mList == null || mList.size() <= 1) {
            bPhotoPageIndex.setText("");
        } else {
            bPhotoPageIndex.setText((photoViewPager.getCurrentItem() + 1) + "/" + photoViewPager.getAdapter().getCount());
        }
        String desc = mList.get(photoViewPager.getCurrentItem()).getDesc();
        bPhotoDesc.setText(desc);
        boolean checkDesc = TextUtils.isEmpty(desc);
        // An empty description hides the whole panel rather than showing a blank box.
        bLlPhotoDesc.setVisibility(checkDesc ? View.GONE : View.VISIBLE);
        // On each page change the counter, description, panel visibility and "view original"
        // button are recomputed from mList for the new index.
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                bPhotoPageIndex.setText((i+1) + "/" + photoViewPager.getAdapter().getCount());
                bPhotoDesc.setText(mList.get(i).getDesc());
                boolean checkDesc = TextUtils.isEmpty(mList.get(i).getDesc());
                bLlPhotoDesc.setVisibility(checkDesc ? View.GONE : View.VISIBLE);
                String url = mList.get(i).getUrl();
                tvViewDetail.setVisibility(url.contains("!") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (mAdapter != null) {
            // When the adapter asks to hide the description, the panel fades out over 500 ms. Only
            // after that ends does the open button appear over 200 ms.
            mAdapter.setOnHideDescListener(new BbsPhotoPagerBrowseAdapter.OnHideDescListener() {
                @Override
                public void onDismissDesc() {
                    if (null == bLlPhotoDesc){//关闭图片描述
                        return;
                    }
                    AnimationUtils.showAndHiddenAnimation(bLlPhotoDesc, AnimationUtils.AnimationState.STATE_HIDDEN, 500, new AnimationUtils.OnAnimationEnd() {
                        @Override
                        public void onAnimationEnded() {
                            AnimationUtils.showAndHiddenAnimation(bPhotoDescOpen, AnimationUtils.AnimationState.STATE_SHOW, 200);
                        }
                    });
                }
            });
        }
        /**
         * 打开图片描述
         */
        bPhotoDescOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the hide: the panel comes back over 500 ms while the open button
                // becomes invisible over 200 ms.
                AnimationUtils.showAndHiddenAnimation(bLlPhotoDesc, AnimationUtils.AnimationState.STATE_SHOW, 500);
                AnimationUtils.showAndHiddenAnimation(bPhotoDescOpen, AnimationUtils.AnimationState.STATE_INVISIBLE, 200);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看原图
                int item = photoViewPager.getCurrentItem();
                // Records the click, hides the button, then cuts the URL at its last '!', e.g.
                // "x.jpg!w600" becomes "x.jpg". The shortened URL is stored back into mList and
                // notifyDataSetChanged makes the adapter load it. Without a '!' only the event is
                // recorded.
                String url = mList.get(item).getUrl();
                ForumClickEventEntity entity = new ForumClickEventEntity();
                entity.setPageName("帖子详情页");
                entity.setButtonName("查看原图");
                SensorsEvent.detailClick(getActivity(), entity);
                tvViewDetail.setVisibility(View.GONE);
                if (!url.contains("!")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                url = url.substring(0, url.lastIndexOf('!'));
                mList.get(item).setUrl(url);
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list and detaches the adapter so the pager no longer holds entries after
        // destruction.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (photoViewPager!=null){
            photoViewPager.setAdapter(null);
        }
    }

    /**
     * @param pos  图片位置下标
     * @param list 图片url对象
     */
    public void load(int pos, ArrayList list) {
        // Each element's toString() is parsed as JSON into an entity. Entries with an empty URL
        // are skipped, and pos drops by one for each skipped entry before it. Example: pos 3 over
        // [a, "", b, "", c] skips indexes 1 and 3, but only index 1 is before pos, so pos becomes
        // 2 and points at c. If the chosen entry itself is skipped, pos lands on the next kept
        // one, or is clamped to the last.
        this.pos = pos;
        this.mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BbsPhotoBrowseEntity entity = new Gson().fromJson(list.get(i).toString(), BbsPhotoBrowseEntity.class);
            if (TextUtils.isEmpty(entity.getUrl())) {
                if (i < pos) {
                    this.pos--;
                }
                continue;
            }
            mList.add(entity);
        }
        // With nothing to show, a toast is shown and the activity finishes. initView is never
        // called, so no adapter is set.
        if (mList.size() == 0) {
            if (getActivity() != null) {
                BbsToast.showToast(getActivity(), "获取图片地址出错，预览失败");
                getActivity().finish();
            }
            return;
        }
        if (this.pos >= mList.size()) {
            this.pos = mList.size() - 1;
        }
        initView();
    }


    /*
     * 长按事件 保存图片
     */
    @Override
    public void onLongClickListener() {
        // Called by the adapter on long press. Without the write permission it only requests it,
        // and saving resumes in onRequestPermissionsResult once granted.
        if (photoViewPager == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_GROUP_STORAGE);
        } else {
            saveBitmapToSdCard();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this fragment's request code with a non-empty result is handled here. Anything else
        // goes to the superclass.
        if (requestCode == PERMISSION_GROUP_STORAGE && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveBitmapToSdCard();
            } else {
                Toast.makeText(getActivity(), "请到设置->应用->铁甲->权限->存储中打开存储权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void saveBitmapToSdCard() {
        // The index and URL are read on the UI thread before the worker starts, so a swipe during
        // the download does not change which photo is saved. The one-element array lets the inner
        // runnable store the decoded bitmap.
        final int currentItem = photoViewPager.getCurrentItem();
        final Bitmap[] bitmap = {null};
        final String url = mList.get(currentItem).getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show("图片保存中,请稍候...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The connection is cast to HttpsURLConnection, so a non-HTTPS URL throws.
                    // That exception is caught like any network or decode error and ends as a
                    // failure toast.
                    HttpsURLConnection conn = (HttpsURLConnection) new URL(url).openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream(); //获得图片的数据流
                    bitmap[0] = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (Exception e) {
                    Log.e("QuaveLia", "save picture fail:" + e.getMessage());
                }

                // If the activity is gone or finishing, the result is dropped and the dialog is
                // not dismissed.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Saving, the toasts and the dialog dismissal run on the UI thread. The dialog
                // closes after either outcome.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap[0] != null) {
                            savePicturesToMobilePhone(bitmap[0]);
                        } else {
                            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });

            }
        }).start();
    }


    /**
     * 将图片保存到手机上
     */
    private void savePicturesToMobilePhone(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
        // The file name is the current time as 14 digits in yyyyMMddHHmmss form.
        // Storage.saveView's result code picks the toast: success, already saved, or failure.
        int resultCode = Storage.saveView(getActivity(), getFormatDate2(), bitmap);
        if (resultCode == Storage.RETURN_OK) {
            Toast.makeText(getActivity(), "图片保存成功", Toast.LENGTH_SHORT).show();
        } else if (resultCode == Storage.RETURN_FILE_EXISTS) {
            Toast.makeText(getActivity(), "已经保存过了", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Uses the default locale and time zone, so two saves within the same second get the same
     * name.
     */
    private String getFormatDate2() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /**
     * This override and the four lifecycle overrides below it each call the superclass, then
     * report the event to the analytics fragment tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
