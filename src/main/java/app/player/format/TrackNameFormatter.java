/*
 * Turns an ExoPlayer Format into a readable track name built from localised string resources.
 * getTrackName settles on a track type, then joins role, resolution, channel, language and bitrate
 * labels through joinLabels, which merges the non-empty parts with the exo_item_list pattern.
 * Language names come from the format's language tag, shown in the default display locale. The
 * result falls back to exo_track_unknown when every part is empty.
 */
package app.player.format;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.fourk.general.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.Locale;
import java.util.Objects;

public final class TrackNameFormatter implements TrackNameProvider {
    public final Resources resources;

    /**
     * Fails fast with NullPointerException on null Resources, since every label is read from it.
     */
    public TrackNameFormatter(final Resources res) {resources = Objects.requireNonNull(res);}

    @Override
    public final String getTrackName(final Format format) {
        // Type values follow ExoPlayer's C constants: 2 is video, 1 is audio and -1 is unknown;
        // text and other types fall through to the language label.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // Without a known type, look at the codecs first, then at the video and audio fields.
        if (trackType == -1) {
            String videoMimeType = null;
            if (format.codecs != null) {
                for (String codec : Util.splitCodecs(format.codecs)) {
                    final String mimeType = MimeTypes.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypes.isVideo(mimeType)) {videoMimeType = mimeType; break;}}}
            if (videoMimeType == null) {
                String audioMimeType = null;
                if (format.codecs != null) {
                    for (String codec : Util.splitCodecs(format.codecs)) {
                        final String mimeType = MimeTypes.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {audioMimeType = mimeType; break;}}}
                // With no video or audio codec, a known width or height means video and a known
                // channel count or sample rate means audio; for example, no codecs and width 1280
                // gives type 2.
                trackType = (audioMimeType != null) ? 1
                        : (format.width != -1 || format.height != -1) ? 2
                        : (format.channelCount != -1 || format.sampleRate != -1) ? 1 : -1;}
            else trackType = 2;}
        // Example: video at 1920x1080 and 2500000 bps with no role flags joins the resolution and
        // bitrate labels; audio with 6 or 7 channels gets the 5.1 label, 3 to 5 channels the
        // generic surround label, and 0 or -1 no channel label.
        final String trackName = (trackType == 2)
                ? joinLabels(buildRoleLabel(format), (format.width != -1 && format.height != -1)
                ? resources.getString(R.string.exo_track_resolution, format.width, format.height) : "", buildBitrateLabel(format))
                : (trackType == 1) ? joinLabels(buildLanguageLabel(format), (format.channelCount != -1 && format.channelCount >= 1)
                ? (format.channelCount == 1 ? resources.getString(R.string.exo_track_mono)
                : format.channelCount == 2 ? resources.getString(R.string.exo_track_stereo)
                : format.channelCount == 6 || format.channelCount == 7 ? resources.getString(R.string.exo_track_surround_5_point_1)
                : format.channelCount == 8 ? resources.getString(R.string.exo_track_surround_7_point_1)
                : resources.getString(R.string.exo_track_surround)) : "", buildBitrateLabel(format)) : buildLanguageLabel(format);
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public final String buildLanguageLabel(final Format format) {
        String languageName = "";
        // An empty or "und" tag gives no language name, leaving only roles or the format label.
        if (!TextUtils.isEmpty(format.language) && !"und".equals(format.language)) {
            // forLanguageTag parses BCP 47 tags from Lollipop on; older releases treat the whole
            // tag as a language code.
            final Locale locale = Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Locale.forLanguageTag(format.language) : new Locale(format.language);
            final Locale displayLocale = Util.getDefaultDisplayLocale();
            languageName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                // Capitalise the first code point in the display locale.
                try {
                    // Working by code point keeps a surrogate pair whole, so a first character
                    // outside the BMP is upper-cased correctly.
                    final int offset = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, offset).toUpperCase(displayLocale) + languageName.substring(offset);
                } catch (IndexOutOfBoundsException ignored) {}
            } else languageName = "";
        }
        final String languageLabel = joinLabels(languageName, buildRoleLabel(format));
        // Falls back to the label only when neither a language nor a role label exists.
        return TextUtils.isEmpty(languageLabel)? (TextUtils.isEmpty(format.label))? "" : format.label : languageLabel;}
    public final String buildBitrateLabel(final Format format) {
        // The bitrate is divided by 1E6F, so 2500000 becomes 2.5; -1 yields an empty label.
        return (format.bitrate == -1)? "" : resources.getString(R.string.exo_track_bitrate, format.bitrate / 1E6F);}
    public final String buildRoleLabel(final Format format) {
        String roleLabel = "";
        // Each role flag adds one role in a fixed order; 0x440 matches either of two bits.
        if ((format.roleFlags & 2) != 0) roleLabel = resources.getString(R.string.exo_track_role_alternate);
        if ((format.roleFlags & 4) != 0) roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
        if ((format.roleFlags & 8) != 0) roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_commentary));
        if ((format.roleFlags & 0x440) != 0) roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_closed_captions));
        return roleLabel;}

    /**
     * Empty parts are skipped, so joinLabels("", "A", "B") formats "A" and "B" through
     * exo_item_list; elements must be non-null, as length() is called on each.
     */
    public final String joinLabels(final String... labels) {
        String label = "";
        for (final String l : labels) {if (l.length() > 0) label = (TextUtils.isEmpty(label)) ? l : resources.getString(R.string.exo_item_list, label, l);}
        return label;}
}
