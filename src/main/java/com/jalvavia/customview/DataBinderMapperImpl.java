/*
 * Maps this module's two data-binding layouts to generated binding classes, so the data-binding
 * runtime can build a binding from an inflated view. layoutIds turns a layout resource id into a
 * local index for the switch in getDataBinder. LayoutTags.tagToLayout turns a root view's tag
 * string into the layout id that getLayoutId returns. getDataBinder compares the tag again before
 * constructing, so an index and its tag must describe the same layout in both tables.
 */
package com.jalvavia.customview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.tracks.CategoryChannelsBinding;
import app.binding.tracks.ChannelListBinding;

import com.fourk.general.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here
     * and the indices start at 1.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray tmpArray = new SparseIntArray(2);
        tmpArray.put(R.layout.layout_player_controller, 1);
        tmpArray.put(R.layout.layout_smart_list_view, 2);
        layoutIds = tmpArray;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Layouts not listed give 0 and end at the final return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.layout_smart_list_view maps to 2; a view tagged
            // "layout/layout_smart_list_view_0" gets a ChannelListBinding, and any other tag
            // throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/layout_player_controller_0".equals(tag)) {
                        return new CategoryChannelsBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_player_controller is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/layout_smart_list_view_0".equals(tag)) {
                        return new ChannelListBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_smart_list_view is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This variant never builds a binding: for a listed layout it only checks that the first
        // view has a tag, then throws or returns null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gets the same answer, 0, as an unknown one.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayout.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The data-binding runtime also consults these two mappers: the library's base adapters
        // and the com.jalvavia.base module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalvavia.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // No binding variables of this module have BR ids; BR._all is named by the base-adapters mapper.
        return null;
    }

    public static final class LayoutTags {
        /**
         * Each key is exactly the string that getDataBinder compares against, and each value is
         * the matching R.layout id.
         */
        public static final HashMap<String, Integer> tagToLayout;
        static {
            HashMap<String, Integer> tmpMap = new HashMap<String, Integer>(2);
            tmpMap.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
            tmpMap.put("layout/layout_smart_list_view_0", R.layout.layout_smart_list_view);
            tagToLayout = tmpMap;
        }
    }
}
