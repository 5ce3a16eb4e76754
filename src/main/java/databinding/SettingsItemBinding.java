/*
 * Holds one settings row's bound SettingItem and no view references. The subclass's setItem fills
 * the field that getItem returns.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import setting.SettingItem;

/**
 * Binding of item_settings: one entry of the settings list.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    /**
     * Null until setItem runs. The accessor names use item, while the field is called setting.
     */
    protected SettingItem setting;

    public SettingsItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public SettingItem getItem() {
        return setting;
    }

    public abstract void setItem(SettingItem item);
}
