/*
 * Supplies the TV screen's navigation action ids, server type and enabled flag to its base class
 * through overriding getters that return fields set in the constructor. The action ids for
 * favourite categories, adding a category, movies, series and settings are final. The server type,
 * the EPG action id and the enabled flag are not, so they can change after construction.
 * createViewExtra only writes a debug log of the server type, and the view cache is cleared each
 * time the view is destroyed.
 */
package com.jalvavia.mytv.ui.tv;

import com.jalvavia.mytv.manage.ServerType;

import timber.log.Timber;

import java.util.LinkedHashMap;

public final class TvFragment extends Hilt_TvFragment {
    /**
     * Emptied by clearCache on each onDestroyView; no code in this class adds entries.
     */
    public LinkedHashMap cache;
    public final int selectFavCategoryActionId;
    public final int addCategoryActionId;
    public final int movieActionId;
    public final int seriesActionId;
    public final int settingsActionId;
    public ServerType serverType;
    public int epgActionId;
    public boolean enabled;

    public TvFragment() {
        this.cache = new LinkedHashMap();
        this.selectFavCategoryActionId = com.fourk.general.R.id.action_tvFragment_to_selectFavCategoryFragment;
        this.addCategoryActionId = com.fourk.general.R.id.action_tvFragment_to_addCategoryFragment;
        this.movieActionId = com.fourk.general.R.id.action_tvFragment_to_movieFragment;
        this.seriesActionId = com.fourk.general.R.id.action_tvFragment_to_seriesFragment;
        this.settingsActionId = com.fourk.general.R.id.action_tvFragment_to_settingsFragment;
        // Starts as STALKER; getServerType and the createViewExtra log both read this field, so a
        // later change shows up in both.
        this.serverType = ServerType.STALKER;
        this.epgActionId = com.fourk.general.R.id.action_tvFragment_to_epgFragment;
        // isEnabled returns this flag; it starts true and this class never changes it.
        this.enabled = true;
    }

    @Override
    public final void createViewExtra() {
        // The log message is only built when Timber.treeCount() returns a positive value, so no string work
        // happens otherwise.
        if (Timber.treeCount() > 0) {
            Timber.d("createViewExtra: " + TvFragment.class.getCanonicalName() + " serverType: " + this.serverType);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView, so the cache is dropped once the base teardown has
        // run.
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.cache.clear();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final ServerType getServerType() {
        return this.serverType;
    }

    @Override
    public final int getEpgActionId() {
        return this.epgActionId;
    }

    @Override
    public final int getAddCategoryActionId() {
        return this.addCategoryActionId;
    }

    @Override
    public final int getMovieActionId() {
        return this.movieActionId;
    }

    @Override
    public final int getSelectFavCategoryActionId() {
        return this.selectFavCategoryActionId;
    }

    @Override
    public final int getSeriesActionId() {
        return this.seriesActionId;
    }

    @Override
    public final int getSettingsActionId() {
        return this.settingsActionId;
    }
}
