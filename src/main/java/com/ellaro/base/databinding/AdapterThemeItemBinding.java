/*
 * Declares the more themes row's cover view and its two variables, the theme and
 * MoreThemeAdapter's holder; MoreThemeAdapter.onBindViewHolder sets both, then executes the
 * bindings.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of adapter_theme_item: a theme's cover and title on the more themes screen.
 */
public abstract class AdapterThemeItemBinding extends ViewDataBinding {
    @NonNull
    public final com.ellaro.base.ui.CoverImageView imagePreview;

    @Bindable
    protected com.ellaro.base.model.Theme mTheme;

    /**
     * Typed to MoreThemeAdapter's holder, so this binding can't take ThemeAdapter's holder of the
     * same name.
     */
    @Bindable
    protected com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder mViewHolder;

    protected AdapterThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ellaro.base.ui.CoverImageView imagePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePreview = imagePreview;
    }

    /**
     * The Impl stores the theme, marks it dirty and requests a rebind.
     */
    public abstract void setTheme(@Nullable com.ellaro.base.model.Theme theme);

    public abstract void setViewHolder(@Nullable com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder viewHolder);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
