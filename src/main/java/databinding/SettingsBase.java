/*
 * Holds eleven views of the login screen for a concrete subclass: five MaterialButtons, four text
 * views, a GridView and a RecyclerView. It has no bound data, and the constructor passes 0
 * observed fields, so any text these views show must be set from outside the binding.
 */
package databinding;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_login: the saved portals (a row and a grid), the buttons that add or restore
 * them, and the device's MAC, provider code and app version.
 */
public abstract class SettingsBase extends ViewDataBinding {
    public final MaterialButton addPortal;
    public final AppCompatTextView appVersion;
    public final MaterialButton backup;
    public final MaterialButton code;
    public final AppCompatTextView header;
    /**
     * Both profileGrid and profileList are kept, so code that fills saved portals can reach either
     * container.
     */
    public final GridView profileGrid;
    public final RecyclerView profileList;
    public final AppCompatTextView providerCode;
    public final MaterialButton stalkerIdSetting;
    public final AppCompatTextView stalkerMac;
    public final MaterialButton web;

    /**
     * Five parameters are MaterialButtons and four are AppCompatTextViews. Within each type, only
     * the position links a view to its field, so callers must keep this exact order.
     */
    public SettingsBase(Object _bindingComponent, View _root, MaterialButton addPortal, AppCompatTextView appVersion,
            MaterialButton backup, MaterialButton code, AppCompatTextView header, GridView profileGrid,
            RecyclerView profileList, AppCompatTextView providerCode, MaterialButton stalkerIdSetting,
            AppCompatTextView stalkerMac, MaterialButton web) {
        super(_bindingComponent, _root, 0);
        this.addPortal = addPortal;
        this.appVersion = appVersion;
        this.backup = backup;
        this.code = code;
        this.header = header;
        this.profileGrid = profileGrid;
        this.profileList = profileList;
        this.providerCode = providerCode;
        this.stalkerIdSetting = stalkerIdSetting;
        this.stalkerMac = stalkerMac;
        this.web = web;
    }
}
