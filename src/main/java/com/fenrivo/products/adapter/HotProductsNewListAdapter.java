/*
 * Binds brand entries into a RecyclerView grid. Each row shows either a logo with its name, when
 * the entry has an image, or a plain text label, and a tap on either logs a product analytics
 * event and calls jumptoH5. jumptoH5 turns the entry into a small JSON-style text and saves it in
 * the default SharedPreferences under "H5listCache". It then wraps the text for the H5 bridge and
 * opens the product browser on the list page. The preferences handle is a static field that only
 * the constructor sets, so an adapter must exist before jumptoH5 is called, or mSp is still null.
 */
package com.fenrivo.products.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.products.R;
import com.fenrivo.products.activity.ProductsBrowserActivity;
import com.fenrivo.products.entity.BrandlistData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotProductsNewListAdapter extends FenrivoRecycleViewBaseAdapter<BrandlistData> {

    /**
     * Shared by every instance and by the static jumptoH5; each construction replaces it with the
     * default preferences of the newest context.
     */
    private static SharedPreferences mSp;
    /**
     * Protected, so only code in this package or a subclass can build it; ProductsNewListAdapter
     * creates one for each category row that shows the grid.
     */
    protected HotProductsNewListAdapter(Context context, List<BrandlistData> list) {
        super(context, list);

        mSp = PreferenceManager.getDefaultSharedPreferences(context);

    }

    @Override
    protected int getViewResource() {
        return R.layout.p_new_brand_item;
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new HotProductsNewListAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        // Captured as final so each click listener acts on the entry bound here, even after the
        // holder is reused for another row.
        final BrandlistData entity = mList.get(position);
        HotProductsNewListAdapterHolder trueHolder = (HotProductsNewListAdapterHolder) holder;

        // With an image, the row gets the logo block and logs "hot" with mode 0, so the category
        // name comes from the title. Without one, it gets the text label and logs "normal" with
        // mode 1, so the category name comes from the entry name.
        if (!StringUtil.isNull(mList.get(position).getImg())) {
            // Both views get their visibility set on every bind because holders are reused;
            // skipping one would leave the previous row's state showing.
            trueHolder.p_ll_item.setVisibility(View.VISIBLE);
            trueHolder.p_item_tv_type.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(mList.get(position).getImg())
                    .apply(RequestOptions.fitCenterTransform())
                    .into(trueHolder.p_item_brand);
            trueHolder.p_item_tv.setText(mList.get(position).getName());
            trueHolder.p_ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SensorsEvent.productEvent(mContext,entity.getTitle(),entity.getFirstCategoryId(),
                            entity.getBrandId(),entity.getBrandId(),"hot");
                    jumptoH5(mContext, entity,0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            trueHolder.p_ll_item.setVisibility(View.GONE);
            trueHolder.p_item_tv_type.setVisibility(View.VISIBLE);
            trueHolder.p_item_tv_type.setText(mList.get(position).getName());
            trueHolder.p_item_tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SensorsEvent.productEvent(mContext,entity.getTitle(),entity.getFirstCategoryId(),
                            entity.getBrandId(),entity.getBrandId(),"normal");
                    jumptoH5(mContext, entity,1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Looks up the four views once per inflated row, so later binds only set their content.
     */
    private static class HotProductsNewListAdapterHolder extends RecyclerView.ViewHolder {
        private TextView p_item_tv;
        private TextView p_item_tv_type;
        private LinearLayout p_ll_item;
        private ImageView p_item_brand;

        public HotProductsNewListAdapterHolder(View view) {
            super(view);
            p_item_tv = view.findViewById(R.id.p_item_tv);
            p_item_tv_type = view.findViewById(R.id.p_item_tv_type);
            p_ll_item  = view.findViewById(R.id.p_ll_item);
            p_item_brand = view.findViewById(R.id.p_item_brand);

        }
    }


    private static String h5Result;

    /**
     * When i is 0, firstCategoryName comes from getTitle; any other value takes it from getName.
     * The string is parsed by org.json, which accepts unquoted keys and words, e.g. "{    brandId:
     * 12,    brandName: "Foo",    firstCategoryId: 4,    firstCategoryName: "Bar"}". Names are
     * quoted, so a comma, colon or brace stays text; an empty brand id makes parsing throw.
     */
    public static void jumptoH5(Context context, BrandlistData brandlistData, int i) {
        if (context == null) {
            return;
        }
        String listCache = "{    brandId: " + (TextUtils.equals(brandlistData.getBrandId(),"1055") ? brandlistData.getBrandId() : brandlistData.getBrandId())
                + ",    brandName: " + JSONObject.quote(brandlistData.getName())
                + ",    firstCategoryId: "+brandlistData.getFirstCategoryId()
                + ",    firstCategoryName: "+JSONObject.quote(i == 0 ? brandlistData.getTitle() : brandlistData.getName())
                + "}";
        // The key is the constant "H5listCache", the same key text ProductsCloudTabAdapter writes
        // through BbsSharedPrefUtil.
        String key = "H5" + "listCache";
        // apply() queues the write asynchronously, so the value may reach disk after the browser
        // activity has started.
        mSp.edit().putString(key, listCache).apply();
        JSONObject obj = new JSONObject();
        try {
            // If the text fails to parse, the exception is only printed and obj stays empty, yet
            // the method still sends obj to the bridge and opens the browser.
            obj.put("listCache", new JSONObject(listCache));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // The bridge reply for "getCacheFromNative", built from obj, is kept in the static
            // h5Result; each call replaces it.
            h5Result = JavaScriptinterfaceHandle.returnToH5ResultJson("getCacheFromNative", "", obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Opens the browser with an empty first argument and the list page URL from the p_list_url
        // string resource.
        context.startActivity(ProductsBrowserActivity.buildIntent(context, "",context.getString(R.string.p_list_url)));
    }
}
