/*
 * Adds the product pages' own actions to the shared JavaScript bridge handler. Each override calls
 * the base version first, then reads mMethod or mPageShortName, base-class fields the code expects
 * that call to have filled. execute adds a call-request action, and jumpNativePage adds area
 * selection, equipment detail and detail-tab switching. A tab switch opens no page; it posts the
 * tab name on the event bus under the detail activity's tag. jumpBrowser picks one of several
 * activities by urlType, and twoWayDoCall logs an analytics event before filling and showing the
 * shared call dialog.
 */
package com.fenrivo.products.js;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.ZalneVoUtils;
import com.fenrivo.products.activity.ProductsBrowserActivity;
import com.fenrivo.products.activity.ProductsDetailBrowserActivity;
import com.fenrivo.products.activity.ProductsRegionChoiceActivity;
import com.fenrivo.products.widget.PCallPhoneDialog;
import com.fenrivo.zalnevo.activity.CarDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机械大全javascript接口控制类
 */

public class ProductsJavaScriptInterfaceHandle extends JavaScriptinterfaceHandle{

    public ProductsJavaScriptInterfaceHandle(Context ctx, String webBusTag) {
        super(ctx, webBusTag);
    }

    @Override
    public void execute(JSONObject json) throws JSONException {
        // The base call must run first so that mMethod holds this message's method before it is
        // compared.
        super.execute(json);
        if(mMethod.equals("twoWayDoCall")){
            // getJSONObject throws JSONException when content is missing or is not an object, and
            // that exception leaves execute.
            twoWayDoCall(json.getJSONObject("content"));
        }
    }

    @Override
    public void jumpNativePage(JSONObject json) throws JSONException {
        // The base navigation runs first, and mPageShortName read below is expected to come from
        // it.
        super.jumpNativePage(json);
        // optString gives an empty string when toTab is absent, so the empty check below returns
        // before anything is posted.
        String mToTab = json.optString("toTab");
        //跳转选择城市页面
        if(mPageShortName.equals("selectArea")){
            jumpSelectArea(json);
        }else if(mPageShortName.equals("equipDetail")){
            // equipDetail goes through jumpBrowser, the override below, so the same urlType
            // routing applies to it.
            jumpBrowser(json);
        }else if(mPageShortName.equals("equipDetailTabChange")){
            if (TextUtils.isEmpty(mToTab)) {
                return;
            }

            // Each known tab name is posted unchanged to the detail activity's bus tag, and any
            // other name posts nothing; for example, toTab "picture" posts "picture".
            if ("review".equals(mToTab)) {
                FenrivoBus.getDefault().post(ProductsDetailBrowserActivity.CHANGE_TAB_BUS_TAG,"review");
            } else if ("parameter".equals(mToTab)) {
                FenrivoBus.getDefault().post(ProductsDetailBrowserActivity.CHANGE_TAB_BUS_TAG,"parameter");
            } else if ("picture".equals(mToTab)) {
                FenrivoBus.getDefault().post(ProductsDetailBrowserActivity.CHANGE_TAB_BUS_TAG,"picture");
            } else if ("secondhand".equals(mToTab)) {
                FenrivoBus.getDefault().post(ProductsDetailBrowserActivity.CHANGE_TAB_BUS_TAG,"secondhand");
            } else if ("dealer".equals(mToTab)) {
                FenrivoBus.getDefault().post(ProductsDetailBrowserActivity.CHANGE_TAB_BUS_TAG,"dealer");
            }
        }
    }

