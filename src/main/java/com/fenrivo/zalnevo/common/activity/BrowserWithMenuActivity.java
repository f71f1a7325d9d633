/*
 * Drives three optional toolbar menu items (share, text and icon) from JSON passed to showMenu and
 * hideMenu. Those methods store titles, share data and callback strings in fields, set visibility
 * flags and call invalidateOptionsMenu, so that onPrepareOptionsMenu applies the flags. Choosing
 * the text or icon item passes its stored callback string to onMenuChosen, and the share item
 * opens a ShareEnvUtil that is created on first use. onMenuChosen and shareSuccess are empty hooks
 * for subclasses to override.
 */
package com.fenrivo.zalnevo.common.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.utils.IShareWithSensorsEventTrack;
import com.fenrivo.zalnevo.searchlist.utils.ShareUtil.ShareStatusListener;
import com.fenrivo.zalnevo.searchlist.thirdpartyutiladapter.ShareEnvUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserWithMenuActivity extends BaseFragmentGroupActivityWithTitlebar implements IShareWithSensorsEventTrack {

    /**
     * Reassigned each time the menu is created or prepared.
     */
    protected Menu mMenu;

    /**
     * Created on the first share tap and reused after that.
     */
    protected ShareEnvUtil shareEnvUtil;

    /**
     * Filled by showMenu from "shareItem"; only trackTitle starts as an empty string, and the
     * others start as null.
     */
    protected String mShareTitle, mShareDesc, mShareImgUrl, mShareUrl, mShareWXImgUrl, trackTitle = "";
    /**
     * Callback strings for the text and icon items; they start empty, so onMenuChosen gets "" if
     * an item is chosen before any callback was set.
     */
    private String menuTitle, browserJs = "", infoJs = "";

    /**
     * Visibility flags read by onPrepareOptionsMenu; only showMenu sets them true and only
     * hideMenu sets them false.
     */
    private boolean isShowTxtMenu = false, isShowShareMenu = false, isShowIconMenu = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        // 加载菜单
        getMenuInflater().inflate(R.menu.menu_browser, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // 每次触发invalidateOptionsMenu，可再次手动控制item的可见性
        mMenu = menu;
        // Runs after each invalidateOptionsMenu; the text item's title is only replaced while that
        // item is visible.
        menu.findItem(R.id.action_share).setVisible(isShowShareMenu);
        menu.findItem(R.id.action_browser).setVisible(isShowTxtMenu);
        if (isShowTxtMenu) {
            menu.findItem(R.id.action_browser).setTitle(menuTitle);
        }
        menu.findItem(R.id.action_info).setVisible(isShowIconMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The text and icon items share one path and differ only in which stored callback string
        // goes to onMenuChosen.
        if (id == R.id.action_browser || id == R.id.action_info) {
            onMenuChosen(id == R.id.action_browser ? browserJs : infoJs);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        if(id == R.id.action_share){
            showShareMenu();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        if (id == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        // Any other item falls through to the superclass, and the tap is still tracked.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    /**
     * Only success is forwarded, to shareSuccess; failures are ignored.
     */
    protected ShareStatusListener mShareListener = new ShareStatusListener(){
        @Override
        public void onSuccess() {
            shareSuccess();
        }

        @Override
        public void onFail() {}
    };

    public void showShareMenu(){
        if (shareEnvUtil == null) {
            shareEnvUtil = new ShareEnvUtil(this, mShareListener);
        }
        shareEnvUtil.showShareBtn(mShareTitle, mShareDesc, mShareUrl, mShareImgUrl, trackTitle);
    }

    public void shareSuccess(){}

    public void onMenuChosen(String js){}

    @Override
    public void showMenu(JSONObject json){
        JSONObject shareJson = null;
        JSONObject textJson = null;
        JSONObject iconJson = null;
        try {
            // A parse error is swallowed. If "shareItem" or "textItem" is not an object, the
            // exception skips the later lookups, so the items after it stay null.
            shareJson = json.has("shareItem") ? json.getJSONObject("shareItem") : null;
            textJson = json.has("textItem") ? json.getJSONObject("textItem") : null;
            if (json.has("iconItem")) {
                iconJson = json.getJSONObject("iconItem");
            }
        } catch (JSONException error){ }

        // All four keys must be present; otherwise the share fields and flag keep their earlier
        // values.
        if(shareJson != null && shareJson.has("title") && shareJson.has("desc") && shareJson.has("imgUrl") && shareJson.has("url")){
            try {
                mShareTitle = shareJson.getString("title");
                mShareDesc = shareJson.getString("desc");
                mShareImgUrl = shareJson.getString("imgUrl");
                mShareUrl = shareJson.getString("url");
                // trackTitle is reset so an earlier item's value does not carry over;
                // mShareWXImgUrl is not reset.
                trackTitle = "";
                if(shareJson.has("trackTitle")){
                    trackTitle = shareJson.getString("trackTitle");
                }

                if(shareJson.has("wxImgUrl")) {
                    mShareWXImgUrl = shareJson.getString("wxImgUrl");
                }

                isShowShareMenu = true;
            }catch (JSONException error){
                error.printStackTrace();
            }
        }

        // Both the title and the callback are needed before the text item is shown.
        if(textJson != null && textJson.has("title") && textJson.has("jsCallback")){
            try {
                menuTitle = textJson.getString("title");
                browserJs = textJson.getString("jsCallback");

                isShowTxtMenu = true;
            }catch (JSONException error){
                error.printStackTrace();
            }
        }

        // The icon item needs only a callback string, because its appearance comes from the menu
        // resource.
        if(iconJson != null && iconJson.has("jsCallback")){
            try {
                infoJs = iconJson.getString("jsCallback");

                isShowIconMenu = true;
            }catch (JSONException error){
                error.printStackTrace();
            }
        }

        invalidateOptionsMenu();
    }

    @Override
    public void hideMenu(JSONObject json){
        // Only the presence of each key matters and its value is ignored; the stored titles, URLs
        // and callbacks are kept.
        if(json.has("shareItem")){
            isShowShareMenu = false;
        }

        if(json.has("textItem")){
            isShowTxtMenu = false;
        }

        if(json.has("iconItem")){
            isShowIconMenu = false;
        }

        invalidateOptionsMenu();
    }
}
