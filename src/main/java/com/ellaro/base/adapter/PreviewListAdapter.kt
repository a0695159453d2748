/*
 * Shows each screenshot path as a thumbnail: each row inflates adapter_preview_item and receives
 * its path and holder, which carries the lambda that receives a position. The adapter shares
 * AssetPathDiff with PreviewFullAdapter.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.databinding.AdapterPreviewItemBinding

/**
 * The strip of screenshot thumbnails; a tap hands on the position.
 */
class PreviewListAdapter(private val onPreviewClickListener: (Int) -> Unit) :
    ListAdapter<String, PreviewListAdapter.PreviewHolder>(AssetPathDiff) {

    class PreviewHolder(
        val binding: AdapterPreviewItemBinding,
        val onPreviewClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreviewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_preview_item, parent, false),
        onPreviewClickListener
    )

    /**
     * Binding runs at once, so a recycled thumbnail never shows the previous path.
     */
    override fun onBindViewHolder(holder: PreviewHolder, position: Int) = with(holder.binding) {
        setAssetPath(getItem(position))
        setViewHolder(holder)
        executePendingBindings()
    }
}

/**
 * Compares paths by equality for both checks, so identical paths count as one unchanged item and a
 * changed path is a removal plus an insertion, never an in-place change.
 */
internal object AssetPathDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
