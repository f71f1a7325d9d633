/*
 * Lets the user pick tags for a forum post from tag groups loaded through TagCacheController, then
 * hands the picked tags back to the caller. buildIntent packs the second category id, the block id
 * and the already chosen tags (as an ObjectStringUtil string) into the launch intent. onCreate
 * unpacks them, gives the chosen list to TagItemAdapter and starts the load. The adapter reports
 * selection counts to refresh the finish label, and clearing history reloads the groups. Tapping
 * finish with a non-empty selection sets RESULT_OK with the tags under "choosen_tags".
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.adapter.TagItemAdapter;
import bbs.fenrivo.controller.TagCacheController;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.widget.FenrivoBaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BbsPublishChooseTagActivity extends FenrivoBaseToolbarActivity implements View.OnClickListener,
        View.OnTouchListener{

    FenrivoRecycleView mCategoryRecyclerView;
    private TagItemAdapter mTagAdapter;
    private String mBlockId;
    private String mSecondCategoryId;
    /**
     * Given to the adapter at creation; onDataRead clears or extends this same list and then
     * notifies the adapter.
     */
    List<NewBbsTagGroupEntity> mCategoryBlockTagList;
    List<NewBbsTagEntity> mSelectedItemList;
    TextView topic_finish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbbs_add_tag);
        findViewById(R.id.topic_cannel).setOnClickListener(this);
        topic_finish = findViewById(R.id.topic_finish);
        topic_finish.setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_tag_title)).setText("添加标签");

        if (getIntent() != null) {
            mBlockId = getIntent().getStringExtra("blockId");
            // buildIntent writes this extra with ObjectStringUtil.Object2String; it is turned back
            // into an object here and cast to the list type without a check.
            mSelectedItemList = (List<NewBbsTagEntity>) ObjectStringUtil.String2Object(getIntent().getStringExtra("choosenTagList"));
            mSecondCategoryId = getIntent().getStringExtra("secondCategoryId");
        }

        mCategoryRecyclerView = findViewById(R.id.fenrivo_recycleview);
        mCategoryRecyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));


        mCategoryBlockTagList = new ArrayList<>();
        // A missing intent or extra leaves this null, so an empty list is used and the label
        // starts at 0.
        if (mSelectedItemList == null) {
            mSelectedItemList = new ArrayList<>();
        }
        // Before the adapter exists the count comes from the list size, e.g. two preselected tags
        // give "完成(2/5)".
        updateSelCount(mSelectedItemList.size());

        mTagAdapter = new TagItemAdapter(this, mCategoryBlockTagList);
        mTagAdapter.setChoosenItemList(mSelectedItemList);
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCategoryRecyclerView.setAdapter(mTagAdapter);
        mTagAdapter.setTagItemClickListener(new TagItemAdapter.OnTagItemClickListener()

        {
            @Override
            public void onTagItemClicked(int sel) {
                updateSelCount(sel);
            }
        });

        mTagAdapter.setClearClickListener(new TagItemAdapter.OnClearHistoryListener() {
            @Override
            public void onClearHistoryClicked() {
                    // The cache is cleared first so the reload that follows no longer includes the
                    // history entries.
                    TagCacheController.getInst().clearHistory(mSecondCategoryId, mBlockId);
                    onDataRead();
            }
        });

        onDataRead();
    }

    public List<NewBbsTagEntity> getSelectedTagList(){
        return mTagAdapter.getChoosenItemList();
    }

    private void onDataRead(){
        TagCacheController.getInst().loadTagList(mSecondCategoryId, mBlockId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int id, int status, Object obj) {
                // Results are dropped once the activity is finishing or when the payload is not a
                // List.
                if (!isFinishing() && obj != null && obj instanceof List) {

                    final List<NewBbsTagGroupEntity> data = (List<NewBbsTagGroupEntity>) obj;
                    // Status 0 makes the new groups replace the current ones; any other status
                    // appends them after what is already listed.
                    final boolean reset = status == 0;

                    // The list is changed and the adapter is told on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCategoryBlockTagList != null && reset) {
                                mCategoryBlockTagList.clear();
                            }

                            mCategoryBlockTagList.addAll(data);
                            mTagAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch event passed to this listener.
        return true;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (R.id.topic_cannel == id) {
            finish();
        } else if(R.id.topic_finish == id){
            // Reads the adapter's list, not mSelectedItemList, so the result is whatever list the
            // adapter holds.
            List<NewBbsTagEntity> list = getSelectedTagList();
            // An empty selection keeps the screen open; the click is tracked before the early
            // return so it is logged once on both paths.
            if(list ==null || list.size() == 0){
                Toast.makeText(this, "请选择至少一个标签~", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent();
            // The result key "choosen_tags" differs from the launch key "choosenTagList"; callers
            // must read this one.
            intent.putExtra("choosen_tags", ObjectStringUtil.Object2String(list));
            setResult(RESULT_OK, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void updateSelCount(int num) {
        this.topic_finish.setText(String.format("完成(%s/5)", num));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so Umeng can time the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The three values become the extras read back in onCreate; the tag list travels as a string
     * rather than a Parcelable.
     */
    public static Intent buildIntent(Context context, String secondCateId, String blockId, List<NewBbsTagEntity> choosenIds) {
        Intent intent = new Intent(context, BbsPublishChooseTagActivity.class);
        intent.putExtra("secondCategoryId", secondCateId);
        intent.putExtra("blockId", blockId);
        intent.putExtra("choosenTagList", ObjectStringUtil.Object2String(choosenIds));
        return intent;
    }
}
