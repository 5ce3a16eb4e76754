package app.player.format;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.fourk.general.R;
import com.google.android.exoplayer2.n_2;

import java.util.Locale;
import java.util.Objects;

import media.MediaUtil;
import media.MimeUtil;

public final class TrackNameFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackNameFormatter(final Resources r) {resources = Objects.requireNonNull(r);}

    @Override
    public final String getTrackName(final n_2 format) {
        // Type 2 is chosen for video codecs, 1 for audio codecs, and -1 when nothing matches.
        int trackType = MimeUtil.getTrackType(format.D);
        // Without a known type, look at the codecs first, then at the video and audio fields.
        if (trackType == -1) {
            String videoMimeType = null;
            if (format.A != null) {
                for (String codec : MediaUtil.splitCodecs(format.A)) {
                    final String mimeType = MimeUtil.getMediaMimeType(codec);
                    if (mimeType != null && MimeUtil.isVideo(mimeType)) {videoMimeType = mimeType; break;}}}
            if (videoMimeType == null) {
                String audioMimeType = null;
                if (format.A != null) {
                    for (String codec : MediaUtil.splitCodecs(format.A)) {
                        final String mimeType = MimeUtil.getMediaMimeType(codec);
                        if (mimeType != null && MimeUtil.isAudio(mimeType)) {audioMimeType = mimeType; break;}}}
                trackType = (audioMimeType != null) ? 1
                        : (format.I != -1 || format.J != -1) ? 2
                        : (format.Q != -1 || format.R != -1) ? 1 : -1;}
            else trackType = 2;}
        final String trackName = (trackType == 2)
                ? joinLabels(buildRoleLabel(format), (format.I != -1 && format.J != -1)
                ? resources.getString(R.string.exo_track_resolution, format.I, format.J) : "", buildBitrateLabel(format))
                : (trackType == 1) ? joinLabels(buildLanguageLabel(format), (format.Q != -1 && format.Q >= 1)
                ? (format.Q == 1 ? resources.getString(R.string.exo_track_mono)
                : format.Q == 2 ? resources.getString(R.string.exo_track_stereo)
                : format.Q == 6 || format.Q == 7 ? resources.getString(R.string.exo_track_surround_5_point_1)
                : format.Q == 8 ? resources.getString(R.string.exo_track_surround_7_point_1)
                : resources.getString(R.string.exo_track_surround)) : "", buildBitrateLabel(format)) : buildLanguageLabel(format);
        // An empty result becomes the unknown-track string, so this never returns an empty name.
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public final String buildLanguageLabel(final n_2 format) {
        String languageName = "";
        // The code "und" is treated the same as no language.
        if (!TextUtils.isEmpty(format.u) && !"und".equals(format.u)) {
            // forLanguageTag parses tags like "pt-BR"; older SDKs use the plain constructor.
            final Locale locale = MediaUtil.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Locale.forLanguageTag(format.u) : new Locale(format.u);
            final Locale displayLocale = MediaUtil.getDefaultDisplayLocale();
            languageName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                // Capitalise the first code point in the display locale.
                try {
                    // Splitting by code point keeps a surrogate pair whole when it is uppercased.
                    final int offset = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, offset).toUpperCase(displayLocale) + languageName.substring(offset);
                } catch (IndexOutOfBoundsException ignored) {}
            } else languageName = "";
        }
        final String languageLabel = joinLabels(languageName, buildRoleLabel(format));
        // Falls back to t only when neither a language nor a role label exists.
        return TextUtils.isEmpty(languageLabel)? (TextUtils.isEmpty(format.t))? "" : format.t : languageLabel;}
    public final String buildBitrateLabel(final n_2 format) {
        // z is divided by 1E6F, so 2500000 becomes 2.5; -1 yields an empty label.
        return (format.z == -1)? "" : resources.getString(R.string.exo_track_bitrate, format.z / 1E6F);}
    public final String buildRoleLabel(final n_2 format) {
        String roleLabel = "";
        // Each bit of w adds one role in a fixed order; 0x440 matches either of two bits.
        if ((format.w & 2) != 0) roleLabel = resources.getString(R.string.exo_track_role_alternate);
        if ((format.w & 4) != 0) roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
        if ((format.w & 8) != 0) roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_commentary));
        if ((format.w & 0x440) != 0) roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_closed_captions));
        return roleLabel;}

    public final String joinLabels(final String... labels) {
        String label = "";
        // Empty strings are skipped, so ("a", "", "b") nests a and b through exo_item_list once.
        for (final String l : labels) {if (l.length() > 0) label = (TextUtils.isEmpty(label)) ? l : resources.getString(R.string.exo_item_list, label, l);}
        return label;}
}
