package bbs.cehome.widget.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.NewBbsDialogFragmentBaseAdapter;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import rx.Subscription;

/**
 * 底部弹出的选择对话框(分类、品牌/型号、版块)：标题栏(返回、已选、标题、重置、关闭)下是一页或多页的选择页。
 * 选择页把选中的结果发到 SWITCH_FRAGMENT，子类收到后交给 mCallback。
 */
public abstract class NewBbsDialogFragment extends DialogFragment {

    public static final String SWITCH_FRAGMENT = "new_bbs_dialog_switch_fragment";

    protected View frView;
    protected ViewPager viewPager;
    protected NewBbsDialogFragmentBaseAdapter adapter;
    protected ImageView mIvBack;
    protected TextView mTvChoosen;
    protected TextView mTvTitle;
    protected Button mBtnReset;
    protected BbsGeneralCallback mCallback;
    protected Subscription mBrandCategorySubscriptor;

    public abstract void initViewPager();

    public void setOnItemClickListener(BbsGeneralCallback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frView = inflater.inflate(R.layout.dialog_fragment_new_bbs_select, container, false);
        viewPager = (ViewPager) frView.findViewById(R.id.vp_select);
        mIvBack = (ImageView) frView.findViewById(R.id.iv_back);
        mTvChoosen = (TextView) frView.findViewById(R.id.tv_choosen);
        mTvTitle = (TextView) frView.findViewById(R.id.tv_title);
        mBtnReset = (Button) frView.findViewById(R.id.btn_reset);
        // 返回上一页
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem() - 1;
                if (position >= 0) {
                    viewPager.setCurrentItem(position, true);
                    updateTitle(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        frView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.75f));
        }
    }

    /**
     * 第一页不显示返回和已选
     */
    protected void updateTitle(int position) {
        mIvBack.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mTvChoosen.setVisibility(View.INVISIBLE);
        mTvTitle.setText("选择设备类型");
    }

    @Override
    public void onDestroyView() {
        if (mBrandCategorySubscriptor != null) {
            FenrivoBus.getDefault().unregister(mBrandCategorySubscriptor);
        }
        super.onDestroyView();
    }
}
