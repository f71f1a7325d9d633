/*
 * Collects the question's type choices and passes them, on a publish tap, to the editing fragment,
 * which does the sending. requestTypes fills two lists in place at start-up. The bottom dialog,
 * built on first open, shows those lists through two tag-cloud adapters that share them. The model
 * choice lives in the model adapter as a key, and the fault choices live as flags on the type
 * entities, so both survive closing and reopening the dialog. publish and joinSelected turn that
 * state back into the strings that submitQAToNetwork takes.
 */
package com.calvofen.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;

import com.calvofen.R;
import com.calvofen.adapter.QAPublishPopByGuZhangAdapter;
import com.calvofen.adapter.QAPublishPopByHotModelAdapter;
import com.calvofen.api.QApiQuestionTypes;
import com.calvofen.fragment.QAPublishFragment;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.entity.greendao.QAQuestionTypesByHotModelEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问：the header holds cancel, the question's type and publish; the question itself is written
 * in QAPublishFragment. The type comes from a bottom panel with the hot models (one at most) and
 * the fault types (any number), both from QApiQuestionTypes.
 */
public class QAPublishActivity extends BaseToolbarActivity {

    /**
     * The index passed to switchPrimaryFragment. getPrimaryFragmentClass ignores it and always
     * returns QAPublishFragment.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;

    @BindView(R.id.qa_cannel)
    TextView qaCannel;
    @BindView(R.id.iv_cannel)
    ImageView qaIvCannel;
    @BindView(R.id.qa_tv_type)
    TextView qaTvType;
    @BindView(R.id.qa_iv_type)
    ImageView qaIvType;
    @BindView(R.id.qa_publish)
    TextView qaPublish;
    @BindView(R.id.qa_line)
    View mViewline;

    private Unbinder mUnbinder;
    /**
     * Final lists shared by reference with the adapters. requestTypes refills them in place, so
     * adapters made earlier see the new entries once notified.
     */
    private final List<QAQuestionTypesByHotModelEntity> mModelList = new ArrayList<>();
    private final List<QaClassTypeEntity> mTypeList = new ArrayList<>();
    /**
     * Both adapters stay null until the dialog is first opened.
     */
    private QAPublishPopByHotModelAdapter mModelAdapter;
    private QAPublishPopByGuZhangAdapter mTypeAdapter;
    private Dialog mTypeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_publish);
        mUnbinder = ButterKnife.bind(this);
        // Both cancel views ask the fragment to show its own dialog. The cast relies on the
        // primary fragment being a QAPublishFragment.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QAPublishFragment) getCurrentFragment()).showDialog();
            }
        };
        qaCannel.setOnClickListener(cancel);
        qaIvCannel.setOnClickListener(cancel);
        View.OnClickListener chooseType = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        };
        qaTvType.setOnClickListener(chooseType);
        qaIvType.setOnClickListener(chooseType);
        qaPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // Started from onCreate so the lists are usually filled before the dialog opens. A later
        // reply fills them and notifies the adapters that already exist.
        requestTypes();
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return QAPublishFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return QAPublishFragment.buildBundle();
    }

    public Fragment getCurrentFragment() {
        return mCurrentPrimaryFragment;
    }

    private void requestTypes() {
        FenrivoRequestClient.execute(new QApiQuestionTypes(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    QApiQuestionTypes.QApiQuestionTypesReponse resp = (QApiQuestionTypes.QApiQuestionTypesReponse) response;
                    // Each list is cleared before it is refilled, so a repeated reply never
                    // duplicates entries.
                    mModelList.clear();
                    mModelList.addAll(resp.sList);
                    mTypeList.clear();
                    mTypeList.addAll(resp.sTypeList);
                    // The two adapters are created together on the dialog's first opening, so
                    // checking one covers both. Before that, the dialog builds them later on the
                    // lists that are already filled.
                    if (mModelAdapter != null) {
                        mModelAdapter.notifyDataSetChanged();
                        mTypeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the lists keep their previous contents, which are empty on the
                    // first load, so the dialog shows no tags.
                    Toast.makeText(QAPublishActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showTypeDialog() {
        // Built once and reused, which is why choices are still there when the dialog is reopened.
        if (mTypeDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.qa_dialog_publish_type, null);
            final BTagCloudLayout modelCloud = (BTagCloudLayout) view.findViewById(R.id.qa_publish_model_cloud);
            final BTagCloudLayout typeCloud = (BTagCloudLayout) view.findViewById(R.id.qa_publish_type_cloud);
            mModelAdapter = new QAPublishPopByHotModelAdapter(this, mModelList);
            mTypeAdapter = new QAPublishPopByGuZhangAdapter(this, mTypeList);
            modelCloud.setAdapter(mModelAdapter);
            typeCloud.setAdapter(mTypeAdapter);
            modelCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The choice is stored by key, so at most one model is chosen; tapping a
                    // different model replaces it.
                    String key = mModelList.get(position).getKey();
                    // A second tap on the chosen model clears the choice.
                    mModelAdapter.setCurrentSelected(key.equals(mModelAdapter.getCurrentSelected()) ? null : key);
                    mModelAdapter.notifyDataSetChanged();
                }
            });
            typeCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    QaClassTypeEntity entity = mTypeList.get(position);
                    // Each type toggles on its own, so any number of types can be chosen.
                    entity.setIsSelected(!entity.getIsSelected());
                    mTypeAdapter.notifyDataSetChanged();
                }
            });
            view.findViewById(R.id.qa_publish_type_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTypeDialog.dismiss();
                    // A model "X" with the types "A" and "B" gives the label "X,A,B". Nothing
                    // chosen gives an empty string, and the default prompt is shown instead.
                    String label = joinSelected(true);
                    qaTvType.setText(TextUtils.isEmpty(label) ? getString(R.string.qa_publish_choose_type) : label);
                }
            });
            mTypeDialog = new Dialog(this);
            mTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mTypeDialog.setContentView(view);
            Window window = mTypeDialog.getWindow();
            // The panel sits at the bottom, fills the width and takes the height of its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mTypeDialog.show();
    }

    /**
     * The chosen model and fault types by name (for the header and the submit event) or, with
     * names false, the fault type ids the server takes.
     */
    private String joinSelected(boolean names) {
        StringBuilder sb = new StringBuilder();
        // The model is added only in the name form and only once the adapter exists. The id form
        // never includes it.
        if (names && mModelAdapter != null && !TextUtils.isEmpty(mModelAdapter.getCurrentSelected())) {
            sb.append(mModelAdapter.getCurrentSelected());
        }
        for (QaClassTypeEntity entity : mTypeList) {
            if (entity.getIsSelected()) {
                // A comma goes before every entry except the first: type ids 3 and 5 give "3,5".
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(names ? entity.getQaTypeName() : entity.getQaTypeId());
            }
        }
        return sb.toString();
    }

    private void publish() {
        String modelName = null;
        String modelValue = null;
        // modelName is the chosen key. modelValue is the value of the entry with that key, and it
        // stays null when nothing is chosen or no entry has that key.
        if (mModelAdapter != null && !TextUtils.isEmpty(mModelAdapter.getCurrentSelected())) {
            modelName = mModelAdapter.getCurrentSelected();
            // The loop does not stop at a match, so with duplicate keys the last entry's value
            // wins.
            for (QAQuestionTypesByHotModelEntity entity : mModelList) {
                if (modelName.equals(entity.getKey())) {
                    modelValue = entity.getValue();
                }
            }
        }
        // Holds only the fault type names, unlike joinSelected(true), which also puts the model
        // first. The cast below needs the primary fragment to be a QAPublishFragment.
        StringBuilder typeNames = new StringBuilder();
        for (QaClassTypeEntity entity : mTypeList) {
            if (entity.getIsSelected()) {
                if (typeNames.length() > 0) {
                    typeNames.append(",");
                }
                typeNames.append(entity.getQaTypeName());
            }
        }
        ((QAPublishFragment) getCurrentFragment()).submitQAToNetwork(joinSelected(false), typeNames.toString(), modelValue, modelName);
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
        // Guarded for the case where onCreate ended before binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
