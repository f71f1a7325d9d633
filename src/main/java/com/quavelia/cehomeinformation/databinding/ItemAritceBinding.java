/*
 * Abstract data binding for the item_aritce layout. It exposes six views as final fields and a
 * bindable ArticleListEntity. The static inflate and bind factories delegate to DataBindingUtil,
 * which returns the concrete binding for this layout. setData is left to that subclass.
 */
package com.quavelia.cehomeinformation.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.information.model.ArticleListEntity;
import com.quavelia.cehomeinformation.R;

/**
 * Binding for R.layout.item_aritce: holds the six views and the bound ArticleListEntity;
 * ItemAritceBindingImpl assigns the fields and writes the entity's text into the views.
 */
public abstract class ItemAritceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aritcleImage;
    @NonNull
    public final TextView aritcleLable;
    @NonNull
    public final TextView aritclePublishTime;
    @NonNull
    public final TextView aritcleShareCount;
    @NonNull
    public final TextView aritcleTitle;
    @NonNull
    public final View topLine;
    /**
     * Null until setData is called, and getData returns it as stored.
     */
    @Bindable
    protected ArticleListEntity mData;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The views come from
     * the binding array that the subclass maps.
     */
    protected ItemAritceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView aritcleImage
        , TextView aritcleLable
        , TextView aritclePublishTime
        , TextView aritcleShareCount
        , TextView aritcleTitle
        , View topLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aritcleImage = aritcleImage;
        this.aritcleLable = aritcleLable;
        this.aritclePublishTime = aritclePublishTime;
        this.aritcleShareCount = aritcleShareCount;
        this.aritcleTitle = aritcleTitle;
        this.topLine = topLine;
    }

    public abstract void setData(@Nullable ArticleListEntity data);

    @Nullable
    public ArticleListEntity getData() {
        return mData;
    }

    @NonNull
    public static ItemAritceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAritceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAritceBinding>inflate(inflater,
            R.layout.item_aritce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAritceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAritceBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the root's layout parameters are not
        // applied until the caller adds the view.
        return DataBindingUtil.<ItemAritceBinding>inflate(inflater,
            R.layout.item_aritce, null, false, bindingComponent);
    }

    public static ItemAritceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAritceBinding bind(@NonNull View view
        , @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_aritce instead of inflating a new one.
        return (ItemAritceBinding) bind(bindingComponent, view, R.layout.item_aritce);
    }
}
