package login;

import android.view.View;
import android.widget.AdapterView;

import com.jalvavia.mytv.ui.login.BaseLoginFragment;

/** A saved profile picked in the login screen's grid (kind 0): it becomes the active one and is loaded. */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BaseLoginFragment fragment;

    public GridItemClickListener(int kind, BaseLoginFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectProfile(fragment.profileAdapter.getItem(position));
    }
}
