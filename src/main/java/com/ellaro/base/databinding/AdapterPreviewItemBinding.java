/*
 * Declares the thumbnail's image view and its two variables, the screenshot path and
 * PreviewListAdapter's holder; PreviewListAdapter.onBindViewHolder sets both, then executes the
 * bindings.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of adapter_preview_item: a screenshot thumbnail.
 */
public abstract class AdapterPreviewItemBinding extends ViewDataBinding {
    @NonNull
    public final com.ellaro.base.ui.ScreenImageView imagePreview;

    @Bindable
    protected String mAssetPath;

    /**
     * Typed to PreviewListAdapter's own holder, not the fullscreen adapter's holder of the same
     * name.
     */
    @Bindable
    protected com.ellaro.base.adapter.PreviewListAdapter.PreviewHolder mViewHolder;

    protected AdapterPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ellaro.base.ui.ScreenImageView imagePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePreview = imagePreview;
    }

    /**
     * The Impl stores the path, marks it dirty and requests a rebind.
     */
    public abstract void setAssetPath(@Nullable String assetPath);

    public abstract void setViewHolder(@Nullable com.ellaro.base.adapter.PreviewListAdapter.PreviewHolder viewHolder);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
