/*
 * Binds activity_main: the constructor maps the inflated views into an array, keeps the five bound
 * views that have no field in the base class, tags the root and marks everything dirty. Setters
 * store a value, set its bit and request a rebind; executeBindings later takes and clears the bits
 * under the lock and updates only the views whose inputs changed. Setters and executeBindings
 * share mDirtyFlags, which each reads or writes inside synchronized(this).
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the header image from mHeaderPath, and the theme's title, downloads and rating. Dirty
 * bits: 0x1 theme, 0x2 headerPath, 0x4 full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 0 to 4 hold the root and the four bound views found by their binding tags, so
        // the views with ids start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellaro.base.R.id.menu, 5);
        sViewsWithIds.put(com.ellaro.base.R.id.btnApply, 6);
        sViewsWithIds.put(com.ellaro.base.R.id.recyclerPreviews, 7);
        sViewsWithIds.put(com.ellaro.base.R.id.appMore, 8);
        sViewsWithIds.put(com.ellaro.base.R.id.viewMore, 9);
        sViewsWithIds.put(com.ellaro.base.R.id.recyclerThemes, 10);
        sViewsWithIds.put(com.ellaro.base.R.id.loadingThemes, 11);
        sViewsWithIds.put(com.ellaro.base.R.id.emptyNoThemes, 12);
        sViewsWithIds.put(com.ellaro.base.R.id.fabRate, 13);
        sViewsWithIds.put(com.ellaro.base.R.id.screenLayout, 14);
        sViewsWithIds.put(com.ellaro.base.R.id.recyclerFullscreen, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RatingBar mboundView4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: indexes 0 to 15, as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as no bound expression observes anything.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[5]
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags only serve to find the views, so each is cleared after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RatingBar) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the root to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every view even with both
        // variables null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 covers every expression, so earlier bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, the full-rebind bit included, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set a variable by BR id; an id this layout lacks, e.g. BR.assetPath,
        // returns false and changes nothing.
        if (com.ellaro.base.BR.theme == variableId) {
            setTheme((com.ellaro.base.model.Theme) variable);
        }
        else if (com.ellaro.base.BR.headerPath == variableId) {
            setHeaderPath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.ellaro.base.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // The bits are ORed, so setting both variables before one pass keeps both: 0x1 | 0x2
            // is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ellaro.base.BR.theme);
        // requestRebind only schedules the pass; the views change at the next frame or at
        // executePendingBindings.
        super.requestRebind();
    }
    @Override
    public void setHeaderPath(@Nullable String HeaderPath) {
        this.mHeaderPath = HeaderPath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ellaro.base.BR.headerPath);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running meanwhile leaves
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellaro.base.model.Theme theme = mTheme;
        java.lang.String headerPath = mHeaderPath;
        java.lang.String themeTitle = null;
        int themeDownload = 0;
        float themeRating = 0f;

        // 0x5 is theme or full rebind: after only setHeaderPath the bits are 0x2, 0x2 & 0x5 is 0,
        // and the text views are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null theme keeps the defaults above, so the views show no title, 0
                    // downloads and a 0 rating.
                    if (theme != null) {
                        // read theme.title
                        themeTitle = theme.getTitle();
                        // read theme.download
                        themeDownload = theme.getDownload();
                        // read theme.rating
                        themeRating = theme.getRating();
                    }

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, themeTitle);
                    // The int goes through the app's BindingAdapterKt.setText rather than the text
                    // view's own setText(int), which treats an int as a string resource id.
                    com.ellaro.base.BindingAdapterKt.setText(this.mboundView3, themeDownload);
                    androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView4, themeRating);
        }
        // 0x6 is headerPath or full rebind; after only setTheme the bits are 0x1 and the image
        // isn't reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            // headerPath may be null here, e.g. on the first pass before setHeaderPath.
            com.ellaro.base.BindingAdapterKt.loadImage(this.mboundView1, headerPath);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): headerPath
        flag 2 (0x4L): null
    flag mapping end*/
}
