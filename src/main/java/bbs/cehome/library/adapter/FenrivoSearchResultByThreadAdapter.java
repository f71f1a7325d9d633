/*
 * Shows search results as a thread list that also carries a brand-or-model summary row, built on
 * the parent classified-thread adapter. Items with item type 24 get their own view type and
 * holder. Each such row is bound either as a brand card or as a model card, depending on its
 * search type, and both kinds then get an optional media grid. The brand card builds a set of
 * category radio buttons on every bind and keeps the checked one in the adapter-wide nCurSel
 * field, so that choice carries over to later binds. Newly checked categories go to
 * CategoryChangeListener. Two nested adapters fill the hot-model grid and the media grid, and most
 * clicks open a URL, read back from the view's tag, in ProductsBrowserActivity.
 */
package bbs.cehome.library.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsTagListActivity;
import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.cehome.adapter.BbsHomeNewClassifiedAdapter;
import bbs.fenrivo.entity.SearchTagItemEntity;
import bbs.cehome.library.BrandModelSearchResultEntity;

import fenrivo.sdk.image.utils.GridSpacingItemDecoration;
import fenrivo.sdk.image.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.products.activity.ProductsBrowserActivity;
import com.fenrivo.zalnevo.searchlist.utils.LocationUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Area;

import java.util.ArrayList;
import java.util.List;

public class FenrivoSearchResultByThreadAdapter extends BbsHomeNewClassifiedAdapter {
    /**
     * View type for brand/model rows; it equals the item type it is matched against, and
     * getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on this one value.
     */
    private int TYPE_BRAND_MODEL_RESULT = 24;
    /**
     * Read only when a category radio button becomes checked, not when it is bound. While it is
     * null, checks neither update nCurSel nor notify anyone, and setting it later still affects
     * rows already on screen.
     */
    private CategoryChangeListener categoryListener;
    // 当前 radiobuttonid
    private int nCurSel = 0;
    // 最小radiobutton的id
    private int nBaseId = 1000;

    /**
     * Hands the context and list to the parent; the binding code below reads the inherited
     * mContext and mList.
     */
    public FenrivoSearchResultByThreadAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    /**
     * May be called at any time, since the category buttons look up this field on each check event
     * rather than capturing it.
     */
    public void setCategoryListener(CategoryChangeListener listener) {
        this.categoryListener = listener;
    }

    /**
     * Resolves the type in a fixed order: load-more footer, then item type 21, then item type 24,
     * then whatever the parent decides.
     */
    @Override
    public int getItemViewType(int position) {
        //添加了 底部 加载更多的view类型
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            return 17;
        }

