/*
 * Declares the views and variables of the main screen's binding; ActivityMainBindingImpl fills the
 * view fields from the inflated layout and implements the setters. The view fields are final and
 * set once in the constructor, while mTheme and mHeaderPath are written by the setters, which also
 * mark the binding dirty for a rebind. The getters only read the fields back.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_main: the views that UIController drives, and the own theme and header
 * image that the layout shows.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView appMore;
    @NonNull
    public final android.widget.Button btnApply;
    @NonNull
    public final android.widget.TextView emptyNoThemes;
    @NonNull
    public final android.widget.Button fabRate;
    @NonNull
    public final android.widget.ProgressBar loadingThemes;
    @NonNull
    public final android.widget.Button menu;
    @NonNull
    public final com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView recyclerFullscreen;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerPreviews;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerThemes;
    @NonNull
    public final android.widget.FrameLayout screenLayout;
    @NonNull
    public final android.widget.Button viewMore;

    /**
     * Null until setTheme; executeBindings then shows no title, zero downloads and a zero rating.
     */
    @Bindable
    protected com.ellaro.base.model.Theme mTheme;

    /**
     * Null until setHeaderPath; executeBindings hands it to loadImage as it is, null included.
     */
    @Bindable
    protected String mHeaderPath;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appMore
        , android.widget.Button btnApply
        , android.widget.TextView emptyNoThemes
        , android.widget.Button fabRate
        , android.widget.ProgressBar loadingThemes
        , android.widget.Button menu
        , com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView recyclerFullscreen
        , androidx.recyclerview.widget.RecyclerView recyclerPreviews
        , androidx.recyclerview.widget.RecyclerView recyclerThemes
        , android.widget.FrameLayout screenLayout
        , android.widget.Button viewMore
    ) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appMore = appMore;
        this.btnApply = btnApply;
        this.emptyNoThemes = emptyNoThemes;
        this.fabRate = fabRate;
        this.loadingThemes = loadingThemes;
        this.menu = menu;
        this.recyclerFullscreen = recyclerFullscreen;
        this.recyclerPreviews = recyclerPreviews;
        this.recyclerThemes = recyclerThemes;
        this.screenLayout = screenLayout;
        this.viewMore = viewMore;
    }

    /**
     * Abstract so the Impl can store the theme, set its dirty bit and request a rebind in one
     * call.
     */
    public abstract void setTheme(@Nullable com.ellaro.base.model.Theme theme);

    @Nullable
    public com.ellaro.base.model.Theme getTheme() {
        return mTheme;
    }

    /**
     * Like setTheme, implemented in the Impl, which stores the path and sets its own dirty bit.
     */
    public abstract void setHeaderPath(@Nullable String headerPath);

    @Nullable
    public String getHeaderPath() {
        return mHeaderPath;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
