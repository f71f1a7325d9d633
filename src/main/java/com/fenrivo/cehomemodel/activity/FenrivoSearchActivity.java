/*
 * Shows a search screen whose toolbar holds a custom search input in place of a title, hosts
 * FenrivoSearchFragment in the layout stub, and opens FenrivoSearchResultActivity when the
 * keyboard's search action fires with non-blank text. The search type passed in the starting
 * Intent is read once in onCreate and is used only in the analytics event sent for each search.
 * saveHistoryKerWord is shared with the result screen, which calls it to record a keyword in the
 * local history table; the table is rewritten on a background thread.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchFragment;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 搜索界面
 */
public class FenrivoSearchActivity extends BaseToolbarActivity implements TextView.OnEditorActionListener {

    private EditText mEditText;
    /**
     * Remembers the search view added to the toolbar last time, so a repeat call to
     * initCustomToolbar swaps that view rather than stacking a second one.
     */
    private View mLastView;
    private final int DEFAULT_FRAGMENT_INDEX = 1;

    /**
     * 搜索的类型的key
     */
    private static final String INTENT_EXTER_SOURCE = "Source";
    /**
     * 搜索的类型
     */
    private String mSearchCatetory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        // Null when the Intent was built by the one-argument buildIntent, which stores a null
        // extra.
        mSearchCatetory=getIntent().getStringExtra(INTENT_EXTER_SOURCE);
        // 初始化toolbar
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // settingToolbar receives the toolbar and title ids before initCustomToolbar uses mToolbar
        // and mTitle, so this order is kept.
        initCustomToolbar();
    }

    /**
     * 初始化自定义toolbar
     */
    private void initCustomToolbar() {
        mToolbar.setTitle("");
        mTitle.setText("");
        mToolbar.setNavigationIcon(null);
        setSupportActionBar(mToolbar);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the Toolbar.LayoutParams built below are what addView
        // applies to it.
        View searchView = inflater.inflate(R.layout.toolbar_search_view, null);
        // Keeps the first EditText found; later calls reuse it and only reattach the editor
        // listener.
        if (mEditText == null) {
            mEditText = (EditText) searchView.findViewById(R.id.bbs_search_edittext);
        }
        mEditText.setOnEditorActionListener(this);
        Toolbar.LayoutParams viewLayoutParams = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Masks the default gravity bits with CENTER, keeping only the bits the two values share.
        viewLayoutParams.gravity &= Gravity.CENTER;
        if (mLastView != null) {
            mToolbar.removeView(mLastView);
        }

        mToolbar.addView(searchView, viewLayoutParams);
        mLastView = searchView;
    }

    @Override
    protected void initPrimaryFragment() {
        // getPrimaryFragmentClass ignores the index, so any index gives FenrivoSearchFragment.
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return FenrivoSearchFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // A fresh empty Bundle, so the fragment gets neither the search type nor a keyword from
        // this screen.
        return new Bundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }


    /**
     * Builds the Intent that starts FenrivoSearchActivity without a search type.
     *
     * @param context A context.
     * @return The Intent of create FenrivoSearchActivity.
     */
    public static Intent buildIntent(final Context context) {
        return buildIntent(context,null);
    }

    /**
     * Builds the Intent that starts FenrivoSearchActivity.
     *
     * @param context A context.
     * @param extra   搜索的类型
     * @return The Intent of create FenrivoSearchActivity.
     */
    public static Intent buildIntent(final Context context, String extra) {
        Intent intent = new Intent(context, FenrivoSearchActivity.class);
        // A null extra is stored as it is, so getStringExtra later gives null for mSearchCatetory.
        intent.putExtra(INTENT_EXTER_SOURCE, extra);
        return intent;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps the cancel item from being added twice when the menu is prepared
        // again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_cannel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.bbs_action_cannel) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mEditText != null) {
                // Trimming means input of only spaces counts as empty and starts nothing.
                String keywords = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(keywords)) {
                    // The analytics event is sent before the result screen starts; the keyword
                    // itself is saved to history by the result screen's onCreate.
                    SensorsEvent.FenrivoSearchOnClick(this, mSearchCatetory,keywords);
                    startActivity(FenrivoSearchResultActivity.buildIntent(this, keywords));
                }
            }
        }
        // Returning false tells the TextView the action was not consumed, so default handling of
        // the IME action still runs, even after a search has started.
        return false;
    }

    /**
     * 保存历史搜索的关键词到本地。
     *
     * @param key 搜索的关键词
     */
    public static synchronized void saveHistoryKerWord(final String key) {
        // The load, delete and insert below run on the new thread under the class lock, so
        // concurrent saves do not interleave.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // key must be non-null, since key.equals runs for each row; the result screen only
                // calls this with a non-empty keyword.
                synchronized (FenrivoSearchActivity.class) {
                //先取出现有的历史记录
                List<BbsSearchHistoryEntity> listbbsSearchHistoryEntity =
                        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().loadAll();
                //先移除已有的之前搜索过的关键词
                for (int i = 0; i < listbbsSearchHistoryEntity.size(); i++) {
                    // After a removal, i-- rechecks the same index, because the next element has
                    // shifted into it. Example: rows [a, b, a] and key a: a at 0 is removed giving
                    // [b, a], i returns to 0, b is kept, a at 1 is removed, leaving [b].
                    if (key.equals(listbbsSearchHistoryEntity.get(i).getName())) {
                        listbbsSearchHistoryEntity.remove(i);
                        i--;
                    }
                }
                //再保存搜索的关键词
                BbsSearchHistoryEntity bbsSearchHistoryEntity = new BbsSearchHistoryEntity();
                bbsSearchHistoryEntity.setName(key);
                // The keyword goes to the end of the list, so the latest search is last;
                // continuing the example, [b] becomes [b, a].
                listbbsSearchHistoryEntity.add(bbsSearchHistoryEntity);
                // The whole table is wiped and rewritten from the list in one transaction, which
                // drops the duplicates; no cap on the number of rows is applied.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().insertInTx(listbbsSearchHistoryEntity);
                }
            }
        }).start();
    }
}
