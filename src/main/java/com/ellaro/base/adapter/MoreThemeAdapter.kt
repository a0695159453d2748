/*
 * A ListAdapter that diffs submitted theme lists with ThemeDiff, inflates adapter_theme_item for
 * each row and binds the row's theme and its holder. The holder carries the click lambda given to
 * the adapter, so the binding receives the lambda through the viewHolder variable.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.databinding.AdapterThemeItemBinding
import com.ellaro.base.model.Theme

/**
 * Every other theme, one a row, on the more themes screen; a tap hands on the theme.
 */
class MoreThemeAdapter(private val onThemeClickListener: (Theme) -> Unit) :
    ListAdapter<Theme, MoreThemeAdapter.ThemeHolder>(ThemeDiff) {

    class ThemeHolder(
        val binding: AdapterThemeItemBinding,
        val onThemeClickListener: (Theme) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThemeHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_theme_item, parent, false),
        onThemeClickListener
    )

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) = with(holder.binding) {
        setTheme(getItem(position))
        setViewHolder(holder)
        /**
         * Runs the bindings now instead of at the next frame, so a recycled row doesn't briefly
         * show its previous theme.
         */
        executePendingBindings()
    }
}
