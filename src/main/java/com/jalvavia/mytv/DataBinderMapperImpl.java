/*
 * Resolves this module's data-binding layouts: given an inflated root view and an R.layout id it
 * builds the matching generated binding object, and given a root tag string it returns the
 * R.layout id. Two static tables drive it. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a
 * dense local number from 1 to 73, which the getDataBinder switches use. InnerLayoutIdLookup.sKeys
 * turns a tag such as "layout/fragment_pin_0" back into the R.layout id for getLayoutId. Unknown
 * ids and tags give null or 0 rather than an exception, a known layout whose root view lacks the
 * expected tag throws, and collectDependencies names four further mappers for layouts outside
 * these tables.
 */
package com.jalvavia.mytv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import databinding.AddAddressBinding;
import databinding.CategoryEditBinding;
import databinding.FragmentTvCategoryHideListBinding;
import databinding.CategoryListBinding;
import databinding.ChannelItemBinding;
import databinding.SnackbarChannelOperationBinding;
import databinding.ChannelListBinding;
import databinding.ChannelLockBinding;
import databinding.ChannelNameBinding;
import databinding.ChannelPlayerBinding;
import databinding.DateTextBinding;
import databinding.EditDialogBinding;
import databinding.EpgChannelBinding;
import databinding.EpgItemBinding;
import databinding.EpisodeListBinding;
import databinding.FragmentEpisodeBinding;
import databinding.ExitDialogBinding;
import databinding.ExoControlsBinding;
import databinding.FavoriteCategoriesBinding;
import databinding.FragmentChannelMenuBinding;
import databinding.FragmentDirectLoadingBinding;
import databinding.FragmentMovieInfoBinding;
import databinding.FragmentMoviePlayerBinding;
import databinding.FragmentSeriesSearchBinding;
import databinding.FragmentSettingsBinding;
import databinding.HideToggleBinding;
import databinding.ImageTextBinding;
import databinding.ItemEpgDateBinding;
import databinding.ItemTextBinding;
import databinding.LayoutInfobarActionsBinding;
import databinding.LayoutInfobarBinding;
import databinding.LayoutSeriesHeaderBinding;
import databinding.LoadingBinding;
import databinding.MainMenuBinding;
import databinding.MenuButtonsBinding;
import databinding.MenuStyleBinding;
import databinding.MovieDetailBinding;
import databinding.MovieEditCategoryBinding;
import databinding.MovieItemBinding;
import databinding.ItemMovieBinding;
import databinding.MovieListBinding;
import databinding.MovieSearchBinding;
import databinding.MoviePlayerBinding;
import databinding.PinBinding;
import databinding.PlayerBinding;
import databinding.PlayerControlsBinding;
import databinding.PlayerVlcControllerBinding;
import databinding.PlayerListBinding;
import databinding.PlayerScreenBinding;
import databinding.PlayerTypeBinding;
import databinding.PlayerVlcBinding;
import databinding.ProfileActionsBinding;
import databinding.ProfileBinding;
import databinding.ProfileItemBinding;
import databinding.ProgressTimeBinding;
import databinding.QrCodeBinding;
import databinding.RootLayoutBinding;
import databinding.SearchBarBinding;
import databinding.SeasonListBinding;
import databinding.SeriesDetailBinding;
import databinding.SeriesEditBinding;
import databinding.SeriesItemBinding;
import databinding.SeriesScreenBinding;
import databinding.SettingsBinding;
import databinding.ShortEpgItemBinding;
import databinding.SimpleTextBinding;
import databinding.StalkerLoginBinding;
import databinding.StalkerPrefixBinding;
import databinding.SubscriptionBinding;
import databinding.TitleBinding;
import databinding.TrackListBinding;
import databinding.TvScreenBinding;
import databinding.UpdateProgressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means editing four places that must agree: a LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.sKeys. If the case is missing, the layout silently resolves to null. If the
 * sKeys entry is missing, getLayoutId returns 0 for its tag. If the put is missing, neither switch
 * is ever reached for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and never use 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. The value 0 is therefore reserved to mean "not one of this module's layouts", and
   * the > 0 tests in both getDataBinder overloads rely on that.
   */
  private static final int LAYOUT_DIALOGEPISODELIST = 1;

  /**
   * The numbering follows the alphabetical order of the layout file names (dialog_, fragment_,
   * header_, item_, layout_, player_, snackbar_). The code itself only needs each value to be
   * unique and within 1 to 73, since lookups and switches work by value.
   */
  private static final int LAYOUT_DIALOGEXIT = 2;

  private static final int LAYOUT_DIALOGUPDATE = 3;

  private static final int LAYOUT_DIALOGVLCTRACK = 4;

  private static final int LAYOUT_FRAGMENTADDCATEGORY = 5;

  private static final int LAYOUT_FRAGMENTCATEGORYMENU = 6;

  private static final int LAYOUT_FRAGMENTCHANNELMENU = 7;

  private static final int LAYOUT_FRAGMENTDIRECTLOADING = 8;

  private static final int LAYOUT_FRAGMENTEPG = 9;

  private static final int LAYOUT_FRAGMENTEPGPLAYER = 10;

  private static final int LAYOUT_FRAGMENTEPISODE = 11;

  private static final int LAYOUT_FRAGMENTEXITSAVEDIALOG = 12;

  private static final int LAYOUT_FRAGMENTFOURKNL = 13;

  private static final int LAYOUT_FRAGMENTLOADING = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTLOGINSETTING = 16;

  private static final int LAYOUT_FRAGMENTMENUSTYLE = 17;

  private static final int LAYOUT_FRAGMENTMODERNTV = 18;

  private static final int LAYOUT_FRAGMENTMOVIE = 19;

  private static final int LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST = 20;

  private static final int LAYOUT_FRAGMENTMOVIEINFO = 21;

  private static final int LAYOUT_FRAGMENTMOVIEPLAYER = 22;

  private static final int LAYOUT_FRAGMENTMOVIEPLAYERCHOICE = 23;

  private static final int LAYOUT_FRAGMENTMOVIESEARCH = 24;

  private static final int LAYOUT_FRAGMENTMOVIEVLCPLAYER = 25;

  private static final int LAYOUT_FRAGMENTPIN = 26;

  private static final int LAYOUT_FRAGMENTPORTALCHOICE = 27;

  private static final int LAYOUT_FRAGMENTSEASON = 28;

  private static final int LAYOUT_FRAGMENTSELECTFAVCATEGORY = 29;

  private static final int LAYOUT_FRAGMENTSERIES = 30;

  private static final int LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST = 31;

  private static final int LAYOUT_FRAGMENTSERIESINFO = 32;

  private static final int LAYOUT_FRAGMENTSERIESPLAYER = 33;

  private static final int LAYOUT_FRAGMENTSERIESSEARCH = 34;

  private static final int LAYOUT_FRAGMENTSETTINGS = 35;

  private static final int LAYOUT_FRAGMENTSIMPLEEXITDIALOG = 36;

  private static final int LAYOUT_FRAGMENTTV = 37;

  private static final int LAYOUT_FRAGMENTTVCATEGORYHIDELIST = 38;

  private static final int LAYOUT_FRAGMENTTVSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTUSERINFO = 40;

  private static final int LAYOUT_FRAGMENTWEB = 41;

  private static final int LAYOUT_HEADERCHANNELLIST = 42;

  private static final int LAYOUT_ITEMCATEGORY = 43;

  private static final int LAYOUT_ITEMCHANNEL = 44;

  private static final int LAYOUT_ITEMEDITCATEGORY = 45;

  private static final int LAYOUT_ITEMEPG = 46;

  private static final int LAYOUT_ITEMEPGDATE = 47;

  private static final int LAYOUT_ITEMEPISODE = 48;

  private static final int LAYOUT_ITEMHORIZONTALEPISODE = 49;

  /**
   * 50 is the last id handled by the first switch in getDataBinder. Ids 51 to 73 are only reached
   * through the second, guarded switch, so a new constant above 50 needs its case there and not in
   * the first switch.
   */
  private static final int LAYOUT_ITEMHORIZONTALPROFILE = 50;

  /**
   * 51 is the lowest id that passes the > 50 guard in getDataBinder, so item_movie is the first
   * layout bound by the second switch.
   */
  private static final int LAYOUT_ITEMMOVIE = 51;

  private static final int LAYOUT_ITEMPLAYERCHOICE = 52;

  private static final int LAYOUT_ITEMPROFILE = 53;

  private static final int LAYOUT_ITEMSEASON = 54;

  private static final int LAYOUT_ITEMSERIES = 55;

  private static final int LAYOUT_ITEMSETTINGS = 56;

  private static final int LAYOUT_ITEMSTALKERPREFIXMAC = 57;

  private static final int LAYOUT_ITEMSTALKERSHORTEPG = 58;

  private static final int LAYOUT_ITEMSUGGESTEDMOVIE = 59;

  private static final int LAYOUT_ITEMTEST = 60;

  private static final int LAYOUT_LAYOUTINFOBAR = 61;

  private static final int LAYOUT_LAYOUTINFOBARACTIONS = 62;

  private static final int LAYOUT_LAYOUTINFOBARBUTTONS = 63;

  private static final int LAYOUT_LAYOUTINFOBARCHANNELINFO = 64;

  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 65;

  private static final int LAYOUT_LAYOUTPLAYERMOVIEINFO = 66;

  private static final int LAYOUT_LAYOUTSERIESHEADER = 67;

  private static final int LAYOUT_LAYOUTTVCHANNEL = 68;

  private static final int LAYOUT_LAYOUTVODHEADER = 69;

  private static final int LAYOUT_PLAYERANDROIDCONTROLLER = 70;

  private static final int LAYOUT_PLAYERCONTROLLER = 71;

  private static final int LAYOUT_PLAYERVLCCONTROLLER = 72;

  /**
   * 73 is the highest local id, matching the 73 puts below and the starting capacity of both
   * lookup tables.
   */
  private static final int LAYOUT_SNACKBARCHANNELOPERATION = 73;

  /**
   * SparseIntArray keeps its keys sorted and answers get by binary search, so the order of the
   * puts below has no effect on lookups. The 73 is only the starting capacity, and the array grows
   * if more entries are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Each put pairs one resource id with one local id. If two puts used the same R.layout key,
    // the later one would overwrite the earlier, and the first layout's case could never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_episode_list, LAYOUT_DIALOGEPISODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vlc_track, LAYOUT_DIALOGVLCTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_category, LAYOUT_FRAGMENTADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_menu, LAYOUT_FRAGMENTCATEGORYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_menu, LAYOUT_FRAGMENTCHANNELMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_loading, LAYOUT_FRAGMENTDIRECTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_player, LAYOUT_FRAGMENTEPGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_save_dialog, LAYOUT_FRAGMENTEXITSAVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_four_k_nl, LAYOUT_FRAGMENTFOURKNL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_setting, LAYOUT_FRAGMENTLOGINSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_style, LAYOUT_FRAGMENTMENUSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modern_tv, LAYOUT_FRAGMENTMODERNTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_category_hide_list, LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_info, LAYOUT_FRAGMENTMOVIEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_player, LAYOUT_FRAGMENTMOVIEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_player_choice, LAYOUT_FRAGMENTMOVIEPLAYERCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_search, LAYOUT_FRAGMENTMOVIESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_vlc_player, LAYOUT_FRAGMENTMOVIEVLCPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portal_choice, LAYOUT_FRAGMENTPORTALCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season, LAYOUT_FRAGMENTSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_fav_category, LAYOUT_FRAGMENTSELECTFAVCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_category_hide_list, LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_info, LAYOUT_FRAGMENTSERIESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_player, LAYOUT_FRAGMENTSERIESPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_search, LAYOUT_FRAGMENTSERIESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_exit_dialog, LAYOUT_FRAGMENTSIMPLEEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv, LAYOUT_FRAGMENTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_category_hide_list, LAYOUT_FRAGMENTTVCATEGORYHIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_settings, LAYOUT_FRAGMENTTVSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_channel_list, LAYOUT_HEADERCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_category, LAYOUT_ITEMEDITCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg, LAYOUT_ITEMEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_date, LAYOUT_ITEMEPGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode, LAYOUT_ITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_episode, LAYOUT_ITEMHORIZONTALEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_profile, LAYOUT_ITEMHORIZONTALPROFILE);
    // From this entry on, the local ids are above 50, so these layouts are bound in the second
    // switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie, LAYOUT_ITEMMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_choice, LAYOUT_ITEMPLAYERCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_season, LAYOUT_ITEMSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stalker_prefix_mac, LAYOUT_ITEMSTALKERPREFIXMAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stalker_short_epg, LAYOUT_ITEMSTALKERSHORTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_movie, LAYOUT_ITEMSUGGESTEDMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infobar, LAYOUT_LAYOUTINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infobar_actions, LAYOUT_LAYOUTINFOBARACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infobar_buttons, LAYOUT_LAYOUTINFOBARBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infobar_channel_info, LAYOUT_LAYOUTINFOBARCHANNELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_movie_info, LAYOUT_LAYOUTPLAYERMOVIEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_series_header, LAYOUT_LAYOUTSERIESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tv_channel, LAYOUT_LAYOUTTVCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vod_header, LAYOUT_LAYOUTVODHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_android_controller, LAYOUT_PLAYERANDROIDCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controller, LAYOUT_PLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_vlc_controller, LAYOUT_PLAYERVLCCONTROLLER);
    // This is the last entry. Once the block has run, the table holds one key for each of the 73
    // constants, provided the R.layout values listed are all distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_channel_operation, LAYOUT_SNACKBARCHANNELOPERATION);
  }

  /**
   * Builds the binding for a single inflated root view. The result is null when layoutId is not
   * one of this class's layouts. It throws when the layout is known but the view's tag is missing
   * or does not match. For example, R.layout.item_movie looks up to 51. That skips every case of
   * the first switch, passes the > 50 test, and with tag "layout/item_movie_0" yields an
   * ItemMovieBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id with no put above gives 0 here. It then skips the tag read entirely and falls
    // straight to the final return, so even an untagged view yields null for such a layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only inspected inside this branch, so the "view must have a tag" failure applies
    // solely to layouts this class knows.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against a fixed literal in the chosen case. It is the
      // only check that the view really came from the layout the id names.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as a broken inflation rather than an unknown
        // layout, so it fails with an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers local ids 1 to 50. Each case either returns a binding or throws, so
      // control leaves the switch only when the id is 51 or more. Example: R.layout.fragment_epg
      // looks up to 9, the tag "layout/fragment_epg_0" matches, and an EpgChannelBinding is built
      // around the view.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGEPISODELIST: {
          // Calling equals on the literal tolerates any tag type. A tag that is not a String fails
          // the test and falls through to the throw below, as does a String with another suffix
          // such as "layout/dialog_episode_list_1". Neither case ends in a NullPointerException.
          if("layout/dialog_episode_list_0".equals(tag)) {
            return new EpisodeListBinding(view, component);
          }
          // The received tag is added to the message, so the log shows which value failed the
          // comparison for this layout.
          throw new IllegalArgumentException("The tag for dialog_episode_list is invalid. Received: " + tag);
        }
        // Binding class names here do not follow layout names; for example, dialog_exit yields
        // MainMenuBinding. To find which class a layout produces, read its case rather than
        // deriving the name from the layout file.
        case  LAYOUT_DIALOGEXIT: {
          if("layout/dialog_exit_0".equals(tag)) {
            return new MainMenuBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if("layout/dialog_update_0".equals(tag)) {
            return new UpdateProgressBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVLCTRACK: {
          if("layout/dialog_vlc_track_0".equals(tag)) {
            return new TrackListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_vlc_track is invalid. Received: " + tag);
        }
        // Each case accepts only its own tag, even when another tag belongs to a known layout. A
        // view tagged "layout/fragment_category_menu_0" passed with the id for
        // fragment_add_category (5) therefore throws here. The same view passed with the id for
        // fragment_category_menu (6) yields a CategoryEditBinding.
        case  LAYOUT_FRAGMENTADDCATEGORY: {
          if("layout/fragment_add_category_0".equals(tag)) {
            return new AddAddressBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_add_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYMENU: {
          if("layout/fragment_category_menu_0".equals(tag)) {
            return new CategoryEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_category_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELMENU: {
          if("layout/fragment_channel_menu_0".equals(tag)) {
            return new FragmentChannelMenuBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTLOADING: {
          if("layout/fragment_direct_loading_0".equals(tag)) {
            return new FragmentDirectLoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_direct_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPG: {
          if("layout/fragment_epg_0".equals(tag)) {
            return new EpgChannelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
        }
        // fragment_epg (9) and fragment_epg_player (10) are neighbouring ids with different tags.
        // A root inflated from fragment_epg carries "layout/fragment_epg_0", so passing it with
        // the fragment_epg_player id is rejected here.
        case  LAYOUT_FRAGMENTEPGPLAYER: {
          if("layout/fragment_epg_player_0".equals(tag)) {
            return new PlayerScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_epg_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODE: {
          if("layout/fragment_episode_0".equals(tag)) {
            return new FragmentEpisodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITSAVEDIALOG: {
          if("layout/fragment_exit_save_dialog_0".equals(tag)) {
            return new EditDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_save_dialog is invalid. Received: " + tag);
        }
        // Every case constructs a new binding on each call. Nothing in this class caches or reuses
        // bindings, so two calls with the same view return two distinct objects.
        case  LAYOUT_FRAGMENTFOURKNL: {
          if("layout/fragment_four_k_nl_0".equals(tag)) {
            return new StalkerLoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_four_k_nl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if("layout/fragment_loading_0".equals(tag)) {
            return new LoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        // fragment_login (15) and fragment_login_setting (16) have tags with the same start.
        // Because equals compares the whole string, "layout/fragment_login_setting_0" never
        // satisfies this case.
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new SettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSETTING: {
          if("layout/fragment_login_setting_0".equals(tag)) {
            return new StalkerPrefixBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_login_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUSTYLE: {
          if("layout/fragment_menu_style_0".equals(tag)) {
            return new MenuStyleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODERNTV: {
          if("layout/fragment_modern_tv_0".equals(tag)) {
            return new ChannelPlayerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_modern_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if("layout/fragment_movie_0".equals(tag)) {
            return new MovieListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST: {
          if("layout/fragment_movie_category_hide_list_0".equals(tag)) {
            return new MovieEditCategoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_category_hide_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEINFO: {
          if("layout/fragment_movie_info_0".equals(tag)) {
            return new FragmentMovieInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEPLAYER: {
          if("layout/fragment_movie_player_0".equals(tag)) {
            return new FragmentMoviePlayerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEPLAYERCHOICE: {
          if("layout/fragment_movie_player_choice_0".equals(tag)) {
            return new PlayerListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_player_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIESEARCH: {
          if("layout/fragment_movie_search_0".equals(tag)) {
            return new MovieSearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEVLCPLAYER: {
          if("layout/fragment_movie_vlc_player_0".equals(tag)) {
            return new PlayerVlcBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_vlc_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIN: {
          if("layout/fragment_pin_0".equals(tag)) {
            return new PinBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTALCHOICE: {
          if("layout/fragment_portal_choice_0".equals(tag)) {
            return new ProfileActionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_portal_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASON: {
          if("layout/fragment_season_0".equals(tag)) {
            return new SeasonListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_season is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFAVCATEGORY: {
          if("layout/fragment_select_fav_category_0".equals(tag)) {
            return new FavoriteCategoriesBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_select_fav_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if("layout/fragment_series_0".equals(tag)) {
            return new SeriesScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST: {
          if("layout/fragment_series_category_hide_list_0".equals(tag)) {
            return new SeriesEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_series_category_hide_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESINFO: {
          if("layout/fragment_series_info_0".equals(tag)) {
            return new SeriesDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_series_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESPLAYER: {
          if("layout/fragment_series_player_0".equals(tag)) {
            return new PlayerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_series_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESSEARCH: {
          if("layout/fragment_series_search_0".equals(tag)) {
            return new FragmentSeriesSearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_series_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEEXITDIALOG: {
          if("layout/fragment_simple_exit_dialog_0".equals(tag)) {
            return new ExitDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTV: {
          if("layout/fragment_tv_0".equals(tag)) {
            return new TvScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVCATEGORYHIDELIST: {
          if("layout/fragment_tv_category_hide_list_0".equals(tag)) {
            return new FragmentTvCategoryHideListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_category_hide_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVSETTINGS: {
          if("layout/fragment_tv_settings_0".equals(tag)) {
            return new CategoryListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if("layout/fragment_user_info_0".equals(tag)) {
            return new SubscriptionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new QrCodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCHANNELLIST: {
          if("layout/header_channel_list_0".equals(tag)) {
            return new RootLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for header_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if("layout/item_category_0".equals(tag)) {
            return new ChannelLockBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if("layout/item_channel_0".equals(tag)) {
            return new ChannelItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITCATEGORY: {
          if("layout/item_edit_category_0".equals(tag)) {
            return new HideToggleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_edit_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPG: {
          if("layout/item_epg_0".equals(tag)) {
            return new EpgItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPGDATE: {
          if("layout/item_epg_date_0".equals(tag)) {
            return new ItemEpgDateBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_epg_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODE: {
          if("layout/item_episode_0".equals(tag)) {
            return new DateTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALEPISODE: {
          if("layout/item_horizontal_episode_0".equals(tag)) {
            return new ImageTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_episode is invalid. Received: " + tag);
        }
        // This is local id 50, the last case of the first switch. An id of 51 or more matches none
        // of the cases above and leaves that switch without returning.
        case  LAYOUT_ITEMHORIZONTALPROFILE: {
          if("layout/item_horizontal_profile_0".equals(tag)) {
            return new ProfileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_profile is invalid. Received: " + tag);
        }
      }
      // Ids 1 to 50 never reach this guard, because every case above returns or throws, so only 51
      // to 73 enter the second switch. Example: R.layout.snackbar_channel_operation looks up to
      // 73, passes the guard, and with tag "layout/snackbar_channel_operation_0" yields a
      // SnackbarChannelOperationBinding.
      if(localizedLayoutId > 50) {
        // The contract is the same as in the first switch: a matching tag returns a new binding,
        // and any other tag throws an IllegalArgumentException that names the layout.
        switch(localizedLayoutId) {
          case  LAYOUT_ITEMMOVIE: {
            if("layout/item_movie_0".equals(tag)) {
              return new ItemMovieBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYERCHOICE: {
            if("layout/item_player_choice_0".equals(tag)) {
              return new PlayerTypeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_player_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILE: {
            if("layout/item_profile_0".equals(tag)) {
              return new ProfileItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEASON: {
            if("layout/item_season_0".equals(tag)) {
              return new ItemTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_season is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSERIES: {
            if("layout/item_series_0".equals(tag)) {
              return new SeriesItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSETTINGS: {
            if("layout/item_settings_0".equals(tag)) {
              return new TitleBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTALKERPREFIXMAC: {
            if("layout/item_stalker_prefix_mac_0".equals(tag)) {
              return new ChannelNameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_stalker_prefix_mac is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTALKERSHORTEPG: {
            if("layout/item_stalker_short_epg_0".equals(tag)) {
              return new ShortEpgItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_stalker_short_epg is invalid. Received: " + tag);
          }
          // item_suggested_movie (59) and item_movie (51) produce different binding classes. Which
          // one a view gets depends only on the layoutId passed and the tag on its root.
          case  LAYOUT_ITEMSUGGESTEDMOVIE: {
            if("layout/item_suggested_movie_0".equals(tag)) {
              return new MovieItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_suggested_movie is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEST: {
            if("layout/item_test_0".equals(tag)) {
              return new SimpleTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINFOBAR: {
            if("layout/layout_infobar_0".equals(tag)) {
              return new LayoutInfobarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_infobar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINFOBARACTIONS: {
            if("layout/layout_infobar_actions_0".equals(tag)) {
              return new LayoutInfobarActionsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_infobar_actions is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINFOBARBUTTONS: {
            if("layout/layout_infobar_buttons_0".equals(tag)) {
              return new MenuButtonsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_infobar_buttons is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINFOBARCHANNELINFO: {
            if("layout/layout_infobar_channel_info_0".equals(tag)) {
              return new ProgressTimeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_infobar_channel_info is invalid. Received: " + tag);
          }
          // layout_player_controller (65) and player_controller (71) are separate layouts, with
          // separate tags and separate binding classes. A view tagged for one is refused by the
          // other's case.
          case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
            if("layout/layout_player_controller_0".equals(tag)) {
              return new ExoControlsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPLAYERMOVIEINFO: {
            if("layout/layout_player_movie_info_0".equals(tag)) {
              return new MovieDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_player_movie_info is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSERIESHEADER: {
            if("layout/layout_series_header_0".equals(tag)) {
              return new LayoutSeriesHeaderBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_series_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTVCHANNEL: {
            if("layout/layout_tv_channel_0".equals(tag)) {
              return new ChannelListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_tv_channel is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTVODHEADER: {
            if("layout/layout_vod_header_0".equals(tag)) {
              return new SearchBarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_vod_header is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYERANDROIDCONTROLLER: {
            if("layout/player_android_controller_0".equals(tag)) {
              return new PlayerControlsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for player_android_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYERCONTROLLER: {
            if("layout/player_controller_0".equals(tag)) {
              return new MoviePlayerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for player_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYERVLCCONTROLLER: {
            if("layout/player_vlc_controller_0".equals(tag)) {
              return new PlayerVlcControllerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for player_vlc_controller is invalid. Received: " + tag);
          }
          // 73 is the last local id. A table value above it would pass the > 50 guard, match no
          // case and end at the null return below.
          case  LAYOUT_SNACKBARCHANNELOPERATION: {
            if("layout/snackbar_channel_operation_0".equals(tag)) {
              return new SnackbarChannelOperationBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for snackbar_channel_operation is invalid. Received: " + tag);
          }
        }
      }
    }
    // A null result means this mapper does not handle the layout. The exceptions above mean the
    // opposite: the layout is handled here, but the view passed in does not carry its tag.
    return null;
  }

  /**
   * This overload takes several root views. It reads the same table and applies the same tag rule,
   * but checks only the first view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views[0] is read below, so an empty array has to return before any lookup.
    if(views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload, with 0 again meaning an id that has
    // no put in INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As with a single view, a known layout whose first view carries no tag throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * This is the reverse of the tag checks in getDataBinder: it takes a root tag and returns the
   * R.layout id registered for it. Example: "layout/fragment_pin_0" gives R.layout.fragment_pin,
   * while "layout/fragment_pin_1" or "fragment_pin" give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same not-found value an unknown tag
    // produces below.
    if (tag == null) {
      return 0;
    }
    // Only exact full-string matches hit, so letter case and the "_0" suffix must be identical to
    // the key stored in sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, and unboxing a null Integer would throw a
    // NullPointerException, hence the explicit test. Any tag not in the map gives 0, which is also
    // the not-found value used by INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper, plus the mappers of the com.jalvavia.base,
    // com.jalvavia.customview and com.jalvavia.player modules. A layout from one of those modules resolves
    // through its own mapper, not through this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvavia.base.DataBinderMapperImpl());
    result.add(new com.jalvavia.customview.DataBinderMapperImpl());
    result.add(new com.jalvavia.player.DataBinderMapperImpl());
    // A new list and new mapper instances are created on every call, so a caller may keep or
    // change the result without affecting later calls.
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // No binding variables of this module have BR ids; BR._all is named by the base-adapters mapper.
    return null;
  }

  /**
   * This class holds the reverse map used by getLayoutId. As a separate nested class it is
   * initialized on the first access to sKeys, not when the outer class and its
   * INTERNAL_LAYOUT_ID_LOOKUP load.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that getDataBinder compares against, and the values are
     * R.layout ids. A requested capacity of 73 gives a 128-slot table; with the default 0.75 load
     * factor its resize threshold is 96, so all 73 entries fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key must equal the literal in the matching getDataBinder case. If they differed,
      // getLayoutId would find a layout whose binding then throws on that same tag. The fully
      // qualified com.fourk.general.R is the class imported as R above, so both tables read the
      // same resource ids.
      sKeys.put("layout/dialog_episode_list_0", com.fourk.general.R.layout.dialog_episode_list);
      sKeys.put("layout/dialog_exit_0", com.fourk.general.R.layout.dialog_exit);
      sKeys.put("layout/dialog_update_0", com.fourk.general.R.layout.dialog_update);
      sKeys.put("layout/dialog_vlc_track_0", com.fourk.general.R.layout.dialog_vlc_track);
      sKeys.put("layout/fragment_add_category_0", com.fourk.general.R.layout.fragment_add_category);
      sKeys.put("layout/fragment_category_menu_0", com.fourk.general.R.layout.fragment_category_menu);
      sKeys.put("layout/fragment_channel_menu_0", com.fourk.general.R.layout.fragment_channel_menu);
      sKeys.put("layout/fragment_direct_loading_0", com.fourk.general.R.layout.fragment_direct_loading);
      sKeys.put("layout/fragment_epg_0", com.fourk.general.R.layout.fragment_epg);
      sKeys.put("layout/fragment_epg_player_0", com.fourk.general.R.layout.fragment_epg_player);
      sKeys.put("layout/fragment_episode_0", com.fourk.general.R.layout.fragment_episode);
      sKeys.put("layout/fragment_exit_save_dialog_0", com.fourk.general.R.layout.fragment_exit_save_dialog);
      sKeys.put("layout/fragment_four_k_nl_0", com.fourk.general.R.layout.fragment_four_k_nl);
      sKeys.put("layout/fragment_loading_0", com.fourk.general.R.layout.fragment_loading);
      sKeys.put("layout/fragment_login_0", com.fourk.general.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_setting_0", com.fourk.general.R.layout.fragment_login_setting);
      sKeys.put("layout/fragment_menu_style_0", com.fourk.general.R.layout.fragment_menu_style);
      sKeys.put("layout/fragment_modern_tv_0", com.fourk.general.R.layout.fragment_modern_tv);
      sKeys.put("layout/fragment_movie_0", com.fourk.general.R.layout.fragment_movie);
      sKeys.put("layout/fragment_movie_category_hide_list_0", com.fourk.general.R.layout.fragment_movie_category_hide_list);
      sKeys.put("layout/fragment_movie_info_0", com.fourk.general.R.layout.fragment_movie_info);
      sKeys.put("layout/fragment_movie_player_0", com.fourk.general.R.layout.fragment_movie_player);
      sKeys.put("layout/fragment_movie_player_choice_0", com.fourk.general.R.layout.fragment_movie_player_choice);
      sKeys.put("layout/fragment_movie_search_0", com.fourk.general.R.layout.fragment_movie_search);
      sKeys.put("layout/fragment_movie_vlc_player_0", com.fourk.general.R.layout.fragment_movie_vlc_player);
      sKeys.put("layout/fragment_pin_0", com.fourk.general.R.layout.fragment_pin);
      sKeys.put("layout/fragment_portal_choice_0", com.fourk.general.R.layout.fragment_portal_choice);
      sKeys.put("layout/fragment_season_0", com.fourk.general.R.layout.fragment_season);
      sKeys.put("layout/fragment_select_fav_category_0", com.fourk.general.R.layout.fragment_select_fav_category);
      sKeys.put("layout/fragment_series_0", com.fourk.general.R.layout.fragment_series);
      sKeys.put("layout/fragment_series_category_hide_list_0", com.fourk.general.R.layout.fragment_series_category_hide_list);
      sKeys.put("layout/fragment_series_info_0", com.fourk.general.R.layout.fragment_series_info);
      sKeys.put("layout/fragment_series_player_0", com.fourk.general.R.layout.fragment_series_player);
      sKeys.put("layout/fragment_series_search_0", com.fourk.general.R.layout.fragment_series_search);
      sKeys.put("layout/fragment_settings_0", com.fourk.general.R.layout.fragment_settings);
      sKeys.put("layout/fragment_simple_exit_dialog_0", com.fourk.general.R.layout.fragment_simple_exit_dialog);
      sKeys.put("layout/fragment_tv_0", com.fourk.general.R.layout.fragment_tv);
      sKeys.put("layout/fragment_tv_category_hide_list_0", com.fourk.general.R.layout.fragment_tv_category_hide_list);
      sKeys.put("layout/fragment_tv_settings_0", com.fourk.general.R.layout.fragment_tv_settings);
      sKeys.put("layout/fragment_user_info_0", com.fourk.general.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_web_0", com.fourk.general.R.layout.fragment_web);
      sKeys.put("layout/header_channel_list_0", com.fourk.general.R.layout.header_channel_list);
      sKeys.put("layout/item_category_0", com.fourk.general.R.layout.item_category);
      sKeys.put("layout/item_channel_0", com.fourk.general.R.layout.item_channel);
      sKeys.put("layout/item_edit_category_0", com.fourk.general.R.layout.item_edit_category);
      sKeys.put("layout/item_epg_0", com.fourk.general.R.layout.item_epg);
      sKeys.put("layout/item_epg_date_0", com.fourk.general.R.layout.item_epg_date);
      sKeys.put("layout/item_episode_0", com.fourk.general.R.layout.item_episode);
      sKeys.put("layout/item_horizontal_episode_0", com.fourk.general.R.layout.item_horizontal_episode);
      sKeys.put("layout/item_horizontal_profile_0", com.fourk.general.R.layout.item_horizontal_profile);
      sKeys.put("layout/item_movie_0", com.fourk.general.R.layout.item_movie);
      sKeys.put("layout/item_player_choice_0", com.fourk.general.R.layout.item_player_choice);
      sKeys.put("layout/item_profile_0", com.fourk.general.R.layout.item_profile);
      sKeys.put("layout/item_season_0", com.fourk.general.R.layout.item_season);
      sKeys.put("layout/item_series_0", com.fourk.general.R.layout.item_series);
      sKeys.put("layout/item_settings_0", com.fourk.general.R.layout.item_settings);
      sKeys.put("layout/item_stalker_prefix_mac_0", com.fourk.general.R.layout.item_stalker_prefix_mac);
      sKeys.put("layout/item_stalker_short_epg_0", com.fourk.general.R.layout.item_stalker_short_epg);
      sKeys.put("layout/item_suggested_movie_0", com.fourk.general.R.layout.item_suggested_movie);
      sKeys.put("layout/item_test_0", com.fourk.general.R.layout.item_test);
      sKeys.put("layout/layout_infobar_0", com.fourk.general.R.layout.layout_infobar);
      sKeys.put("layout/layout_infobar_actions_0", com.fourk.general.R.layout.layout_infobar_actions);
      sKeys.put("layout/layout_infobar_buttons_0", com.fourk.general.R.layout.layout_infobar_buttons);
      sKeys.put("layout/layout_infobar_channel_info_0", com.fourk.general.R.layout.layout_infobar_channel_info);
      sKeys.put("layout/layout_player_controller_0", com.fourk.general.R.layout.layout_player_controller);
      sKeys.put("layout/layout_player_movie_info_0", com.fourk.general.R.layout.layout_player_movie_info);
      sKeys.put("layout/layout_series_header_0", com.fourk.general.R.layout.layout_series_header);
      sKeys.put("layout/layout_tv_channel_0", com.fourk.general.R.layout.layout_tv_channel);
      sKeys.put("layout/layout_vod_header_0", com.fourk.general.R.layout.layout_vod_header);
      sKeys.put("layout/player_android_controller_0", com.fourk.general.R.layout.player_android_controller);
      sKeys.put("layout/player_controller_0", com.fourk.general.R.layout.player_controller);
      sKeys.put("layout/player_vlc_controller_0", com.fourk.general.R.layout.player_vlc_controller);
      // This is the last entry. The keys listed cover the same 73 layouts as the puts into
      // INTERNAL_LAYOUT_ID_LOOKUP, one key for each layout.
      sKeys.put("layout/snackbar_channel_operation_0", com.fourk.general.R.layout.snackbar_channel_operation);
    }
  }
}
