/*
 * Runs a search screen that swaps three fragments in one container: a post search page, a post
 * result page and a user search page. The type string in the intent picks the first fragment and
 * the label of the type button. That label later decides, on each search, whether the query
 * becomes a user lookup through UserSearchApi or goes to the result fragment. Searches started
 * from the search icon go through doSearch into performSearch, and doSearch also stores each
 * non-empty query in one of two history tables, each held to MAX_HISTORY_SIZE rows. A progress
 * dialog is shown before each user request, and dismissProgress is public so other objects can
 * close it.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.UserSearchApi;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.fragment.SearchFragment;
import com.fenrivo.quavelia.fragment.SearchResultFragment;
import com.fenrivo.quavelia.fragment.SearchUserFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.cehomesdk.uicomp.quickaction.ActionItem;
import com.fenrivo.cehomesdk.uicomp.quickaction.QuickActionPopup;
import com.fenrivo.teibaobeibbs.dao.SearchEntity;
import com.fenrivo.teibaobeibbs.dao.SearchUserEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends FragmentGroupActivity implements View.OnClickListener {
    /**
     * Ids of the two items in the type popup: the post item and the user item.
     */
    private static final int POST_TYPE_ID = 1;
    private static final int USER_TYPE_ID = 2;
    /**
     * Each history table is kept at or below this many rows by addSearchEntity and
     * addSearchUserEntity.
     */
    public static final int MAX_HISTORY_SIZE = 10;

    /**
     * Fragment indexes passed to switchFragment; getFragmentClass and getFragmentArguments map
     * each one to a fragment class and its arguments.
     */
    public static final int TAB_SEARCH = 0;
    public static final int TAB_RESULT = 1;
    public static final int TAB_USER = 2;

    private static final String EXTRA_TYPE = "Type";

    /**
     * Set by performSearch and read by getFragmentArguments when the result fragment is built, so
     * they must hold the new query before switching to TAB_RESULT.
     */
    private String searchType;
    private String searchContent;

    private ImageView searchButton;
    private EditText searchEditText;
    private ImageView deleteButton;

    private FenrivoProgressiveDialog progressDialog;
    Button typeButton;
    QuickActionPopup typePopup;

    /**
     * Compared against the str_user and str_post strings; callers must supply the extra, which
     * both createIntent overloads do, because initViews calls equals on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Read before initViews, which uses it to label the type button.
        type = getIntent().getStringExtra(EXTRA_TYPE);

        initViews();

        // Created after the views; showProgress and dismissProgress both skip the call while this
        // is still null.
        progressDialog = new FenrivoProgressiveDialog(this);

        PushAgent.getInstance(this).onAppStart();
        ActivityHelper.addActivity(this);
    }

    public void initViews() {
        searchButton = (ImageView) findViewById(R.id.iv_search);
        searchButton.setOnClickListener(this);
        searchEditText = (EditText) findViewById(R.id.et_search_content);
        searchEditText.setOnEditorActionListener(editorActionListener);

        deleteButton = (ImageView) findViewById(R.id.iv_search_delete);
        deleteButton.setOnClickListener(this);


        typeButton = (Button) findViewById(R.id.btn_search_type);
        // The label reads str_user only when the type equals str_user exactly; any other value
        // shows str_post.
        if (type.equals(this.getResources().getString(R.string.str_user))) {
            ((Button) findViewById(R.id.btn_search_type)).setText(this.getResources().getString(R.string.str_user));
        } else {
            ((Button) findViewById(R.id.btn_search_type)).setText(this.getResources().getString(R.string.str_post));
        }
        typeButton.setOnClickListener(this);
        // The popup is built with the post item already selected and checked.
        initTypePopup();

    }

    @Override
    protected void setupTransaction(FragmentTransaction transaction) {
        // Every fragment switch uses the bottom slide-in and slide-out animations.
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_buttom_out);
    }

    @Override
    protected void showDefaultFragment() {
        // A type equal to str_post opens the post search page; any other value opens the user
        // search page.
        if (type.equals(getString(R.string.str_post))) {
            switchFragment(TAB_SEARCH);
        } else {
            switchFragment(TAB_USER);
        }
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Indexes other than the three tabs give null.
        Class clazz = null;
        switch (index) {
            case TAB_SEARCH:
                clazz = SearchFragment.class;
                break;
            case TAB_RESULT:
                clazz = SearchResultFragment.class;
                break;
            case TAB_USER:
                clazz = SearchUserFragment.class;
                break;
            default:
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Only the result page takes search arguments, built from the searchType and searchContent
        // stored at that moment.
        Bundle bundle = null;
        if (index == TAB_SEARCH) {
            bundle = SearchFragment.createArguments();
        } else if (index == TAB_RESULT) {
            bundle = SearchResultFragment.createArguments(searchType, searchContent);
        } else if (index == TAB_USER) {
            bundle = SearchUserFragment.newArguments();
        }
        return bundle;
    }

    /**
     * 搜索触发事件 key：搜索内容，type：搜索类型
     */
    public void performSearch(String type, String key) {
        // Stored before the empty check, so an empty search still overwrites the previous values.
        searchType = type;
        searchContent = key;

        // A null or empty key only shows a toast; no fragment switch and no request follow.
        if (TextUtils.isEmpty(searchContent)) {
            MyToast.makeText(this, getString(R.string.search_content_not_null), Toast.LENGTH_SHORT).show();
        } else {
            // User searches put the key back in the box with the cursor at its end. A logged-in
            // user whose own name equals the key gets a toast instead of a request; for example, a
            // user named "abc" searching "abc" sends nothing.
            if (!TextUtils.isEmpty(key) && type.equals(this.getResources().getString(R.string.str_user))) {
                searchEditText.setText(searchContent);
                searchEditText.setSelection(searchEditText.getText().length());
                if (BbsGlobal.getInstance().isLoggedIn()) {
                    if (BbsGlobal.getInstance().getCurrentUser().getUserName().equals(key)) {
                        Toast.makeText(SearchActivity.this, this.getResources().getString(R.string.not_search_myself), Toast.LENGTH_SHORT).show();
                    } else {
                        searchUser(key);
                    }
                } else {
                    searchUser(key);
                }
            } else {
                // Any other type is a post search: a result page already on screen reruns its
                // search in place, otherwise the key goes into the box and the result page is
                // created from the fields just set.
                SearchResultFragment result = null;
                if (currentFragment instanceof SearchResultFragment) {
                    result = (SearchResultFragment) currentFragment;
                    result.search(searchType, searchContent);
                } else {
                    searchEditText.setText(searchContent);
                    searchEditText.setSelection(searchEditText.getText().length());
                    switchFragment(TAB_RESULT);
                }
            }
        }

    }


    /**
     * Reads the trimmed box text as the key and the type button label as the type. A logged-in
     * self-search stops here with a toast, so it is neither searched nor saved to history. An
     * empty key still reaches performSearch, which shows a toast, and addHistory, which ignores
     * it.
     */
    public void doSearch() {
        //如果没有登录，直接搜索，如果以及登录，判断是否是搜索自己
        if (BbsGlobal.getInstance().isLoggedIn()) {
            String key = searchEditText.getText().toString().trim();
            String type = typeButton.getText().toString().trim();
            if (BbsGlobal.getInstance().getCurrentUser().getUserName().equals(key)) {
                Toast.makeText(SearchActivity.this, this.getResources().getString(R.string.not_search_myself), Toast.LENGTH_SHORT).show();
            } else {
                performSearch(type, key);
                addHistory(type, key);

            }
        } else {
            String key = searchEditText.getText().toString().trim();
            String type = typeButton.getText().toString().trim();
            performSearch(type, key);
            addHistory(type, key);
        }
    }


    /**
     * Returns to the blank page matching the label: post goes to TAB_SEARCH, user goes to
     * TAB_USER, and any other label leaves the current fragment in place.
     */
    public void switchFragmentByType() {
        if (typeButton.getText().toString().equals(this.getResources().getString(R.string.str_post))) {
            switchFragment(TAB_SEARCH);
        } else if (typeButton.getText().toString().equals(this.getResources().getString(R.string.str_user))) {
            switchFragment(TAB_USER);
        }
    }


    private void searchUser(String key) {
        if (this != null && !isFinishing()) {
            // The dialog is shown before the request is started.
            showProgress();
            UserSearchApi userSearchApi = new UserSearchApi(key);
            // The ApiTask pairs the request with a SearchUserResponseListener bound to this
            // activity, and RequestExecutor then runs the request.
            new ApiTask(userSearchApi, new SearchUserResponseListener(SearchActivity.this));
            RequestExecutor.execute(userSearchApi);
        }
    }

    @Override
    protected int getFragmentContainerId(int index) {
        // All three tabs share one container, so each switch replaces the fragment shown.
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_type:
                typePopup.show(v);
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_search_delete:
                // The analytics event is recorded before the box is cleared.
                MobclickAgent.onEvent(this, "SEARCH_DELETE");
                clearSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Empties the box, then goes from the result page back to TAB_SEARCH; from any other fragment
     * it switches to TAB_USER.
     */
    private void clearSearch() {
        searchEditText.setText("");
        if (currentFragment instanceof SearchResultFragment) {
            switchFragment(TAB_SEARCH);

        } else {
            switchFragment(TAB_USER);
        }
    }

    /**
     * 类型的选择窗口
     */
    public void initTypePopup() {
        ActionItem postItem = new ActionItem(POST_TYPE_ID,
                getString(R.string.str_post), null, R.layout.quick_action_item_vertical, 0);
        ActionItem forumItem = new ActionItem(USER_TYPE_ID,
                getString(R.string.str_user), null, R.layout.quick_action_item_vertical, 0);
        // The post item starts out both selected and checked.
        postItem.setSelected(true);//将其设置为选中
        postItem.setChecked(true);

        typePopup = new QuickActionPopup(this, R.drawable.edit_bg,
                R.drawable.gray_line, R.drawable.icon_arrows_down, 1);

        typePopup.addActionItem(postItem);
        typePopup.addActionItem(forumItem);
        // Item clicks and dismissal are handled by separate listener objects, each given this
        // activity.
        typePopup.setOnActionItemClickListener(new TypePopupItemClickListener(this));
        typePopup.setOnDismissListener(new TypePopupDismissListener(this));
    }


    /**
     * 搜索触发事件
     */
    TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

    @Override
    public void onBackPressed() {
        // Back on either blank search page closes the activity; on the result page it returns to
        // the blank page that matches the type label.
        if (currentFragment instanceof SearchFragment) {
            finish();
        } else if (currentFragment instanceof SearchUserFragment) {
            finish();
        } else {
            switchFragmentByType();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPause call to mark the screen's analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (null != progressDialog) {
            progressDialog.show();
        }
    }

    /**
     * 插入搜索历史，这里要验证下数据是否重复
     */
    public void addHistory(String type, String key) {
        // Needs a non-empty type and key; a post label writes to the SearchEntity table, a user
        // label to the SearchUserEntity table, and any other label saves nothing.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(key)) {
            if (type.equals(this.getResources().getString(R.string.str_post))) {
                SearchEntity search = new SearchEntity();
                search.setType(type);
                search.setContent(key);
                addSearchEntity(search);
            } else if (type.equals(this.getResources().getString(R.string.str_user))) {
                SearchUserEntity search = new SearchUserEntity();
                search.setType(type);
                search.setContent(key);

                addSearchUserEntity(search);
            }
        }
    }


    /**
     * 新添加一条搜索，超过历史最大数量时，删除列表中的最后一条
     */
    public void addSearchEntity(SearchEntity searchEntity) {
        // Loads every stored post search, and an entry with the same content and type ends the
        // call with no change. With 10 or more rows already stored (size above 9), the row last in
        // loadAll order is deleted before the insert, so 10 rows become 9 and then 10 again.
        List<SearchEntity> searches = MainApp.getDaoSession().getSearchEntityDao().loadAll();
        if (searches == null) {
            searches = new ArrayList<SearchEntity>();
        }
        for (SearchEntity entity : searches) {
            if (entity.getContent().equals(searchEntity.getContent())
                    && entity.getType().equals(searchEntity.getType())) {
                return;
            }
        }
        if (searches.size() > MAX_HISTORY_SIZE - 1) {
            SearchEntity removeEntity = searches.get(searches.size() - 1);
            MainApp.getDaoSession().getSearchEntityDao().delete(removeEntity);
        }
        MainApp.getDaoSession().getSearchEntityDao().insert(searchEntity);
    }

    /**
     * Same steps as addSearchEntity, applied to the user search table.
     */
    public void addSearchUserEntity(SearchUserEntity searchEntity) {
        List<SearchUserEntity> searches = MainApp.getDaoSession().getSearchUserEntityDao().loadAll();
        if (searches == null) {
            searches = new ArrayList<SearchUserEntity>();
        }
        for (SearchUserEntity entity : searches) {
            if (entity.getContent().equals(searchEntity.getContent())
                    && entity.getType().equals(searchEntity.getType())) {
                return;
            }
        }
        if (searches.size() > MAX_HISTORY_SIZE - 1) {
            SearchUserEntity removeEntity = searches.get(searches.size() - 1);
            MainApp.getDaoSession().getSearchUserEntityDao().delete(removeEntity);
        }
        MainApp.getDaoSession().getSearchUserEntityDao().insert(searchEntity);
    }


    /**
     * Stores the type string under EXTRA_TYPE; the one-argument overload passes the post label.
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_TYPE, type);

        return intent;
    }

    public static Intent createIntent(Context context) {
        return createIntent(context, context.getString(R.string.str_post));
    }
}
