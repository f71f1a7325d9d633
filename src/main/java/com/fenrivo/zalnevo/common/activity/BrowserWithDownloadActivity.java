/*
 * Hosts a browser fragment for a page URL and, when a file URL is also passed, shows an action
 * button that downloads that file with OkHttp on a background thread into the folder named by
 * FileUtils.getCacheFolderStr. onCreate reads the extras that buildIntent sets, and finishes at
 * once if the page URL is empty. The action click checks storage access first: the runtime
 * permission flow before Android 11, and from Android 11 the all-files access screen, which
 * returns through onActivityResult with request code 33. Either path then calls downloadFile.
 * While the progress dialog is showing, back and toolbar navigation are refused. The worker thread
 * sends its messages to the UI through showMsg and mHandler.
 */
package com.fenrivo.zalnevo.common.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.utils.FileUtils;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.BrowserFragment;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.thirdpartyutiladapter.TbbPermissionUtil;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 内嵌浏览器
 * 支持文件下载
 * <p>
 * 思路
 * <p>
 * 入参增加一个文件路径
 * 如果有下载内容,右上角显示下载按钮,点击 下载跟内容,弹框显示文件路径
 */
public class BrowserWithDownloadActivity extends BaseFragmentGroupActivityWithTitlebar {

    /**
     * Download button from the layout; onCreate hides it when no file URL was passed.
     */
    protected TextView tvAction;
    /**
     * 内嵌H5页面地址
     */
    protected String pageUrl = "";
    /**
     * 文件资源地址
     */
    protected String fileUrl = "";
    /**
     * Intent extra key whose value is the URL of the file to download, which onCreate reads into
     * fileUrl.
     */
    public static final String DOWNLOAD_FILE_NAME = "fileName";

    /**
     * 是否显示下载按钮
     */
    protected boolean bNeedDownload = true;

    /**
     * Created in onCreate and shown for the length of a download; its isShowing state is the only
     * signal that a download is running.
     */
    private FenrivoProgressiveDialog mProgressiveDialog;

    /**
     * The three extra keys must match those read in onCreate and getPrimaryFragmentArguments; a
     * null or empty pFileUrl leaves the download button hidden.
     */
    public static Intent buildIntent(Context who, String title, String url, String pFileUrl) {
        Intent infoIntent = new Intent(who, BrowserWithDownloadActivity.class);
        infoIntent.putExtra("PageTitle", title);
        infoIntent.putExtra("browser_url", url);
        infoIntent.putExtra(DOWNLOAD_FILE_NAME, pFileUrl);
        return infoIntent;
    }


