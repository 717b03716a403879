/*
 * Static Android helpers kept in one holder class. loadOverrides is the only method that writes a
 * field here: on eng or userdebug builds signed with dev or test keys, it parses an overrides text
 * file from private storage into an OverrideSnapshot and caches the result in cachedOverrides. The
 * HTML helpers use compact mode on API 24 and later and the single-argument parser before that;
 * htmlToSegments then splits the result into text and link segments. The two composables drive a
 * ComposerAdapter through remembered values and a restart block. The remaining methods convert
 * locale lists, derive a name-based UUID, build sized image URLs, or forward to one platform call.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.media3.session.MediaSessionService;

import com.client.podlp.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.IntStream;

public abstract class AndroidHelpersKt {
    /**
     * Null until loadOverrides first completes; after that it holds either the absent value or a
     * present OverrideSnapshot. It is volatile so that the unlocked read in loadOverrides sees a
     * fully built value published by another thread.
     */
    public static volatile OptionalValue cachedOverrides;

    /**
     * Loads the overrides once using double-checked locking: a lock-free read of the cache, then a
     * second check under the class lock, so only one thread parses the file. Both outcomes, absent
     * and present, are cached, and later calls return without locking. An IOException is wrapped
     * in a RuntimeException before anything is cached, so the next call tries again.
     */
    public static OptionalValue loadOverrides(Context context) {
        OptionalValue cachedOverrides2 = cachedOverrides;
        if (cachedOverrides2 == null) {
            synchronized (AndroidHelpersKt.class) {
                // Read again under the lock because another thread may have filled the cache while
                // this one waited.
                cachedOverrides2 = cachedOverrides;
                if (cachedOverrides2 == null) {
                    String type = Build.TYPE;
                    String tags = Build.TAGS;
                    FlagSource flagSource = PhenotypeConfig.flags;
                    // Override files are only read on eng/userdebug builds signed with dev or test keys.
                    if (!type.equals("eng") && !type.equals("userdebug") || (!tags.contains("dev-keys") && !tags.contains("test-keys"))) {
                        cachedOverrides2 = AbsentOptional.ABSENT;
                    } else {
                        UserManager userManager = com.google.android.gms.internal.measurement.a.a;
                        // On API 24 and later, switches to device-protected storage so the file is
                        // looked up in that storage area even before the user unlocks the device.
                        if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                        // The returned policy is the caller's original one, and restoring it in
                        // the finally block undoes both the read and the write relaxation, even
                        // when parsing throws.
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            StrictMode.allowThreadDiskWrites();
                            File overridesFile;
                            try {
                                // getDir creates the directory if it is missing; a
                                // RuntimeException here is treated as no file instead of failing
                                // the load.
                                overridesFile = new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt");
                            } catch (RuntimeException unused) {
                                overridesFile = null;
                            }
                            OptionalValue fileOptional;
                            // Only a file that exists counts; otherwise the absent value is cached
                            // and nothing is read.
                            if (overridesFile != null && overridesFile.exists()) {
                                fileOptional = new PresentOptional(overridesFile);
                            } else {
                                fileOptional = AbsentOptional.ABSENT;
                            }
                            if (!fileOptional.b()) {
                                cachedOverrides2 = AbsentOptional.ABSENT;
                            } else {
                                File file = (File) fileOptional.a();
                                OverrideSnapshot snapshot;
                                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                                    NestedMap groups = new NestedMap(0);
                                    HashMap hashMap = new HashMap();
                                    while (true) {
                                        String readLine = bufferedReader.readLine();
                                        if (readLine == null) {
                                            break;
                                        }
                                        // Each line needs three space-separated fields: group,
                                        // URI-encoded name and URI-encoded value, and the limit of
                                        // 3 keeps any further spaces inside the value. For
                                        // example, "grp a%20b x y" gives group "grp", name "a b"
                                        // and value "x y", while a line with fewer than three
                                        // fields is skipped.
                                        String[] split = readLine.split(" ", 3);
                                        if (split.length != 3) {
                                            // Remnant of a stripped log message.
                                            int length = readLine.length() + 9;
                                            new StringBuilder(length);
                                            continue;
                                        }
                                        String str = new String(split[0]);
                                        String str2 = Uri.decode(new String(split[1]));
                                        // Decoded values are memoized by their raw text, so a
                                        // value repeated on later lines reuses one String. Only
                                        // results shorter than 1024 characters, or results that
                                        // are the raw object itself, are stored, which keeps long
                                        // values out of the memo.
                                        String str3 = (String) hashMap.get(split[2]);
                                        if (str3 == null) {
                                            String raw = new String(split[2]);
                                            str3 = Uri.decode(raw);
                                            if (str3.length() < 1024 || str3 == raw) {
                                                hashMap.put(raw, str3);
                                            }
                                        }
                                        // The inner map for a group is created the first time that
                                        // group name appears, and later lines with the same first
                                        // field add to it.
                                        NestedMap nestedMap2 = (NestedMap) groups.get(str);
                                        if (nestedMap2 == null) {
                                            nestedMap2 = new NestedMap(0);
                                            groups.put(str, nestedMap2);
                                        }
                                        nestedMap2.put(str2, str3);
                                    }
                                    // Remnant of a stripped log message.
                                    String path = file.toString();
                                    String packageName = context.getPackageName();
                                    int length = path.length() + 28 + String.valueOf(packageName).length();
                                    new StringBuilder(length);
                                    // Built only after the whole file has been read, so a snapshot
                                    // never reflects a partly read file.
                                    snapshot = new OverrideSnapshot(groups);
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                                cachedOverrides2 = new PresentOptional(snapshot);
                            }
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                    }
                    // Written once under the lock, after the value is complete.
                    cachedOverrides = cachedOverrides2;
                }
            }
        }
        return cachedOverrides2;
    }

    /**
     * Sets the text color from j through jp0.P, then renders str as HTML. The getClass call throws
     * a NullPointerException for a null view before anything is changed.
     */
    public static void setColoredHtml(long j, String str, TextView textView) {
        textView.getClass();
        textView.setTextColor(jp0.P(j));
        textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(str));
    }

    /**
     * Shows a modal bottom sheet titled with R.string.whats_new whose content is built from the
     * R.array.changelog string array; function0 is passed on to the sheet.
     */
    public static final void WhatsNewSheet(NoArgLambda function0, ComposerAdapter composer, int i) {
        function0.getClass();
        composer.d0(804616104);
        // The flag word ORs 4 or 2, depending on composer.h(function0), into the caller's bits i.
        // The body runs or is skipped depending on composer.T, which receives bit 0 and whether
        // the low two bits differ from 2.
        int changed = (composer.h(function0) ? 4 : 2) | i;
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            String[] stringArray = ((Resources) composer.j(k8.c)).getStringArray(R.array.changelog);
            // The final flag argument shifts the function0 bits up one slot: with changed = 4, (4
            // << 3) & 112 = 32, and 32 | 24576 = 24608.
            CollectionUtils.ModalBottomSheet(StringResourceLookup.j(R.string.whats_new, composer), function0, null, 0.0f, ga5.P(1793158391, new ChangelogItems(1, stringArray), composer), composer, ((changed << 3) & 112) | 24576, 12);
        } else {
            composer.W();
        }
        // When composer.t() returns a scope update, its block is set to a ChangelogScopeBlock
        // built from the same i and function0.
        ScopeUpdate endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChangelogScopeBlock(i, 0, function0);
        }
    }

    /**
     * Renders str as HTML tinted with the q color of the current SchemeColors, passing two
     * remembered mappers to HtmlTextComposable.HtmlText.
     */
    public static final void StyledText(String str, TextSpanParams textSpanParams, ComposerAdapter composer, int i) {
        str.getClass();
        composer.d0(-565446154);
        int changed = (composer.f(str) ? 4 : 2) | i;
        boolean z = true;
        if (composer.T(changed & 1, (changed & 19) != 18)) {
            long j = ((SchemeColors) composer.j(LocalColors.current)).q;
            boolean colorChanged = composer.e(j);
            Object remembered = composer.Q();
            ca4 empty = EmptySlot.a;
            // The ColorMapper is rebuilt only when the color j has changed or the slot still holds
            // EmptySlot.a; otherwise the stored one is reused.
            if (colorChanged || remembered == empty) {
                remembered = new ColorMapper(j, 2);
                composer.m0(remembered);
            }
            Mapper mapper = (Mapper) remembered;
            boolean changed2 = composer.e(j);
            // z stays true only when bits 1 to 3 of changed equal exactly 4. For example, i = 0
            // with composer.f(str) true gives changed = 4 and z = true, while i = 0 with it false
            // gives 2 and z = false.
            if ((changed & 14) != 4) {
                z = false;
            }
            Object remembered2 = composer.Q();
            // The ColorDerivation depends on both j and str, so it is rebuilt when the color
            // changed, when z is true, or when the slot is empty.
            if ((changed2 | z) || remembered2 == empty) {
                remembered2 = new ColorDerivation(0, j, str);
                composer.m0(remembered2);
            }
            HtmlTextComposable.HtmlText(mapper, textSpanParams, (Mapper) remembered2, composer, 48);
        } else {
            composer.W();
        }
        ScopeUpdate endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // As in WhatsNewSheet, a returned scope update gets a block built from the same
            // arguments.
            endRestartGroup.block = new ColoredHtmlRender(str, textSpanParams, i);
        }
    }

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return CharSequences.codePoints(charSequence);
    }

    public static IntStream chars(CharSequence charSequence) {
        return CharSequences.chars(charSequence);
    }

    public static Context deviceStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static Context deviceStorageContextCompat(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static LocaleList localeListOf(Locale... localeArr) {
        return new LocaleList(localeArr);
    }

    /**
     * The getClass call rejects a null context with a NullPointerException before any preferences
     * are deleted.
     */
    public static final void deleteSharedPrefs(Context context, String str) {
        context.getClass();
        context.deleteSharedPreferences(str);
    }

    public static LocaleList localesOf(Configuration configuration) {
        return configuration.getLocales();
    }

    /**
     * Both this and triggeredUris return null when the job was not started by a content change.
     */
    public static String[] triggeredAuthorities(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentAuthorities();
    }

    public static Uri[] triggeredUris(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }

    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * Returns segments in span order: the text between links and the text after the last link go
     * through Strings.trim and are dropped when empty, and each URLSpan becomes a LinkSegment
     * numbered from 0. For example, "Hi <a href='u'>there</a> !" yields a TextSegment "Hi",
     * LinkSegment(0, "there", "u") and a TextSegment "!".
     */
    public static ArrayList htmlToSegments(String str) {
        StringDecoder.decode(-1442614811044085718L);
        str.getClass();
        Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(str);
        ArrayList arrayList = new ArrayList();
        String plainText = fromHtml.toString();
        int length = fromHtml.length();
        URLSpan[] urlSpans = fromHtml.getSpans(0, length, URLSpan.class);
        StringDecoder.decode(-1442614832518922198L);
        urlSpans.getClass();
        SpanComparator spanComparator = new SpanComparator(3, fromHtml);
        if (urlSpans.length != 0) {
            // Arrays.copyOf makes a new array, so the sort does not reorder the array returned by
            // getSpans; a single span needs no sort.
            urlSpans = Arrays.copyOf(urlSpans, urlSpans.length);
            if (urlSpans.length > 1) {
                Arrays.sort(urlSpans, spanComparator);
            }
        }
        List<URLSpan> asList = Arrays.asList(urlSpans);
        asList.getClass();
        int i = 0;
        int i2 = 0;
        for (URLSpan urlSpan : asList) {
            int spanStart = fromHtml.getSpanStart(urlSpan);
            int spanEnd = fromHtml.getSpanEnd(urlSpan);
            // Text before a link is added only when the link starts after the end of the previous
            // link, so a span that starts inside the previous one adds no gap text, though its own
            // text is still taken from its own start.
            if (spanStart > i2) {
                String substring = plainText.substring(i2, spanStart);
                StringDecoder.decode(-1442614892648464342L);
                String trim = Strings.trim(substring).toString();
                if (trim.length() > 0) {
                    arrayList.add(new TextSegment(trim));
                }
            }
            String substring2 = plainText.substring(spanStart, spanEnd);
            StringDecoder.decode(-1442614957072973782L);
            String url = urlSpan.getURL();
            StringDecoder.decode(-1442615021497483222L);
            url.getClass();
            arrayList.add(new LinkSegment(i, substring2, url));
            // i2 marks where the last link ended, and i counts the links so that each LinkSegment
            // records its position among them.
            i2 = spanEnd;
            i++;
        }
        // The text after the last link, or the whole text when there are no links, becomes a final
        // segment if it is non-empty after trimming.
        if (i2 < plainText.length()) {
            String substring3 = plainText.substring(i2);
            StringDecoder.decode(-1442615073037090774L);
            String trimmedTail = Strings.trim(substring3).toString();
            if (trimmedTail.length() > 0) {
                arrayList.add(new TextSegment(trimmedTail));
            }
        }
        return arrayList;
    }

    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.getClass();
        networkCallback.getClass();
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    /**
     * Uses the same parser choice by API level as htmlToSegments and keeps only the visible text.
     */
    public static String htmlToPlainText(String str) {
        StringDecoder.decode(-1442614763799445462L);
        str.getClass();
        return (Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(str)).toString();
    }

    public static void setAllowReplies(Notification.Action.Builder builder, boolean z) {
        builder.setAllowGeneratedReplies(z);
    }

    /**
     * An empty list sets the hint locales to null; otherwise each entry's locale is copied, in
     * order, into a new LocaleList.
     */
    public static void setHintLocales(EditorInfo editorInfo, ImmutableLocaleList immutableLocaleList) {
        if (CollectionUtils.equal(immutableLocaleList, ImmutableLocaleList.EMPTY)) {
            editorInfo.hintLocales = null;
            return;
        }
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(immutableLocaleList, 10));
        for (LocaleEntry localeEntry : (List<LocaleEntry>) immutableLocaleList.locales) {
            arrayList.add(localeEntry.locale);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        editorInfo.hintLocales = new LocaleList(Arrays.copyOf(localeArr, localeArr.length));
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    /**
     * There is no empty-list case here: every list, including an empty one, is converted to a
     * LocaleList and applied.
     */
    public static void setTextLocales(TextProperties textProperties, ImmutableLocaleList immutableLocaleList) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(immutableLocaleList, 10));
        for (LocaleEntry localeEntry : (List<LocaleEntry>) immutableLocaleList.locales) {
            arrayList.add(localeEntry.locale);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        textProperties.setTextLocales(new LocaleList(Arrays.copyOf(localeArr, localeArr.length)));
    }

    /**
     * Always takes the service out of the foreground state. z = true also removes the
     * notification; z = false detaches it and leaves it showing.
     */
    public static void setForeground(MediaSessionService mediaSessionService, boolean z) {
        mediaSessionService.stopForeground(z ? Service.STOP_FOREGROUND_REMOVE : Service.STOP_FOREGROUND_DETACH);
    }

    // Name-based UUID (version 5 layout) derived from a fixed namespace UUID and the given string.
    public static UUID uuidFromString(String str) {
        // The result depends only on str and the fixed namespace, so equal strings always give
        // equal UUIDs. The namespace's 16 bytes, most significant half first, are hashed before
        // the UTF-8 bytes of str. Any failure, such as an unavailable digest algorithm, is
        // rethrown unchanged through sneakyThrow.
        try {
            StringDecoder.decode(-1442615768821792726L);
            str.getClass();
            UUID fromString = UUID.fromString(StringDecoder.decode(-1442615790296629206L));
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(-1442615949210419158L));
            instance.update(ByteBuffer.allocate(16).putLong(fromString.getMostSignificantBits()).putLong(fromString.getLeastSignificantBits()).array());
            Charset charset = StandardCharsets.UTF_8;
            StringDecoder.decode(-1442615974980222934L);
            charset.getClass();
            byte[] bytes = str.getBytes(charset);
            StringDecoder.decode(-1442616000750026710L);
            bytes.getClass();
            instance.update(bytes);
            byte[] digest = instance.digest();
            // Keeps the low nibble of byte 6 and sets its high nibble to 0101 as the version
            // field, so 0xAB becomes 0x5B.
            digest[6] = (byte) ((digest[6] & 15) | 80);
            // Keeps the low six bits of byte 8 and sets the top two bits to 10 as the variant
            // field, so 0xFF becomes 0xBF.
            digest[8] = (byte) ((digest[8] & 63) | 128);
            // Only the first 16 digest bytes are used, read as two big-endian longs.
            ByteBuffer wrap = ByteBuffer.wrap(digest, 0, 16);
            return new UUID(wrap.getLong(), wrap.getLong());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a sized URL from fixed pieces, the URL-encoded str, the size i and a second number
     * i2. Blank input, and input that starts with a fixed prefix, are returned unchanged, and so
     * is the input when encoding throws.
     */
    public static String imageUrl(int i, String str) {
        StringDecoder.decode(-1442613879036182486L);
        str.getClass();
        if (Strings.isBlank(str) || Strings.startsWith(str, StringDecoder.decode(-1442613896216051670L), false)) {
            return str;
        }
        try {
            boolean z = FeatureFlags.lowDataMode;
            int i2 = 80;
            if (z) {
                // Halve the requested size, but not below 80.
                i = (int) (i * 0.5);
                if (i < 80) {
                    i = 80;
                }
            }
            // i2 is 80 normally and 60 in low data mode; the flag was read once into z, so both
            // adjustments see the same mode.
            if (z) {
                i2 = 60;
            }
            String encode = URLEncoder.encode(str, StringDecoder.decode(-1442613930575790038L));
            return StringDecoder.decode(-1442613956345593814L) + encode + StringDecoder.decode(-1442614050834874326L) + i + StringDecoder.decode(-1442614068014743510L) + i2;
        } catch (Exception unused) {
            StringDecoder.decode(-1442614085194612694L);
            StringDecoder.decode(-1442614110964416470L);
            return str;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable, checked or not, propagates as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(th), so the compiler
        // treats the call as ending that path, although it never returns.
        throw (T) thrown;
    }
}
