/*
 * Search entry screen: it hosts a FenrivoSearchFragment under a toolbar that holds a search box,
 * shows a suggestion list while the box has text, and opens FenrivoSearchResultActivity with the
 * trimmed keyword. Text changes call requestPrompt, whose response refills promptList and rebuilds
 * the list adapter through initPrompt. A picked suggestion, the keyboard search key or the toolbar
 * menu item each open the result screen. A keyword posted on the bus under search_keywords is
 * written back into the box, which fires the watcher and so requests suggestions again. The
 * toNewTab flag from the intent goes both into the fragment arguments and into every result
 * intent.
 */
package bbs.cehome.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.adapter.FenrivoSearchPromptAdapter;
import bbs.fenrivo.api.SearchSuggestionsApi;
import bbs.fenrivo.entity.FenrivoSearchPromptEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchFragment;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 搜索页面
 */
public class FenrivoSearchActivity extends BaseToolbarActivity implements TextView.OnEditorActionListener{
    /**
     * Intent extra key for the search source; buildIntent without a source stores null under it.
     */
    private static final String INTENT_EXTER_SOURCE = "Source";

    /**
     * getPrimaryFragmentClass ignores the id, so any index shown here yields a
     * FenrivoSearchFragment.
     */
    private final int DEFAULT_FRAGMENT_INDEX = 1;//默认显示的fragment界面

    private ImageView iv_delete;
    private ImageView iv_back;
    private RecyclerView recyclerView;
    /**
     * Toolbar view added last time, so a repeated initCustomToolbar can remove it instead of
     * stacking a second copy.
     */
    private View mLastView;
    private List<FenrivoSearchPromptEntity> promptList = new ArrayList<>();
    private FenrivoSearchPromptAdapter searchPromptAdapter;
    private EditText mEditText;//搜索框
    /**
     * Source read from the intent, possibly null; it is sent with every search analytics event
     * from this screen.
     */
    private String mSearchCatetory;
    /**
     * Kept so onDestroy can unregister the bus subscription made in initBus.
     */
    private Subscription mSubscriptioRefresh;
    /**
     * Newest suggestion request; callbacks compare their own request to it by identity to drop
     * stale responses.
     */
    private SearchSuggestionsApi searchSuggestionsApi;

