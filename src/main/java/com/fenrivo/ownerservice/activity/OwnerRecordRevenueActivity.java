/*
 * Hosts the income-recording fragment in the shared toolbar activity. An optional account entry
 * passes from buildIntent through the INTENT_EXTER extra into the fragment's arguments. Up and
 * back both end in the fragment's back(), and activity results are forwarded to that fragment.
 * saveWorktContent rewrites a stored list of work-content names on a background thread so that the
 * newest name ends up last.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.OwnerAutoWorkcontentEntity;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.fragment.OwnerRecordRevenueFragment;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 类描述：记收入
 */
public class OwnerRecordRevenueActivity extends BaseToolbarActivity{
    /**
     * Extra key shared by buildIntent and getPrimaryFragmentArguments. Renaming it on one side
     * only makes the fragment receive null.
     */
    public static final String INTENT_EXTER="OwnerAccountListDataBean";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
    }

    @Override
    protected void initPrimaryFragment() {
        // getPrimaryFragmentClass ignores the index, so 0 and any other value give the same
        // fragment.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int type) {
        return OwnerRecordRevenueFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int type) {
        Intent intent = getIntent();
        OwnerAccountListDataBean entity = (OwnerAccountListDataBean) intent.getSerializableExtra(INTENT_EXTER);
        return OwnerRecordRevenueFragment.buildBundle(entity);
    }

    @Override
    protected int getPrimaryFragmentStubId(int type) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the expense screen, home goes through onBackPressed, so both paths share the
            // fragment's back() handling and the event is consumed.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the activity does not finish by default here.
        if (mCurrentPrimaryFragment instanceof OwnerRecordRevenueFragment) {
            ((OwnerRecordRevenueFragment) mCurrentPrimaryFragment).back();
        }
    }


    /**
     * 描述：获取不带实体的intent
     * @param context
     * @return
     */
    public static Intent buildIntent(Context context){
        return  buildIntent(context,null);
    }

    /**
     * 描述：获取传入实体的intent
     * @param context
     * @param entity 传入的实体
     * @return
     */
    public static Intent buildIntent(Context context, OwnerAccountListDataBean entity){
        Intent intent = new Intent(context, OwnerRecordRevenueActivity.class);
        intent.putExtra(INTENT_EXTER,entity);
        return intent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity are passed on explicitly to the current income
        // fragment.
        if(mCurrentPrimaryFragment instanceof OwnerRecordRevenueFragment){
            ((OwnerRecordRevenueFragment)mCurrentPrimaryFragment).onActivityResult(requestCode,resultCode,data);
        }
    }
    //保存工作内容
    public synchronized static void saveWorktContent(final String mOwnerWorkContent) {
        // Null or empty content returns at once, without starting a thread.
        if(TextUtils.isEmpty(mOwnerWorkContent))return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The class lock makes concurrent saves run their load, delete and insert steps
                // one at a time. Without it, one save could clear rows that another save had just
                // inserted.
                synchronized (OwnerRecordRevenueActivity.class) {
                List<OwnerAutoWorkcontentEntity> mDefeatEntityList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getOwnerAutoWorkcontentEntityDao().loadAll();
                // Names equal to the new content are removed from the in-memory list before the
                // content is appended, which moves an existing copy to the end instead of adding a
                // second one.
                for (int i = 0; i < mDefeatEntityList.size(); i++) {
                    if (mOwnerWorkContent.equals(mDefeatEntityList.get(i).getName())) {
                        mDefeatEntityList.remove(i);
                    }
                }
                OwnerAutoWorkcontentEntity mOwnerAutoWorkcontentEntity = new OwnerAutoWorkcontentEntity();
                mOwnerAutoWorkcontentEntity.setName(mOwnerWorkContent);
                mDefeatEntityList.add(mOwnerAutoWorkcontentEntity);
                // The table is cleared and refilled from the list in one transaction. For example,
                // with stored A, B, C, saving B inserts the list A, C, B.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getOwnerAutoWorkcontentEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getOwnerAutoWorkcontentEntityDao().insertInTx(mDefeatEntityList);
                }
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Pairs with the MobclickAgent.onResume call above to close the tracked page session.
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
