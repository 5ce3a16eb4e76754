package com.jalvavia.tvmanager.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A live TV channel as the portal lists it ([categoryId] is its genre), with the user's own flags
 * (locked, favourite, hidden). Goes into bundles under "channel".
 */
@Serializable
data class Channel(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val number: Int? = null,
    @JvmField val cmd: String? = null,
    @JvmField val logo: String? = null,
    @SerialName("tv_genre_id") @JvmField var categoryId: String? = null,
    @SerialName("enable_tv_archive") @JvmField val hasDvr: Boolean? = null,
    @JvmField var locked: Boolean? = false,
    @JvmField var isFavorite: Boolean? = false,
    @JvmField var hidden: Boolean? = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(source: Parcel) = Json.decodeFromString(serializer(), source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Channel>(size)
        }
    }
}
