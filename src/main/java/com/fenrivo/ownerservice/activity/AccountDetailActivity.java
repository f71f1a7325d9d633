/*
 * Shows one bookkeeping record, income or expenditure, that arrives in the launching intent, and
 * lets the user edit or delete it. onCreate binds the views, fills them from the record, attaches
 * the click handlers and then subscribes to a finish event. The fill step sets the entity and
 * isIncome fields that the edit and delete handlers read later, so that order must hold. Edit
 * opens a revenue or pay screen with the same record. Delete asks for confirmation, calls
 * AccountController and, on result code 0, posts a delete notice on the bus and closes the screen.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoDialogBuilder;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.controllers.AccountController;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 创建目的 : 记账工具详情
 */

public class AccountDetailActivity extends AppCompatActivity {

    private TextView mTvAccountDate, mTvHaveBill, mTvInexpTitle, mTvInexpMoney, mTvJobHour, mTvJobContent, mTvJobDevice, mTvHourPrice;
    private TextView mTvPartyAName, mTvPartyBMobile, mTvJobType, mTvJobPlace, mTvEdit, tv_remark;
    private RelativeLayout mRlJobcontent, mRlHourprice, mRlPartymobile;
    private RelativeLayout mRlPartyname, mRlJobplace, mRlJobhour;
    private RelativeLayout mRlMorning, mRlMidday, mRlEvening;
    private TextView tv_morning, tv_midday, tv_evening;
    private LinearLayout mTvDelete;
    private ImageView iv_bill, iv_have_bill;
    private RelativeLayout rl_bill, rl_payment, rl_notpayment;
    private TextView tv_party_b_mobile_empty, tv_bill_empty, tv_payment_money, tv_notpayment_money;

    private int inexpGreen;
    private int inexpRed;

    /**
     * True when the record's atType is "1". It is set once in initDatas and decides the labels,
     * the rows shown, the edit target and the delete call.
     */
    private boolean isIncome;

    /**
     * The record being shown, read from the intent extra "entity" in initDatas. Every later step
     * dereferences it without a null check, so the screen must be started with that extra, for
     * example through buildIntent.
     */
    private OwnerAccountListDataBean entity;
    AccountController presenter;

