package com.jalvavia.customview.smartlistview

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.fourk.general.R
import databinding.ChannelNameBinding
import databinding.PinBinding

/** Maps the two layouts the widget tests inflate, so the tests need no more of the app's mapper. */
object WidgetBindings : DataBinderMapper() {
    fun register() = (DataBindingUtil.sMapper as MergedDataBinderMapper).addMapper(this)

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.item_stalker_prefix_mac -> ChannelNameBinding(view, component)
            R.layout.fragment_pin -> PinBinding(view, component)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(id: Int): String? = null
}
