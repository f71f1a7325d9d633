/*
 * Turns a layout id and its inflated root view into the generated binding for this module's two
 * list-item layouts. A layout id is first mapped to a small local index. The root view's tag is
 * then checked against the one tag expected for that layout before the binding is built.
 * getLayoutId maps the other way, from tag to layout id, and convertBrIdToString names the
 * property ids. collectDependencies adds the library's base adapters mapper.
 */
package com.fenrivo.job;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivo.job.databinding.ItemCvListBindingImpl;
import com.fenrivo.job.databinding.ItemNewJobListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the job package's two bound layouts (item_cv_list, item_new_job_list) and their root tags
 * to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMCVLIST = 1;

  private static final int LAYOUT_ITEMNEWJOBLIST = 2;

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cv_list, LAYOUT_ITEMCVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_job_list, LAYOUT_ITEMNEWJOBLIST);
  }

  /**
   * For example, R.layout.item_new_job_list maps to 2, and only a root tagged
   * "layout/item_new_job_list_0" yields an ItemNewJobListBindingImpl. An unknown layout id gives
   * null, while a known one with a missing or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCVLIST: {
          if ("layout/item_cv_list_0".equals(tag)) {
            return new ItemCvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWJOBLIST: {
          if ("layout/item_new_job_list_0".equals(tag)) {
            return new ItemNewJobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_job_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * A null or unknown tag gives 0, the same "no layout" value the lookup above uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Both lookups sit in nested classes, so each map is built on its first use under Java's class
   * initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_cv_list_0", R.layout.item_cv_list);
      sKeys.put("layout/item_new_job_list_0", R.layout.item_new_job_list);
    }
  }
}