    public static final String EDIT = "EDIT";
    public static final String DELETE = "DELETE";
    /**
     * Bus tag this screen posts on after a successful delete, with the DELETE string as the
     * payload.
     */
    public static final String SAVE_ACCOUNT_SUCCESS = "SAVE_ACCOUNT_SUCCESS";
    /**
     * Held so onDestroy can unregister the finish listener and the bus stops calling finish() on a
     * destroyed activity.
     */
    private Subscription mFinishSubscription;
    /**
     * Any post of Boolean true under this tag closes this screen; false is ignored.
     */
    public static final String FINISH_BUS_TAG = "FinishBusTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_account_detail);
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }

        // The controller must exist before initListener, because the delete handler calls it.
        presenter = new AccountController();
        // initViews must run before initDatas, since initDatas writes into the view fields that
        // initViews assigns; swapping them would leave those fields null.
        initViews();
        initDatas();
        // Listeners are attached after initDatas so the edit and delete handlers see the loaded
        // entity and isIncome.
        initListener();
        initFinishBus();
    }

    private void initFinishBus() {
        // Subscribes for the activity's whole lifetime; the matching unregister is in onDestroy.
        mFinishSubscription = FenrivoBus.getDefault().register(FINISH_BUS_TAG, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
    }

    private void initListener() {
        /**编辑*/
        mTvEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The edit target follows the record type: income records open the revenue form
                // and expenditures open the pay form, each prefilled from the same entity.
                if (isIncome) {
                    startActivity(OwnerRecordRevenueActivity.buildIntent(AccountDetailActivity.this, entity));
                } else {
                    startActivity(OwnerRecordPayActivity.buildIntent(AccountDetailActivity.this, entity));
                }
            }
        });
        /**删除*/
        mTvDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without a loaded record, a tap on delete does nothing and no dialog appears.
                if (null != entity) {
                    FenrivoDialogBuilder builder = new FenrivoDialogBuilder(AccountDetailActivity.this);
                    // The title and message name the record type, giving "删除收入" for income and
                    // "删除支出" for expenditure.
                    builder.setTitle("删除" + (isIncome ? "收入" : "支出"));
                    builder.setMessage("您确定将该笔" + (isIncome ? "收入" : "支出") + "删除吗？");
                    builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog cannot be cancelled, so the user cannot leave it
                            // while the request runs; every callback path below dismisses it
                            // first.
                            final FenrivoProgressDialog deleteDialog = new FenrivoProgressDialog(AccountDetailActivity.this);
                            deleteDialog.show("正在提交数据，请稍后...");
                            deleteDialog.setCancelable(false);

                            if (isIncome) {
                                // Income records go through OwnerSaveRevenue with the raw id.
                                // Expenditures go through OwnerRemoveExpenditure with a null id
                                // replaced by an empty string.
                                presenter.OwnerSaveRevenue(entity.id, new BbsGeneralCallback() {
                                    @Override
                                    public void onGeneralCallback(int resultCode, int bbsCustomTag, Object bbsTag) {
                                        deleteDialog.dismiss();
                                        // Whatever the result, bbsTag is shown as the toast text,
                                        // so the controller must pass a CharSequence message
                                        // there.
                                        BbsToast.showToast(AccountDetailActivity.this, (CharSequence) bbsTag);
                                        // Only result code 0 counts as success. It announces the
                                        // deletion on the bus and closes the detail screen,
                                        // because the record it shows no longer exists.
                                        if (resultCode == 0) {
                                            FenrivoBus.getDefault().post(SAVE_ACCOUNT_SUCCESS, DELETE);
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                presenter.OwnerRemoveExpenditure(StringUtil.isNull(entity.id) ? "" : entity.id, new BbsGeneralCallback() {
                                    @Override
                                    public void onGeneralCallback(int resultCode, int bbsCustomTag, Object bbsTag) {
                                        deleteDialog.dismiss();
                                        BbsToast.showToast(AccountDetailActivity.this, (CharSequence) bbsTag);
                                        if (resultCode == 0) {
                                            FenrivoBus.getDefault().post(SAVE_ACCOUNT_SUCCESS, DELETE);
                                            finish();
                                        }
                                    }
                                });
                            }
                            // The confirm dialog closes as soon as the request starts and does not
                            // wait for the callback; the progress dialog stands in until the
                            // result arrives.
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.show();
                }

            }
        });
    }

    private void initDatas() {
        /**获取数据*/
        Intent intent = getIntent();
        // Reads the record under the same "entity" key that buildIntent writes, and casts the
        // Serializable extra back to the bean.
        entity = (OwnerAccountListDataBean) intent.getSerializableExtra("entity");
        isIncome = entity.getAtType().equals("1");

        // Income records show their work date and expenditures show their expenditure date.
        mTvAccountDate.setText(isIncome ? entity.getWorkTimeStr() : entity.getExpenditureTimeStr());

        /**判断是否有票据*/
        if (!TextUtils.isEmpty(entity.getTicketImagePath())) {
            mTvHaveBill.setVisibility(View.VISIBLE);
            iv_have_bill.setVisibility(View.VISIBLE);
            tv_bill_empty.setVisibility(View.GONE);
            rl_bill.setVisibility(View.VISIBLE);
            rl_bill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens only from the permission callback, so the storage
                    // permission request comes before the image is read. The callback opens the
                    // preview without checking resultCode.
                    BbsPermissionUtil.storagePermission(AccountDetailActivity.this, new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int resultCode, int bbsCustomTag, Object bbsTag) {
                            // The preview needs a list of media, so the single ticket path is
                            // wrapped in a one-item list and opened at index 0.
                            List<LocalMedia> selectList = new ArrayList<>();
                            LocalMedia media = new LocalMedia();
                            media.setPath(entity.getTicketImagePath());
                            selectList.add(media);
                            PictureSelector.create(AccountDetailActivity.this)
                                    .themeStyle(com.fenrivo.cehomemodel.R.style.fenrivo_picture_default_style) // xml设置主题
                                    .openExternalPreview(0, selectList);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            // Glide loads the ticket at a fixed 692x373 size, center-cropped, and shows the
            // default banner icon both while loading and on error.
            Glide.with(this).load(entity.getTicketImagePath())
                    .apply(RequestOptions.overrideOf(692, 373).placeholder(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).centerCrop())
                    .into(iv_bill);
        } else {
            tv_bill_empty.setVisibility(View.VISIBLE);
            rl_bill.setVisibility(View.VISIBLE);
            iv_bill.setVisibility(View.GONE);
            mTvHaveBill.setVisibility(View.GONE);
            iv_have_bill.setVisibility(View.GONE);
        }

        /**标题+实际收支*/
        mTvInexpTitle.setText(isIncome ? "应收" : "支出");
        // The unit is appended with no formatting, so an amount "350" shows as "350元".
        mTvInexpMoney.setText(entity.getAmount() + "元");
        // Expenditures show the amount in red and hide the paid and unpaid rows. Only income
        // records show paid and unpaid amounts, each falling back to "-元" when null.
        if (!isIncome) {
            mTvInexpMoney.setTextColor(inexpRed);
            rl_payment.setVisibility(View.GONE);
            rl_notpayment.setVisibility(View.GONE);
        } else {
            rl_payment.setVisibility(View.VISIBLE);
            rl_notpayment.setVisibility(View.VISIBLE);
            tv_payment_money.setText(StringUtil.isNull(entity.getPayment()) ? "-元" : entity.getPayment());
            tv_notpayment_money.setText(StringUtil.isNull(entity.getNotPayment()) ? "-元" : entity.getNotPayment());
        }


        /**作业小时*/
        mTvJobHour.setText(TextUtils.isEmpty(entity.getHours()) ? "-" : entity.getHours() + "小时");

        /**作业内容*/
        mTvJobContent.setText(TextUtils.isEmpty(entity.getWorkContent()) ? "-" : entity.getWorkContent());

        /**作业设备*/
        mTvJobDevice.setText(TextUtils.isEmpty(entity.getEquipmentName()) ? "-" : entity.getEquipmentName());

        /**小时单价*/
        mTvHourPrice.setText(TextUtils.isEmpty(entity.getWorkPrice()) ? "-" : entity.getWorkPrice() + "元");

        /**甲方名称*/
        mTvPartyAName.setText(TextUtils.isEmpty(entity.getSupplyName()) ? "-" : entity.getSupplyName());

        /**乙方联系方式*/
        if (TextUtils.isEmpty(entity.getSupplyMobile())) {
            mTvPartyBMobile.setVisibility(View.GONE);
            tv_party_b_mobile_empty.setVisibility(View.VISIBLE);
        } else {
            mTvPartyBMobile.setVisibility(View.VISIBLE);
            tv_party_b_mobile_empty.setVisibility(View.GONE);
            mTvPartyBMobile.setText(entity.getSupplyMobile());
            mRlPartymobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call goes through the permission helper with the same number that is
                    // displayed.
                    BbsPermissionUtil.phoneCall(AccountDetailActivity.this, entity.getSupplyMobile());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }

        /**作业类型*/
        mTvJobType.setText(TextUtils.isEmpty(entity.getWorkTypeStr()) ? "-" : entity.getWorkTypeStr());

        /**作业地点*/
        mTvJobPlace.setText(TextUtils.isEmpty(entity.getWorkPlace()) ? "-" : entity.getWorkPlace());

        /**备注*/
        tv_remark.setText(TextUtils.isEmpty(entity.getRemarks()) ? "-" : entity.getRemarks());

        /**是否详细填写,收入有*/
        if (isIncome) {
            mRlMorning.setVisibility(View.VISIBLE);
            mRlMidday.setVisibility(View.VISIBLE);
            mRlEvening.setVisibility(View.VISIBLE);
            mRlJobcontent.setVisibility(View.VISIBLE);
            mTvHourPrice.setVisibility(View.VISIBLE);
            mRlPartymobile.setVisibility(View.VISIBLE);
            mRlPartyname.setVisibility(View.VISIBLE);
            mRlJobplace.setVisibility(View.VISIBLE);
            mRlJobhour.setVisibility(View.VISIBLE);

            // Each time range is an 8-character string of two HHmm values, for example "08301200"
            // shown as "08:30 - 12:00". A non-empty value shorter than 8 characters makes
            // substring throw.
            String accurateAm = entity.getAccurateAm();
            String accuratePm = entity.getAccuratePm();
            String accurateAt = entity.getAccurateAt();
            if (!TextUtils.isEmpty(accurateAm)) {
                tv_morning.setText(accurateAm.substring(0, 2) + ":" + accurateAm.substring(2, 4) + " - " + accurateAm.substring(4, 6) + ":" + accurateAm.substring(6, 8));
            } else tv_morning.setText("-");
            if (!TextUtils.isEmpty(accuratePm)) {
                tv_midday.setText(accuratePm.substring(0, 2) + ":" + accuratePm.substring(2, 4) + " - " + accuratePm.substring(4, 6) + ":" + accuratePm.substring(6, 8));
            } else tv_midday.setText("-");
            if (!TextUtils.isEmpty(accurateAt)) {
                tv_evening.setText(accurateAt.substring(0, 2) + ":" + accurateAt.substring(2, 4) + " - " + accurateAt.substring(4, 6) + ":" + accurateAt.substring(6, 8));
            } else tv_evening.setText("-");
        } else {
            // Expenditure records hide the time, content, price, party and place rows.
            mTvJobType.setText(entity.getExpenditureTypeStr());
            mRlMorning.setVisibility(View.GONE);
            mRlMidday.setVisibility(View.GONE);
            mRlEvening.setVisibility(View.GONE);
            mRlJobcontent.setVisibility(View.GONE);
            mRlHourprice.setVisibility(View.GONE);
            // The job hour row stays visible only when the expenditure type is "4" or "5"; every
            // other type hides it.
            if (!"4".equals(entity.getExpenditureType()) && !"5".equals(entity.getExpenditureType())) {
                mRlJobhour.setVisibility(View.GONE);
            } else {
                mRlJobhour.setVisibility(View.VISIBLE);
            }

            mRlPartymobile.setVisibility(View.GONE);
            mRlPartyname.setVisibility(View.GONE);
            mRlJobplace.setVisibility(View.GONE);


        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen. Both branches report the tap to the analytics
        // helper, and only the home item is consumed here.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        } else {
            boolean result = super.onOptionsItemSelected(item);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return result;
        }
    }

    private void initViews() {
        TextView titleTextView = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The toolbar's own title is cleared so only the custom title view, set to "详细", shows in
        // the bar.
        toolbar.setTitle("");
        titleTextView.setText("");
        titleTextView.setText("详细");
        // setSupportActionBar lets the navigation icon arrive as android.R.id.home in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);

        mTvAccountDate = (TextView) findViewById(R.id.tv_account_date);
        mTvHaveBill = (TextView) findViewById(R.id.tv_have_bill);
        mTvInexpTitle = (TextView) findViewById(R.id.tv_inexp_title);
        mTvInexpMoney = (TextView) findViewById(R.id.tv_inexp_money);
        mTvJobHour = (TextView) findViewById(R.id.tv_job_hour);
        mRlJobhour = (RelativeLayout) findViewById(R.id.rl_jobhour);
        mTvJobContent = (TextView) findViewById(R.id.tv_job_content);
        mRlJobcontent = (RelativeLayout) findViewById(R.id.rl_jobcontent);
        mTvJobDevice = (TextView) findViewById(R.id.tv_job_device);
        mTvHourPrice = (TextView) findViewById(R.id.tv_hour_price);
        mTvPartyAName = (TextView) findViewById(R.id.tv_party_a_name);
        mRlPartyname = (RelativeLayout) findViewById(R.id.rl_partyname);
        mTvPartyBMobile = (TextView) findViewById(R.id.tv_party_b_mobile);
        mRlPartymobile = (RelativeLayout) findViewById(R.id.rl_partymobile);
        mTvJobType = (TextView) findViewById(R.id.tv_job_type);
        mTvJobPlace = (TextView) findViewById(R.id.tv_job_place);
        mRlJobplace = (RelativeLayout) findViewById(R.id.rl_jobplace);
        mTvDelete = (LinearLayout) findViewById(R.id.tv_delete);
        mTvEdit = (TextView) findViewById(R.id.tv_edit);

        // Colors are resolved once here. The red one is applied to expenditure amounts in
        // initDatas.
        inexpGreen = getResources().getColor(R.color.inexp_green);
        inexpRed = getResources().getColor(R.color.inexp_red);

        mRlMorning = (RelativeLayout) findViewById(R.id.rl_morning);
        mRlMidday = (RelativeLayout) findViewById(R.id.rl_midday);
        mRlEvening = (RelativeLayout) findViewById(R.id.rl_evening);
        mRlJobcontent = (RelativeLayout) findViewById(R.id.rl_jobcontent);
        mRlHourprice = (RelativeLayout) findViewById(R.id.rl_hourprice);
        mRlPartyname = (RelativeLayout) findViewById(R.id.rl_partyname);
        mRlJobplace = (RelativeLayout) findViewById(R.id.rl_jobplace);
        tv_remark = (TextView) findViewById(R.id.tv_remark);

        tv_morning = (TextView) findViewById(R.id.tv_morning);
        tv_midday = (TextView) findViewById(R.id.tv_midday);
        tv_evening = (TextView) findViewById(R.id.tv_evening);

        iv_bill = (ImageView) findViewById(R.id.iv_bill);
        iv_have_bill = (ImageView) findViewById(R.id.iv_have_bill);
        rl_bill = (RelativeLayout) findViewById(R.id.rl_bill);
        rl_payment = (RelativeLayout) findViewById(R.id.rl_payment);
        rl_notpayment = (RelativeLayout) findViewById(R.id.rl_notpayment);
        tv_party_b_mobile_empty = (TextView) findViewById(R.id.tv_party_b_mobile_empty);
        tv_bill_empty = (TextView) findViewById(R.id.tv_bill_empty);
        tv_payment_money = (TextView) findViewById(R.id.tv_payment_money);
        tv_notpayment_money = (TextView) findViewById(R.id.tv_notpayment_money);

    }

    /**
     * The entity goes in as a Serializable extra under "entity", the key initDatas reads, so the
     * bean must stay Serializable for this round trip to work.
     */
    public static Intent buildIntent(Context context, OwnerAccountListDataBean entity) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the subscription from initFinishBus does not
        // outlive the activity.
        FenrivoBus.getDefault().unregister(mFinishSubscription);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page event on every resume, so returning from the edit screen counts as a new
        // view.
        SensorsEvent.ownerServicePageEvent(this,"记账工具-记账详情页");
    }
}