    /**
     * Built while the activity is constructed, so it is bound to the main looper and its toasts
     * run on the UI thread. Only what == 0 is handled, and returning false passes the message on
     * to the Handler's own handleMessage.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0) {
                String info = msg.getData().getString("text");
                MyToast.showToast(BrowserWithDownloadActivity.this, info, Toast.LENGTH_LONG);
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a page URL there is nothing to show, so the activity finishes before any view is
        // set up; the return keeps the rest of onCreate from running.
        pageUrl = getIntent().getStringExtra("browser_url");
        if(TextUtils.isEmpty(pageUrl)) {
            finish();
            return;
        }

        fileUrl = getIntent().getStringExtra(DOWNLOAD_FILE_NAME);
        // An empty file URL hides the action button further down.
        if(TextUtils.isEmpty(fileUrl)) {
            bNeedDownload = false;
        }

        setContentView(R.layout.layout_stub_download);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible progress dialog means a download is in flight, so leaving is refused
                // until it is hidden.
                if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) { // 正在下载中，禁止退出页面
                    showMsg("合同下载中，请稍侯");
                } else {
                    finish();
                }
                // The click is tracked on both branches, whether the page closed or not.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setTitle(getIntent().getStringExtra("PageTitle"));

        tvAction = (TextView) findViewById(R.id.tvAction);
        tvAction.setVisibility(!bNeedDownload ? View.GONE : View.VISIBLE);

        // 修改状态栏前景色
        if(MainApp.mAppSource.equals("bbs") && ZalneVoGlobal.getInst().mInterFaceStatusBar != null){
            ZalneVoGlobal.getInst().mInterFaceStatusBar.changeStatusBarUI();
        }

        // 下载进度对话框
        mProgressiveDialog = new FenrivoProgressiveDialog(this);

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(fileUrl)) {
                    MyToast.showToast(BrowserWithDownloadActivity.this, "没有找到要下载的文件地址");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Before Android 11, the TbbPermissionUtil storage flow runs first; its callback
                // calls downloadFile without looking at requestCode, action or data.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // 安卓11 之前
                    //下载文件到本地:需要storage权限
                    TbbPermissionUtil.storagePermission(BrowserWithDownloadActivity.this, new PublishListener.GeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int action, Object data) {
                            downloadFile();
                        }
                    });
                } else { // 安卓11及其以上版本
                    // From Android 11, all-files access is required, so an explanatory dialog is
                    // shown before the user is sent to the settings screen.
                    if (!Environment.isExternalStorageManager()) { // 未授权读写文件权限的用户
                        MyTipDialog myTipDialog = new MyTipDialog(BrowserWithDownloadActivity.this, R.layout.dialog_choose);
                        myTipDialog.setTitleText(getString(R.string.str_perm_title));
                        myTipDialog.setText("为了将合同文件下载到您的图库里面，需要您授予文件读写权限。" +
                                "点击\"去开启\"按钮将进入权限授予页面。" , getString(R.string.str_to_setting), getString(R.string.str_later));
                        myTipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
                            @Override
                            public void onPositiveClick() {
                                Intent intent  = new  Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                // Request code 33 is the one onActivityResult matches to retry the
                                // download once access is granted.
                                startActivityForResult(intent, 33);
                            }

                            @Override
                            public void onNegativeClick() {
                                MyToast.showToast(BrowserWithDownloadActivity.this, "文件保存失败：文件读写权限未被授权");
                            }
                        });
                        // Touches outside the dialog do not dismiss it, so the user answers with
                        // one of its two buttons.
                        myTipDialog.setCanceledOnTouchOutside(false);
                        myTipDialog.show();
                    } else { // 授权用户
                        downloadFile();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Callable from the download thread, because the toast itself is shown by mHandler; the text
     * travels in the bundle key "text" that handleMessage reads.
     */
    protected void showMsg(String text) {
        Message msg = new Message();
        msg.what = 0;
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * An empty title leaves the current title in place; for the "bbs" source the title colour and
     * back icon are also changed.
     */
    public void setTitle(String title) {
        if(TextUtils.isEmpty(title)) {
            return;
        }
        mTitle.setText(title);

        if(MainApp.mAppSource.equals("bbs")){
            mTitle.setTextColor(getResources().getColor(R.color.black_3));
            mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.t_icon_back));
        }
    }

    /**
     * 用在switchPrimaryFragment基类方法
     *
     * @return
     */
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        // Every position maps to the same BrowserFragment.
        return BrowserFragment.class;
    }

    /**
     * 用在switchPrimaryFragment基类方法
     * 每个PrimaryFragment只实例化一次，这里返回arguments用来初始化
     *
     * @return
     */
    protected Bundle getPrimaryFragmentArguments(int position) {

        // Reads the same "browser_url" extra that onCreate already checked is not empty.
        return BrowserFragment.buildBundle(getIntent().getStringExtra("browser_url"));
    }

    /**
     * PrimaryFragment挂靠到这个ViewStrub上,简单的场景下在此处返回R.id.fl_stub
     *
     * @return
     */
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // Only position 0 is ever used.
        switchPrimaryFragment(0);
    }

    protected void showProgressDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is recreated here if it is null, so showing the dialog does not
                // depend on onCreate having run.
                if (mProgressiveDialog == null) {
                    mProgressiveDialog = new FenrivoProgressiveDialog(BrowserWithDownloadActivity.this);
                }
                mProgressiveDialog.show();
            }
        });
    }

    protected void hideProgressDialog(){
        // The null check runs on the caller's thread before posting; a null dialog means there is
        // nothing to dismiss.
        if (mProgressiveDialog == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressiveDialog.dismiss();
            }
        });
    }

    protected void downloadFile(){
        // The target folder must already exist; this method does not create it and gives up with a
        // toast instead.
        if(!FileUtils.getCacheFolderFile("").exists()){
            MyToast.showToast(BrowserWithDownloadActivity.this, "文件保存失败：创建文件失败");
            return;
        }
        // The dialog is shown before the thread starts, so back and navigation are blocked for the
        // whole download.
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //filename 去掉!后面一点
                String filename = fileUrl.substring(fileUrl.lastIndexOf("/"));
                // The name keeps its leading "/", which becomes the separator in outputPath, and
                // anything from "!" on is cut. Example: ".../a.pdf!thumb" gives "/a.pdf!thumb",
                // then "/a.pdf".
                if(filename.contains("!")){
                    filename = filename.substring(0, filename.indexOf("!"));
                }

                // Stays empty for names of 15 characters or more, whose suffix is still part of
                // filename.
                String postfixName = "";
                //文件名过短时,改用时间戳命名并保留原后缀
                if(filename.length() < 15){
                    // Names shorter than 15 characters are replaced by the current millis, plus
                    // the suffix from the last "." of that name. Example: ".../contract.pdf" gives
                    // "/contract.pdf", which is 13 characters, so the file becomes "<millis>.pdf".
                    postfixName = filename.lastIndexOf(".") >= 0 ? filename.substring(filename.lastIndexOf(".")) : "";
                    filename = "" + System.currentTimeMillis();
                }
                // Example: "/abcdefghijklmnop.pdf" has 21 characters and is kept, so the file is
                // the folder string followed by "/abcdefghijklmnop.pdf".
                String outputPath = FileUtils.getCacheFolderStr("") + filename + postfixName;
                File dest = new File(outputPath);
                // Creates the empty file in advance; a failure is only printed, and
                // FileOutputStream below still tries to open the path.
                if(!dest.exists()){
                    try {
                        dest.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A new client is built for each download.
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder().url(fileUrl).build();
                InputStream inputStream = null;
                OutputStream outputStream = null;
                Response response = null;

                try {
                    response = okHttpClient.newCall(request).execute();
                    // A non-2xx status is turned into an IOException, so it takes the same failure
                    // path as network and disk errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    outputStream = new FileOutputStream(outputPath);
                    // The body is copied in 10 KB chunks until read returns -1.
                    byte[] buffer = new byte[10 * 1024];
                    int readLen = 0;
                    while( (readLen=inputStream.read(buffer)) != -1 ){
                        outputStream.write(buffer, 0, readLen);
                    }
                    outputStream.flush();

                    // The streams are closed before the media scan so the scanner sees the
                    // complete file; the finally block closes outputStream again.
                    outputStream.close();
                    inputStream.close();

                    //媒体扫描
                    MediaScannerConnection.scanFile(BrowserWithDownloadActivity.this,
                            new String[]{FileUtils.getCacheFolderStr(""), outputPath},
                            null, null);

                    // The dialog is hidden before the message, which lets the user leave the page
                    // again.
                    hideProgressDialog();

                    // 保存目录在安卓10以上发生改变
                    String report = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                            "电子合同已经保存到：内部存储/Pictures/TieJia 目录下" :
                            "电子合同已经保存到：内部存储/TieJia 目录下";
                    // The reported location is fixed text chosen only by SDK level; it is not
                    // built from outputPath.
                    showMsg(report);
                } catch (IOException e) {
                    // Any IOException from the request, the read or the write ends here; the
                    // partly written file is left in place.
                    hideProgressDialog();
                    showMsg("合同下载失败");
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // The response is closed on both paths, which releases its connection.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the all-files access request started from the download button is handled here.
        if(requestCode != 33) {
            return;
        }
        // On versions before Android 11 this request is never started, so the result is ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){ // 安卓11及以上版本需要增加读写权限
            if(Environment.isExternalStorageManager()){
                downloadFile();
            } else {
                MyToast.showToast(BrowserWithDownloadActivity.this, "未获取到文件存储权限");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same check as the toolbar navigation: back is refused while the dialog is showing.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) { // 正在下载中，禁止退出页面
            showMsg("合同下载中，请稍侯");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog stops its window from outliving the activity; a download thread
        // that is still running is not stopped.
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
        }
        super.onDestroy();
    }
}
