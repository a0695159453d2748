/*
 * Declares the fullscreen page's image view and its two variables, the screenshot path and
 * PreviewFullAdapter's holder; PreviewFullAdapter.onBindViewHolder sets both, then executes the
 * bindings.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of adapter_full_preview_item: a fullscreen screenshot page.
 */
public abstract class AdapterFullPreviewItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imagePreview;

    @Bindable
    protected String mAssetPath;

    /**
     * Typed to PreviewFullAdapter's own holder, so this binding can't take the thumbnail adapter's
     * holder of the same name.
     */
    @Bindable
    protected com.ellaro.base.adapter.PreviewFullAdapter.PreviewHolder mViewHolder;

    protected AdapterFullPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imagePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePreview = imagePreview;
    }

    /**
     * The Impl stores the path, marks it dirty and requests a rebind.
     */
    public abstract void setAssetPath(@Nullable String assetPath);

    public abstract void setViewHolder(@Nullable com.ellaro.base.adapter.PreviewFullAdapter.PreviewHolder viewHolder);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
