/*
 * Fills one page of a home-screen tool grid from a shared list of tool entries and turns a tap on
 * each cell into navigation. The list is cut into pages of eight, and the index given to the
 * constructor picks which page this adapter shows, so getCount, getItem, getItemId and getView all
 * offset positions by index times page size. getView binds the name and icon, then attaches a
 * click handler that logs the tap and switches on the entry's tool type. Depending on the type it
 * opens a browser page, an app screen, the login screen or a WeChat mini program. Default shared
 * preferences, read in the constructor, hold flags that decide whether a confirmation dialog
 * appears before a mini program opens.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsNearByActivity;
import bbs.cehome.activity.BbsVideoListActivity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeToolServiceEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.ownerservice.activity.OwnerServiceEntryActivity;
import com.fenrivo.zalnevo.searchlist.activity.NewBrowserActivity;
import com.fenrivo.zalnevo.searchlist.activity.NewCarListBySearchActivity;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.utils.BbsToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeToolItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<BNewHomeToolServiceEntity> mList;
    /**
     * Zero-based page number; the entries from mIndex * mPageMaxSize onward belong to this page.
     */
    private int mIndex;
    /**
     * Entries per page; every position-to-list conversion in this class multiplies the page index
     * by it.
     */
    private int mPageMaxSize = 8;

    //  添加数据
    public NewHomeToolItemAdapter(Context context, List<BNewHomeToolServiceEntity> data, int index) {
        // Preferences are read here so that both the click handler and openWMP can test and set
        // their first-launch flags later.
        mSp = PreferenceManager.getDefaultSharedPreferences(context);
        mList = data;
        mIndex = index;
        mContext = context;
    }

    @Override
    public int getCount() {
        // When the list ends on or before the last slot of this page, only the remainder is shown.
        // For example, 19 entries on page 2 give 24 >= 19, so 19 - 16 = 3 cells, while page 0 gets
        // 8 >= 19 false and shows the full 8.
        if (mList.size() <= (mIndex + 1) * mPageMaxSize) {
            return mList.size() - (mIndex * mPageMaxSize);
        }
        return mPageMaxSize;
    }

    @Override
    public BNewHomeToolServiceEntity getItem(int position) {
        // Maps the page-local position to the absolute list index.
        return mList.get(position + mIndex * mPageMaxSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, so ids stay distinct across pages that share one
        // list.
        return position + mIndex * mPageMaxSize;
    }

    /**
     * Keeps the cell's views in the row's tag so that a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView mTvName;
        ImageView mIvToolCover;
        LinearLayout llLayout;
    }

    /**
     * The explicit null comes from the field initializer, which runs before the constructor body,
     * so the constructor's assignment is the value that remains.
     */
    private SharedPreferences mSp = null;
    /**
     * Preference key. On its own it records that the box prompt was confirmed; with a mini program
     * id appended, it records that openWMP already launched that program.
     */
    private final String SP_FIRST = "inFirstStart";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row inflates the layout; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_index_tool_by_grid, null);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_tool_name);
            holder.mIvToolCover = (ImageView) convertView.findViewById(R.id.iv_tool_cover);
            holder.llLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, so the captured entity is always the row's
        // current entry, not one left over from before recycling.
        final int realIndex = position + mIndex * mPageMaxSize;
        final BNewHomeToolServiceEntity entity = mList.get(realIndex);
        holder.mTvName.setText(entity.getName());
        Glide.with(mContext).load(entity.getImgPath()).apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_small_tool_default)).into(holder.mIvToolCover);
        holder.llLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.homeToolEntryEvent(mContext,entity.getName(),entity.getName());
                switch (entity.getToolsType()){
                    case "box":
                        // The confirmation keeps appearing until the user taps confirm once;
                        // cancelling leaves the flag false, so the dialog returns on the next tap.
                        if(!mSp.getBoolean(SP_FIRST,false)){
                            final ButtonIconDialog buttonIconDialog=new ButtonIconDialog(mContext,"将为您打开云盒微信小程序",0);
                                    buttonIconDialog.builder().setWeight(1,1).setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mSp.edit().putBoolean(SP_FIRST,true).apply();
                                            gotoWXYH(entity.getLink());
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    }).setNegativeButton("取消", true, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    }).show();
                        }else {
                            gotoWXYH(entity.getLink());
                        }
                        break;
                    case "ershouji":
                        mContext.startActivity(NewCarListBySearchActivity.buildIntent(mContext,new FilterParamBuilder().setSearchKeyword("铁甲保").setSource("SearchInput").getBundle()));
                        break;
                    case "repair":
                        // The appended parameters begin with an ampersand, so the stored link is
                        // expected to carry a query string already; the last argument differs per
                        // tool.
                        mContext.startActivity(BrowserActivity.buildIntent(mContext,entity.getName(),entity.getLink()+"&client=android&from=","maintanceTool"));
                        break;
                    case "eval":
                        mContext.startActivity(NewBrowserActivity.buildIntent(mContext,entity.getLink()+"&client=android"));
                        break;
                    case "fault":
                        mContext.startActivity(BrowserActivity.buildIntent(mContext, entity.getName(), entity.getLink() + "&client=android&from=", "codeTool"));
                        break;
                    case "year":
                        mContext.startActivity(BrowserActivity.buildIntent(mContext, entity.getName(), entity.getLink()+"&client=android&from=", "yearTool"));
                        break;
                    case "news":
                        mContext.startActivity(ActivityRouteUtils.buildNewsIntent(mContext));
                        break;
                    case "vedio":
                         mContext.startActivity(BbsVideoListActivity.buildIntent(mContext));
                             break;
                    case "lamp":
                        mContext.startActivity(ActivityRouteUtils.jumpNewsBrowser(entity.getName(), entity.getLink(), "N", null));
                        break;
                    case "qa":
                        break;
                    case "owner":
                        // Owner services need a signed-in user; otherwise the login screen opens
                        // and the tap goes no further.
                        if(!BbsGlobal.getInst().isLogin()){
                            LoginActivity.startActivity(mContext);
                        }else {
                            mContext.startActivity(OwnerServiceEntryActivity.buildIntent("HomePageMenu"));
                        }
                        break;
                    case "nearby":
                        mContext.startActivity(BbsNearByActivity.Companion.buildIntent(mContext));
                        break;
                    case "ntbb":
                        // The link holds two comma-separated mini program ids: the first opens
                        // from the positive icon button, the second from the negative one.
                        final String[] links = entity.getLink().split(",");
                        new ButtonIconDialog(mContext, "请选择要打开的小程序",0 ,true,"").builder().setPositiveButton(R.mipmap.icon_jizhu, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWXYH(links[0]);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).setNegativeButton(R.mipmap.icon_jishou, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoWXYH(links[1]);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).show();
                        break;
                    case "class":
                        try {
                            // Here the link is a fully qualified class name that is started as an
                            // activity; if it cannot be loaded, the error is only printed and
                            // nothing opens.
                            Class aClass = Class.forName(entity.getLink());
                            mContext.startActivity(new Intent(mContext, aClass));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "openwxminiprogram":
                        openWMP(entity.getLink());
                        break;
                    default:
                        // Any other type opens its link in the browser screen with an empty title,
                        // but only when StringUtil reports the link as present.
                        if (!StringUtil.isNull(entity.getLink())) {
                            mContext.startActivity(BrowserActivity.buildIntent(mContext, "", entity.getLink()));
                        }
                }
            }
        });
        return convertView;
    }

    /**
     * 打开微信小程序
     *
     * @param link 小程序原始id
     */
    private void gotoWXYH(String link) {
        // Launches the release build of a WeChat mini program by its original id through an API
        // object created with the app's WeChat app id from resources; unlike
        // ActivityRouteUtils.gotoWXYH, it passes no page path.
        String APP_ID = mContext.getResources().getString(R.string.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = link; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Parses link as JSON with the string keys miniProgramId, miniProgramPath, buttonText and
     * tipString, each a comma-separated list with spaces removed, so "a, b" becomes ["a","b"]. Ids
     * and button texts must have equal counts. A mismatch or a missing key raises JSONException,
     * which is caught and shown as a toast, so mContext has to be an Activity for the cast.
     */
    private void openWMP(String link) {
        try {
            JSONObject jsonObject = new JSONObject(link);
            String miniProgramId = jsonObject.getString("miniProgramId");
            String miniProgramPath = jsonObject.getString("miniProgramPath");
            String buttonText = jsonObject.getString("buttonText");
            String tipString = jsonObject.getString("tipString");
            final String[] miniIds = miniProgramId.replace(" ", "").split(",");
            final String[] miniPaths = miniProgramPath.replace(" ", "").split(",");
            final String[] miniText = buttonText.replace(" ", "").split(",");
            if (miniIds.length != miniText.length) {
                throw new JSONException("小程序ID和按钮文案不匹配");
            }
            //当小程序大小为1，并且已经跳转过这个小程序了，就不再弹窗,直接跳转
            if(miniIds.length == 1 && mSp.getBoolean(SP_FIRST + miniIds[0],false)){
                ActivityRouteUtils.gotoWXYH(mContext,miniIds[0],miniPaths[0]);
                return;
            }
            // Each button text becomes a menu item, and tipString becomes the dialog title.
            final BottomDialogUtils dialogUtils = new BottomDialogUtils(mContext, miniText, null).title(tipString).titleTextSize_SP(15);
            dialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
                @Override
                public void onMyOperItemClick(DialogMenuItem item) {
                    if(item == null) return;
                    String chooseName = item.getOperName();
                    int position = 0;
                    // The chosen item is matched back to its index by its text, so among duplicate
                    // texts the first one wins.
                    while (position < miniText.length && !TextUtils.equals(chooseName, miniText[position])) {
                        position++;
                    }
                    String path = "";
                    // Paths may be fewer than ids; a missing path falls back to an empty string.
                    if(miniPaths.length > position)
                        path = miniPaths[position];
                    // Marking the id as opened is what lets a later single-id configuration skip
                    // the dialog.
                    mSp.edit().putBoolean(SP_FIRST + miniIds[position],true).apply();
                    ActivityRouteUtils.gotoWXYH(mContext,miniIds[position],path);
                }
            });
            dialogUtils.show();
        } catch (JSONException e) {
            e.printStackTrace();
            BbsToast.showToast((Activity) mContext, "小程序参数错误");
        }
    }

}
