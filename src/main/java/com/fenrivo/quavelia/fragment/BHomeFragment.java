/*
 * Hosts the app's bottom-tab home screen. Five child fragments sit in a non-swipeable pager, and a
 * radio group of five tabs picks the page and reshapes the shared toolbar through updateToolbar.
 * onCreateView reads three drawer bus tags from the arguments, binds the views and calls initView.
 * initView builds the pages, wires the tab listeners, applies optional theme icons, subscribes to
 * app-wide bus events and starts an update check. The bus subscriptions live in fields and are all
 * released in onDestroy. A chat request that needs login is kept in conversationObj and resumed
 * from onActivityResult once the login screen returns.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import bbs.cehome.activity.BbsTagListActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.cehome.fragment.BHomeIndexFragment;
import bbs.cehome.fragment.BbsForumHomeFragment;
import bbs.cehome.fragment.BbsHomeUserCenterFragment;
import bbs.cehome.library.activity.FenrivoSearchActivity;
import bbs.cehome.library.activity.FenrivoSearchResultActivity;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.viewpager.NoScrollViewPager;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.PrePublishActivity;
import com.fenrivo.quavelia.activity.VersionUpdateActivity;
import com.fenrivo.quavelia.adapter.HomeViewPagerAdapter;
import com.fenrivo.quavelia.utils.File2DrawableUtil;
import com.fenrivo.quavelia.utils.ThemeStyleController;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.activity.SignInActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiCheckUpdate;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.CheckUpdateEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.ershouji.utils.IMInterImpl;
import com.fenrivo.products.fragment.ProductsHomeBrowserFragment;
import com.fenrivo.products.fragment.ProductsHomeNewFragment;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.zalnevo.im.message.extensionmodule.EquipmentMessageContent;
import com.fenrivo.zalnevo.searchlist.entity.MultiArea;
import com.fenrivo.zalnevo.searchlist.fragment.EqListFragment;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;
import com.fenrivo.zalnevo.searchlist.utils.SharedPrefUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Area;
import com.zalnevo.generator.entity.EquipMentListEntity;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class BHomeFragment extends Fragment {
    /**
     * Key in BbsGlobal's key-value store that records which tab was picked last. The BBS and index
     * click listeners compare against it to tell a repeat tap, which refreshes the list, from a
     * first tap, which only switches.
     */
    private static final String THE_LAST_CELECT_TAB ="LastTabClick";

    /**
     * These constants are toolbar modes passed to updateToolbar, not pager positions. The pager
     * order set in initFragment is index 0, products 1, forum 2, equipment list 3, user center 4.
     */
    private static final int HOME_FRAGMENT_NEW_INDEX = 0;

    private static final int HOME_FRAGMENT_BBS = 1;
    private static final int USER_CENTER_FRAGMENT_INDEX = 2;
    private static final int ZALNEVO_FRAGMENT_INDEX = 6;
    private static final int PRODUCTS_FRAGMENT_INDEX = 5;
    /**
     * Request code for the login screen opened from the user-center sign-in button. When that
     * login returns RESULT_OK, onActivityResult opens SignInActivity.
     */
    private static final int LOGIN_REQEEST_CODE_BY_SIGN = 4;

    /**
     * Argument keys for the three drawer bus tags. buildBundle writes them and onCreateView reads
     * them; initFragment then passes them to the equipment list fragment and to the pager adapter.
     */
    public static final String INTENT_DRAWER_BUS_OPEN_TAG = "DrawerBusOpenTag";
    public static final String INTENT_DRAWER_BUS_CLOSE_TAG = "DrawerBusCloseTag";
    public static final String INTENT_DRAWER_SELECTED_TAG = "DrawerSelectedTag";

    private String mDrawerBusOpenTag;
    private String mDrawerBusCloseTag;
    private String mDrawerSelectedTag;

    /**
     * Custom toolbar view added in user-center mode, kept so a later mode change can remove it
     * before another is added.
     */
    private View mLastView;

    private Toolbar toolbar;
    private RadioGroup mRgHomeTab;

    private NoScrollViewPager mViewPager;
    private AppCompatRadioButton mTbNewIndex;
    private AppCompatRadioButton mTbBbs;
    private AppCompatRadioButton mTbZalnevo;
    private AppCompatRadioButton mProduct;
    private AppCompatRadioButton mTbMine;

    private HomeViewPagerAdapter mAdapter;
    private TextView mTvLocation;

    private Area mLocation;
    /**
     * Current region selection, shared by the three location bus handlers, onLocationGet and
     * updateLocationText. Null or an empty area list means no region is chosen.
     */
    MultiArea multiArea;

    /**
     * Every subscription field below is created in initView and passed to unregister in onDestroy.
     * A new subscription needs a field here and an entry in that call.
     */
    private Subscription mBusLocationText;
    private Subscription mBusMultiProvince;
    private Subscription mBusProvinceCity;

    private final String RANK_ENTRY_SP = "RankEntrySp";
    private Subscription mPublishWithParam;
    private Subscription mBusSearchActivity;
    private Subscription mBusSwitchTab;
    private Subscription mBusStartActivity;
    private  Subscription mSendEqMsg;
    private Subscription mOpenConversation;
    private String mHomePageBbsTitle="铁甲论坛";
    String mHomePageUcTitle="我的";
    String mHomePageProductTitle = "找设备";
    /**
     * Pending chat request from the start-conversation bus event. It survives a login round trip
     * under request code 28, and the worker thread in handleConversation clears it once the
     * request is handled.
     */
    private Object conversationObj = null;
    private TextView mTitle;
    private RelativeLayout rl_people_indicate;
    private ImageView iv_red_pot;
    /**
     * Default shared preferences, used only for the SP_INSTALL_ENTRY flag that keeps the dismissed
     * user-center hint hidden.
     */
    protected  SharedPreferences mSP = null;
    private int CHOOSE_REQUEST_OF_VIDEO = 957;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home_bbs,null);
        // getArguments() is used without a null check, so the fragment must be created with the
        // bundle from buildBundle or this line throws a NullPointerException.
        mDrawerBusOpenTag = getArguments().getString(INTENT_DRAWER_BUS_OPEN_TAG);
        mDrawerBusCloseTag = getArguments().getString(INTENT_DRAWER_BUS_CLOSE_TAG);
        mDrawerSelectedTag = getArguments().getString(INTENT_DRAWER_SELECTED_TAG);

        mSP = PreferenceManager.getDefaultSharedPreferences(getActivity());

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        mRgHomeTab = (RadioGroup) view.findViewById(R.id.rg_home_tab);

        mTitle = (TextView) view.findViewById(R.id.toolbar_title);

        mTbMine = (AppCompatRadioButton) view.findViewById(R.id.rb_mine);
        mTbBbs = (AppCompatRadioButton) view.findViewById(R.id.rb_bbs);
        mTbZalnevo = (AppCompatRadioButton) view.findViewById(R.id.rb_zalnevo);
        mTbNewIndex = (AppCompatRadioButton) view.findViewById(R.id.rb_index);
        mProduct = (AppCompatRadioButton) view.findViewById(R.id.rb_products);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.bbs_viewpager);

        iv_red_pot = (ImageView) view.findViewById(R.id.iv_red_pot);
        rl_people_indicate = (RelativeLayout) view.findViewById(R.id.rl_indicate);
        Drawable d = getResources().getDrawable(R.drawable.home_tab_index_selector);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

        // initView needs every view found above. It returns at once when the fragment has no
        // activity, leaving the pager, listeners and subscriptions unset.
        initView();

        return view;
    }

    private void initView(){
        if (null == getActivity()) return ;
        toolbar.setTitle("");
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        // Together with setSupportActionBar above, this makes the fragment part of the options
        // menu that updateToolbar rebuilds through invalidateOptionsMenu.
        this.setHasOptionsMenu(true);

        // The pager holds five pages, so a limit of five keeps every page alive when tabs switch
        // instead of recreating them.
        mViewPager.setOffscreenPageLimit(5);

        // The order matters. initFragment checks the index tab before initListener attaches the
        // checked-change listener, so startup skips the tab-switch logic and sets the toolbar
        // directly. initTabBar runs last so colorStateTv sees the final checked state.
        initFragment();
        initListener();
        // Theme images are read from files. An IOException is only printed, and any tabs not yet
        // reached keep the icons from the layout.
        try {
            initTabBar();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A single area picked on the region screen becomes a type-1 MultiArea with one entry. It
        // is saved and shown, reported to analytics and forwarded to the equipment list under the
        // single-entity tag.
        mBusLocationText = FenrivoBus.getDefault()
                .register("intentMunicipalitiesDirectly", Area.class)
                .subscribe(new Action1<Area>() {
                    @Override
                    public void call(Area area) {
                        List<Area> areas = new ArrayList<Area>();
                        areas.add(area);
                        multiArea = new MultiArea(1, areas);
                        onLocationGet();
                        // strFullLocationStr is refreshed by updateLocationText only when
                        // mTvLocation is set; otherwise the earlier value is sent.
                        SensorsEventKey.ProvinceE42EventKey(getActivity(), "列表页", "确认地域", strFullLocationStr,"",false);
                        FenrivoBus.getDefault().post(EqListFragment.EXTER_BUS_POST_ENTITY, multiArea);
                    }
                });

        // A multi-region pick arrives as a ready MultiArea, replaces the field as it is and goes
        // to the list under the multi-entity tag. The analytics flag is true here and false on the
        // single-area paths.
        mBusMultiProvince = FenrivoBus.getDefault()
                .register("intentMultiRegionItem", MultiArea.class)
                .subscribe(new Action1<MultiArea>() {
                    @Override
                    public void call(MultiArea multiArea) {
                        BHomeFragment.this.multiArea = multiArea;
                        onLocationGet();
                        SensorsEventKey.ProvinceE42EventKey(getActivity(), "列表页", "确认地域", strFullLocationStr,"",true);
                        FenrivoBus.getDefault().post(EqListFragment.EXTER_BUS_POST_MULTI_ENTITY, multiArea);
                    }
                });

        // A province and city pair becomes a type-1 MultiArea of [parent, child].
        // updateLocationText then shows the city, or the province when the city's id is "0". Both
        // entities are cast to Area, so any other payload type throws a ClassCastException.
        mBusProvinceCity = FenrivoBus.getDefault()
                .register("busSelectedCity", FilterBusEntity.class)
                .subscribe(new Action1<FilterBusEntity>() {
                    @Override
                    public void call(FilterBusEntity filterBusEntity) {
                        List<Area> areas = new ArrayList<Area>();
                        areas.add((Area) filterBusEntity.getParentEntity());
                        areas.add((Area) filterBusEntity.getChildEntity());
                        multiArea = new MultiArea(1, areas);
                        onLocationGet();
                        SensorsEventKey.ProvinceE42EventKey(getActivity(), "列表页", "确认地域", ((Area) filterBusEntity.getParentEntity()).getName(),((Area) filterBusEntity.getChildEntity()).getName(),false);
                        FenrivoBus.getDefault().post(EqListFragment.EXTER_BUS_POST_ENTITY, multiArea);
                    }
                });

        // Publishing needs a signed-in BbsGlobal user. Otherwise the login screen opens and the
        // parameter string is dropped, not replayed after login.
        mPublishWithParam = FenrivoBus.getDefault()
                .register("PublishPageWithParams", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!BbsGlobal.getInst().isLogin()) {
                            LoginActivity.startActivity(getActivity());
                        } else {
                            startActivity(PrePublishActivity.buildIntent(getActivity(), s));
                        }
                    }
                });

        // Only the value 2 is handled. Checking the radio button fires the group's checked-change
        // listener, which moves the pager to the equipment list at position 3.
        mBusSwitchTab = FenrivoBus.getDefault()
                .register("RADIO_SWITCH", Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if(integer==2){
                            mRgHomeTab.check(R.id.rb_zalnevo);
                        }

                    }
                });

        // Turns the incoming intent into a search result intent. The keyword defaults to an empty
        // string and toNewTab to false.
        mBusSearchActivity = FenrivoBus.getDefault()
                .register("StartSearchResultPage", Intent.class)
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        Intent realIntent = FenrivoSearchResultActivity.buildIntent(
                                getActivity(),
                                intent.hasExtra("keyword")?intent.getStringExtra("keyword"):"",
                                intent.getBooleanExtra("toNewTab",false));
                        // setFlags replaces every flag on the built intent with
                        // FLAG_ACTIVITY_NEW_TASK alone.
                        realIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(realIntent);
                    }
                });

        // Picks a target class from the activity_name extra. Names are matched exactly, except the
        // car detail name, which ignores case. Names that match none of the four cases keep the
        // intent's own component. A failure inside the handler, such as an unresolved activity,
        // reaches the error callback, which only logs; after that the Rx subscription receives no
        // further events.
        mBusStartActivity = FenrivoBus.getDefault()
                .register("Start_Activity", Intent.class)
                .subscribe(new Action1<Intent>() {
                               @Override
                               public void call(Intent intent) {
                                   String intentName = intent.getStringExtra("activity_name");
                                   if (TextUtils.equals(intentName,"QAPeopleActivity")) {
                                       intent.setClass(getActivity(), QAPeopleActivity.class);
                                   } else if (TextUtils.equals(intentName,"BbsTagListActivity")) {
                                       intent.setClass(getActivity(), BbsTagListActivity.class);
                                   } else if ("com.fenrivo.zalnevo.cardetailactivity".equalsIgnoreCase(intentName)) {
                                       intent.setClass(getActivity(), CarDetailActivity.class);
                                   } else if (TextUtils.equals(intentName,"FenrivoSearchActivity")) {
                                       intent.setClass(getActivity(), FenrivoSearchActivity.class);
                                       if (intent.hasExtra("Source"))
                                           intent.putExtra("Source",intent.getStringExtra("Source"));
                                       // The keyword is also copied under the key "Keywords", and
                                       // toNewTab is always written, defaulting to false.
                                       if (intent.hasExtra("keyword"))
                                           intent.putExtra("Keywords",intent.getStringExtra("keyword"));
                                       intent.putExtra("toNewTab",intent.getBooleanExtra("toNewTab",false));
                                   }

                                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                   startActivity(intent);
                               }
                           }, (e) -> {
                               Log.e("QuaveLia", "HomeActivity 页面启动异");
                           });

        // Sends an equipment card to the owner's chat without opening the chat. Signed-out users
        // are sent to login and the event is dropped. Only EquipMentListEntity payloads produce a
        // message; anything else is ignored.
        mSendEqMsg = FenrivoBus.getDefault().register(Constants.BUS_SEND_EQ_MSG, Object.class)
                .subscribe(new Action1<Object>() {

                    @Override
                    public void call(Object o) {

                        if (!ZalneVoGlobal.getInst().isLogin()) {
                            LoginActivity.startActivity(getActivity());
                            return;
                        }

                        if (o instanceof EquipMentListEntity) {
                            EquipMentListEntity listEntity = (EquipMentListEntity) o;
                            // eqTimeInfo has its spaces removed and is split on "|". For "A | B"
                            // this gives ["A", "B"]: the first part fills one message field, and
                            // the second, or "" when there is no "|", fills another.
                            String[] strings = listEntity.getEqTimeInfo().replace(" ", "").split("\\|");
                            EquipmentMessageContent message = EquipmentMessageContent.obtain(listEntity.getEqId().toString(), listEntity.getEqTitle(),
                                    listEntity.getMidImageUrl(), strings[0], listEntity.getAreaInfo(), strings.length > 1 ? strings[1] : "", listEntity.getPriceInfo(), "");
                            // A contract URL equal to the exact string "false" picks the send
                            // variant that skips server sync. Any other value, including null,
                            // uses the normal send.
                            if (TextUtils.equals(listEntity.getContractPdfUrl(), "false")) {
                                // The chat target id is "ESJ_M-" followed by the owner id, the
                                // same format handleConversation builds.
                                RongManager.getInstance().sendEquipmentMessageWithoutSyncToServer(message, "ESJ_M-" + listEntity.getOwnerId());
                            } else {
                                RongManager.getInstance().sendEquipmentMessage(message, "ESJ_M-" + listEntity.getOwnerId());
                            }
                            // After sending, the equipment id is recorded as the current chat
                            // equipment.
                            IMInterImpl impl = new IMInterImpl();
                            impl.syncCurrentChatEq(listEntity.getEqId().toString());
                        }

                    }
                });

        // The payload is stored before the login check. When login later returns RESULT_OK under
        // request code 28, onActivityResult can finish the request with the same object.
        mOpenConversation = FenrivoBus.getDefault()
                .register(Constants.BUS_START_CONVERSATION, Object.class)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        conversationObj =o;
                        if (!ZalneVoGlobal.getInst().isLogin()) {
                            LoginActivity.startActivity(getActivity(), 28);
                            return;
                        }
                        handleConversation();
                    }
                });

        // Dismissing the hint stores SP_INSTALL_ENTRY as true, so the user-center tab case stops
        // showing it.
        rl_people_indicate.setOnClickListener(v -> {
            rl_people_indicate.setVisibility(View.GONE);
            mSP.edit().putBoolean(SP_INSTALL_ENTRY, true).apply();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // An update check runs on each initView. A zero status opens VersionUpdateActivity with
        // the returned entity, and any other status does nothing. The response is cast to the
        // check-update response class, so a different response type would throw.
        FenrivoRequestClient.execute(new FenrivoApiCheckUpdate(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                if (fenrivoBasicResponse.mStatus != 0) {
                    return;
                }
                CheckUpdateEntity mCheckUpdateEntity = ((FenrivoApiCheckUpdate.BbsApiCheckUpdateResponse)fenrivoBasicResponse).mCheckUpdateEntity;
                startActivity(VersionUpdateActivity.buildIntent(getActivity(), mCheckUpdateEntity, true));
            }
        });

    }

    private void initFragment() {
        // List order fixes the pager positions: 0 index, 1 products, 2 forum, 3 equipment list, 4
        // user center. The tab listener's setCurrentItem calls and the 1001 result forwarding
        // depend on this order, so reordering needs both updated.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BHomeIndexFragment.newInstants());
        fragments.add(ProductsHomeNewFragment.Companion.newInstacne());
        fragments.add(BbsForumHomeFragment.newInstants());

        // Only the equipment list gets the drawer tags and the source "HomeBuy", bundled by
        // FilterParamBuilder.
        Bundle bundle = new FilterParamBuilder().setDrawerOpenTag(mDrawerBusOpenTag)
                .setDrawerCloseTag(mDrawerBusCloseTag).setSelectTag(mDrawerSelectedTag).setSource("HomeBuy").getBundle();
        fragments.add(EqListFragment.newInstants(bundle));

        fragments.add(BbsHomeUserCenterFragment.newInstants());

        mAdapter = new HomeViewPagerAdapter(getFragmentManager(), fragments, mDrawerBusOpenTag, mDrawerBusCloseTag, mDrawerSelectedTag);
        mViewPager.setAdapter(mAdapter);
        // This runs before initListener, so no checked-change callback fires, and the toolbar mode
        // is set explicitly on the next line.
        mTbNewIndex.setChecked(true);
        updateToolbar(HOME_FRAGMENT_NEW_INDEX);
    }
    /**
     * Preference key for the dismissed-hint flag. It is also read in the user-center tab case.
     */
    private String SP_INSTALL_ENTRY = "post_installEntry";
    /**
     * With the theme on, each of the five tabs gets a StateListDrawable built from two theme files
     * for its name. The file fetched with true is shown while the tab is checked, and the one
     * fetched with false while it is unchecked. With the theme off, the layout's icons stay. An
     * IOException stops the remaining tabs.
     */
    private void initTabBar() throws IOException {
        if (ThemeStyleController.getInst(getActivity()).showTheme()) {
            StateListDrawable mStateListDrawable1 = new StateListDrawable();
            BitmapDrawable mDrawableNormal1 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("index", true));
            BitmapDrawable mDrawablePressed1 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("index", false));
            mStateListDrawable1.addState(new int[]{android.R.attr.state_checked}, mDrawableNormal1);
            mStateListDrawable1.addState(new int[]{-android.R.attr.state_checked}, mDrawablePressed1);
            mTbNewIndex.setCompoundDrawablesWithIntrinsicBounds(null, mStateListDrawable1, null, null);
            // Text color is set by hand because the drawables only cover icons. By this point
            // every checked state is final, so all five tabs get the right color even though only
            // the first icon is set yet.
            colorStateTv();

            StateListDrawable mStateListDrawable2 = new StateListDrawable();
            BitmapDrawable mDrawableNormal2 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("bbs", true));
            BitmapDrawable mDrawablePressed2 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("bbs", false));
            mStateListDrawable2.addState(new int[]{android.R.attr.state_checked}, mDrawableNormal2);
            mStateListDrawable2.addState(new int[]{-android.R.attr.state_checked}, mDrawablePressed2);
            mTbBbs.setCompoundDrawablesWithIntrinsicBounds(null, mStateListDrawable2, null, null);

            StateListDrawable mStateListDrawable3 = new StateListDrawable();
            BitmapDrawable mDrawableNormal3 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("zalnevo", true));
            BitmapDrawable mDrawablePressed3 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("zalnevo", false));
            mStateListDrawable3.addState(new int[]{android.R.attr.state_checked}, mDrawableNormal3);
            mStateListDrawable3.addState(new int[]{-android.R.attr.state_checked}, mDrawablePressed3);
            mTbZalnevo.setCompoundDrawablesWithIntrinsicBounds(null, mStateListDrawable3, null, null);

            StateListDrawable mStateListDrawable4 = new StateListDrawable();
            BitmapDrawable mDrawableNormal4 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("product", true));
            BitmapDrawable mDrawablePressed4 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("product", false));
            mStateListDrawable4.addState(new int[]{android.R.attr.state_checked}, mDrawableNormal4);
            mStateListDrawable4.addState(new int[]{-android.R.attr.state_checked}, mDrawablePressed4);
            mProduct.setCompoundDrawablesWithIntrinsicBounds(null, mStateListDrawable4, null, null);

            StateListDrawable mStateListDrawable5 = new StateListDrawable();
            BitmapDrawable mDrawableNormal5 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("my", true));
            BitmapDrawable mDrawablePressed5 = File2DrawableUtil.getImageDrawable(getActivity(), ThemeStyleController.getInst(getActivity()).getThemeFile("my", false));
            mStateListDrawable5.addState(new int[]{android.R.attr.state_checked}, mDrawableNormal5);
            mStateListDrawable5.addState(new int[]{-android.R.attr.state_checked}, mDrawablePressed5);
            mTbMine.setCompoundDrawablesWithIntrinsicBounds(null, mStateListDrawable5, null, null);

        }
    }

    /**
     * Sets each tab's text color from the theme: checked tabs use getThemeTvColor(true) and the
     * rest use getThemeTvColor(false). It runs after every tab switch because these colors are
     * plain values, not state lists. Color.parseColor throws IllegalArgumentException if a theme
     * string is not a color.
     */
    private void colorStateTv() {
        if (ThemeStyleController.getInst(getActivity()).showTheme()) {
            if (mTbNewIndex.isChecked())
                mTbNewIndex.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(true)));
            else
                mTbNewIndex.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(false)));

            if (mTbBbs.isChecked())
                mTbBbs.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(true)));
            else
                mTbBbs.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(false)));

            if (mTbZalnevo.isChecked())
                mTbZalnevo.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(true)));
            else
                mTbZalnevo.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(false)));

            if (mProduct.isChecked())
                mProduct.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(true)));
            else
                mProduct.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(false)));

            if (mTbMine.isChecked())
                mTbMine.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(true)));
            else
                mTbMine.setTextColor(Color.parseColor(ThemeStyleController.getInst(getActivity()).getThemeTvColor(false)));
        }
    }

    private void initListener(){

        // A long press on the BBS tab clears caches. Returning true consumes the event, so no
        // click follows.
        mTbBbs.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                quickClick();
                return true;
            }
        });

        // The forum list is refreshed only on a repeat tap: the key is empty, or the last recorded
        // tab is this one. The tab is recorded afterwards. Coming from the equipment list, the key
        // reads EqListFragment, so the first tap only switches; a second tap finds BHomeFragment
        // and posts RefreshList.
        mTbBbs.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(BbsGlobal.getInst().getKeyValue(THE_LAST_CELECT_TAB))) {
                    FenrivoBus.getDefault().post("RefreshList", "");
                } else {
                    if (BbsGlobal.getInst().getKeyValue(THE_LAST_CELECT_TAB).equals(BHomeFragment.class.getSimpleName()))
                        FenrivoBus.getDefault().post("RefreshList", "");
                }
                BbsGlobal.getInst().setKeyValue(THE_LAST_CELECT_TAB,BHomeFragment.class.getSimpleName());
            }
        });

        // Same repeat-tap rule for the index tab. It posts RefreshListBusTag and records
        // BHomeIndexFragment's name.
        mTbNewIndex.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(BbsGlobal.getInst().getKeyValue(THE_LAST_CELECT_TAB))) {
                    FenrivoBus.getDefault().post("RefreshListBusTag", "");
                }else
                {
                    if (BbsGlobal.getInst().getKeyValue(THE_LAST_CELECT_TAB).equals(BHomeIndexFragment.class.getSimpleName()))
                        FenrivoBus.getDefault().post("RefreshListBusTag", "");
                }
                BbsGlobal.getInst().setKeyValue(THE_LAST_CELECT_TAB,BHomeIndexFragment.class.getSimpleName());
            }
        });

        // Maps each checked tab to a pager position, switched without animation, and to a toolbar
        // mode. The equipment, user-center and products cases write THE_LAST_CELECT_TAB here; the
        // index and forum tabs write it in their click listeners.
        mRgHomeTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_bbs:
                        // The page changes before updateToolbar, so BBS mode finds the forum
                        // fragment as the current item, hides the toolbar and calls showPage.
                        mViewPager.setCurrentItem(2,false);
                        updateToolbar(HOME_FRAGMENT_BBS);
                        colorStateTv();

                        break;
                    case R.id.rb_index:
                        mViewPager.setCurrentItem(HOME_FRAGMENT_NEW_INDEX, false);
                        updateToolbar(HOME_FRAGMENT_NEW_INDEX);
                        colorStateTv();
                        break;
                    case R.id.rb_zalnevo:
                        // The adapter is notified before position 3 is shown; what that changes
                        // depends on HomeViewPagerAdapter.
                        mAdapter.notifyDataSetChanged();
                        mViewPager.setCurrentItem(3,false);
                        updateToolbar(ZALNEVO_FRAGMENT_INDEX);
                        colorStateTv();
                        // A signed-in BbsGlobal user's mobile number is passed to
                        // ZalneVoGlobal.getBBsMobile each time this tab is selected.
                        if (BbsGlobal.getInst().isLogin()) {
                            ZalneVoGlobal.getInst().getBBsMobile(BbsGlobal.getInst().getUserEntity().getMobile());
                        }
                        BbsGlobal.getInst().setKeyValue(THE_LAST_CELECT_TAB,EqListFragment.class.getSimpleName());
                        break;
                    case R.id.rb_mine:
                        // The hint shows only for signed-in users who have not dismissed it,
                        // tracked by SP_INSTALL_ENTRY.
                        if(BbsGlobal.getInst().isLogin()&&!mSP.getBoolean(SP_INSTALL_ENTRY,false)){
                            rl_people_indicate.setVisibility(View.VISIBLE);
                        }
                        mViewPager.setCurrentItem(4,false);
                        colorStateTv();
                        // Mode 2 equals USER_CENTER_FRAGMENT_INDEX, which inflates the custom
                        // user-center toolbar view.
                        updateToolbar(2);
                        BbsGlobal.getInst().setKeyValue(THE_LAST_CELECT_TAB,BbsHomeUserCenterFragment.class.getSimpleName());
                        break;
                    case R.id.rb_products:
                        mViewPager.setCurrentItem(1,false);
                        updateToolbar(PRODUCTS_FRAGMENT_INDEX);
                        colorStateTv();
                        BbsGlobal.getInst().setKeyValue(THE_LAST_CELECT_TAB, ProductsHomeBrowserFragment.class.getSimpleName());
                        break;
                    default:
                        break;
                }

                /**
                 * 神策
                 */
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);

            }

        });

    }

    private String strFullLocationStr="";
    /**
     * The region is saved under "spLocationList", the key loadLocationList reads back. A save
     * failure is only printed, and the label is updated either way.
     */
    private void onLocationGet() {
        try {
            SharedPrefUtil.Companion.getInst().saveMultiArea("spLocationList", multiArea);
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateLocationText();
    }

    /**
     * Builds the region label from multiArea and returns early when mTvLocation is not set. Type 1
     * shows one name, type 0 joins all names, and the result is cut to two characters plus "...".
     */
    private void updateLocationText() {
        if (mTvLocation == null) return;
        String name = "";
        // With no selection or an empty list, the label falls back to the literal "全国".
        if (multiArea == null || multiArea.getAreaList().size() ==0) {
            name = "全国";
        } else {
            int type  = multiArea.getType();
            List<Area> areaList = multiArea.getAreaList();
            // For type 1, [A] gives A. [P, C] gives C unless C's id is "0", in which case it gives
            // P. getId() must not be null for the second entry.
            if (type == 1) {
                if (areaList.size() == 1) {
                    name = areaList.get(0).getName();
                } else {
                    if (!areaList.get(1).getId().equals("0")) {
                        name = areaList.get(1).getName();
                    } else {
                        name = areaList.get(0).getName();
                    }

                }
            } else if (type == 0) {
                // For type 0, the names are joined with commas: [A, B, C] gives "A,B,C". Any other
                // type leaves the name empty.
                for (int i = 0; i < areaList.size(); i++) {
                    if (i!=0) {
                        name+=",";
                    }
                    name +=areaList.get(i).getName();
                }

            }

        }
        // The untruncated label is kept for the analytics events sent by the location bus
        // handlers.
        strFullLocationStr =name;
        int NAME_SHOW_LENGTH = 2;
        // Labels longer than two characters are cut: "ABCD" becomes "AB...", and "AB" stays as it
        // is.
        if (name.length() > NAME_SHOW_LENGTH) {
            String formatRemain = "...";
            name = name.substring(0, NAME_SHOW_LENGTH) + formatRemain;
        }
        mTvLocation.setText(name);
    }

    /**
     * Shows the location label and reloads the saved region. It does nothing when mTvLocation is
     * absent.
     */
    protected void isShowTvLocation() {
        if (mTvLocation != null) {
            mTvLocation.setVisibility(View.VISIBLE);
            loadLocationList();
        }
    }

    private void loadLocationList() {
        // updateLocationText treats a null result as no selection and shows the fallback label.
        multiArea = SharedPrefUtil.Companion.getInst().getMultiArea("spLocationList");
        updateLocationText();
    }

    /**
     * Switches the toolbar for a mode. Index and equipment modes hide it; user-center mode shows a
     * custom view; products mode shows a white bar with a title; BBS mode shows it unless the
     * current page is the forum fragment. Every call ends by rebuilding the options menu, and
     * getActivity() is used without a check, so the fragment must be attached.
     */
    private void updateToolbar(int index) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,Toolbar.LayoutParams.WRAP_CONTENT);
        // Clears only the horizontal gravity bits, then sets CENTER_HORIZONTAL, keeping any
        // vertical bits. These params are used when the user-center view is added.
        layoutParams.gravity &= ~Gravity.HORIZONTAL_GRAVITY_MASK;
        layoutParams.gravity |= Gravity.CENTER_HORIZONTAL;
        if (index == HOME_FRAGMENT_NEW_INDEX) {
            SensorsEvent.newHomeIndexScreenEvent(getActivity());
            // The user-center view is removed before the toolbar is hidden, so it does not
            // reappear when another mode shows the toolbar.
            if (mLastView != null) {
                toolbar.removeView(mLastView);
            }
            toolbar.setVisibility(View.GONE);
        } else if (index == HOME_FRAGMENT_BBS) {
            SensorsEvent.newThreadByHomeScreenEvent(getActivity());
            toolbar.setVisibility(View.VISIBLE);
            // The toolbar is shown, then hidden again if the current page is the forum fragment.
            // From the tab listener this holds, because the pager moved to position 2 first.
            if (mAdapter != null && mViewPager != null) {
                Fragment fragment = mAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment instanceof BbsForumHomeFragment) {
                    toolbar.setVisibility(View.GONE);
                    ((BbsForumHomeFragment) fragment).showPage();
                }
            }
        } else if (index == USER_CENTER_FRAGMENT_INDEX) {
            SensorsEvent.bbsUserCenterHome(getActivity());
            toolbar.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.GONE);
            // Each switch to user center inflates a fresh action bar view with the user-center
            // title and a sign-in button. It replaces any earlier custom view.
            View v = getActivity().getLayoutInflater().inflate(R.layout.bbs_homeuser_actionbar, null);
            Toolbar.LayoutParams lParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,Toolbar.LayoutParams.WRAP_CONTENT);
            lParams.gravity &= Gravity.CENTER;
            v.setPadding(0,0,30,0);
            TextView mTitleText = (TextView) v.findViewById(R.id.toolbar_title);
            LinearLayout sginLayout = (LinearLayout) v.findViewById(R.id.bbs_ll_sign);
            mTitleText.setText(mHomePageUcTitle);
            sginLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Signed-in users go straight to sign-in. Others go to login with request code
                    // 4, and onActivityResult opens sign-in when login succeeds.
                    if (BbsGlobal.getInst().isLogin()) {
                        startActivity(SignInActivity.buildIntent(getActivity()));
                    } else {
                        LoginActivity.startActivity(getActivity(),LOGIN_REQEEST_CODE_BY_SIGN);
                    }
                }
            });
            if (mLastView != null) {
                toolbar.removeView(mLastView);
            }
            toolbar.addView(v,layoutParams);
            mLastView = v;
            toolbar.setNavigationIcon(null);
        } else if (index == PRODUCTS_FRAGMENT_INDEX) {
            SensorsEvent.productsHomeScreenEvent(getActivity());
            toolbar.setVisibility(View.VISIBLE);
            if (mLastView != null)
                toolbar.removeView(mLastView);
            mTitle.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(null);
            // Products mode removes the custom view, shows the plain title with
            // mHomePageProductTitle and paints the bar white.
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mTitle.setText(mHomePageProductTitle);
        } else if (index == ZALNEVO_FRAGMENT_INDEX) {
            SensorsEvent.erShouJiEvent(getActivity());
            mTitle.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Clears the image cache and the general cache held by BbsGlobal, then shows a short toast.
     */
    private void quickClick() {

        BbsGlobal.getInst().clearImageAllCache();
        BbsGlobal.getInst().clearAllCache();

        Toast.makeText(getActivity(),"已清除缓存~",Toast.LENGTH_SHORT).show();

    }

    /**
     * Handles the parked request on a new background thread. JSONObject, String,
     * EquipmentRecordListEntity and EquipMentListEntity payloads open a chat with "ESJ_M-" plus
     * the owner id; any other type is only cleared. A null request returns at once.
     */
    private void handleConversation() {
        if (conversationObj==null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The field is read once, so the branches below work on one value.
                Object o = conversationObj;
                if (o instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        // ownerId, title, thumb and outDate are required and read with getString.
                        // A JSONException abandons the request without opening a chat, though
                        // conversationObj is still cleared at the end.
                        String targetId = "ESJ_M-"+jsonObject.getString("ownerId");
                        EquipmentMessageContent message = null;

                        // A card is built only when a non-empty "id" is present. address, hour,
                        // price and downpayment default to "".
                        if (jsonObject.has("id")&& !TextUtils.isEmpty(jsonObject.getString("id"))){
                            message =  EquipmentMessageContent.obtain(
                                    jsonObject.getString("id"),
                                    jsonObject.getString("title"),
                                    jsonObject.getString("thumb"),
                                    jsonObject.getString("outDate"),
                                    jsonObject.has("address") ? jsonObject.getString("address") : "",
                                    jsonObject.has("hour")? jsonObject.getString("hour"):"",
                                    jsonObject.has("price")?jsonObject.getString("price"):"",
                                    jsonObject.has("downpayment")?jsonObject.getString("downpayment"):"");

                            IMInterImpl syn = new IMInterImpl();
                            syn.syncCurrentChatEq(jsonObject.getString("id"));
                        }
                        // When a card exists, it is sent, the thread waits 300 ms, and then the
                        // chat opens. Without a card, the chat opens directly.
                        if (message!=null) {
                            RongManager.getInstance().sendEquipmentMessage(
                                    message,targetId);
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        RongManager.getInstance().startConversation(getActivity(), targetId);
                    } catch (JSONException e) {
                    }


                } else if (o instanceof String) {
                    // A String payload is taken as the owner id. A text greeting is sent, then the
                    // chat opens.
                    String targetId = "ESJ_M-"+o;
                    RongManager.getInstance().sendTxtMessage(TextMessage.obtain("你好"),targetId);
                    RongManager.getInstance().startConversation(getActivity(), targetId);
                }else if (o instanceof EquipmentRecordListEntity){
                    EquipmentRecordListEntity randomEqEntity = (EquipmentRecordListEntity)o;
                    String targetId = "ESJ_M-"+randomEqEntity.getOwnerId();

                    // Same space-stripping and "|" split as the send-message handler. This entity
                    // type also fills the down-payment field from getDownPaymentStr.
                    String[] strings = randomEqEntity.getEqTimeInfo().replace(" " ,"").split("\\|");
                    EquipmentMessageContent message = EquipmentMessageContent.obtain(randomEqEntity.getEqId().toString(),randomEqEntity.getEqTitle(),
                            randomEqEntity.getMidImageUrl(), strings[0] ,randomEqEntity.getAreaInfo(), strings.length>1?strings[1]:"",randomEqEntity.getPriceInfo(),randomEqEntity.getDownPaymentStr());
                    RongManager.getInstance().sendEquipmentMessage(message, targetId);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    IMInterImpl syn = new IMInterImpl();
                    syn.syncCurrentChatEq(randomEqEntity.getEqId().toString());
                    RongManager.getInstance().startConversation(getActivity(), targetId);
                }else if (o instanceof EquipMentListEntity){
                    EquipMentListEntity randomEqEntity = (EquipMentListEntity)o;
                    String targetId = "ESJ_M-"+randomEqEntity.getOwnerId();

                    String[] strings = randomEqEntity.getEqTimeInfo().replace(" " ,"").split("\\|");
                    // The list entity passes "" for the down-payment field. Otherwise it follows
                    // the record entity branch: send, wait 300 ms, sync the equipment id, open the
                    // chat.
                    EquipmentMessageContent message = EquipmentMessageContent.obtain(randomEqEntity.getEqId().toString(),randomEqEntity.getEqTitle(),
                            randomEqEntity.getMidImageUrl(), strings[0] ,randomEqEntity.getAreaInfo(), strings.length>1?strings[1]:"",randomEqEntity.getPriceInfo(),"");
                    RongManager.getInstance().sendEquipmentMessage(message, targetId);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    IMInterImpl syn = new IMInterImpl();
                    syn.syncCurrentChatEq(randomEqEntity.getEqId().toString());
                    RongManager.getInstance().startConversation(getActivity(), targetId);
                }
                // The request is cleared after any branch, so a later login result finds nothing
                // and handleConversation returns early.
                conversationObj = null;
            }
        }).start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all nine bus subscriptions in one call, after the fragment's own destroy.
        FenrivoBus.getDefault()
                .unregister(mBusLocationText, mBusMultiProvince, mBusProvinceCity, mPublishWithParam,mBusSearchActivity,mBusSwitchTab, mBusStartActivity, mSendEqMsg, mOpenConversation);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is hidden on the forum, index and equipment list pages, and shown on
        // products and user center. This assumes initFragment has set mAdapter.
        if (mAdapter.getItem(mViewPager.getCurrentItem()) instanceof BbsForumHomeFragment || mAdapter.getItem(mViewPager.getCurrentItem()) instanceof BHomeIndexFragment || mAdapter.getItem(mViewPager.getCurrentItem()) instanceof EqListFragment) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are acted on; cancelled logins leave conversationObj in place
        // until the next successful request code 28.
        if (resultCode!=Activity.RESULT_OK) return;
        if (requestCode==LOGIN_REQEEST_CODE_BY_SIGN) {
            startActivity(SignInActivity.buildIntent(getActivity()));
        }else if(requestCode ==1001){
            int currentItem = mAdapter.getCount() - 1;
            Fragment fragment = mAdapter.getItem(currentItem);
            fragment.onActivityResult(requestCode,resultCode,data);
        }else if(requestCode == 28){
            handleConversation();
        }
    }

    /**
     * Builds the arguments onCreateView requires. A null tag is stored as is and reaches
     * initFragment unchanged.
     */
    public static Bundle buildBundle(String openTag, String closeTag, String selectTag) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_DRAWER_BUS_OPEN_TAG, openTag);
        bundle.putString(INTENT_DRAWER_BUS_CLOSE_TAG, closeTag);
        bundle.putString(INTENT_DRAWER_SELECTED_TAG, selectTag);
        return  bundle;
    }

    /**
     * This and the lifecycle overrides below call the superclass first, then report the event to
     * FragmentTrackHelper for automatic page tracking.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Visibility hint changes are reported as well, so pager-driven show and hide events are
     * tracked alongside resume and pause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
