package com.jalvavia.player;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import trackbindings.ItemTrackBinding;

/**
 * Data-binding mapper of the com.jalvavia.player module: builds the binding of its one layout, the
 * track row item_exo_track. Any other layout returns null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.item_exo_track) {
            // A handled layout must carry a tag, and it must equal exactly "layout/item_exo_track_0".
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/item_exo_track_0".equals(tag)) {
                return new ItemTrackBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException("The tag for item_exo_track is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return "layout/item_exo_track_0".equals(tag) ? R.layout.item_exo_track : 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
