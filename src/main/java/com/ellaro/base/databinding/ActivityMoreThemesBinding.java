/*
 * Declares the three views that MoreController drives; the Impl passes them to the constructor
 * from its bindings array, and they stay fixed for the binding's life.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_more_themes: the list of themes, its spinner and its empty view.
 */
public abstract class ActivityMoreThemesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyNoThemes;
    @NonNull
    public final android.widget.ProgressBar loadingThemes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerThemes;

    /**
     * With no variables or observable fields here, the Impl passes 0 for _localFieldCount.
     */
    protected ActivityMoreThemesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyNoThemes
        , android.widget.ProgressBar loadingThemes
        , androidx.recyclerview.widget.RecyclerView recyclerThemes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyNoThemes = emptyNoThemes;
        this.loadingThemes = loadingThemes;
        this.recyclerThemes = recyclerThemes;
    }
}
