/*
 * Shows an update prompt for the CheckUpdateEntity passed in the launching intent, then downloads
 * the new APK and hands it to the system installer. onCreate records the entity's version in the
 * default SharedPreferences and calls showDialog, which picks the optional dialog, the forced
 * dialog or closing. Either dialog's update button goes through downloadFlow, which asks for
 * storage permission before downApk fetches the file into the external cache behind a progress
 * dialog; on success installApk starts the installer. The preference keys DELAY_UPDATE and
 * DELAY_TIME, written by the "later" button and cleared by the optional dialog's update button,
 * throttle the optional prompt.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import bbs.cehome.widget.dialogs.BDownloaderDialog;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.entity.CheckUpdateEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VersionUpdateActivity extends AppCompatActivity {

    public static final String INTENT_EXTRA_CHECK_UPDATE_ENTITY = "CheckUpdateEntity";

    /**
     * Preference key under which onCreate stores the entity's current version on each launch that
     * carries an entity.
     */
    public static final String SP_UPDATE_MAX_VERSION_CODE = "SpUpdateMaxVersionCode";

    /**
     * Read in onCreate with a default of true, so an intent without this extra counts as coming
     * from the home screen.
     */
    public static final String IS_FROM_HOME = "FROM_HOME";

    /**
     * sp
     */
    private SharedPreferences mSP = null;

    /**
     * Progress dialog created in downApk, updated by the progress listener and dismissed by both
     * download callbacks.
     */
    private BDownloaderDialog dialog;

    /**
     * Only when true does showDialog apply the two-hour delay to the optional prompt.
     */
    private boolean isFromHome;

    /**
     * 校验更新返回的实体类
     */
    private CheckUpdateEntity mCheckUpdateEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSP = PreferenceManager.getDefaultSharedPreferences(this);

        mCheckUpdateEntity = getIntent().getParcelableExtra(INTENT_EXTRA_CHECK_UPDATE_ENTITY);
        isFromHome = getIntent().getBooleanExtra(IS_FROM_HOME, true);

        // Without an entity there is nothing to show, so the activity closes before any preference
        // is written.
        if (mCheckUpdateEntity == null) {
            finish();
            return;
        }

        // Written before any dialog appears, so it is stored whatever the user later chooses.
        mSP.edit().putString(SP_UPDATE_MAX_VERSION_CODE, mCheckUpdateEntity.getCurrentVersion()).apply();

        showDialog();
    }

    /**
     * Routes on the force flag: "N" shows the optional dialog, subject to the delay rule, "Y"
     * shows the forced dialog, and any other value closes the activity with no prompt.
     */
    private void showDialog() {
        if (mCheckUpdateEntity.getForceUpdate().equals("N")) {
            if (mSP.contains("DELAY_UPDATE") && isFromHome) {// 首页触发且曾选择稍后更新：距上次选择满两小时才再次提示
                boolean delayUpdate = mSP.getBoolean("DELAY_UPDATE", true);
                long ld = mSP.getLong("DELAY_TIME", 0);
                // 2 * 60 * 60 * 1000 is 7,200,000 ms. If "later" was chosen at time T, a prompt
                // one hour later gives 3,600,000, which is under the limit, so the activity just
                // finishes. The prompt shows again once now minus T reaches 7,200,000. A stored
                // DELAY_UPDATE of false also ends here in finish.
                if (delayUpdate && System.currentTimeMillis() - ld >= 2 * 60 * 60 * 1000) {
                    showDialogNormal();
                } else {
                    finish();
                }
            } else {// 非首页触发或没有此值，直接展示
                showDialogNormal();
            }
        } else if (mCheckUpdateEntity.getForceUpdate().equals("Y")) {
            showDialogForced();
        } else {
            finish();
        }
    }

    /**
     * 正常升级，需要点击取消选项
     */
    private void showDialogNormal() {
        FenrivoDialogBuilder builder = new FenrivoDialogBuilder(VersionUpdateActivity.this, R.style.AlertDialogCustom);
        builder.setMessage(mCheckUpdateEntity.getUpdateContent());
        builder.setPositiveButton(getString(R.string.bbs_right_now_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removing the flag makes the next home-triggered check take the direct-show
                // branch in showDialog.
                if (mSP.contains("DELAY_UPDATE")) {
                    mSP.edit().remove("DELAY_UPDATE").apply();
                }
                downloadFlow();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton(getString(R.string.bbs_waiting_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // These two values feed the two-hour check in showDialog the next time the prompt
                // is opened from the home screen.
                mSP.edit().putBoolean("DELAY_UPDATE", true).apply();
                mSP.edit().putLong("DELAY_TIME", System.currentTimeMillis()).apply();
                dialog.dismiss();
                VersionUpdateActivity.this.finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With cancel off, back or an outside tap cannot close the dialog, so the user must pick
        // one of the buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 强制升级，只有立即更新选项
     */
    private void showDialogForced() {
        FenrivoDialogBuilder builder = new FenrivoDialogBuilder(VersionUpdateActivity.this, R.style.AlertDialogCustom);
        builder.setMessage(mCheckUpdateEntity.getUpdateContent());
        builder.setPositiveButton(getString(R.string.bbs_right_now_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadFlow();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 下载拦截流程（需要存储权限）
     */
    private void downloadFlow() {
        // Only an actionType of 0 from the permission callback starts the download. Any other
        // value leaves the activity open with no further step.
        BbsPermissionUtil.storagePermission(this, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int actionType, int index, Object data) {
                if (actionType == 0) {
                    downApk();
                }
            }
        });
    }

    /**
     * 下载
     */
    private void downApk() {
        // An empty URL returns before any progress dialog is created, and without finishing the
        // activity.
        if (TextUtils.isEmpty(mCheckUpdateEntity.getDownloadUrl())) {
            return;
        }
        BDownloaderDialog.Builder builder = new BDownloaderDialog.Builder(this);
        dialog = (BDownloaderDialog) builder.build();
        dialog.setCancelable(false);
        dialog.show();
        // The timestamp gives each download its own file name inside the app's external cache
        // directory.
        final String apkPath = getExternalCacheDir() + File.separator + "bbscehome" + System.currentTimeMillis() + ".apk";

        FenrivoRequestClient.download(apkPath, mCheckUpdateEntity.getDownloadUrl(), new ProgressListener() {
            @Override
            public void onProgress(long transferredBytes, long totalSize) {
                // For example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown as 25 percent.
                long bfb = (transferredBytes * 100) / totalSize;
                dialog.setProgress((int) bfb);
            }
        }, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // When the timer fires on the main thread, it closes the progress dialog, finishes
                // the activity and then starts the installer with the saved path.
                Observable.timer(2500, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                dialog.dismiss();
                                finish();
                                installApk(apkPath);
                            }
                        });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                Log.w("QuaveLia", "erroNo=" + errorNo + "/strMsg" + strMsg);
                Toast.makeText(VersionUpdateActivity.this, "安装包下载失败，请检查您的网络信息", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                VersionUpdateActivity.this.finish();
            }

        });
    }

    /**
     * 版本更新
     *
     * @param apkpath 本地存储apk的本地路径
     */
    private void installApk(String apkpath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkfile = new File(apkpath);
        // From API 24 on, the file is shared through the FileProvider authority as a content URI
        // with a read grant. Older versions receive a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//是否OS7.0以上
            Uri contentUri = FileProvider.getUriForFile(this, "com.fenrivo.quavelia.provider", apkfile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * context that is not an Activity.
     */
    public static Intent buildIntent(Context context, CheckUpdateEntity entity, boolean isFromHome) {
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        intent.putExtra(INTENT_EXTRA_CHECK_UPDATE_ENTITY, entity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IS_FROM_HOME, isFromHome);
        return intent;
    }

}
