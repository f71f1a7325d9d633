/*
 * Provides a shared list screen made of a toolbar and a recycler list, with subclasses supplying
 * the title, adapter, action text and back or action handling. onCreateView runs the hooks in a
 * fixed order: getArgument first, then getActionText, getAdapter and getPageTitle, and onDataRead
 * last, once all views exist.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.zalnevo.basefragment.UmengTrackFragment;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseListFragment extends UmengTrackFragment implements View.OnTouchListener {

    FenrivoRecycleView mRecycleView;
    TextView mTvTitle;
    TextView mTvAction;

    public BaseListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before anything else so the later hooks can depend on them.
        getArgument();
        View view = inflater.inflate(R.layout.drawer_listview, null);

        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {


                                                               @Override
                                                               public void onClick(View v) {
                                                                   onNavBack();
                                                                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                               }
                                                           }

        );

        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvAction.setText(getActionText());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getAdapter is called only once here, so later data has to reach this same adapter
        // instance.
        mRecycleView.setAdapter(getAdapter());

        mTvTitle.setText(getPageTitle());

        //toolbar style when running inside the bbs app
        if (MainApp.mAppSource.equals("bbs")) {
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            // tv_back is cast to ImageView here, so that id must name an image view in the layout.
            ImageView ivBack = (ImageView) view.findViewById(R.id.tv_back);
            ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.t_icon_back));
            view.findViewById(R.id.root_view_by_toolbar).setBackgroundColor(getResources().getColor(R.color.c_white));
        }
        onDataRead();

        return view;
    }

    /**
     * Empty by default, leaving the action text blank; onNavAction likewise does nothing unless a
     * subclass overrides it.
     */
    protected String getActionText() {
        return "";
    }

    protected abstract String getPageTitle();

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract void getArgument();

    protected abstract void onNavBack();

    protected void onNavAction() {
    }

    protected abstract void onDataRead();

    /**
     * Returning true consumes every touch on any view this fragment is set as touch listener for,
     * so nothing underneath receives it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
