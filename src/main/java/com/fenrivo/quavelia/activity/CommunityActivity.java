/*
 * Runs the community screen, which has two tabs (all posts and followed users) in one container.
 * The user switches tabs from a quick-action pop-up opened by tapping the title. A badge on the
 * right button shows the unread-message count, which is stored in the default SharedPreferences so
 * it survives restarts. Tapping that button sends a logged-out user to login. A logged-in user
 * goes to the news screen, and when it returns, onActivityResult sets the count back to zero.
 */
package com.fenrivo.quavelia.activity;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.fragment.CommunityByAllFragment;
import com.fenrivo.quavelia.fragment.CommunityByFocusFragment;
import com.fenrivo.cehomesdk.uicomp.badgeview.BadgeView;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.cehomesdk.uicomp.quickaction.ActionItem;
import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;
import com.umeng.analytics.MobclickAgent;

public class CommunityActivity extends FragmentGroupActivity implements  View.OnClickListener {
    /**
     * Tab indexes shared by getFragmentClass and getFragmentArguments; both must map the same
     * index to the same fragment.
     */
    private static final int    TAB_ALL_INDEX = 0;
    private static final int    TAB_FOCUS_INDEX = 1;
    /**
     * Request code used to start the news screen and matched again in onActivityResult.
     */
    private static final int    REQUEST_CODE_NEWS = 1;

    /**
     * Ids for the two pop-up entries, handed to the item-click listener.
     */
    private static final int ACTION_ALL_ID = 1;
    private static final int ACTION_FOCUS_ID = 2;

    /**
     * SharedPreferences key under which updateUnreadCount stores the badge count and initViews
     * reads it back.
     */
    private static final String UNREAD_NUMBER_KEY = "UnReadNumber";

    private Button backButton;

    private ImageView rightButton;
    private QuickAction quickAction;
    /**
     * Anchor view for the quick-action pop-up shown when the title is tapped.
     */
    private View titleSpit;

    private BadgeView badgeView;
    //保存未读消息数
    private SharedPreferences preferences = null;

    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        // Must be assigned before initViews, because initViews reads the stored count and
        // updateUnreadCount writes it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        initViews();
    }


    private void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);

        titleView = (TextView)findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.community));
        titleView.setOnClickListener(this);
        titleSpit = findViewById(R.id.title_bar_spit);
        backButton.setOnClickListener(this);


        rightButton = (ImageView) findViewById(R.id.title_bar_right_btn);
        rightButton.setOnClickListener(this);


        // The pop-up is built here so it exists before the title, whose click listener is already
        // set, can be tapped.
        initQuickAction();

        // The badge is attached to the right button, so the button must be found first.
        badgeView = new BadgeView(this,rightButton);
        badgeView.setBadgePosition(2);
        badgeView.setBadgeMargin(15, 5);

        // If nothing is stored, this reads 0 and the badge stays hidden.
        int unreadNumber = preferences.getInt(UNREAD_NUMBER_KEY, 0);

        // Only a positive stored count is re-applied, which avoids writing 0 again on every start.
        if (unreadNumber > 0) {
            updateUnreadCount(unreadNumber);
        }

    }


    private void initQuickAction() {
        ActionItem allAction;
        allAction = new ActionItem(ACTION_ALL_ID,
                getString(R.string.community),
                getResources().getDrawable(R.drawable.community_type_all_selecter),R.layout.quick_action_item_vertical_community,0);
        ActionItem focusAction;
        focusAction = new ActionItem(ACTION_FOCUS_ID,
                getString(R.string.community_action_focus_user),
                getResources().getDrawable(R.drawable.community_type_user_selecter),R.layout.quick_action_item_vertical_community,0);

        // Both entries use the same vertical item layout; clicks are handled by
        // CommunityActionItemClickListener, which receives this activity.
        quickAction = new QuickAction(this, R.drawable.action_bg,R.drawable.gray_line,R.drawable.icon_arrows_down,1);
        quickAction.addActionItem(allAction);
        quickAction.addActionItem(focusAction);
        quickAction.setOnActionItemClickListener(new CommunityActionItemClickListener(this));
    }


    /**
     * Saves the count before updating the badge, so the stored value and the display agree. For
     * example, 3 sets the text "3" and shows the badge if it is hidden, while 0 hides it if it is
     * showing.
     */
    public void updateUnreadCount(int unReadCounts) {

        // commit writes synchronously, so the value is on disk before the badge changes.
        preferences.edit().putInt(UNREAD_NUMBER_KEY, unReadCounts).commit();

        if (unReadCounts == 0) {
            if (badgeView.isShown()) {
                badgeView.hide();
            }
        } else {
            badgeView.setText(Integer.toString(unReadCounts));
            if (badgeView.isShown() == false) {
                badgeView.show();
            }
        }
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(TAB_ALL_INDEX);
    }

    @Override
    public void switchFragment(int paramInt) {
        // Only delegates to the base class and adds no behaviour.
        super.switchFragment(paramInt);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int paramInt) {
        // Returns null for an index other than the two tabs.
        Class localClass = null;

        switch (paramInt)
        {
            default:
                break;
            case TAB_ALL_INDEX:
                localClass = CommunityByAllFragment.class;
                 break;
            case TAB_FOCUS_INDEX:
                localClass = CommunityByFocusFragment.class;
                break;
        }
        return localClass;
    }

    @Override
    protected Bundle getFragmentArguments(int paramInt) {
        // Returns null for an index other than the two tabs, which matches getFragmentClass.
        Bundle localBundle = null;

        if (paramInt == TAB_ALL_INDEX) {
            localBundle = CommunityByAllFragment.newArguments();
        } else if (paramInt == TAB_FOCUS_INDEX) {
            localBundle = CommunityByFocusFragment.newArguments();
        }

        return localBundle;
    }

    @Override
    protected int getFragmentContainerId(int paramInt) {
        return R.id.fragment_stub;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CommunityActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the news screen, whatever the result code, resets the count to zero.
        if (requestCode == REQUEST_CODE_NEWS) {

            CommunityActivity .this.updateUnreadCount(0);
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.title_bar_left_btn:
                this.finish();
                break;
            case R.id.title_bar_title:
                // Tapping the title opens the tab pop-up, anchored on the separator view.
                quickAction.show(titleSpit);
                break;
            case R.id.title_bar_right_btn:
                // Logged-out users are sent to login, and the news screen is not opened for them.
                if (BbsGlobal.getInstance().isLoggedIn() == false) {
                    startActivity(LoginActivity.buildIntent(this));
                } else {
                    // Started for a result so that onActivityResult can clear the badge when the
                    // user comes back.
                    startActivityForResult(MyCommunityNewsActivity.createIntent(this), REQUEST_CODE_NEWS);
                    MobclickAgent.onEvent(this, "Circle_Box");
                }

                break;
        }
    }

}
