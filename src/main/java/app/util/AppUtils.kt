/*
 * Gathers unrelated helpers in the companion object: argument checks, lock-free counter updates on
 * AtomicLong, Opus and MPEG transport stream parsing, ASCII case conversion, duration and URL
 * formatting, view visibility and elevation helpers, and mapping of API movie and series items to
 * stored entities. Most helpers are stateless and can be called in any order. The only shared
 * mutable state is the reflected View field that setTransitionVisibility looks up once and caches
 * in two companion fields. The class itself implements several library interfaces with minimal
 * bodies: its disk cache stores and finds nothing, its transcoder returns its input, its cookie
 * store holds no cookies, and its pool factory hands out new lists.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.util.resources.FlagRegistry
import app.util.resources.ValueSupplier

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.pool.FactoryPools

import cached.CachedNames

import com.jalvavia.stalker.api.model.movie.MovieItem
import com.jalvavia.stalker.api.model.series.SeriesItem
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.series.Series

import concurrent.Task
import concurrent.TaskQueue
import concurrent.TaskRunner

import com.google.android.material.shape.CornerTreatment

import databinding.TrackListBase

import kotlinx.serialization.descriptors.SerialDescriptor

import dialogs.TrackDialog



import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.ParsableByteArray


import plugins.ErrorPlugins

import kotlin.reflect.KClass
import kotlin.reflect.KType


import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment

import sync.Symbol

import web.CookieStore
import java.net.URL

import java.io.File
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

class AppUtils() : FactoryPools.Factory<Any>, DiskCache, ValueSupplier, CookieStore, ResourceTranscoder<Any, Any> {

    companion object {

        /**
         * Cached result of the reflective lookup in setTransitionVisibility; stays null when the
         * field can't be found, and the helper then does nothing.
         */
        @kotlin.jvm.JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is
         * not retried on later calls.
         */
        @kotlin.jvm.JvmField
        var viewFlagsLookedUp = false

        @kotlin.jvm.JvmField
        var workerThread: Thread? = null

        @kotlin.jvm.JvmField
        val instance = AppUtils()

        @kotlin.jvm.JvmField
        val emptyState = Symbol("EMPTY")

        @kotlin.jvm.JvmField
        val offerSuccessState = Symbol("OFFER_SUCCESS")

        @kotlin.jvm.JvmField
        val offerFailedState = Symbol("OFFER_FAILED")

        @kotlin.jvm.JvmField
        val pollFailedState = Symbol("POLL_FAILED")

        @kotlin.jvm.JvmField
        val enqueueFailedState = Symbol("ENQUEUE_FAILED")

        @kotlin.jvm.JvmField
        val onCloseHandlerInvokedState = Symbol("ON_CLOSE_HANDLER_INVOKED")

        @kotlin.jvm.JvmField
        val noneState = Symbol("NONE")

        @kotlin.jvm.JvmField
        val pendingState = Symbol("PENDING")

        @kotlin.jvm.JvmField
        val drawableAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @kotlin.jvm.JvmField
        val idDrawableAttrs = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )

        @kotlin.jvm.JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        @kotlin.jvm.JvmField
        val conditionFalseState = Symbol("CONDITION_FALSE")

        @kotlin.jvm.JvmField
        val EMPTY_ARRAY = arrayOf<SerialDescriptor>()

        @kotlin.jvm.JvmField
        val fallbackInstance = AppUtils()

        /**
         * Long user property names; [reservedParamNames] holds the short name at the same index.
         */
        @kotlin.jvm.JvmField
        val reservedUserPropertyNames = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @kotlin.jvm.JvmField
        val reservedParamNames = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )

        @kotlin.jvm.JvmField
        val secondaryInstance = AppUtils()

        @kotlin.jvm.JvmField
        val colorAttrs = intArrayOf(
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            com.fourk.general.R.attr.alpha,
            com.fourk.general.R.attr.lStar
        )

        @kotlin.jvm.JvmField
        val fontProviderAttrs = intArrayOf(
            com.fourk.general.R.attr.fontProviderAuthority,
            com.fourk.general.R.attr.fontProviderCerts,
            com.fourk.general.R.attr.fontProviderFetchStrategy,
            com.fourk.general.R.attr.fontProviderFetchTimeout,
            com.fourk.general.R.attr.fontProviderPackage,
            com.fourk.general.R.attr.fontProviderQuery,
            com.fourk.general.R.attr.fontProviderSystemFontFamily
        )

        @kotlin.jvm.JvmField
        val fontAttrs = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            com.fourk.general.R.attr.font,
            com.fourk.general.R.attr.fontStyle,
            com.fourk.general.R.attr.fontVariationSettings,
            com.fourk.general.R.attr.fontWeight,
            com.fourk.general.R.attr.ttcIndex
        )

        @kotlin.jvm.JvmField
        val gradientAttrs = intArrayOf(
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
        )

        @kotlin.jvm.JvmField
        val colorOffsetAttrs = intArrayOf(
            android.R.attr.color,
            android.R.attr.offset
        )

        /**
         * The message is left-aligned and padded to 22 characters, so task names line up across
         * lines; for example "queue starts" followed by padding, then ": taskName".
         */
        fun logMessage(task: Task, queue: TaskQueue, message: String) {
            TaskRunner.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
        }

        /**
         * Returns three entries in this order: the untouched header, the pre-skip time as 8 bytes
         * in native byte order, and a fixed 80000000 as 8 bytes in native order. Readers of this
         * list rely on that order.
         */
        fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {

            // Sample count from bytes 10-11 (little-endian), converted to nanoseconds at 48000 Hz.
            val preSkipNs =
                (header[11].toInt() and 255 shl 8 or (header[10].toInt() and 255)).toLong() * 1000000000 / 48000L
            // Multiplying before dividing keeps precision, and the largest 16-bit count (65535 ×
            // 10^9) still fits in a Long. For example, bytes 0x38 at index 10 and 0x01 at index 11
            // give 312 samples, which is 6,500,000 ns.
            val list = ArrayList<ByteArray>(3)
            list.add(header)
            list.add(
                ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs)
                    .array()
            )
            list.add(
                ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000)
                    .array()
            )
            return list
        }

        /**
         * Copies each API item field by field into a Movie tagged with profileId.
         */
        fun toMovieList(
            profileId: String, list: List<MovieItem>
        ): List<Movie> {

            // A LinkedHashSet drops items that are equal under Movie's equals, keeping the first
            // one, while preserving input order. An empty input gives an empty list.
            val movies = LinkedHashSet<Movie>()
            list.forEach { movieItem ->

                movies.add(
                    Movie(
                        id = movieItem.id,
                        profile = profileId,
                        cover = movieItem.cover,
                        name = movieItem.name,
                        description = movieItem.description,
                        category = movieItem.category,
                        cmd = movieItem.cmd,
                        streamId = movieItem.streamId,
                        isLocked = movieItem.isLocked,
                        epgChannelId = movieItem.epgChannelId,
                        screenShootUri = movieItem.screenShootUri,
                        rating = movieItem.rating,
                        genre = movieItem.genre,
                        year = movieItem.year,
                        directUrl = movieItem.directUrl
                    )
                )
            }

            return movies.toList()
        }

        /**
         * Builds Series entities in the same way as toMovieList: fields are copied one by one,
         * each is tagged with profileId, equal entries are dropped and first-seen order is kept.
         */
        fun toSeriesList(profileId: String, list: List<SeriesItem>): List<Series> {

            val series = LinkedHashSet<Series>()
            list.forEach { seriesItem ->

                series.add(
                    Series(
                        id = seriesItem.id,
                        profile = profileId,
                        name = seriesItem.name,
                        cover = seriesItem.cover,
                        description = seriesItem.description,
                        category = seriesItem.category,
                        epgChannelId = seriesItem.epgChannelId,
                        screenShootUri = seriesItem.screenShootUri,
                        isLocked = seriesItem.isLocked,
                        backdropUrl = seriesItem.backdropUrl,
                        rating = seriesItem.rating,
                        streamId = seriesItem.streamId,
                        addedTime = seriesItem.addedTime
                    )
                )
            }

            return series.toList()
        }


        /**
         * Any type other than 1 yields RoundedCornerTreatment.
         */
        fun createCornerTreatment(type: Int): CornerTreatment {

            // Type 0 and any unknown value both give rounded corners, so only the value 1 changes
            // the shape.
            return when (type) {
                0 -> {
                    RoundedCornerTreatment()
                }
                1 -> {

                    CutCornerTreatment()
                }
                else -> {
                    RoundedCornerTreatment()
                }
            }
        }

        /**
         * Prefixes a name, so "Uploader" becomes "TransportRuntime.Uploader".
         */
        fun transportTag(name: String): String {
            return "TransportRuntime.$name"
        }

        /**
         * requireContext throws if the fragment is not attached. The dialog is built but not
         * shown; the caller gets the binding and dialog together in a TrackDialog.
         */
        fun createTrackDialog(fragment: Fragment): TrackDialog {

            val dialog = Dialog(fragment.requireContext(), com.fourk.general.R.style.DialogTheme)
            val layoutInflater = LayoutInflater.from(fragment.requireContext())
            // A null parent with attachToParent false means no parent layout params apply; the
            // root view is given to the dialog below.
            val binding =
                DataBindingUtil.inflate<TrackListBase>(layoutInflater, com.fourk.general.R.layout.dialog_vlc_track, null, false)

            dialog.window?.setWindowAnimations(com.fourk.general.R.style.DialogAnimation)
            dialog.setContentView(binding.root)
            // Keeps the keyboard closed when the dialog opens.
            dialog.window?.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN)

            return TrackDialog(binding, dialog)
        }

        /**
         * Subtracts n from an outstanding request count with a compare-and-set loop that retries
         * when another thread changed the value in between. Long.MAX_VALUE marks an unbounded
         * count and is left unchanged. For example, 5 with n = 3 becomes 2.
         */
        fun produce(atomicLong: AtomicLong, n: Long) {

            do {
                val current = atomicLong.get()
                if (current == Long.MAX_VALUE) {
                    break
                }
                var next = current - n
                // Producing more than was requested, such as 2 with n = 3 giving -1, is reported
                // to ErrorPlugins and the count is floored at 0 instead of going negative.
                if (next < 0) {
                    ErrorPlugins.onError(IllegalStateException("More produced than requested: $next"))
                    next = 0
                }
            } while (!atomicLong.compareAndSet(current, next))
        }

        /**
         * Returns the 33-bit PCR base from one transport stream packet starting at offset, or
         * C.TIME_UNSET when the packet is too short, flagged as errored, on another PID, has
         * no adaptation field or carries no PCR.
         */
        fun readPcrTimestamp(offset: Int, pid: Int, packet: ParsableByteArray): Long {

            // Moves the packet's read position. The caller's position is lost, and on success it
            // ends after the PCR bytes that were read.
            packet.setPosition(offset)
            return if (packet.limit() - packet.position >= 5) {
                // The first 4 bytes of the packet are read as one big-endian int, so the masks
                // below test bits of the sync byte and the three header bytes after it.
                var header = packet.readInt()

                if ((header and 0x800000) == 0) { // transport error indicator not set

                    if (((header and 0x1FFF00) shr 8) == pid) { // packet PID matches

                        if ((header and 0x20) != 0) { //adaption field exist

                            // This byte is the adaptation field length; 7 covers the flags byte
                            // plus the 6 PCR bytes that are read next.
                            header = packet.readUnsignedByte()

                            if (header >= 7 && packet.limit() - packet.position >= 7) {

                                if ((packet.readUnsignedByte() and 0x10) == 0x10) { //pcr flag

                                    var data = ByteArray(6)
                                    // All 6 bytes are consumed, but only the first 33 bits form
                                    // the result: 8 bits from each of the first four bytes and the
                                    // top bit of the fifth.
                                    packet.readBytes(data, 0, 6)

                                    (toLongUnsigned(data[0]) shl 25) or (toLongUnsigned(data[1]) shl 17) or
                                            (toLongUnsigned(data[2]) shl 9) or (toLongUnsigned(data[3]) shl 1) or
                                            (toLongUnsigned(data[4]) shr 7)

                                } else {
                                    C.TIME_UNSET
                                }

                            } else {
                                C.TIME_UNSET
                            }

                        } else {
                            C.TIME_UNSET
                        }
                    } else {
                        C.TIME_UNSET
                    }
                } else {
                    C.TIME_UNSET
                }
            } else {
                C.TIME_UNSET
            }
        }

        /**
         * Masks off sign extension, so byte -1 becomes 255 and not -1L before it is shifted.
         */
        private fun toLongUnsigned(byte: Byte): Long {

            return byte.toLong() and 0xFFL
        }

        /**
         * Sums the elevation of every ancestor that is a View, stopping at the first parent that
         * is not, such as the view root. For example, parents at 2 and 4 give 6. Nothing happens
         * when the drawable's elevation overlay is disabled.
         */
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {

            if (drawable.isElevationOverlayEnabled) {
                var elevation = 0.0f

                var parent = view.getParent()

                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.getParent()
                }
                // The property is only assigned when the sum differs from the stored value.
                if (drawable.parentAbsoluteElevation != elevation) {
                    drawable.parentAbsoluteElevation = elevation
                }
            }
        }

        /**
         * Adds n with saturation and returns the value before the add, not the new one. Once the
         * count is Long.MAX_VALUE it stays there.
         */
        fun addSaturating(atomicLong: AtomicLong, n: Long): Long {
            var current: Long
            do {
                current = atomicLong.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                var next = current + n
                // A sum that overflows wraps negative, so it is capped at Long.MAX_VALUE. For
                // example, MAX_VALUE - 1 plus 5 becomes MAX_VALUE.
                if (next < 0) {
                    next = Long.MAX_VALUE
                }
            } while (!atomicLong.compareAndSet(current, next))
            return current
        }

        /**
         * Only SPAN_EXCLUSIVE_EXCLUSIVE spans of the same class covering exactly
         * start..end with that flag are removed first, so repeated calls don't stack identical
         * spans.
         */
        fun replaceSpan(spannableStringBuilder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns every span of that class that overlaps the range, so the
            // exact-bounds and flag check below decides which ones to remove.
            for (existing in spannableStringBuilder.getSpans(start, end, span.javaClass)) {
                if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannableStringBuilder.removeSpan(existing)
                }
            }
            spannableStringBuilder.setSpan(span, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
         * itself, so identical instances are skipped.
         */
        fun addSuppressedException(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                throwable.addSuppressed(exception)
            }
        }

        /**
         * Appends the simple class name, an opening brace and the identity hash in hex, for
         * example "Foo{1b6d3586"; a null value appends only "null".
         */
        fun appendObjectId(value: Any?, sb: StringBuilder) {
            val str: String
            if (value == null) {
                str = "null"
            } else {
                var simpleName = value.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the part of the full binary name
                // after the last dot is used instead, for example "Outer$1".
                if (simpleName.length <= 0) {
                    simpleName = value.javaClass.name
                    val lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                }
                sb.append(simpleName)
                sb.append('{')
                str = Integer.toHexString(System.identityHashCode(value))
            }
            sb.append(str)
        }

        /**
         * Returns the set of element names. Descriptors that implement CachedNames return their
         * own set, and any others get a new HashSet filled by index. Repeated names collapse to
         * one entry.
         */
        fun toSet(descriptor: SerialDescriptor): Set<Any?> {
            return if (descriptor is CachedNames) {
                descriptor.names()
            } else {
                val capacity = descriptor.elementsCount
                val hashSet = HashSet<Any?>(capacity)
                val count = descriptor.elementsCount
                var i = 0
                while (i < count) {
                    hashSet.add(descriptor.getElementName(i))
                    i++
                }
                hashSet
            }
        }

        /**
         * Collects every match and then returns the first. The text must contain at least one
         * match, because indexing an empty list throws IndexOutOfBoundsException.
         */
        fun extractFirstUrl(text: String): String {
            val allMatches = ArrayList<String>()
            val matcher = Pattern.compile(
                "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
                Pattern.CASE_INSENSITIVE
            ).matcher(text)
            while (matcher.find()) {
                allMatches.add(text.substring(matcher.start(0), matcher.end(0)))
            }
            return allMatches[0]
        }

        /**
         * Throws with the given message, which may be null, only when the condition is false.
         */
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Builds a message such as "count cannot be negative but was: -1". The extra 40 characters
         * of capacity leave room for the fixed text and the number.
         */
        fun checkNonNegative(value: Int, string: String) {
            if (value < 0) {
                throw IllegalArgumentException(
                    StringBuilder(string.length + 40).append(string)
                        .append(" cannot be negative but was: ").append(value).toString()
                )
            }
        }

        /**
         * Throws NullPointerException with a fixed message; non-null values pass through with no
         * effect.
         */
        fun checkNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        fun checkNotNullProvided(value: Any?) {
            if (value == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
        }

        fun checkNotNullReturn(value: Any?) {
            if (value == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
        }

        /**
         * Returns min before max is checked, so when min is greater than max a low x gives min:
         * clamp(5, 10, 3) is 10, and clamp(20, 10, 3) is 3.
         */
        fun clamp(x: Int, min: Int, max: Int): Int {
            if (x < min) {
                return min
            }
            return if (x > max) max else x
        }

        /**
         * A null or empty list yields the shared EMPTY_ARRAY, so callers must not write into the
         * result.
         */
        fun listToArrayOrEmpty(originalList: List<SerialDescriptor>?): Array<SerialDescriptor> {
            val origList = if (originalList?.isNotEmpty() == true) originalList else null
            return origList?.toTypedArray() ?: EMPTY_ARRAY
        }

        fun logDebug(tag: String, message: String, arg: Any?) {
            transportTag(tag)
            String.format(message, arg)
        }

        /**
         * Reference equality is checked first, which covers two nulls; otherwise equals is called
         * only on a non-null first argument.
         */
        fun equalsNullSafe(a: Any?, b: Any?): Boolean {
            return a === b || a != null && a == b
        }

        /**
         * Picks s, ms or µs and rounds half away from zero. Thresholds sit at 999500, so 999,600
         * ns prints as "1 ms" and not "1000 µs"; 1,500,000 ns gives (1500000 + 500000) / 1000000 =
         * 2, printed as "  2 ms". The result is padded to six characters, and the trailing space
         * after "s" keeps the unit two characters wide.
         */
        fun formatDuration(nanos: Long): String {
            return String.format(
                "%6s", when {
                    // For negative values the offset is subtracted, so integer division, which
                    // truncates toward zero, still rounds away from zero: -1,500,000 ns gives -2
                    // ms.
                    nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000} s "
                    nanos <= -999500 -> "${(nanos - 500000) / 1000000} ms"
                    nanos <= 0 -> "${(nanos - 500) / 1000} \u00b5s"
                    nanos < 999500 -> "${(nanos + 500) / 1000} \u00b5s"
                    nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
                    else -> "${(nanos + 500000000) / 1000000000} s "
                }
            )
        }

        /**
         * Walks the baseContext chain of ContextWrapper instances until it reaches an Application,
         * and throws when it reaches a context that is neither.
         */
        fun findApplication(context: Context): Application {
            var current: Context? = context
            while (current !is Application) {
                if (current is ContextWrapper) {
                    current = current.baseContext
                } else {
                    throw IllegalStateException(
                        "Could not find an Application in the given context: $context"
                    )
                }
            }
            return current as Application
        }

        /**
         * Takes the Opus TOC byte and the byte after it, and returns the packet duration in
         * microseconds as frame count times frame length.
         */
        fun parseOpusFrameDuration(byte1: Byte, byte2: Byte): Long {
            val toc = byte1.toInt() and 0xFF

            val numberOfFrames =
                when (toc and 0x03) { //config: code
                    0 -> 1
                    1, 2 -> 2
                    else -> byte2.toInt() and 0x3F
                }

            val config = toc shr 3 and 0x1F
            val sizeIndex = config and 0x03

            // Configs 16 and up: 2.5, 5, 10 or 20 ms. Configs 12 to 15 only use bit 0: 10 or 20
            // ms. Below 12, the values 10, 20, 40 and 60 ms, where 60 is not a shift of 10000. For
            // example, config 19 gives sizeIndex 3 and 2500 shl 3 = 20000 µs.
            val frameDurationUs =
                when {
                    config >= 16 -> 2500 shl sizeIndex
                    config >= 12 -> (10000 shl (sizeIndex and 1))
                    else -> when (sizeIndex) {
                        3 -> 60000
                        else -> 10000 shl sizeIndex
                    }
                }

            return numberOfFrames * frameDurationUs.toLong()
        }

        /**
         * Fills the console base address, project id and package name into a fixed path; neither
         * argument is encoded or checked.
         */
        fun buildPerformanceConsoleUrl(projectId: String, packageName: String): String {

            return String.format(
                "%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectId,
                packageName
            )
        }

        @JvmStatic
        fun hide(view: View) {
            // GONE also removes the view from layout, unlike INVISIBLE, which keeps its space.
            view.visibility = View.GONE
        }

        /**
         * True only when every bit of source is set in the event's source, so a combined mask must
         * match fully.
         */
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return event.source and source == source
        }

        /**
         * Throws for types whose classifier is not a KClass, such as a type parameter T.
         */
        fun requireKClass(type: KType): KClass<*> {
            val classifier = type.classifier
            return classifier as? KClass<*> ?: throw IllegalStateException(
                "Only KClass supported as classifier, got $classifier"
            )
        }

        /**
         * Rebuilds a string by alternating characters. firstHalf must be the same length as
         * secondHalf or one longer, so "ace" and "bd" give "abcde"; any other length difference
         * fails the require.
         */
        fun interleave(firstHalf: String, secondHalf: String): String {
            val delta = firstHalf.length - secondHalf.length
            require(delta in 0..1) { "Invalid input received" }

            val result = StringBuilder(firstHalf.length + secondHalf.length)
            for (i in firstHalf.indices) {
                result.append(firstHalf[i])
                if (secondHalf.length > i) {
                    result.append(secondHalf[i])
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        // Murmur3 32-bit block mixing constants.
        private const val C1 = -862048943
        private const val C2 = 0x1b873593

        /**
         * Int multiplication wraps on overflow, which this mixing step relies on; the result is
         * the input times C1, rotated left by 15 bits, times C2.
         */
        fun murmurMix(k1: Int): Int {
            var k1 = k1
            k1 *= C1
            k1 = Integer.rotateLeft(k1, 15)
            k1 *= C2
            return k1
        }

        /**
         * Returns the same instance when there is no uppercase ASCII letter; otherwise copying
         * starts at the first one. XOR with the space character flips bit 0x20, which turns 'A' to
         * 'Z' into lowercase, and every other character, including non-ASCII, is left as it is.
         * For example, "abC" becomes "abc".
         */
        fun toAsciiLowerCase(s: String): String {
            val length = s.length
            run {
                var i = 0
                while (i < length) {
                    val c = s[i]
                    when (c) {
                        in 'A'..'Z' -> {
                            val chars = s.toCharArray()
                            while (i < length) {
                                val ch = chars[i]
                                if (ch >= 'A' && ch <= 'Z') {
                                    chars[i] = (ch.code xor ' '.code).toChar()
                                }
                                i++
                            }
                            return String(chars)
                        }
                        else -> i++
                    }
                }
            }
            return s
        }

        /**
         * Mirrors toAsciiLowerCase: the inner loop restarts at the first lowercase letter found,
         * so "aB1" becomes "AB1", and a string with no lowercase letter is returned as the same
         * instance.
         */
        fun toAsciiUpperCase(s: String): String {
            val length = s.length
            for (i in 0 until length) {
                val c = s[i]
                when(c){
                    in 'a'..'z' -> {

                        val chars = s.toCharArray()
                        for (i in i until length) {
                            val ch = chars[i]
                            if (ch >= 'a' && ch <= 'z') {
                                chars[i] = (ch.code xor ' '.code).toChar()
                            }
                        }
                        return String(chars)
                    }
                    else -> {
                    }
                }

            }
            return s
        }
    }

    /**
     * Returns the flags held by FlagRegistry; no copy is made here.
     */
    override fun getConfig(): Any? {
        return FlagRegistry.flags
    }

    /**
     * Hands the pool a new, empty list on each call.
     */
    override fun create(): Any {
        return ArrayList<Any>()
    }

    override fun put(key: Key, writer: DiskCache.Writer) {

    }

    /**
     * Nothing is stored by put, so every lookup misses and returns null.
     */
    override fun get(key: Key): File? {

        return null
    }

    /**
     * Passes the resource through unchanged; options are ignored.
     */
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {

        return resource
    }

    override fun delete(key: Key) {
    }

    override fun clear() {
    }

    /**
     * No cookies are ever returned, and onUrlLoaded below discards whatever it is given.
     */
    override fun loadCookies(url: URL): List<Any> {

        return emptyList()
    }

    override fun onUrlLoaded(url: URL, list: List<Any>) {

    }

    /**
     * Writes visibility directly into the View's internal flags through reflection, without going
     * through View.setVisibility. The lookup runs once and is cached in the companion fields; if
     * the field is missing or access fails, the call does nothing.
     */
    fun setTransitionVisibility(view: View, visibility: Int) {
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsLookedUp = true
        }

        viewFlagsField?.apply {
            try {
                val viewFlags = getInt(view)
                // The mask clears the two bits used by View.INVISIBLE (4) and View.GONE (8) and
                // keeps all the others, then ORs in the new value. For example, GONE (8) replaces
                // INVISIBLE (4) without touching any other flag.
                setInt(view, viewFlags and 0xFFFFFFF3.toInt() or visibility)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    constructor(context: Activity) : this() {
        context.applicationContext.getSharedPreferences("PrefShowCaseView", Context.MODE_PRIVATE)
    }
}
