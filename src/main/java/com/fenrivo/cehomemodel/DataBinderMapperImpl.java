/*
 * Maps layout resource ids and root-view tags to data-binding classes for two layouts, an item and
 * a header. getDataBinder checks the layout id, then confirms the root view's tag string before
 * creating the matching binding, and getLayoutId does the reverse lookup from tag to id.
 * convertBrIdToString turns a numeric variable id into its name through a fixed table. Unknown
 * layout ids give null, and unknown tags give 0.
 */
package com.fenrivo.cehomemodel;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.databinding.DevtoolsDemoNiubirecycleItemBinding;
import com.fenrivo.cehomemodel.databinding.DevtoolsDemoNiubirecycleviewHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  public DataBinderMapperImpl() {
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.devtools_demo_niubirecycle_item: {
        // The tag names the layout variant; a root view without a tag cannot be matched, so it
        // throws.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Switching on hashCode narrows the tag to one candidate cheaply, and equals then rules
        // out other strings with the same hash. A case constant has to equal the hash of the
        // string in its equals check, or that tag is never accepted.
        switch(tag.hashCode()) {
          case 2083404937:
          if(tag.equals("layout/devtools_demo_niubirecycle_item_0")) {
            return new DevtoolsDemoNiubirecycleItemBinding(component, view);
          }
          // An equals mismatch falls through to this empty default and then to the throw below.
          default: {
          }
        }
        throw new IllegalArgumentException("The tag for devtools_demo_niubirecycle_item is invalid. Received: " + tag);
      }
      case R.layout.devtools_demo_niubirecycleview_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1918741566:
          if(tag.equals("layout/devtools_demo_niubirecycleview_header_0")) {
            return new DevtoolsDemoNiubirecycleviewHeaderBinding(component, view);
          }
          default: {
          }
        }
        throw new IllegalArgumentException("The tag for devtools_demo_niubirecycleview_header is invalid. Received: " + tag);
      }
    }
    // Layout ids other than the two handled above return null instead of throwing.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, so an array of several root views is never bound here.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/devtools_demo_niubirecycle_item_0 takes the first case and
    // returns R.layout.devtools_demo_niubirecycle_item, while a different string with the same
    // hash breaks out and returns 0.
    switch(tag.hashCode()) {
      case 2083404937: {
        if(tag.equals("layout/devtools_demo_niubirecycle_item_0")) {
          return R.layout.devtools_demo_niubirecycle_item;
        }
        break;
      }
      case 1918741566: {
        if(tag.equals("layout/devtools_demo_niubirecycleview_header_0")) {
          return R.layout.devtools_demo_niubirecycleview_header;
        }
        break;
      }
    }
    return 0;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Index 0 gives _all and index 1 gives data; any index outside 0..1, including a negative one,
    // returns null instead of throwing.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  
  /**
   * Because the table is in a nested class, it is built only when convertBrIdToString first reads
   * it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"data"};
  }
}
