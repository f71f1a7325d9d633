/*
 * Supplies auto-complete suggestions from local database tables. adapterType picks the kind: 0 for
 * categories, 1 for brands, 2 for models. The filter queries a DAO on the filter's worker thread,
 * and publishResults swaps dataList. getView shows each item's name. When a suggestion is picked,
 * convertResultToString returns its name and records its id. A brand picked on any type-1 adapter
 * sets the static brandId, which every type-2 adapter uses for its model query.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.BasicDataApi;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.BrandDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.CategoryDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.ModelDBDAO;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {


    private Context context;
    /**
     * Raw list whose items must be Category, Brand or Model to match adapterType, or the casts in
     * getView and convertResultToString fail.
     */
    private List dataList = new ArrayList();
    private ArrayFilter mFilter;
    private int adapterType;
    /**
     * Set to the picked category's id by convertResultToString on a type-0 adapter.
     */
    private String categoryId;
    /**
     * The brand last picked on a brand adapter (type 1), shared with the model adapters (type 2).
     */
    private static String brandId;
    private String modelId;
    /**
     * These stay null until getFilter first builds the ArrayFilter, whose constructor fills them.
     */
    CategoryDBDAO categoryDBDAO = null;
    BrandDBDAO brandDBDAO = null;
    ModelDBDAO modelDBDAO = null;
    public AutoCompleteAdapter(Context context, int adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    /**
     * Swaps the reference without notifying, so the caller must notify for the rows to change.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when there is none to reuse, and keeps the text view in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder.mTvName = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For an adapterType other than 0, 1 or 2, the row's text is not set.
        switch (adapterType) {
            case 0: {//品类
                Category category = (Category) getItem(position);
                holder.mTvName.setText(category.getName());
                break;
            }
            case 1: {//品牌
                Brand brand = (Brand) getItem(position);
                holder.mTvName.setText(brand.getName());
                break;
            }
            case 2: {//型号
                Model model = (Model) getItem(position);
                holder.mTvName.setText(model.getName());
                break;
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTvName;
    }

    @Override
    public Filter getFilter() {
        // Built lazily and reused, so each adapter opens its DAOs once, on first use.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {

        public ArrayFilter() {
            BasicDataApi basicDBApi = new BasicDataApi(context);
            categoryDBDAO = basicDBApi.getCategoryDBDAO();
            brandDBDAO = basicDBApi.getBrandDAO();
            modelDBDAO = basicDBApi.getModelDBDAO();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Defaults to the current dataList, which is what an unknown adapterType returns.
            List list = dataList;
            switch (adapterType) {
                case 0: {
                    // Runs on Filter's worker thread. dataList is swapped in publishResults,
                    // on the UI thread, just before it notifies.
                    list = categoryDBDAO.selectAllCategory(constraint.toString());
                    break;
                }
                case 1: {
                    list = brandDBDAO.selectAllByDefault(constraint.toString());
                    break;
                }
                case 2: {
                    // The typed text is ignored here. Models are listed by brandId, which
                    // convertResultToString sets when a brand is picked on a brand adapter.
                    list = modelDBDAO.selectModelByBrand(brandId);
                    break;
                }
            }
            results.values = list;
            // The DAO result must not be null, since its size is read here.
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            dataList = (List) results.values;
            // A non-empty result refreshes the list; an empty one marks the data set invalidated
            // instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }


        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Type 1 stores the brand id in the static brandId, so the next model filter lists
            // that brand's models. Type 2 records nothing, and any other type returns an empty
            // string.
            if (adapterType == 0) {
                Category  category = (Category) resultValue;
                categoryId = category.getId();
                return category.getName();
            } else if(adapterType == 1){
                Brand brand = (Brand) resultValue;
                brandId = brand.getId();
                return brand.getName();
            } else if(adapterType == 2){
                Model model = (Model) resultValue;
                return model.getName();
            }
            return "";
        }
    }
}
