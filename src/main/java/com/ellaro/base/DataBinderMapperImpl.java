/*
 * Maps this app's data binding layouts to their binding classes for the merged mapper in
 * androidx.databinding. getLayoutId turns a root view's tag into a layout id, getDataBinder turns
 * that id and the inflated root into a binding, and convertBrIdToString turns a BR id back into
 * its variable name. Each lookup is a fixed switch or array, so a new layout or variable must be
 * added to each of them.
 */
package com.ellaro.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.databinding.ActivityMainBindingImpl;
import com.ellaro.base.databinding.ActivityMoreThemesBindingImpl;
import com.ellaro.base.databinding.AdapterFullPreviewItemBindingImpl;
import com.ellaro.base.databinding.AdapterPreviewItemBindingImpl;
import com.ellaro.base.databinding.AdapterQuickItemBindingImpl;
import com.ellaro.base.databinding.AdapterThemeItemBindingImpl;

/**
 * Creates the binding class of each data binding layout of this app from its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexed by BR id: entry i must be the name of the BR constant whose value is i, e.g. BR.theme
   * is 3 and BR_NAMES[3] is "theme".
   */
  private static final String[] BR_NAMES = {"_all", "assetPath", "headerPath", "theme", "viewHolder"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_main:
        return new ActivityMainBindingImpl(component, view);
      case R.layout.activity_more_themes:
        return new ActivityMoreThemesBindingImpl(component, view);
      case R.layout.adapter_full_preview_item:
        return new AdapterFullPreviewItemBindingImpl(component, view);
      case R.layout.adapter_preview_item:
        return new AdapterPreviewItemBindingImpl(component, view);
      case R.layout.adapter_quick_item:
        return new AdapterQuickItemBindingImpl(component, view);
      case R.layout.adapter_theme_item:
        return new AdapterThemeItemBindingImpl(component, view);
    }
    // An id that matches none of these layouts gives null, which tells the merged mapper that this
    // mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // String.valueOf turns a null tag into the text "null", which matches no case, so a null tag
    // yields 0 instead of the NullPointerException a switch on a null string throws.
    switch(String.valueOf(tag)) {
      // Tags are matched whole, so a root's tag must read exactly layout/, the layout name, then
      // _0.
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/activity_more_themes_0": return R.layout.activity_more_themes;
      case "layout/adapter_full_preview_item_0": return R.layout.adapter_full_preview_item;
      case "layout/adapter_preview_item_0": return R.layout.adapter_preview_item;
      case "layout/adapter_quick_item_0": return R.layout.adapter_quick_item;
      case "layout/adapter_theme_item_0": return R.layout.adapter_theme_item;
    }
    // 0 is never a valid resource id, so it marks a tag that names none of these layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 give null instead of throwing; e.g. 5 equals BR_NAMES.length and gives
    // null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
