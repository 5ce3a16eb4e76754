/*
 * Animatable Float property that fades every direct child of a ViewGroup together while leaving
 * the group's own alpha alone. The last value set is kept in a view tag, so get returns it.
 */
package app.animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fourk.general.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA =
            new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public @NonNull
    Float get(@NonNull ViewGroup object) {
        Float value = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Before any set call the tag is absent, so reads start from 1, fully opaque.
        return value != null ? value : 1F;
    }

    @Override
    public void set(@NonNull ViewGroup object, @NonNull Float alpha) {
        object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        // Only children present now are updated; views added later keep their own alpha.
        int count = object.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = object.getChildAt(i);
            child.setAlpha(alpha);
        }
    }
}
