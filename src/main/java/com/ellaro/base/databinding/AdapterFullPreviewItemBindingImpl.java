/*
 * Binds a list item made of a FrameLayout root and an ImageView, loading an asset path string into
 * the image. Clicks on the root are passed on, with the item's adapter position, to a listener
 * held by a PreviewFullAdapter.PreviewHolder. Each setter stores its variable, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The click listener is attached on
 * the full-invalidate pass that the constructor starts, and it reads the holder only when a click
 * happens.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterFullPreviewItemBindingImpl extends AdapterFullPreviewItemBinding implements com.ellaro.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterFullPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views, and the private constructor casts them by index: the root
        // at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterFullPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imagePreview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ellaro.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending variable bits are replaced by
                // the full-rebind bit. 0x4 alone still reloads the image (mask 0x6) and reattaches
                // the click listener (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a bit left by a setter since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ellaro.base.BR.viewHolder == variableId) {
            setViewHolder((com.ellaro.base.adapter.PreviewFullAdapter.PreviewHolder) variable);
        }
        else if (com.ellaro.base.BR.assetPath == variableId) {
            setAssetPath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.ellaro.base.adapter.PreviewFullAdapter.PreviewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // No step in executeBindings keys on bit 0x1, because the click callback reads
            // mViewHolder directly. Setting only the holder therefore changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ellaro.base.BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setAssetPath(@Nullable String assetPath) {
        this.mAssetPath = assetPath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ellaro.base.BR.assetPath);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellaro.base.adapter.PreviewFullAdapter.PreviewHolder viewHolder = mViewHolder;
        java.lang.String assetPath = mAssetPath;
        // Mask 0x6 covers assetPath (0x2) and full rebind (0x4). For example, flags 0x1 from a
        // holder change alone skip the image, while 0x2 or 0x4 reload it, even when the path is
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.ellaro.base.BindingAdapterKt.loadImage(this.imagePreview, assetPath);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ellaro.base.adapter.PreviewFullAdapter.PreviewHolder viewHolder = mViewHolder;
        boolean viewHolderJavaLangObjectNull = false;

        // The holder is read once into a local variable. With no holder, or with a holder whose
        // listener is null, the click does nothing.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {

            kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> onPreviewClickListener = null;
            java.lang.Integer viewHolderGetAdapterPositionInt = 0;

            onPreviewClickListener = viewHolder.getOnPreviewClickListener();

            if (onPreviewClickListener != null) {
                // The position is read at click time, not stored when the item is bound.
                viewHolderGetAdapterPositionInt = viewHolder.getAdapterPosition();
                onPreviewClickListener.invoke(viewHolderGetAdapterPositionInt);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): assetPath
        flag 2 (0x4L): null
    flag mapping end*/
}
