package com.jalvavia.mytv.ui.tv.settings

import databinding.CategoryListBinding

/** The TV settings screen (fragment_tv_settings); no destination opens it. */
class TvSettingsFragment : Hilt_TvSettingsFragment<CategoryListBinding>()