        // Item type 21 maps to view type -1 and never reaches the parent's own typing.
        if (mList.get(position).getItemType() == 21) {
            return -1;
        }
        if (mList.get(position).getItemType() == 24) {
            return TYPE_BRAND_MODEL_RESULT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the brand/model type is created here; the layout is inflated against the parent
        // without attaching, and every other type is left to the parent.
        if (viewType == TYPE_BRAND_MODEL_RESULT) {
            return new BrandModelResultHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_brand_model_result, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-derives the type from the position. The cast below relies on onCreateViewHolder
        // having built a BrandModelResultHolder for that same type.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_BRAND_MODEL_RESULT) {
            bindBrandModelResultHolder((BrandModelResultHolder) holder, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }


    @Override
    public void bindSpecialHolder(NewBbsBasicThreadAdapter.SpecialViewHolder specialViewHolder, BbsBasicThreadEntity entity, int position) {
        super.bindSpecialHolder(specialViewHolder, entity, position);
        SearchTagItemEntity searchTagItemEntity = (SearchTagItemEntity) entity;
        specialViewHolder.mThreadTitle.setText(searchTagItemEntity.getName());
        specialViewHolder.mThreadViews.setText(searchTagItemEntity.getCountTitle());
        // The tag image is center-cropped, and the add-tag icon is shown if loading fails.
        Glide.with(mContext)
                .load(searchTagItemEntity.getImg())
                .apply(RequestOptions.errorOf(R.mipmap.icon_bbs_add_tag)
                        .transform(new CenterCrop()))
                .into(specialViewHolder.mIvThreadTag);
        // The click handler reads the entity back from the view's tag instead of using the bound
        // variable directly.
        specialViewHolder.mRlSpecialTag.setTag(searchTagItemEntity);
        specialViewHolder.mRlSpecialTag.setOnClickListener(v -> {
            SearchTagItemEntity tagItemEntity = (SearchTagItemEntity) v.getTag();
            // getIsImg must hold a decimal integer string, because Integer.parseInt throws
            // NumberFormatException on the click otherwise.
            Intent intent = ActivityRouteUtils.jumptoBbsTagListActivity(tagItemEntity.getId(), tagItemEntity.getName(), Integer.parseInt(tagItemEntity.getIsImg()), tagItemEntity.getStyle());
            mContext.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Chooses the brand card only when getSearchType equals "BRAND". Any other value, null
     * included, takes the model branch, and both branches then go on to bind the media section.
     */
    private void bindBrandModelResultHolder(BrandModelResultHolder holder, int postition) {
        BrandModelSearchResultEntity item = (BrandModelSearchResultEntity) mList.get(postition);
        // TextUtils.equals is null-safe, so a missing search type falls quietly into the model
        // card.
        if (TextUtils.equals(item.getSearchType(), "BRAND")) {
            // The holder may be recycled from the other kind of row, so both containers get their
            // visibility set on every bind.
            holder.clModel.setVisibility(View.GONE);
            holder.clBrand.setVisibility(View.VISIBLE);
            BrandModelSearchResultEntity.BrandSearchResultEntity brandSearchResultEntity = item.getBrand();
            holder.sdBrandLogo.setImageURI(Uri.parse(brandSearchResultEntity.getBrandLogo()));
            holder.tvBrandName.setText(brandSearchResultEntity.getBrandName());
            // Puts the on-sale count into the format string resource.
            holder.tvOnSaleCount.setText(String.format(mContext.getString(R.string.str_onsale_count), brandSearchResultEntity.getBrandCountOnSale()));
            List<BrandModelSearchResultEntity.HotModelSearchResultEntity> hotModels = item.getHotModels();
            // The hot-model grid is hidden when the list is null or empty. Otherwise a fresh
            // BrandItemAdapter replaces the previous one on every bind.
            if (hotModels == null || hotModels.isEmpty()) {
                holder.rvHotList.setVisibility(View.GONE);
            } else {
                holder.rvHotList.setVisibility(View.VISIBLE);
                BrandItemAdapter brandItemAdapter = new BrandItemAdapter(mContext, hotModels, item);
                holder.rvHotList.setAdapter(brandItemAdapter);
            }
            holder.tvModelCount.setText(String.format(mContext.getString(R.string.str_all_model), brandSearchResultEntity.getBrandCountOnSale()));
            // The card, the model-count text and the "more" view all lead to the brand page
            // through onToBrandPage, and each carries the whole item as its tag.
            holder.clBrand.setTag(item);
            holder.clBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no tag, or a tag of another type, the click is only tracked and no page
                    // opens.
                    if (v.getTag() == null || !(v.getTag() instanceof BrandModelSearchResultEntity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BrandModelSearchResultEntity entity = (BrandModelSearchResultEntity) v.getTag();
                    onToBrandPage(entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.tvModelCount.setTag(item);
            holder.tvModelCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null || !(v.getTag() instanceof BrandModelSearchResultEntity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BrandModelSearchResultEntity entity = (BrandModelSearchResultEntity) v.getTag();
                    onToBrandPage(entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Clears buttons left by a previous bind of this holder; without this, each rebind
            // would append another full set of radio buttons.
            holder.rgHotCategory.removeAllViews();
            // One LayoutParams object with a 6dp right margin is shared by every button added
            // below.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, ScreenUtils.dip2px(mContext, 6), 0);

            // Ids restart at 1000 on every bind: the hot button gets 1000 and category i gets 1001
            // + i. The same position therefore always gets the same id, which keeps nCurSel
            // meaningful across rows and rebinds.
            nBaseId = 1000; //内部radiobuttonid最小值
            RadioButton radioHot = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.product_category_radio_item, null);
            radioHot.setText("热门机型");
            radioHot.setId(nBaseId);
            // With no selection yet, the hot-models button becomes the selection.
            if (nCurSel == 0) {
                nCurSel = nBaseId;
            }
            // Checked before its listener is attached, so restoring the state here fires no
            // callback and does not notify categoryListener.
            radioHot.setChecked(nCurSel == nBaseId);

            // A synthetic category with id "-1" stands for "hot models" when this button is
            // chosen.
            BrandModelSearchResultEntity.CategorySearchResultEntity hotEntity = new BrandModelSearchResultEntity.CategorySearchResultEntity();
            hotEntity.setCategoryName("热门机型");
            hotEntity.setCategoryId("-1");
            radioHot.setTag(hotEntity);

            radioHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Ignores unchecked events, which come from a button that is losing its
                    // checked state. Only the newly checked button records itself and notifies the
                    // listener.
                    if (!isChecked || categoryListener == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                        return;
                    }
                    // nCurSel belongs to the adapter, not to the row, so every brand row bound
                    // afterwards checks the button with this id.
                    nCurSel = compoundButton.getId();
                    categoryListener.onCategoryChanged((BrandModelSearchResultEntity.CategorySearchResultEntity) compoundButton.getTag());
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                }
            });
            holder.rgHotCategory.addView(radioHot, layoutParams);

            // With null or empty categories, the hot-models button is the only button in the
            // group.
            if (item.getCategories() != null && !item.getCategories().isEmpty()) {
                List<BrandModelSearchResultEntity.CategorySearchResultEntity> categories = item.getCategories();
                for (int i = 0; i < categories.size(); i++) {
                    RadioButton rb = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.product_category_radio_item, null);
                    rb.setText(categories.get(i).getCategoryName());
                    // For example, with three categories the ids are 1001, 1002 and 1003. If
                    // nCurSel is 1002, the second category comes up checked.
                    int nId = nBaseId + i + 1;
                    rb.setId(nId);
                    // Set before the listener is attached, for the same reason as the hot button.
                    rb.setChecked(nCurSel == rb.getId());
                    rb.setTag(categories.get(i));
                    rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (!isChecked || categoryListener == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                                return;
                            }
                            nCurSel = compoundButton.getId();
                            categoryListener.onCategoryChanged((BrandModelSearchResultEntity.CategorySearchResultEntity) compoundButton.getTag());
                            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                        }
                    });
                    holder.rgHotCategory.addView(rb, layoutParams);
                }
            }

            // The "more" view opens the brand page, guarded the same way as the brand card.
            holder.rbMore.setTag(item);
            holder.rbMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null || !(v.getTag() instanceof BrandModelSearchResultEntity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BrandModelSearchResultEntity entity = (BrandModelSearchResultEntity) v.getTag();
                    onToBrandPage(entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.clBrand.setVisibility(View.GONE);
            holder.clModel.setVisibility(View.VISIBLE);
            // Model card: image, name, up to three attributes and several link areas, each taking
            // its URL from the model entity.
            BrandModelSearchResultEntity.ModelSearchResultEntity modelSearchResultEntity = item.getModel();
            holder.sdModelImage.setImageURI(Uri.parse(modelSearchResultEntity.getCoverImagePath()));
            holder.tvModelName.setText(modelSearchResultEntity.getModelName());
            // All three attribute views are hidden first so a recycled holder keeps none of the
            // previous row's attributes. For example, with two attributes tvAttr1 and tvAttr2 show
            // "name:value" and tvAttr3 stays gone, and any attributes past the third are not
            // shown.
            holder.tvAttr1.setVisibility(View.GONE);
            holder.tvAttr2.setVisibility(View.GONE);
            holder.tvAttr3.setVisibility(View.GONE);
            List<BrandModelSearchResultEntity.AttributeSearchResultEntity> list = modelSearchResultEntity.getAttributes();
            if (list != null && !list.isEmpty()) {
                if (list.size() >= 1) {
                    holder.tvAttr1.setVisibility(View.VISIBLE);
                    holder.tvAttr1.setText(list.get(0).getAttributeName() + ":" + list.get(0).getAttributeValue());
                }
                if (list.size() >= 2) {
                    holder.tvAttr2.setVisibility(View.VISIBLE);
                    holder.tvAttr2.setText(list.get(1).getAttributeName() + ":" + list.get(1).getAttributeValue());
                }
                if (list.size() >= 3) {
                    holder.tvAttr3.setVisibility(View.VISIBLE);
                    holder.tvAttr3.setText(list.get(2).getAttributeName() + ":" + list.get(2).getAttributeValue());
                }
            }
            // The view URL is kept as the tag, and on click a null, non-String or empty value only
            // tracks the click.
            holder.clModel.setTag(modelSearchResultEntity.getViewUrl());
            holder.clModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof String) {
                        String url = (String) v.getTag();
                        if (TextUtils.isEmpty(url)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", url));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            // The brand-page, image and parameter links check only that the tag is a String, so an
            // empty string still starts ProductsBrowserActivity.
            holder.llModelBrandName.setTag(modelSearchResultEntity.getBrandPageUrl());
            holder.tvModelBrandName.setText(modelSearchResultEntity.getBrandName());
            holder.llModelBrandName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof String) {
                        mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", (String) v.getTag()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            holder.llModelImage.setTag(modelSearchResultEntity.getImageUrl());
            holder.llModelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof String) {
                        mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", (String) v.getTag()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            holder.llModelParam.setTag(modelSearchResultEntity.getParamsUrl());
            holder.llModelParam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof String) {
                        mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", (String) v.getTag()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            // The forum entry shows only when the item has a tag, and vSep3 copies its visibility
            // so the separator appears and disappears with it.
            holder.llModelForum.setVisibility(item.getTag() == null ? View.GONE : View.VISIBLE);
            holder.vSep3.setVisibility(holder.llModelForum.getVisibility());
            holder.llModelForum.setTag(item.getTag());
            holder.llModelForum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The forum click opens the tag list with "productModel" as the last argument.
                    // getIsImg must parse as an integer, or NumberFormatException is thrown.
                    if (v.getTag() != null && v.getTag() instanceof BrandModelSearchResultEntity.TagSearchResultEntity) {
                        BrandModelSearchResultEntity.TagSearchResultEntity tagResult = (BrandModelSearchResultEntity.TagSearchResultEntity) v.getTag();
                        mContext.startActivity(BbsTagListActivity.Companion.buildIntent(
                                mContext,
                                tagResult.getTagid(),
                                tagResult.getTagname(),
                                Integer.parseInt(tagResult.getIsImg()),
                                "productModel"));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            // The price area opens the inquiry URL.
            holder.clPrice.setTag(modelSearchResultEntity.getInquiryUrl());
            holder.clPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof String) {
                        mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", (String) v.getTag()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            // Shows the located city's name. When no city is available, tvLoc keeps whatever text
            // it already had, whether from the layout or from a previous bind of this holder.
            Area area =LocationUtil.getInst().getLocCity();
            if (area != null){
                holder.tvLoc.setText(area.getName());
            }
        }

        // Bound for both kinds of row: hidden for a null or empty media list, otherwise given a
        // fresh MediaItemAdapter on every bind.
        if (item.getMediaList() == null || item.getMediaList().isEmpty()) {
            holder.clVideos.setVisibility(View.GONE);
        } else {
            holder.clVideos.setVisibility(View.VISIBLE);
            holder.rvMedia.setAdapter(new MediaItemAdapter(mContext, item.getMediaList()));
        }
    }

    /**
     * Reads getBrand() from the entity, and its callers are attached only in the BRAND branch. The
     * page opens with an empty string as the second argument.
     */
    private void onToBrandPage(BrandModelSearchResultEntity entity) {
        mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", entity.getBrand().getBrandPageUrl()));
    }

    /**
     * Holds the views of both the brand card and the model card from one layout. Binding switches
     * clBrand and clModel visibility instead of using separate view types.
     */
    protected static class BrandModelResultHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clBrand;
        SimpleDraweeView sdBrandLogo;
        TextView tvBrandName;
        TextView tvOnSaleCount;
        RadioGroup rgHotCategory;
        TextView rbMore;
        RecyclerView rvHotList;
        TextView tvModelCount;
        ConstraintLayout clVideos;
        RecyclerView rvMedia;
        ConstraintLayout clModel;
        SimpleDraweeView sdModelImage;
        TextView tvModelName;
        LinearLayout llModelBrandName;
        TextView tvModelBrandName;
        TextView tvLoc;
        TextView tvPriceDesc;
        LinearLayout llModelImage;
        LinearLayout llModelParam;
        LinearLayout llModelForum;
        View vSep3;
        ConstraintLayout clPrice;
        TextView tvAttr1;
        TextView tvAttr2;
        TextView tvAttr3;
        LinearLayout llParam;

        public BrandModelResultHolder(View v) {
            super(v);
            clModel = v.findViewById(R.id.clModel);
            sdModelImage = v.findViewById(R.id.sdModelImage);
            tvModelName = v.findViewById(R.id.tvModelName);
            tvAttr1 = v.findViewById(R.id.tvAttr1);
            tvAttr2 = v.findViewById(R.id.tvAttr2);
            tvAttr3 = v.findViewById(R.id.tvAttr3);
            llParam = v.findViewById(R.id.llParam);
            llModelBrandName = v.findViewById(R.id.llModelBrandName);
            tvModelBrandName = v.findViewById(R.id.tvModelBrandName);
            llModelImage = v.findViewById(R.id.llModelImage);
            llModelParam = v.findViewById(R.id.llModelParam);
            vSep3 = v.findViewById(R.id.vSep3);
            llModelForum = v.findViewById(R.id.llModelForum);
            clPrice = v.findViewById(R.id.clPrice);
            tvLoc = v.findViewById(R.id.tvLoc);
            tvPriceDesc = v.findViewById(R.id.tvPriceDesc);

            clBrand = v.findViewById(R.id.clBrand);
            sdBrandLogo = v.findViewById(R.id.sdBrandLogo);
            tvBrandName = v.findViewById(R.id.tvBrandName);
            tvOnSaleCount = v.findViewById(R.id.tvOnSaleCount);
            rgHotCategory = v.findViewById(R.id.rgHotCategory);
            rbMore = v.findViewById(R.id.rbMore);
            rvHotList = v.findViewById(R.id.rvHotList);
            tvModelCount = v.findViewById(R.id.tvModelCount);
            clVideos = v.findViewById(R.id.clVideos);
            rvMedia = v.findViewById(R.id.rvMedia);
            // The grid managers and spacing decorations are set once here, not during binding, so
            // reusing a holder never stacks extra decorations. Both grids have three columns with
            // 8dp spacing.
            rvMedia.setLayoutManager(new GridLayoutManager(v.getContext(), 3));
            rvMedia.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(v.getContext(), 8), false));
            rvHotList.setLayoutManager(new GridLayoutManager(v.getContext(), 3));
            rvHotList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(v.getContext(), 8), false));
        }
    }

    /**
     * An inner class, so it uses the outer adapter's mContext. It shows the brand's hot models as
     * a grid.
     */
    private class BrandItemAdapter extends RecyclerView.Adapter {
        List<BrandModelSearchResultEntity.HotModelSearchResultEntity> hotModels;
        BrandModelSearchResultEntity mResultEntity;

        public BrandItemAdapter(Context context, List<BrandModelSearchResultEntity.HotModelSearchResultEntity> hotModels, BrandModelSearchResultEntity item) {
            this.hotModels = hotModels;
            this.mResultEntity = item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BrandItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_model, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BrandItemViewHolder viewHolder = (BrandItemViewHolder) holder;
            // The card opens the model's view URL and the query text opens its inquiry URL, with
            // the model entity carried in each tag.
            BrandModelSearchResultEntity.HotModelSearchResultEntity item = hotModels.get(position);
            viewHolder.sdCover.setImageURI(Uri.parse(item.getCoverImagePath()));
            viewHolder.tvModelName.setText(item.getModelName());
            viewHolder.clHotModel.setTag(item);
            viewHolder.clHotModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracks only, without opening anything, when the view, its tag or the tag's
                    // type is not what the handler expects.
                    if (v == null || v.getTag() == null || !(v.getTag() instanceof BrandModelSearchResultEntity.HotModelSearchResultEntity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BrandModelSearchResultEntity.HotModelSearchResultEntity entity = (BrandModelSearchResultEntity.HotModelSearchResultEntity) v.getTag();
                    mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", entity.getViewUrl()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.tvQuery.setTag(item);
            viewHolder.tvQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == null || v.getTag() == null || !(v.getTag() instanceof BrandModelSearchResultEntity.HotModelSearchResultEntity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BrandModelSearchResultEntity.HotModelSearchResultEntity entity = (BrandModelSearchResultEntity.HotModelSearchResultEntity) v.getTag();
                    mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", entity.getInquiryUrl()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the grid shows no cells instead of throwing.
            return hotModels == null ? 0 : hotModels.size();
        }

        class BrandItemViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout clHotModel;
            SimpleDraweeView sdCover;
            TextView tvModelName;
            TextView tvQuery;

            public BrandItemViewHolder(View itemView) {
                super(itemView);
                clHotModel = itemView.findViewById(R.id.clHotModel);
                sdCover = itemView.findViewById(R.id.sdCover);
                tvModelName = itemView.findViewById(R.id.tvModelName);
                tvQuery = itemView.findViewById(R.id.tvQuery);
            }
        }
    }

    /**
     * Fills the three-column media grid. Each cell shows a cover and name, and a click opens
     * either a thread or a single video, depending on the entry's type.
     */
    private class MediaItemAdapter extends RecyclerView.Adapter {
        List<BrandModelSearchResultEntity.MediaSearchResultEntity> mediaList;

        public MediaItemAdapter(Context context, List<BrandModelSearchResultEntity.MediaSearchResultEntity> mediaList) {
            this.mediaList = mediaList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MediaItemHolder mediaItemHolder = (MediaItemHolder) holder;
            mediaItemHolder.sdCover.setImageURI(Uri.parse(mediaList.get(position).getCoverUrl()));
            mediaItemHolder.tvName.setText(mediaList.get(position).getMediaName());
            mediaItemHolder.clRoot.setTag(mediaList.get(position));
            mediaItemHolder.clRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null || !(v.getTag() instanceof BrandModelSearchResultEntity.MediaSearchResultEntity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BrandModelSearchResultEntity.MediaSearchResultEntity mediaEntity = (BrandModelSearchResultEntity.MediaSearchResultEntity) v.getTag();
                    // "thread" opens by id through ActivityRouteUtils. "media" plays the video
                    // only if getMediaUrl is non-empty. Any other type, null included, only tracks
                    // the click.
                    if (TextUtils.equals(mediaEntity.getType(), "thread")) {
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, mediaEntity.getId()));
                    } else if (TextUtils.equals(mediaEntity.getType(), "media")) {
                        if (TextUtils.isEmpty(mediaEntity.getMediaUrl())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Wraps the one clip in a single-item list and starts playback at index 0,
                        // passing true as the last argument.
                        BbsMiniVideoListEntity videoTag = new BbsMiniVideoListEntity();
                        videoTag.setVideoImg(mediaEntity.getCoverUrl());
                        videoTag.setVideoUrl(mediaEntity.getMediaUrl());
                        ArrayList<BbsMiniVideoListEntity> mVideoGroup = new ArrayList<>();
                        mVideoGroup.add(videoTag);
                        mContext.startActivity(BbsVideoPlayActivity.buildIntent(mContext, 0, mVideoGroup, true));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null media list counts as empty.
            return mediaList == null ? 0 : mediaList.size();
        }

        class MediaItemHolder extends RecyclerView.ViewHolder {
            ConstraintLayout clRoot;
            SimpleDraweeView sdCover;
            TextView tvName;

            public MediaItemHolder(View v) {
                super(v);
                clRoot = v.findViewById(R.id.clRoot);
                sdCover = v.findViewById(R.id.sdCover);
                tvName = v.findViewById(R.id.tvName);
            }
        }
    }

    /**
     * Receives the category attached to the newly checked button, which may be the synthetic
     * hot-models entry whose id is "-1".
     */
    public interface CategoryChangeListener {
        void onCategoryChanged(BrandModelSearchResultEntity.CategorySearchResultEntity entity);
    }
}
