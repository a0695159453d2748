/*
 * Shows each screenshot path as a fullscreen page: AssetPathDiff compares submitted paths, each
 * row inflates adapter_full_preview_item and receives its path and holder, and the holder carries
 * the lambda that receives a position.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.databinding.AdapterFullPreviewItemBinding

/**
 * The fullscreen screenshot pages; a tap hands on the position.
 */
class PreviewFullAdapter(private val onPreviewClickListener: (Int) -> Unit) :
    ListAdapter<String, PreviewFullAdapter.PreviewHolder>(AssetPathDiff) {

    class PreviewHolder(
        val binding: AdapterFullPreviewItemBinding,
        val onPreviewClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because the RecyclerView adds each row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreviewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_full_preview_item, parent, false),
        onPreviewClickListener
    )

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) = with(holder.binding) {
        /**
         * Both variables are set before executePendingBindings, so one pass writes the page with
         * its new path.
         */
        setAssetPath(getItem(position))
        setViewHolder(holder)
        executePendingBindings()
    }
}
