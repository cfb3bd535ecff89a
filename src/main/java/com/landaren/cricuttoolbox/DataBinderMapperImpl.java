/*
 * Maps layout resource ids and view tags to binding objects for twelve layouts. A layout id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. The nested InnerLayoutIdLookup map runs the other way, from that tag string to the layout
 * id, and InnerBrLookup turns the BR property numbers back into names. Layouts outside the table
 * give null or 0, and collectDependencies supplies two further mappers.
 */
package com.landaren.cricuttoolbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.databinding.DragItemLayoutBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutBackgroundPickerTabsBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutBorderWidgetBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutBottomMenuWidgetBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutDraftItemBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutFlexItemBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutFontItemBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutGradientColorWidgetBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutShadowWidgetBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutTextAlignmentWidgetBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutTextGradientWidgetBindingImpl;
import com.landaren.cricuttoolbox.databinding.LayoutTextStyleWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the twelve layouts, 1 to 12. They must stay positive and distinct, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats only values above 0 as
   * known layouts.
   */
  private static final int LAYOUT_DRAGITEMLAYOUT = 1;

  private static final int LAYOUT_LAYOUTBACKGROUNDPICKERTABS = 2;

  private static final int LAYOUT_LAYOUTBORDERWIDGET = 3;

  private static final int LAYOUT_LAYOUTBOTTOMMENUWIDGET = 4;

  private static final int LAYOUT_LAYOUTDRAFTITEM = 5;

  private static final int LAYOUT_LAYOUTFLEXITEM = 6;

  private static final int LAYOUT_LAYOUTFONTITEM = 7;

  private static final int LAYOUT_LAYOUTGRADIENTCOLORWIDGET = 8;

  private static final int LAYOUT_LAYOUTSHADOWWIDGET = 9;

  private static final int LAYOUT_LAYOUTTEXTALIGNMENTWIDGET = 10;

  private static final int LAYOUT_LAYOUTTEXTGRADIENTWIDGET = 11;

  private static final int LAYOUT_LAYOUTTEXTSTYLEWIDGET = 12;

  /**
   * Maps R.layout ids to the local numbers above; the initial capacity matches the twelve entries
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_item_layout, LAYOUT_DRAGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_picker_tabs, LAYOUT_LAYOUTBACKGROUNDPICKERTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_border_widget, LAYOUT_LAYOUTBORDERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_menu_widget, LAYOUT_LAYOUTBOTTOMMENUWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_draft_item, LAYOUT_LAYOUTDRAFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flex_item, LAYOUT_LAYOUTFLEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_font_item, LAYOUT_LAYOUTFONTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gradient_color_widget, LAYOUT_LAYOUTGRADIENTCOLORWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shadow_widget, LAYOUT_LAYOUTSHADOWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_alignment_widget, LAYOUT_LAYOUTTEXTALIGNMENTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_gradient_widget, LAYOUT_LAYOUTTEXTGRADIENTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_style_widget, LAYOUT_LAYOUTTEXTSTYLEWIDGET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId gets 0 here, skips the whole block and ends in null. For example,
    // R.layout.layout_shadow_widget yields 9, which selects the case that requires the tag
    // "layout/layout_shadow_widget_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout it was inflated from; a null tag is rejected
      // with a RuntimeException rather than falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag string ending in _0. Any other tag, such as
      // one from a different layout, throws IllegalArgumentException naming the received value.
      // These strings must match the keys in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_DRAGITEMLAYOUT: {
          if ("layout/drag_item_layout_0".equals(tag)) {
            return new DragItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drag_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDPICKERTABS: {
          if ("layout/layout_background_picker_tabs_0".equals(tag)) {
            return new LayoutBackgroundPickerTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_picker_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBORDERWIDGET: {
          if ("layout/layout_border_widget_0".equals(tag)) {
            return new LayoutBorderWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_border_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMMENUWIDGET: {
          if ("layout/layout_bottom_menu_widget_0".equals(tag)) {
            return new LayoutBottomMenuWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_menu_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAFTITEM: {
          if ("layout/layout_draft_item_0".equals(tag)) {
            return new LayoutDraftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_draft_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLEXITEM: {
          if ("layout/layout_flex_item_0".equals(tag)) {
            return new LayoutFlexItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flex_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFONTITEM: {
          if ("layout/layout_font_item_0".equals(tag)) {
            return new LayoutFontItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_font_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGRADIENTCOLORWIDGET: {
          if ("layout/layout_gradient_color_widget_0".equals(tag)) {
            return new LayoutGradientColorWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gradient_color_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHADOWWIDGET: {
          if ("layout/layout_shadow_widget_0".equals(tag)) {
            return new LayoutShadowWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shadow_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTALIGNMENTWIDGET: {
          if ("layout/layout_text_alignment_widget_0".equals(tag)) {
            return new LayoutTextAlignmentWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_alignment_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTGRADIENTWIDGET: {
          if ("layout/layout_text_gradient_widget_0".equals(tag)) {
            return new LayoutTextGradientWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_gradient_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTSTYLEWIDGET: {
          if ("layout/layout_text_style_widget_0".equals(tag)) {
            return new LayoutTextStyleWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_style_widget is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays give null. For a listed layout the first view must carry a tag, or a
    // RuntimeException is thrown. Otherwise the method returns null in every case, because no
    // branch builds a binding from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder. A tag such as "layout/layout_font_item_0" gives
    // R.layout.layout_font_item, and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 4; for example, 2 gives
    // "selectedPosition", matching BR.selectedPosition.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two further mappers are returned: the one for the base adapters package and the one in
    // com.chad.library. A new list and new mapper instances are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the Java class loader fills the map only when convertBrIdToString
   * first reads it. The keys and names must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "selectedPosition");
      sKeys.put(3, "selection");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Also filled on first use, by getLayoutId. Each key is the same tag string that getDataBinder
   * compares against, so adding a layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP and
   * the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/drag_item_layout_0", R.layout.drag_item_layout);
      sKeys.put("layout/layout_background_picker_tabs_0", R.layout.layout_background_picker_tabs);
      sKeys.put("layout/layout_border_widget_0", R.layout.layout_border_widget);
      sKeys.put("layout/layout_bottom_menu_widget_0", R.layout.layout_bottom_menu_widget);
      sKeys.put("layout/layout_draft_item_0", R.layout.layout_draft_item);
      sKeys.put("layout/layout_flex_item_0", R.layout.layout_flex_item);
      sKeys.put("layout/layout_font_item_0", R.layout.layout_font_item);
      sKeys.put("layout/layout_gradient_color_widget_0", R.layout.layout_gradient_color_widget);
      sKeys.put("layout/layout_shadow_widget_0", R.layout.layout_shadow_widget);
      sKeys.put("layout/layout_text_alignment_widget_0", R.layout.layout_text_alignment_widget);
      sKeys.put("layout/layout_text_gradient_widget_0", R.layout.layout_text_gradient_widget);
      sKeys.put("layout/layout_text_style_widget_0", R.layout.layout_text_style_widget);
    }
  }
}