    private boolean isToNewTab = false;
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_layout_stub);
         mSearchCatetory = getIntent().getStringExtra(INTENT_EXTER_SOURCE);
         isToNewTab = getIntent().getBooleanExtra("toNewTab", false);
         // The subscription is made before mEditText is assigned; its callback only touches the
         // box when an event arrives.
         initBus();
         settingToolbar(R.id.toolbar,R.id.toolbar_title);
         recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
         // mEditText, iv_delete and iv_back are first assigned inside initCustomToolbar, so it
         // must run before the listeners below are attached.
         initCustomToolbar();
         mEditText.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Any non-empty text, spaces included, shows the list and the clear button and
                 // sends a request; empty text hides both.
                 if(s.length() > 0) {
                     //显示提示
                     recyclerView.setVisibility(View.VISIBLE);
                     iv_delete.setVisibility(View.VISIBLE);
                     //请求提示信息
                    requestPrompt(s.toString());
                 } else {
                     iv_delete.setVisibility(View.GONE);
                     recyclerView.setVisibility(View.GONE);
                 }
             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         });

         iv_delete.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Setting empty text goes through onTextChanged, which then hides the suggestion
                 // list and this button.
                 mEditText.setText("");
                 SensorsDataAutoTrackHelper.trackViewOnClick(v);
             }
         });

        iv_back.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
                 SensorsDataAutoTrackHelper.trackViewOnClick(v);
             }
         });
    }

    private void initBus() {
        // The key matches SEARCH_KEYWORDS, which the result screen posts in its onCreate, so
        // returning here shows the keyword that was searched.
        mSubscriptioRefresh = FenrivoBus.getDefault().register("search_keywords",String.class)
                .subscribe(s -> {
                    // Null or empty keywords, as judged by StringUtil.isNull, leave the box
                    // unchanged.
                    if (!StringUtil.isNull(s)) {
                        mEditText.setText(s);
                        // setText triggers the watcher, so suggestions are requested for this
                        // keyword; the cursor is then placed at its end.
                        mEditText.setSelection(s.length());
                    }
                });
    }

    private void initCustomToolbar() {
        mToolbar.setTitle("");
        mTitle.setText("");
        mToolbar.setNavigationIcon(null);
        setSupportActionBar(mToolbar);
        // Inflated with no parent so the layout params built below decide its size and position in
        // the toolbar.
        View view = getLayoutInflater().inflate(R.layout.toolbar_search_view, null);
        if (mEditText == null) {
            mEditText = view.findViewById(R.id.bbs_search_edittext);
        }
        if (iv_delete == null) {
            iv_delete = view.findViewById(R.id.iv_delete);
        }
        if (iv_back == null) {
            iv_back = view.findViewById(R.id.iv_back);
        }
        mEditText.setOnEditorActionListener(this);

        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity &= Gravity.CENTER;
        if (mLastView != null) {
            mToolbar.removeView(mLastView);
        }
        mToolbar.addView(view, layoutParams);
        mLastView = view;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {
        return FenrivoSearchFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int id) {
        Bundle bundle = new Bundle();
        // Passes the same toNewTab flag so the hosted fragment sees what the intent asked for.
        bundle.putBoolean("toNewTab", isToNewTab);
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int id) {
        return R.id.fl_stub;
    }

    public static Intent buildIntent(Context context) {
        return buildIntent(context, null);
    }
    public static Intent buildIntent(Context context, String source) {
        Intent intent = new Intent(context, FenrivoSearchActivity.class);
        intent.putExtra(INTENT_EXTER_SOURCE,source);
        return intent;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and reinflated on every prepare so items never repeat; the cancel
        // item is retitled and used as the search trigger.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_cannel, menu);
        menu.findItem(R.id.bbs_action_cannel).setTitle("搜索");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.bbs_action_cannel) {
            String key_word = mEditText.getText().toString().trim();
            // An empty trimmed keyword launches nothing, yet the item still counts as handled and
            // is tracked.
            if(!TextUtils.isEmpty(key_word)) {
                SensorsEvent.FenrivoSearchOnClick(FenrivoSearchActivity.this,mSearchCatetory,key_word);
                startActivity(FenrivoSearchResultActivity.buildIntent(FenrivoSearchActivity.this,mEditText.getText().toString().trim(), isToNewTab));
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean result_value = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result_value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FenrivoBus.getDefault().unregister(mSubscriptioRefresh);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(mEditText != null) {
                String key_word = mEditText.getText().toString().trim();
                if(!TextUtils.isEmpty(key_word)) {
                    SensorsEvent.FenrivoSearchOnClick(FenrivoSearchActivity.this,mSearchCatetory,key_word);
                    startActivity(FenrivoSearchResultActivity.buildIntent(FenrivoSearchActivity.this,mEditText.getText().toString().trim(), isToNewTab));
                }
            }
        }
        // Returns false even after launching a search, so the default keyboard action handling
        // still runs.
        return false;
    }

    /**
     * 保存用户搜索的关键词
     */
    public static synchronized void saveHistoryKerWord(final String keyword){
        // The static synchronized modifier only covers starting the thread; the database work runs
        // on the new thread under a lock on the class object, so concurrent saves rewrite the
        // table one at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
              synchronized (FenrivoSearchActivity.class) {
                // The whole table is rewritten: load all entries, drop those named like the
                // keyword, append the keyword, delete everything and insert the list in one
                // transaction. Example: history [a, b] saved with a becomes [b, a], so the newest
                // keyword is last. keyword must be non-null because equals is called on it.
                List<BbsSearchHistoryEntity> bbsSearchHistoryEntityList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().loadAll();//加载全部
                for(int i = 0; i < bbsSearchHistoryEntityList.size(); i ++){
                    if(keyword.equals(bbsSearchHistoryEntityList.get(i).getName()))
                        bbsSearchHistoryEntityList.remove(i);
                }
                BbsSearchHistoryEntity searchHistory = new BbsSearchHistoryEntity();
                searchHistory.setName(keyword);
                bbsSearchHistoryEntityList.add(searchHistory);
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().insertInTx(bbsSearchHistoryEntityList);//批量插入
              }
            }
        }).start();
    }

    /**
     * 初始化CehomeSearchPromptAdapter
     */
    private void initPrompt() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each call builds a fresh layout manager and adapter over the same promptList that
        // requestPrompt has just refilled.
        searchPromptAdapter = new FenrivoSearchPromptAdapter(this, promptList);
        recyclerView.setAdapter(searchPromptAdapter);
        searchPromptAdapter.setPromptClickListener(new FenrivoSearchPromptAdapter.SearchPromptClickListener() {
            @Override
            public void onSearchPromptClick(int position, FenrivoSearchPromptEntity promptEntity) {
                // The suggestion's own name is searched, not the text typed in the box.
                String key_word = promptEntity.getName();
                if(!TextUtils.isEmpty(key_word)) {
                    SensorsEvent.FenrivoSearchOnClick(FenrivoSearchActivity.this, mSearchCatetory, key_word);
                    startActivity(FenrivoSearchResultActivity.buildIntent(FenrivoSearchActivity.this, key_word, isToNewTab));
                }
            }
        });
    }

    /**
     * 请求提示
     */
    private void requestPrompt(String keyword) {
        // Every text change sends a new request, and the field records the newest one.
        final SearchSuggestionsApi api = new SearchSuggestionsApi(keyword);
        searchSuggestionsApi = api;
        FenrivoRequestClient.execute(searchSuggestionsApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Example: typing a then ab sends two requests; if the response for a arrives
                // after the ab request was sent, api no longer equals searchSuggestionsApi and
                // that response is ignored.
                if(api != searchSuggestionsApi)
                    return;
                // A nonzero status leaves the previous suggestions in place.
                if(response.mStatus != 0)
                    return;
                promptList.clear();
                SearchSuggestionsApi.SearchSuggestionsThreadResponse threadResponse = (SearchSuggestionsApi.SearchSuggestionsThreadResponse) response;
                promptList.addAll(threadResponse.mList);
                initPrompt();
            }
        });
    }
}
