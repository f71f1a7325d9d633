/*
 * Shows a drawer panel listing tonnage filters, marks the current one, and posts a tapped choice
 * on the app's event bus. onCreateView reads the selected id from the arguments, binds the views
 * and styles them in initView. onLoadData then fetches the list on a worker thread and passes it
 * to onDataRead, which builds the adapter and its click handler. Each tap moves the mark and posts
 * the chosen id and name at once, with no separate confirm step.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.league.adapter.HelpFindBuyerDrawerByTonnageAdapter;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.ownerservice.fragment.BaseProductFragment;
import com.zalnevo.db.entity.Filter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HelpFindBuyerDrawerByTonnageFragment extends BaseProductFragment {

    /**
     * Bus tag under which a tapped tonnage is posted as a KeyValue of id and name.
     */
    public static final String BUS_TAG_DRAWER_TONNAGE = "BusTagDrawerTonnage";

    public static final String INTENT_EXTER_TONNAGE_ID = "TonnageId";
    private String mSelectedTonnageId;

    FenrivoRecycleView mRecycleView;

    ImageButton mTvBackBtn;

    TextView mTvTitle;

    TextView mTvAction;

    RelativeLayout mRlRootViewToolbar;

    /**
     * Packs the only argument this fragment reads; a missing id is read back as "0".
     */
    public static Bundle buildBundle(String tonnageId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_TONNAGE_ID, tonnageId);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.drawer_listview, null);

        mSelectedTonnageId = getArguments().getString(INTENT_EXTER_TONNAGE_ID, "0");

        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mRlRootViewToolbar=(RelativeLayout)view.findViewById(R.id.root_view_by_toolbar) ;

        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is signalled by posting this class's simple name under the "busBack" tag.
                FenrivoBus.getDefault().post("busBack", HelpFindBuyerDrawerByTonnageFragment.this.getClass().getSimpleName());
            }
        });

        initView();

        onLoadData();

        return view;
    }

    private void initView() {


        mTvTitle.setText(R.string.choose_tonnage);

        // A RecyclerView needs a layout manager before it can lay out rows; this one is a vertical
        // list.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // For the "bbs" app source, the title and back icon turn dark on a white toolbar; the
        // action text keeps its style.
        if(MainApp.mAppSource.equals("bbs")) {
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }

    private void onLoadData() {
        // getTonnage runs on the worker thread. The result is applied through runOnUiThread only
        // while the activity exists and is not finishing, because views may only be touched on the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Filter> list = getTonnage();

                final Activity activity = getActivity();
                if (activity == null) return;

                if (activity.isFinishing()) return;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result leaves the list without an adapter.
                        if (list == null || list.isEmpty()) return;

                        onDataRead(list);
                    }
                });
            }
        }).start();
    }

    private void onDataRead(List<Filter> list) {
        // A new adapter is built for each load, starting with the id from the arguments marked.
        final HelpFindBuyerDrawerByTonnageAdapter mAdapter = new HelpFindBuyerDrawerByTonnageAdapter(getActivity(), list);

        mAdapter.setmCurrentSelectedId(mSelectedTonnageId);

        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<Filter>() {
            @Override
            public void onItemClick(View view, int position, Filter object) {
                if (object == null) return;

                String tonnageId = object.getId();

                // The mark is moved and the list redrawn before posting, so the tick matches the
                // value just sent.
                mAdapter.setmCurrentSelectedId(tonnageId);
                mAdapter.notifyDataSetChanged();

                postSelectedCategory(object);
            }
        });
    }

    private void postSelectedCategory(Filter tonnage) {
        String tonnageId = tonnage.getId();


        // Listeners receive the tonnage id as the key and its display name as the value.
        FenrivoBus.getDefault().post(
                BUS_TAG_DRAWER_TONNAGE,
                new KeyValue<String, String>(tonnageId, tonnage.getName())
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts on resume and ends on pause, under this class's simple
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }
}
