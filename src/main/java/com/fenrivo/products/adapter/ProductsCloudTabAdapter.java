/*
 * Feeds brand entries to a BaseAdapter consumer, the tag cloud in ProductsNewListAdapter. It uses
 * the same two row styles as HotProductsNewListAdapter: a logo with a name when the entry has an
 * image, otherwise a text label, and each tap logs an analytics event and opens the H5 product
 * list. The static jumptoH5 and jumptoH5Inquiry build the JSON-style brand text, store it with
 * BbsSharedPrefUtil under "H5listCache", pass it to the H5 bridge and start
 * ProductsBrowserActivity. They differ only in the URL: the list page resource versus one the
 * caller gives. ProductsNewListAdapter also calls jumptoH5 directly from its category "more"
 * links.
 */
package com.fenrivo.products.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.products.R;
import com.fenrivo.products.activity.ProductsBrowserActivity;
import com.fenrivo.products.entity.BrandlistData;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品排列的标题下面图标的数据
 */
public class ProductsCloudTabAdapter extends BaseAdapter{

    /**
     * Kept as given. getCount reports zero rows for a list that StringUtil.isEmpty flags, while
     * getItem and getView index it directly.
     */
    private List<BrandlistData> mList;
    private Context mContext;
    public ProductsCloudTabAdapter(Context context, List<BrandlistData> list){
        mContext = context;
        mList    = list;
    }

    @Override
    public int getCount() {
        return (StringUtil.isEmpty(mList)) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductsCloudTabViewHolder holder = null;
        // A fresh view is inflated and its four children are looked up once; the holder is stored
        // as the view tag so a recycled view skips the lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.p_brand_item, null);
            holder = new ProductsCloudTabViewHolder();
            holder.p_item_tv = view.findViewById(R.id.p_item_tv);
            holder.p_item_tv_type = view.findViewById(R.id.p_item_tv_type);
            holder.p_ll_item  = view.findViewById(R.id.p_ll_item);
            holder.p_item_brand = view.findViewById(R.id.p_item_brand);
            view.setTag(holder);
        }else {//缓存
            holder = (ProductsCloudTabViewHolder) view.getTag();
        }

        // Captured as final so the listeners act on the entry bound here, not on whatever the
        // recycled view shows later.
        final BrandlistData entity = mList.get(i);
        // With an image: logo block, a "hot" event, and mode 0, so the category name is the title.
        // Without one: text label, a "normal" event, and mode 1, so the category name is the entry
        // name. Both visibilities are set each time because views are reused.
        if (!StringUtil.isNull(mList.get(i).getImg())) {
            holder.p_ll_item.setVisibility(View.VISIBLE);
            holder.p_item_tv_type.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(mList.get(i).getImg())
                    .apply(RequestOptions.fitCenterTransform())
                    .into(holder.p_item_brand);
            holder.p_item_tv.setText(mList.get(i).getName());
            holder.p_ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        SensorsEvent.productEvent(mContext,entity.getTitle(),entity.getFirstCategoryId(),
                                entity.getBrandId(),entity.getBrandId(),"hot");
                    jumptoH5(mContext, entity,0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.p_ll_item.setVisibility(View.GONE);
            holder.p_item_tv_type.setVisibility(View.VISIBLE);
            holder.p_item_tv_type.setText(mList.get(i).getName());
            holder.p_item_tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SensorsEvent.productEvent(mContext,entity.getTitle(),entity.getFirstCategoryId(),
                            entity.getBrandId(),entity.getBrandId(),"normal");
                    jumptoH5(mContext, entity,1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return view;
    }

    static class ProductsCloudTabViewHolder{
        private TextView p_item_tv;
        private TextView p_item_tv_type;
        private LinearLayout p_ll_item;
        private ImageView p_item_brand;
    }



    /**
     * Holds the bridge reply from the latest jumptoH5 or jumptoH5Inquiry call.
     */
    private static String h5Result;
    public static void jumptoH5(Context context, BrandlistData brandlistData, int i) {
        if (context == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", and either becomes the bare word null,
        // which org.json reads as JSONObject.NULL instead of failing on a missing value.
        String brandIdStr= brandlistData.getBrandId();
        if (TextUtils.isEmpty(brandIdStr)) {
            brandIdStr = "null";
        }
        // Example: id "", name "Foo", category "4", i = 1 gives "{    brandId: null,    brandName:
        // "Foo",    firstCategoryId: 4,    firstCategoryName: "Foo"}". Names are quoted, so a comma,
        // colon or brace in them stays text; such a character in an id makes parsing throw.
        String listCache = "{    brandId: " + brandIdStr
                + ",    brandName: " + JSONObject.quote(brandlistData.getName())
                + ",    firstCategoryId: "+brandlistData.getFirstCategoryId()
                + ",    firstCategoryName: "+JSONObject.quote(i == 0 ? brandlistData.getTitle() : brandlistData.getName())
                + "}";
        String key = "H5" + "listCache";
        // Saved through the BbsSharedPrefUtil singleton rather than an instance field, so this
        // method needs no adapter instance to exist first.
        BbsSharedPrefUtil.Companion.getInst().putString(key, listCache);
        JSONObject obj = new JSONObject();
        try {
            // A parse failure is only printed; obj stays empty and the browser still opens.
            obj.put("listCache", new JSONObject(listCache));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            h5Result = JavaScriptinterfaceHandle.returnToH5ResultJson("getCacheFromNative", "", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Opens the list page URL from the p_list_url resource, with an empty first argument.
        context.startActivity(ProductsBrowserActivity.buildIntent(context, "",context.getString(R.string.p_list_url)));
    }
    /**
     * Same steps and same key as jumptoH5, but the browser opens the URL passed in as to; a null
     * context returns before anything is stored.
     */
    public static void jumptoH5Inquiry(Context context, BrandlistData brandlistData, int i, String to) {
        if (context == null) {
            return;
        }
        String brandIdStr= brandlistData.getBrandId();
        if (TextUtils.isEmpty(brandIdStr)) {
            brandIdStr = "null";
        }
        String listCache = "{    brandId: " + brandIdStr
                + ",    brandName: " + JSONObject.quote(brandlistData.getName())
                + ",    firstCategoryId: "+brandlistData.getFirstCategoryId()
                + ",    firstCategoryName: "+JSONObject.quote(i == 0 ? brandlistData.getTitle() : brandlistData.getName())
                + "}";
        String key = "H5" + "listCache";
        BbsSharedPrefUtil.Companion.getInst().putString(key, listCache);
        JSONObject obj = new JSONObject();
        try {
            obj.put("listCache", new JSONObject(listCache));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            h5Result = JavaScriptinterfaceHandle.returnToH5ResultJson("getCacheFromNative", "", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        context.startActivity(ProductsBrowserActivity.buildIntent(context, "",to));
    }
}
