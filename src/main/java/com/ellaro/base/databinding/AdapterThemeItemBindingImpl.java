/*
 * Binds a theme item made of a LinearLayout root, a CoverImageView and a TextView. It fills the
 * cover thumbnail and title from a Theme, and on a click it hands that Theme to the listener of a
 * MoreThemeAdapter.ThemeHolder. Each setter saves its value, marks a dirty bit under the object
 * lock and requests a rebind. executeBindings then clears those bits and updates only the views
 * that depend on them. The root's click listener is set once, during the full pass triggered from
 * the constructor, and fetches the holder and the theme each time it fires.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterThemeItemBindingImpl extends AdapterThemeItemBinding implements com.ellaro.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterThemeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views, which the constructor casts by position: the
        // LinearLayout at 0, the CoverImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterThemeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ellaro.base.ui.CoverImageView) bindings[1]
            );
        this.imagePreview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ellaro.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 wipes pending variable bits. This loses nothing,
                // because 0x4 matches every update mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, for example 0x2 from a recent setViewHolder, keeps this true
            // until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ellaro.base.BR.theme == variableId) {
            setTheme((com.ellaro.base.model.Theme) variable);
        }
        else if (com.ellaro.base.BR.viewHolder == variableId) {
            setViewHolder((com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ellaro.base.BR.theme);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x2 triggers a rebind that updates no view, since only the click callback uses
            // the holder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ellaro.base.BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock, so a bit set by a concurrent
        // setter leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellaro.base.model.Theme theme = mTheme;
        com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder viewHolder = mViewHolder;
        java.lang.String themeTitle = null;
        java.lang.String themeCover = null;

        // Mask 0x5 covers theme (0x1) and full rebind (0x4). Flags 0x3 redraw the cover and title
        // once, and flags 0x2 alone redraw nothing.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null theme leaves both strings null, and both are still applied, clearing
                    // the thumbnail source and the title text instead of keeping old content.
                    if (theme != null) {
                        // read theme.title
                        themeTitle = theme.getTitle();
                        // read theme.cover
                        themeCover = theme.getCover();
                    }

                    com.ellaro.base.BindingAdapterKt.loadThumb(this.imagePreview, themeCover);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, themeTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, since the same callback object serves every click.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder viewHolder = mViewHolder;
        // The theme is read when the click happens, so a theme set after binding is what the
        // listener receives, and it can be null.
        com.ellaro.base.model.Theme theme = mTheme;
        boolean viewHolderJavaLangObjectNull = false;

        // Clicks are dropped when no holder has been set.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {

            kotlin.jvm.functions.Function1<com.ellaro.base.model.Theme, kotlin.Unit> onThemeClickListener = null;

            onThemeClickListener = viewHolder.getOnThemeClickListener();

            // Clicks are also dropped when the holder has no theme listener.
            if (onThemeClickListener == null) {
                return;
            }

            onThemeClickListener.invoke(theme);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
