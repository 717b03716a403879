/*
 * Picks which alternate enclosure of a podcast episode to play and the URL to stream.
 * getPlaybackUrl calls selectPlayableEnclosure, which keeps only enclosures whose MIME type passes
 * the codec check and that have a source, then takes the first after sorting. Codec results are
 * cached per type string in a static map that every call shares and that is never cleared, so the
 * device codec list is read at most once per distinct type. isAudioMimeType decides when the codec
 * list lacks the type or can't be read.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.client.podlp.models.AlternateEnclosure;
import com.client.podlp.models.EnclosureSource;
import com.client.podlp.models.PodcastEpisode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class EnclosureSelector {
    /**
     * Keys are the type strings exactly as given, not lower-cased, so "audio/MPEG" and
     * "audio/mpeg" are checked and stored separately.
     */
    public static final LinkedHashMap CODEC_SUPPORT_CACHE = new LinkedHashMap();

    public static boolean isAudioMimeType(String str) {
        // Locale.ROOT lets "Audio/MP4" match "audio/mp4" whatever the device locale. Only the ten
        // listed types return true.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        switch (lowerCase) {
            case "audio/aac":
                return true;
            case "audio/m4a":
                return true;
            case "audio/mp3":
                return true;
            case "audio/mp4":
                return true;
            case "audio/ogg":
                return true;
            case "audio/opus":
                return true;
            case "audio/wav":
                return true;
            case "audio/webm":
                return true;
            case "audio/mpeg":
                return true;
            case "audio/x-wav":
                return true;
            default:
                return false;
        }
    }

    public static AlternateEnclosure selectPlayableEnclosure(List list) {
        list.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            AlternateEnclosure alternateEnclosure = (AlternateEnclosure) next;
            String type = alternateEnclosure.getType();
            type.getClass();
            boolean supported = false;
            // Blank types, types starting with "video/" and the HLS playlist type are rejected
            // before any codec check and stay unsupported.
            if (!TextChecks.isBlank(type) && !TextReplaceKt.startsWith(type, "video/", false) && !type.equals("application/x-mpegURL")) {
                LinkedHashMap linkedHashMap = CODEC_SUPPORT_CACHE;
                Object obj = linkedHashMap.get(type);
                if (obj == null) {
                    boolean codecSupported = false;
                    try {
                        // Collects every type advertised by every codec on the device. The match
                        // below is exact and case-sensitive.
                        MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
                        codecInfos.getClass();
                        ArrayList arrayList2 = new ArrayList();
                        for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                            supportedTypes.getClass();
                            CollectionOps.addAll(arrayList2, ArrayOps.asList(supportedTypes));
                        }
                        codecSupported = arrayList2.contains(type);
                        if (!codecSupported) {
                            codecSupported = isAudioMimeType(type);
                        }
                    } catch (Exception unused) {
                        // If reading the codec list fails, the static list decides, and that
                        // result is cached like any other.
                        codecSupported = isAudioMimeType(type);
                    }
                    Boolean valueOf = Boolean.valueOf(codecSupported);
                    linkedHashMap.put(type, valueOf);
                    obj = valueOf;
                }
                supported = ((Boolean) obj).booleanValue();
            }
            boolean include = false;
            // A supported type alone is not enough. For example, "audio/mpeg" with an empty source
            // list and "video/mp4" with sources both drop out, which leaves nothing to choose.
            if (supported && !alternateEnclosure.getSources().isEmpty()) {
                include = true;
            }
            if (include) {
                arrayList.add(next);
            }
        }
        // Of the remaining enclosures, the one with the lowest bitrate wins.
        return (AlternateEnclosure) CollectionOps.first(CollectionOps.sortedWith(arrayList, new SpanComparator(0, new EnclosureBitrate())));
    }

    public static String getPlaybackUrl(PodcastEpisode podcastEpisode) {
        podcastEpisode.getClass();
        // If nothing is chosen, or the chosen enclosure's first source has a null url, the
        // episode's own url is returned instead.
        AlternateEnclosure selectPlayableEnclosure = selectPlayableEnclosure(podcastEpisode.getAlternateEnclosures());
        if (selectPlayableEnclosure != null) {
            List<EnclosureSource> sources = selectPlayableEnclosure.getSources();
            if (sources != null) {
                EnclosureSource enclosureSource = (EnclosureSource) CollectionOps.first(sources);
                if (enclosureSource != null) {
                    String url = enclosureSource.getUrl();
                    if (url != null) {
                        return url;
                    }
                }
            }
        }
        return podcastEpisode.getUrl();
    }
}
