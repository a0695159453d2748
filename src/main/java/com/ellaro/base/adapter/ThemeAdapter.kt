/*
 * Lists themes as quick items on the main screen: each row inflates adapter_quick_item and
 * receives its theme and holder, which carries the click lambda. ThemeDiff, declared here, is
 * shared with MoreThemeAdapter.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.databinding.AdapterQuickItemBinding
import com.ellaro.base.model.Theme

/**
 * The few other themes on the main screen; a tap hands on the theme.
 */
class ThemeAdapter(private val onThemeClickListener: (Theme) -> Unit) :
    ListAdapter<Theme, ThemeAdapter.ThemeHolder>(ThemeDiff) {

    class ThemeHolder(
        val binding: AdapterQuickItemBinding,
        val onThemeClickListener: (Theme) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThemeHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_quick_item, parent, false),
        onThemeClickListener
    )

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) = with(holder.binding) {
        setTheme(getItem(position))
        setViewHolder(holder)
        /**
         * Binding runs at once, so a recycled row never shows the previous theme.
         */
        executePendingBindings()
    }
}

/**
 * Items match by pckag, so an entry whose title or rating changes keeps its row and is rebound in
 * place.
 */
internal object ThemeDiff : DiffUtil.ItemCallback<Theme>() {
    override fun areItemsTheSame(oldItem: Theme, newItem: Theme) = oldItem.pckag == newItem.pckag
    /**
     * Contents compare with Theme's equals, so any difference it sees triggers a rebind of that
     * row.
     */
    override fun areContentsTheSame(oldItem: Theme, newItem: Theme) = oldItem == newItem
}