    @Override
    protected void jumpBrowser(JSONObject json) {
        // Every field uses an opt getter, so missing keys give empty strings or false instead of
        // throwing.
        String url = json.optString("url");
        json.optString("type");

        String urlType =  json.optString("urlType");
        String eqId =  json.optString("eq_id");
        String eqUrl =  json.optString("eq_url");

        boolean isSystem = json.optBoolean("isSystem", false);
        // When ZalneVoUtils.openZalneVo returns true for this url, nothing else is started.
        if(ZalneVoUtils.openZalneVo(mContext,url)){
            return;
        }

        // When isSystem is true, the url goes to the intent from IntentUtils.getBrowserIntent and
        // urlType is ignored.
        if(isSystem){
            mContext.startActivity(IntentUtils.getBrowserIntent(url));
        }else {
            // A thread url uses ActivityRouteUtils only when it is non-empty; an empty thread url
            // fails the news and zalnevo checks and ends in ProductsBrowserActivity.
            if ("thread".equals(urlType)&&!TextUtils.isEmpty(url)) {
                mContext.startActivity(ActivityRouteUtils.buildIntent(mContext,"",url));
            } else if ("news".equals(urlType)){
                mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext,url,"N",null));
            } else if ("zalnevo".equals(urlType)) {
                Intent intent = new Intent();
                intent.putExtra("CarUrl", eqUrl);
                intent.putExtra("EqId", eqId);
                // Integer.parseInt throws NumberFormatException when eq_id is absent (optString
                // gives "") or not numeric; the jump is then skipped.
                int carId;
                try {
                    carId = Integer.parseInt(eqId);
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: eq_id "1024" gives carId 1024, which is passed with three empty strings
                // and eqUrl.
                mContext.startActivity(CarDetailActivity.buildIntent(mContext,carId,"","","",eqUrl));
            } else {
                // Any other urlType, including an empty one, opens the url in
                // ProductsBrowserActivity.
                mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext,"",url));
            }
        }
    }
    /**
     * Unlike the opt lookups elsewhere, getString throws JSONException when reviewUrl,
     * parameterUrl, pictureUrl or secondhandUrl is missing, and then no activity starts; dealerUrl
     * is checked with has and defaults to an empty string.
     */
    private void jumpEquipDetail(JSONObject json) throws JSONException {

        String title = json.optString("title");
        String reviewUrl = json.getString("reviewUrl");
        String parameterUrl = json.getString("parameterUrl");
        String pictureUrl = json.getString("pictureUrl");
        String secondhandUrl = json.getString("secondhandUrl");
        String dealerUrl = json.has("dealerUrl")? json.getString("dealerUrl"):"";

        if (mContext == null) {
            return;
        }
        mContext.startActivity(ProductsDetailBrowserActivity.buildIntent(mContext,TextUtils.isEmpty(title) ? "" : title, reviewUrl, parameterUrl, pictureUrl, secondhandUrl, dealerUrl));
    }

    private void jumpSelectArea(JSONObject json) {
        if (mContext == null) {
            return;
        }
        String type = json.optString("type");
        boolean haveNationwide = json.optBoolean("haveNationwide");
        String selectedArea = json.optString("selectedArea");
        // mBusTag and mUniqueId from the base class are passed on with the fixed source name
        // Products, the requested type and the current selection; haveNationwide is false when
        // absent.
        mContext.startActivity(ProductsRegionChoiceActivity.buildIntent(mContext,"Products",mBusTag,mUniqueId,type, selectedArea, haveNationwide));
    }

    //to拨打电话
    private void twoWayDoCall(JSONObject json) {
        // The dialog needs a live activity, so nothing is logged or shown when either context is
        // missing or the activity is finishing.
        if (mContext == null || mActivityContext == null || mActivityContext.isFinishing()) {
            return;
        }
        String eqId = json.optString("eq_id");
        String pagePlace = json.optString("page_place");
        String category = json.optString("category");
        String senondCategory = json.optString("second_category");
        String brand = json.optString("brand");
        String model = json.optString("model");
        String outDateHoursused = json.optString("outdate_hoursused");
        String pakingPlace = json.optString("paking_place");
        String price = json.optString("price");
        // The H5 analytics event fires before the dialog appears; the same fields go to the dialog
        // for its own event on a native click.
        SensorsEvent.bargainByH5Event(mContext, pagePlace, category, senondCategory, brand, model, outDateHoursused, pakingPlace, price, eqId);
        // PCallPhoneDialog hands out one shared instance, so each setter overwrites values left
        // from an earlier call; displayDialog comes last because it builds the views that use
        // them.
        PCallPhoneDialog.getInstance()
                .setPagePlace(pagePlace)
                .setCategory(category)
                .setSenondCategory(senondCategory)
                .setBrand(brand)
                .setModel(model)
                .setOutDateHoursUserd(outDateHoursused)
                .setPakingPlace(pakingPlace)
                .setPrice(price)
                .setEqId(eqId)
                .displayDialog(mActivityContext);
    }

}
