/*
 * Lists the current user's unsent posts stored in the local database and lets the user select and
 * delete them in an edit mode. The title bar's right button switches edit mode on and off, and
 * edit mode shows a bar with select-all and delete. onResume reloads the drafts and builds a fresh
 * adapter, while the click handlers change that same adapter and list in place. Item clicks and
 * long clicks go to separate listener classes that are given this fragment. enterEditMode can
 * preselect one row by position.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.DraftAdapter;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.teibaobeibbs.dao.SendFailPostEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DraftBoxFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed to enterEditMode to mean no row is preselected; its position check skips any negative
     * value.
     */
    private static final int NO_POSITION = -1;

    DraftAdapter adapter;
    private ListView listView;
    private LinearLayout optionLayout;
    private Button rightButton;
    private TextView selectAllText;
    private TextView deleteText;
    /**
     * Kept equal to adapter.editMode by enterEditMode and exitEditMode; refreshDrafts passes it to
     * each new adapter, so the mode carries over a resume.
     */
    public boolean editMode;
    private FenrivoProgressiveDialog progressDialog;
    private List<SendFailPostEntity> drafts;

    public static Bundle createArguments(Context context) {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_draft_box, null);
        initViews(view);
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        refreshDrafts();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    private void initViews(View v) {
        editMode = false;
        listView = (ListView) v.findViewById(R.id.lv_draft_box);
        // The button is looked up in the hosting activity rather than this fragment's view, so the
        // activity's layout must contain this id.
        rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
        rightButton.setText(getString(R.string.delete));
        rightButton.setOnClickListener(this);
        optionLayout = (LinearLayout) v.findViewById(R.id.ll_option);
        selectAllText = (TextView) v.findViewById(R.id.tv_select_all);
        selectAllText.setOnClickListener(this);
        deleteText = (TextView) v.findViewById(R.id.tv_delete);
        deleteText.setOnClickListener(this);
        setListeners();
    }


    private List<SendFailPostEntity> loadDrafts() {
        StringBuffer orderBy = new StringBuffer();
        // Despite the variable name, the clause only filters by user id; the id is bound to the
        // placeholder as a string.
        orderBy.append(" where ").append("UserId").append(" = ?");
        List<SendFailPostEntity> drafts = MainApp.getDaoSession().getSendFailPostEntityDao().queryRaw(orderBy.toString(), Integer.toString(BbsGlobal.getInstance().getCurrentUser().getUserId()));
        // Reverses the query's row order in place before the list is returned.
        Collections.reverse(drafts);
        return drafts;
    }

    private void refreshDrafts() {
        // Each resume gets a new list and adapter, whereas updateDrafts refills this same list so
        // the existing adapter only needs notifyDataSetChanged.
        drafts = new ArrayList<SendFailPostEntity>();
        drafts.addAll(loadDrafts());
        adapter = new DraftAdapter(getActivity(), drafts, editMode);
        adapter.setSelectListener(new DraftSelectListener(this));
        listView.setAdapter(adapter);
    }

    private void updateDrafts(List<SendFailPostEntity> newDrafts) {
        drafts.clear();
        drafts.addAll(newDrafts);
        // When the reloaded list is empty, edit mode ends, and exitEditMode notifies the adapter
        // itself.
        if(drafts == null || drafts.size() <= 0) {
            exitEditMode();
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.title_bar_right_btn:
                if (!editMode) {
                    MobclickAgent.onEvent(getActivity(), "DraftBox_Delete");
                    enterEditMode(NO_POSITION);
                } else {
                    exitEditMode();
                }
                break;
            case R.id.tv_select_all:
                // Marks every index; with 3 drafts, positions 0, 1 and 2 are added.
                for (int i = 0; i < drafts.size(); i++) {
                    adapter.selectedPositions.add(i);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Removes the adapter's selected entities in one transaction, then clears the
                // selection before reloading, so old indices don't mark rows that moved up after
                // the delete.
                MainApp.getDaoSession().getSendFailPostEntityDao().deleteInTx(adapter.getSelectedDrafts());
                adapter.selectedPositions.clear();
                updateDrafts(loadDrafts());
                break;
        }
    }

    void enterEditMode(int position) {
        rightButton.setText(getString(R.string.complete));
        optionLayout.setVisibility(View.VISIBLE);
        adapter.editMode = true;
        editMode = true;
        // A caller passing 2 preselects row 2, while NO_POSITION from the title button selects
        // nothing.
        if (position >= 0) {
            adapter.selectedPositions.add(position);
        }
        adapter.notifyDataSetChanged();
    }

    public void exitEditMode() {
        rightButton.setText(getString(R.string.delete));
        optionLayout.setVisibility(View.GONE);
        adapter.editMode = false;
        editMode = false;
        // Clearing here means a later enterEditMode starts with no leftover selection.
        adapter.selectedPositions.clear();
        adapter.notifyDataSetChanged();
    }

    private void setListeners() {
        listView.setOnItemClickListener(new DraftItemClickListener(this));
        listView.setOnItemLongClickListener(new DraftItemLongClickListener(this));
    }

    /**
     * The null check allows a call before onCreateView has created the dialog.
     */
    private void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
