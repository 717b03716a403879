/*
 * Static helpers for several parts of the app, gathered in one holder class. Some are pure data
 * helpers: weighted row measuring, OPML import and export, building and parsing pssh boxes, hex
 * formatting, list adapters, offset checks and dependency-cycle checks. Others are Compose-style
 * UI functions. Each of those computes change bits for its parameters and either runs its body or
 * skips it through composer.W(). Each keeps values across passes by reading a slot with
 * composer.Q(), treating EmptySlot.a as an empty slot, and storing new values with composer.m0().
 * Before returning, each registers a restart lambda on the scope from composer.t(). The restart
 * lambda carries the same arguments, so the function can be called again with them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;

import com.client.podlp.R;
import com.client.podlp.data.db.EpisodeUserData;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.data.db.PodcastDatabase;
import com.client.podlp.models.Podcast;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Only a holder for static members; both constructors leave no state, so instances carry nothing
 * of their own.
 */
public abstract class PodcastUtilsKt {

    static {
        // Runs once when the class is loaded; the new object's reference is not stored, so
        // anything it does happens inside its constructor.
        new sx(0);
    }

    public static final zl4 cornerFull = zl4.CornerFull;

    /**
     * Built once at class load with fixed integer arguments and the sc0 variant 17; springSlow
     * below differs in its key and uses variant 18, and both adapters are shared by every caller.
     */
    public static final ComposableLambdaAdapter springFast = new ComposableLambdaAdapter(1796370486, new sc0(17), false);

    public static final ComposableLambdaAdapter springSlow = new ComposableLambdaAdapter(604886051, new sc0(18), false);
    /**
     * Shared instance created at class load from three fixed integers; all callers see the same
     * object.
     */
    public static final m13 ripple = new m13(4, 5, 10);
    public static final float iconSize = 24.0f;

    public PodcastUtilsKt() {
    }

    /**
     * Accepts an int but keeps nothing, matching the no-argument constructor.
     */
    public PodcastUtilsKt(int variant) {
    }

    /**
     * Without a frame clock in the context the message is passed to StateErrors.m. The null return follows
     * that call.
     */
    public static final FrameClockElement getMonotonicFrameClock(CoroutineContextLookup coroutineContext) {
        // The element is looked up with the ca4.D key; a null result means the context has none,
        // which leads to the error path below.
        FrameClockElement frameClock = (FrameClockElement) coroutineContext.g0(ca4.D);
        if (frameClock != null) {
            return frameClock;
        }
        StateErrors.m("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Returns false for the eight listed header names, compared without regard to case, and true
     * for any other name. For example, "keep-alive" gives false and "Content-Type" gives true. A
     * null name matches none of the literals, since equalsIgnoreCase(null) is false, so null gives
     * true.
     */
    public static boolean isEndToEndHeader(String str) {
        return !"Connection".equalsIgnoreCase(str) && !"Keep-Alive".equalsIgnoreCase(str)
                && !"Proxy-Authenticate".equalsIgnoreCase(str) && !"Proxy-Authorization".equalsIgnoreCase(str)
                && !"TE".equalsIgnoreCase(str) && !"Trailers".equalsIgnoreCase(str)
                && !"Transfer-Encoding".equalsIgnoreCase(str) && !"Upgrade".equalsIgnoreCase(str);
    }

    /**
     * Wraps the factory, density and config in one yi2 and chains it onto the given modifier
     * through b, so the caller receives the combined chain.
     */
    public static final ChainModifier applyModifier(ChainModifier modifier, z9 modifierFactory, gj2 density, a35 modifierConfig) {
        return modifier.b(new yi2(modifierFactory, density, modifierConfig));
    }

    /**
     * Measures the children from startIndex up to endIndex in two passes. Children whose weight is
     * 0 or less are measured first, each against the main-axis space still left. Weighted children
     * then split what remains in proportion to their weights. The placeables array is filled in
     * place and entries already present are reused. Sizes go through measurePolicy.f to get
     * positions, and measurePolicy.h builds the result.
     */
    public static final fs2 measureWeightedRow(o84 measurePolicy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int spacing, gs2 measureScope, List measurables, ChildPlaceable[] placeables, int startIndex, int endIndex, int[] alignmentLines, int lineIndex) {
        // Widened to long so that (weightedCount - 1) * spacing is computed in long arithmetic and
        // cannot overflow int.
        long spacingValue = spacing;
        // Slots in mainAxisSizes are indexed relative to startIndex, so the array holds exactly
        // one entry per child in the range.
        int count = endIndex - startIndex;
        int[] mainAxisSizes = new int[count];
        int crossAxisSpace = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        // Holds the spacing added after the most recent fixed child, so it can be taken back if no
        // weighted child follows.
        int lastSpacing = 0;
        float totalWeight = 0.0f;
        for (int index = startIndex; index < endIndex; index++) {
            ChildMeasurable measurable = (ChildMeasurable) measurables.get(index);
            // A weight above zero marks a child that shares leftover space; everything else is
            // measured at once as a fixed child.
            float weight = na0.y(na0.x(measurable));
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // Space still free before this child; it can go negative once fixed children
                // overflow mainAxisMax, and is clamped below.
                int remaining = mainAxisMax - fixedSpace;
                ChildPlaceable placeable = placeables[index];
                // A child measured by an earlier pass keeps its placeable; only missing entries
                // are measured here.
                if (placeable == null) {
                    int maxSize;
                    // An unbounded maximum stays unbounded; otherwise the child may use at most
                    // the remaining space, floored at 0.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    // Constraints come from measurePolicy.g with main minimum 0, main maximum
                    // maxSize and cross maximum crossAxisMax.
                    placeable = measurable.u(measurePolicy.g(0, maxSize, crossAxisMax, false));
                }
                int mainSize = measurePolicy.j(placeable);
                int crossSize = measurePolicy.i(placeable);
                mainAxisSizes[index - startIndex] = mainSize;
                // Spacing after a fixed child is capped by the room left after it. With
                // mainAxisMax 100, spacing 8 and a first child of width 95, spaceLeft is 5, so
                // lastSpacing is 5 and fixedSpace becomes 100.
                int spaceLeft = remaining - mainSize;
                if (spaceLeft < 0) {
                    spaceLeft = 0;
                }
                lastSpacing = Math.min(spacing, spaceLeft);
                fixedSpace += mainSize + lastSpacing;
                // The cross size of the row is the largest cross size seen among all measured
                // children.
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        if (weightedCount == 0) {
            // With only fixed children the trailing gap is removed. Take children 30 and 40 with
            // spacing 8 and max 200. fixedSpace is 38 + 48 = 86, which drops to 78.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Only the gaps between weighted children are counted here; gaps after fixed children
            // are already part of fixedSpace.
            long totalSpacing = (weightedCount - 1) * spacingValue;
            // When mainAxisMax is unbounded, weighted children divide mainAxisMin instead; a
            // negative result is clamped to 0 below.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingSpace < 0L) {
                remainingSpace = 0L;
            }
            // Space per unit of weight. For example, 100 pixels with weights 1 and 2 gives about
            // 33.33 per unit.
            float weightUnitSpace = remainingSpace / totalWeight;
            for (int index = startIndex; index < endIndex; index++) {
                // Subtracting each child's rounded share leaves only the rounding error in
                // remainingSpace. For three children of weight 1 sharing 100, each share rounds to
                // 33, so remainingSpace ends at 1.
                remainingSpace -= (long) Math.round(na0.y(na0.x((ChildMeasurable) measurables.get(index))) * weightUnitSpace);
            }
            int weightedMainSize = 0;
            for (int index = startIndex; index < endIndex; index++) {
                if (placeables[index] == null) {
                    ChildMeasurable measurable = (ChildMeasurable) measurables.get(index);
                    RowParentData parentData = na0.x(measurable);
                    float weight = na0.y(parentData);
                    if (!(weight > 0.0f)) {
                        z42.b("All weights <= 0 should have placeables");
                    }
                    // spread the rounding remainder one pixel at a time
                    int remainderUnit = Long.signum(remainingSpace);
                    // Continuing the example, the first weighted child gets 33 + 1 = 34 and
                    // remainingSpace drops to 0, so the other two get 33 each and the total is
                    // exactly 100.
                    int size = Math.round(weight * weightUnitSpace) + remainderUnit;
                    remainingSpace -= (long) remainderUnit;
                    int childMainSize = Math.max(0, size);
                    // The main-axis minimum equals childMainSize when parentData is null or its b
                    // is true and the size is finite; otherwise the minimum is 0. The maximum is
                    // always childMainSize, and the cross maximum is crossAxisMax.
                    ChildPlaceable placeable = measurable.u(measurePolicy.g((parentData != null ? parentData.b : true) && childMainSize != Integer.MAX_VALUE ? childMainSize : 0, childMainSize, crossAxisMax, true));
                    int mainSize = measurePolicy.j(placeable);
                    int crossSize = measurePolicy.i(placeable);
                    mainAxisSizes[index - startIndex] = mainSize;
                    weightedMainSize += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // Weighted sizes plus their gaps, clamped between 0 and the space fixed children left
            // under mainAxisMax.
            weightedSpace = (int) (weightedMainSize + totalSpacing);
            int availableSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > availableSpace) {
                weightedSpace = availableSpace;
            }
        }
        int mainAxisSize = weightedSpace + fixedSpace;
        // The layout's main size is never negative and never below mainAxisMin, even when children
        // are smaller.
        int layoutMainSize = Math.max(mainAxisSize < 0 ? 0 : mainAxisSize, mainAxisMin);
        // A negative crossAxisMin is floored at 0 before being compared with the tallest child.
        int layoutCrossSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[count];
        // mainAxisPositions is created empty and handed to f together with the sizes, then passed
        // on to h; f is the only step between the two.
        measurePolicy.f(layoutMainSize, mainAxisSizes, mainAxisPositions, measureScope);
        return measurePolicy.h(placeables, measureScope, mainAxisPositions, layoutMainSize, layoutCrossSize, alignmentLines, lineIndex, startIndex, endIndex);
    }

    public static final ChainModifier createNodeElement() {
        // The element wraps a single s25 built with variant 25; no caller state goes into it.
        s25 factory = new s25(25);
        return new hz4(factory);
    }

    /**
     * Drains the iterator, so it is exhausted afterwards; an empty iterator yields an empty list.
     */
    public static ArrayList toArrayList(Iterator it) {
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    /**
     * Parses an OPML stream into OpmlOutline entries, reading outline elements at any depth in
     * document order. Outlines whose xmlUrl is absent, or rejected by ev4.P, are skipped.
     */
    public static ArrayList parseOpml(InputStream stream) throws IOException, XmlPullParserException {
        ArrayList outlines = new ArrayList();
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // Namespace handling is off, so the attribute lookups below use a null namespace and plain
        // attribute names.
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        // A null encoding leaves the parser to work out the encoding from the stream itself.
        parser.setInput(stream, null);
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            if (eventType == XmlPullParser.START_TAG && lv4.v(parser.getName(), "outline", true)) {
                String xmlUrl = parser.getAttributeValue(null, "xmlUrl");
                if (xmlUrl != null && !ev4.P(xmlUrl)) {
                    // The title falls back from the text attribute to title, then to an empty
                    // string. For example, <outline title="News" xmlUrl="u"/> gives title "News",
                    // xmlUrl "u" and an empty htmlUrl.
                    String title = parser.getAttributeValue(null, "text");
                    String htmlUrl = "";
                    if (title == null) {
                        title = parser.getAttributeValue(null, "title");
                        if (title == null) {
                            title = "";
                        }
                    }
                    String htmlUrlValue = parser.getAttributeValue(null, "htmlUrl");
                    if (htmlUrlValue != null) {
                        htmlUrl = htmlUrlValue;
                    }
                    outlines.add(new OpmlOutline(title, xmlUrl, htmlUrl));
                }
            }
        }
        return outlines;
    }

    /**
     * Parses a pssh box laid out as size, type, a version and flags word, a 16-byte system UUID,
     * then for version 1 a key ID count and the IDs, then a data size and the data. Any mismatch
     * yields null after a message through wv.c0 or lk0.E.
     */
    public static ea parsePsshAtom(byte[] atom) {
        BigEndianReader buffer = new BigEndianReader(atom);
        // 32 is the length buildPsshBox writes for a version 0 box with no data: 4 size, 4 type, 4
        // header, 16 UUID and 4 data size. Shorter input is rejected before anything is read.
        if (buffer.c < 32) {
            return null;
        }
        buffer.N(0);
        int bufferSize = buffer.a();
        // The first int read must equal buffer.a() at this point, so a box with trailing bytes or
        // a truncated box is rejected.
        int atomSize = buffer.m();
        if (atomSize != bufferSize) {
            wv.c0("Advertised atom size (" + atomSize + ") does not match buffer size: " + bufferSize);
            return null;
        }
        int atomType = buffer.m();
        // 0x70737368 is the "pssh" box type
        if (atomType != 1886614376) {
            lk0.E(atomType, "Atom type is not pssh: ");
            return null;
        }
        // Only versions 0 and 1, as derived by qw.e from the header word, are accepted.
        int version = qw.e(buffer.m());
        if (version > 1) {
            lk0.E(version, "Unsupported pssh version: ");
            return null;
        }
        UUID uuid = new UUID(buffer.u(), buffer.u());
        UUID[] keyIds;
        // Only version 1 carries a key ID list; each ID takes two longs. Version 0 leaves keyIds
        // null.
        if (version == 1) {
            int keyIdCount = buffer.E();
            keyIds = new UUID[keyIdCount];
            for (int index = 0; index < keyIdCount; index++) {
                keyIds[index] = new UUID(buffer.u(), buffer.u());
            }
        } else {
            keyIds = null;
        }
        // The declared data size must use up exactly the bytes still unread, so extra bytes after
        // the data also cause a null result.
        int dataSize = buffer.E();
        int bytesLeft = buffer.a();
        if (dataSize != bytesLeft) {
            wv.c0("Atom data size (" + dataSize + ") does not match the bytes left: " + bytesLeft);
            return null;
        }
        byte[] data = new byte[dataSize];
        buffer.k(data, 0, dataSize);
        // The UUID goes first and the data third; parseSchemeSpecificData reads them back through
        // the u and v fields.
        return new ea(uuid, version, data, keyIds);
    }

    /**
     * Returns the pssh data only when the box parses and its system UUID equals the expected one;
     * otherwise returns null.
     */
    public static byte[] parseSchemeSpecificData(UUID uuid, byte[] atom) {
        ea psshAtom = parsePsshAtom(atom);
        if (psshAtom == null) {
            return null;
        }
        UUID atomUuid = (UUID) psshAtom.u;
        if (!uuid.equals(atomUuid)) {
            wv.c0("UUID mismatch. Expected: " + uuid + ", got: " + atomUuid + ".");
            return null;
        }
        return (byte[]) psshAtom.v;
    }

    /**
     * Accumulates values in one slot without allocating for the common single case. With no
     * current value the value itself is returned. With an ArrayList the value is appended and the
     * same list is returned. Otherwise a new list holds both. For example, appendValue(null, "a")
     * is "a", appendValue("a", "b") is ["a", "b"], and a further "c" is appended to that list.
     */
    public static final Object appendValue(Object current, Object value) {
        if (current == null) {
            return value;
        }
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
            return current;
        }
        ArrayList list = new ArrayList<>(4);
        list.add(current);
        list.add(value);
        return list;
    }

    /**
     * Multiplies two row-major 4x4 matrices as other × result and writes the product back into
     * result. All sixteen entries are computed before any write, since result is read by every
     * entry. Writing result[0] early would change the inputs of the remaining fifteen products.
     */
    public static final void multiplyMatrices(float[] result, float[] other) {
        float fMultiplyRowByColumn = multiplyRowByColumn(0, 0, other, result);
        float fMultiplyRowByColumn2 = multiplyRowByColumn(0, 1, other, result);
        float fMultiplyRowByColumn3 = multiplyRowByColumn(0, 2, other, result);
        float fMultiplyRowByColumn4 = multiplyRowByColumn(0, 3, other, result);
        float fMultiplyRowByColumn5 = multiplyRowByColumn(1, 0, other, result);
        float fMultiplyRowByColumn6 = multiplyRowByColumn(1, 1, other, result);
        float fMultiplyRowByColumn7 = multiplyRowByColumn(1, 2, other, result);
        float fMultiplyRowByColumn8 = multiplyRowByColumn(1, 3, other, result);
        float fMultiplyRowByColumn9 = multiplyRowByColumn(2, 0, other, result);
        float fMultiplyRowByColumn10 = multiplyRowByColumn(2, 1, other, result);
        float fMultiplyRowByColumn11 = multiplyRowByColumn(2, 2, other, result);
        float fMultiplyRowByColumn12 = multiplyRowByColumn(2, 3, other, result);
        float fMultiplyRowByColumn13 = multiplyRowByColumn(3, 0, other, result);
        float fMultiplyRowByColumn14 = multiplyRowByColumn(3, 1, other, result);
        float fMultiplyRowByColumn15 = multiplyRowByColumn(3, 2, other, result);
        float fMultiplyRowByColumn16 = multiplyRowByColumn(3, 3, other, result);
        result[0] = fMultiplyRowByColumn;
        result[1] = fMultiplyRowByColumn2;
        result[2] = fMultiplyRowByColumn3;
        result[3] = fMultiplyRowByColumn4;
        result[4] = fMultiplyRowByColumn5;
        result[5] = fMultiplyRowByColumn6;
        result[6] = fMultiplyRowByColumn7;
        result[7] = fMultiplyRowByColumn8;
        result[8] = fMultiplyRowByColumn9;
        result[9] = fMultiplyRowByColumn10;
        result[10] = fMultiplyRowByColumn11;
        result[11] = fMultiplyRowByColumn12;
        result[12] = fMultiplyRowByColumn13;
        result[13] = fMultiplyRowByColumn14;
        result[14] = fMultiplyRowByColumn15;
        result[15] = fMultiplyRowByColumn16;
    }

    /**
     * Unwraps t22 through v() and ReadOnlyList through its t field instead of adding another
     * layer. Other lists are wrapped, with RandomAccess lists getting RandomAccessReadOnlyList and
     * the rest ReadOnlyList.
     */
    public static List asReadOnlyList(List list) {
        if (list instanceof t22) {
            return ((t22) list).v();
        }
        if (list instanceof ReadOnlyList) {
            return ((ReadOnlyList) list).t;
        }
        if (list instanceof RandomAccess) {
            return new RandomAccessReadOnlyList(list);
        }
        return new ReadOnlyList(list);
    }

    /**
     * Emits the high nibble then the low nibble from the na0.b table, always two characters. The &
     * 15 masks away the sign extension of negative bytes, so (byte) 0xAF looks up indices 10 and
     * 15.
     */
    public static final String toHexByte(byte b) {
        char[] cArr = na0.b;
        return new String(new char[]{cArr[(b >> 4) & 15], cArr[b & 15]});
    }

    /**
     * Zero is handled first because all eight digits would be skipped below, leaving an empty
     * range.
     */
    public static final String toHexInt(int i) {
        if (i == 0) {
            return "0";
        }
        char[] cArr = na0.b;
        // Digits run from the most significant nibble down. A negative int has a nonzero top
        // nibble, so it always keeps all eight digits.
        char[] cArr2 = {cArr[(i >> 28) & 15], cArr[(i >> 24) & 15], cArr[(i >> 20) & 15], cArr[(i >> 16) & 15], cArr[(i >> 12) & 15], cArr[(i >> 8) & 15], cArr[(i >> 4) & 15], cArr[i & 15]};
        int start = 0;
        // skip leading zeros
        while (start < 8 && cArr2[start] == '0') {
            start++;
        }
        // For 0x1F0 the nibble indices are 0,0,0,0,0,1,15,0, five leading zero digits are skipped,
        // and the range from index 5 to 8 goes to lv4.t.
        return lv4.t(cArr2, start, 8);
    }

    /**
     * Random-access sources get MappedList and all others SequentialMappedList; both take the
     * mapper and the source list as given.
     */
    public static AbstractList mapList(ListMapper mapper, List source) {
        if (source instanceof RandomAccess) {
            return new MappedList(mapper, source);
        }
        return new SequentialMappedList(mapper, source);
    }

    /**
     * Follows getCause() through nested CancellationExceptions and returns the first cause that is
     * not one. For example, a cancellation wrapping a cancellation wrapping an IOException gives
     * the IOException. The original cause is returned when the chain ends in null or when a
     * cancellation lists itself as its own cause, which would otherwise loop forever.
     */
    public static final Throwable unwrapCancellation(Throwable cause) {
        Throwable current;
        Throwable cancellation;
        for (current = cause; current instanceof CancellationException; current = cancellation.getCause()) {
            cancellation = (CancellationException) current;
            if (current.equals(cancellation.getCause())) {
                return cause;
            }
        }
        if (current != null) {
            return current;
        }
        return cause;
    }

    /**
     * Composes the episode page. It reads the player, the selected podcast, the artwork setting,
     * the stored user data and the subscriptions. It starts effects for artwork colours, the
     * published date and the file size. It builds one focus entry per description link and
     * registers a key-handling effect over fourteen keys. It then renders EpisodePageContent under
     * a layout direction taken from the podcast language.
     */
    public static final void EpisodeActions(PodcastEpisode episode, PodcastViewModel podcastViewModel, AppNavController subscriptionFlow, SoftKeySlots rightGravityFlow, ClickHandler clickHandler, PlayerViewModel playerViewModel, ChainModifier modifier, boolean showDetails, ComposerImplAdapter composer, int changed) {
        composer.d0(-1790707830);
        // Each parameter contributes one of two bits: the higher when the composer reports it
        // changed, the lower otherwise (4 or 2, 32 or 16, and so on). The modifier's bits are set
        // to a constant instead of being compared.
        int dirty = changed | (composer.h(episode) ? 4 : 2) | (composer.h(podcastViewModel) ? 32 : 16) | (composer.h(subscriptionFlow) ? 256 : 128) | (composer.h(rightGravityFlow) ? 2048 : 1024)
                | (composer.h(clickHandler) ? 16384 : 8192) | (composer.h(playerViewModel) ? 131072 : 65536) | 0x180000 | (composer.g(showDetails) ? 8388608 : 4194304);
        ChainModifier resultModifier;
        // When the body runs, the restart lambda later receives IdentityModifier.t instead of the
        // passed modifier; when it is skipped, the passed modifier is kept.
        if (composer.T(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // A null episode registers a ko4 restart lambda and returns before any slot is read,
            // so nothing below depends on a null episode.
            if (episode == null) {
                RecomposeScopeAdapter restartScope = composer.t();
                if (restartScope != null) {
                    restartScope.d = new ko4(episode, podcastViewModel, subscriptionFlow, rightGravityFlow, clickHandler, playerViewModel, showDetails, changed);
                    return;
                }
                return;
            }
            SettableState clickState = StateFactories.b(clickHandler.f, composer);
            SettableState playerState = StateFactories.b(playerViewModel.player, composer);
            ReadableState isPlayingState = StateFactories.b(playerViewModel.isPlaying, composer);
            hu2 player = (hu2) playerState.getValue();
            PlayerMediaItem mediaItem;
            String mediaId;
            // The current media ID is null when there is no player or no current item, which makes
            // isCurrentlyPlaying false.
            if (player != null && (mediaItem = player.J()) != null) {
                mediaId = mediaItem.a;
            } else {
                mediaId = null;
            }
            // Counts as playing only when d82.n matches the player's media ID with the episode
            // GUID and the isPlaying state is true.
            boolean isCurrentlyPlaying = d82.n(mediaId, episode.getGuid()) && (Boolean) isPlayingState.getValue();
            String backLabel = StringResourceLookup.j(R.string.back, composer);
            Object cachedPublished = composer.Q();
            ca4 emptyMarker = EmptySlot.a;
            if (cachedPublished == emptyMarker) {
                // The published text starts empty and is filled in later by PublishedDateEffect;
                // the slot is created once and kept across passes.
                cachedPublished = StateFactories.o("");
                composer.m0(cachedPublished);
            }
            SettableState publishedState = (SettableState) cachedPublished;
            Object cachedFileSize = composer.Q();
            if (cachedFileSize == emptyMarker) {
                // Seeded from the episode's file size on first composition only; the effect
                // created further down is handed this state.
                cachedFileSize = StateFactories.o(episode.getFileSize());
                composer.m0(cachedFileSize);
            }
            SettableState fileSizeState = (SettableState) cachedFileSize;
            SettableState podcastState = StateFactories.b(podcastViewModel.selectedPodcast, composer);
            Podcast podcast = (Podcast) podcastState.getValue();
            List<PodcastEpisode> podcastEpisodes;
            List episodes;
            // episodeIndex is -1 when there is no selected podcast, since x61.t is then used as
            // the list and indexOf finds nothing.
            if (podcast != null && (podcastEpisodes = podcast.getEpisodes()) != null) {
                episodes = CollectionsHelper.A0(podcastEpisodes);
            } else {
                episodes = x61.t;
            }
            int episodeIndex = episodes.indexOf(episode);
            Context context = (Context) composer.j(k8.b);
            ViewModelFactory extras = new ViewModelFactory(0, context);
            ModelStoreOwner owner = gn2.a(composer);
            // Without a ViewModelStoreOwner the message goes to StateErrors.m and the method
            // returns here.
            if (owner == null) {
                StateErrors.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ModelCreationExtras defaultViewModelCreationExtras = owner instanceof vs1 ? ((vs1) owner).d() : nn0.b;
            KClassRef settingsClass = KClassRefs.a(SettingsViewModel.class);
            String artworkUrl;
            // When the artworkSource setting equals "episode", the episode's own artwork is
            // preferred, then its image URL. Otherwise the podcast image comes first, and the
            // episode image is used when the podcast or its image is missing.
            if (d82.n((String) StateFactories.b(((SettingsViewModel) sj4.p(settingsClass, owner, null, extras, defaultViewModelCreationExtras, composer)).artworkSource, composer).getValue(), "episode")) {
                artworkUrl = episode.getEpisodeArtwork();
                if (artworkUrl == null) {
                    artworkUrl = episode.getImageUrl();
                }
            } else {
                Podcast currentPodcast = (Podcast) podcastState.getValue();
                if (currentPodcast != null) {
                    artworkUrl = currentPodcast.getImageUrl();
                    if (artworkUrl == null) {
                        artworkUrl = episode.getImageUrl();
                    }
                } else {
                    artworkUrl = episode.getImageUrl();
                }
            }
            String menuLabel = StringResourceLookup.j(R.string.menu, composer);
            String visitLabel = StringResourceLookup.j(R.string.visit, composer);
            String resumeLabel = StringResourceLookup.j(R.string.resume, composer);
            String playLabel = StringResourceLookup.j(R.string.play, composer);
            Object cachedDatabase = composer.Q();
            if (cachedDatabase == emptyMarker) {
                // The database and its DAO are fetched once and kept in slots for as long as this
                // composition lives.
                cachedDatabase = PodcastDatabase.Companion.getInstance(context);
                composer.m0(cachedDatabase);
            }
            PodcastDatabase podcastDatabase = (PodcastDatabase) cachedDatabase;
            Object cachedDao = composer.Q();
            if (cachedDao == emptyMarker) {
                cachedDao = podcastDatabase.episodeUserDataDao();
                composer.m0(cachedDao);
            }
            EpisodeUserDataDao episodeUserDataDao = (EpisodeUserDataDao) cachedDao;
            // The user-data flow is fetched again whenever the episode argument changes, so a
            // different episode does not keep the previous episode's data.
            boolean episodeChanged = composer.f(episode);
            Object cachedUserData = composer.Q();
            if (episodeChanged || cachedUserData == emptyMarker) {
                cachedUserData = episodeUserDataDao.getEpisodeUserData(episode.getGuid());
                composer.m0(cachedUserData);
            }
            SettableState userDataState = StateFactories.a((kotlinx.coroutines.flow.Flow) cachedUserData, null, null, composer, 48, 2);
            ReadableState subscribedFeedsState = StateFactories.b(podcastViewModel.subscribedFeedUrls, composer);
            Podcast subscribedPodcast = (Podcast) podcastState.getValue();
            boolean isSubscribed;
            // Subscribed only when a podcast is selected and its feed URL is in the current set of
            // subscribed feed URLs.
            if (subscribedPodcast != null && ((Set) subscribedFeedsState.getValue()).contains(subscribedPodcast.getFeedUrl())) {
                isSubscribed = true;
            } else {
                isSubscribed = false;
            }
            // Uses | rather than ||, so every comparison is evaluated on each pass. The effect is
            // rebuilt when the artwork URL, the player view model or the context changes.
            boolean artworkChanged = composer.f(artworkUrl) | composer.h(playerViewModel) | composer.h(context);
            Object artworkEffect = composer.Q();
            if (artworkChanged || artworkEffect == emptyMarker) {
                ArtworkColorEffect loadArtwork = new ArtworkColorEffect(artworkUrl, playerViewModel, context, null, 0);
                composer.m0(loadArtwork);
                artworkEffect = loadArtwork;
            }
            hf6.k(composer, (TwoArgLambda) artworkEffect, artworkUrl);
            ReadableState artworkColorsState = StateFactories.a(playerViewModel.artworkColors, y61.t, null, composer, 48, 2);
            Number colorValue;
            PackedColor artworkColor;
            // The colour comes from a map keyed by artwork URL; a missing URL or a missing entry
            // leaves artworkColor null.
            if (artworkUrl != null && (colorValue = (Integer) ((Map) artworkColorsState.getValue()).get(artworkUrl)) != null) {
                long color = jp0.c(colorValue.intValue());
                artworkColor = new PackedColor(color);
            } else {
                artworkColor = null;
            }
            String published = episode.getPublished();
            // PublishedDateEffect is rebuilt when the context or the episode changes, and is
            // passed to hf6.k together with the published string.
            boolean publishedChanged = composer.h(context) | composer.h(episode);
            Object publishedEffect = composer.Q();
            if (publishedChanged || publishedEffect == emptyMarker) {
                PublishedDateEffect formatPublished = new PublishedDateEffect(context, episode, publishedState, null, 6);
                composer.m0(formatPublished);
                publishedEffect = formatPublished;
            }
            hf6.k(composer, (TwoArgLambda) publishedEffect, published);
            boolean fileSizeChanged = composer.h(episode);
            Object fileSizeEffect = composer.Q();
            if (fileSizeChanged || fileSizeEffect == emptyMarker) {
                // The s lambda (variant 28) gets the episode and the file size state. It is
                // rebuilt only when the episode changes, and its hf6.k key is the constant
                // UnitResult.a.
                fileSizeEffect = new s(episode, fileSizeState, null, 28);
                composer.m0(fileSizeEffect);
            }
            hf6.k(composer, (TwoArgLambda) fileSizeEffect, UnitResult.a);
            ListKeyInterceptor keysInterceptor = r74.G(composer);
            Object cachedScope = composer.Q();
            if (cachedScope == emptyMarker) {
                cachedScope = hf6.E(composer);
                composer.m0(cachedScope);
            }
            CoroutineScopeAdapter coroutineScope = (CoroutineScopeAdapter) cachedScope;
            boolean descriptionChanged = composer.f(episode.getDescription());
            Object cachedSegments = composer.Q();
            // Parsing happens again only when the description string changes, not on every pass.
            if (descriptionChanged || cachedSegments == emptyMarker) {
                cachedSegments = DescriptionParser.parse(episode.getDescription());
                composer.m0(cachedSegments);
            }
            List segments = (List) cachedSegments;
            boolean segmentsChanged = composer.f(segments);
            Object cachedItems = composer.Q();
            // The focus list is rebuilt whenever the segment list changes, so item n always stands
            // for the nth link in the current description.
            if (segmentsChanged || cachedItems == emptyMarker) {
                FocusItemList items = new FocusItemList();
                cachedItems = items;
                Iterator iterator = segments.iterator();
                while (iterator.hasNext()) {
                    // every link in the description gets its own focus entry
                    if ((DescriptionSegment) iterator.next() instanceof LinkSegment) {
                        items.add(new FocusableItem());
                    }
                }
                composer.m0(cachedItems);
            }
            FocusItemList focusItems = (FocusItemList) cachedItems;
            boolean itemsChanged = composer.f(focusItems);
            Object cachedFocusable = composer.Q();
            // The four states below are each rebuilt when the focus list changes: FocusItemsState
            // variants 2, 0 and 1, and a uv built from the first of them.
            if (itemsChanged || cachedFocusable == emptyMarker) {
                cachedFocusable = StateFactories.e(new FocusItemsState(focusItems, 2));
                composer.m0(cachedFocusable);
            }
            ReadableState focusableItemsState = (ReadableState) cachedFocusable;
            boolean itemsChanged2 = composer.f(focusItems);
            Object cachedFocusedIndex = composer.Q();
            if (itemsChanged2 || cachedFocusedIndex == emptyMarker) {
                cachedFocusedIndex = StateFactories.e(new FocusItemsState(focusItems, 0));
                composer.m0(cachedFocusedIndex);
            }
            ReadableState focusedIndexState = (ReadableState) cachedFocusedIndex;
            boolean itemsChanged3 = composer.f(focusItems);
            Object cachedDerived = composer.Q();
            if (itemsChanged3 || cachedDerived == emptyMarker) {
                cachedDerived = StateFactories.e(new uv(focusableItemsState, 6));
                composer.m0(cachedDerived);
            }
            ReadableState derivedFocusState = (ReadableState) cachedDerived;
            boolean itemsChanged4 = composer.f(focusItems);
            Object cachedAnyFocused = composer.Q();
            if (itemsChanged4 || cachedAnyFocused == emptyMarker) {
                cachedAnyFocused = StateFactories.e(new FocusItemsState(focusItems, 1));
                composer.m0(cachedAnyFocused);
            }
            ReadableState anyFocusedState = (ReadableState) cachedAnyFocused;
            UriHandlerAdapter uriHandler = (UriHandlerAdapter) composer.j(af0.r);
            boolean touchMode = ot5.S(composer);
            Boolean clickValue = (Boolean) clickState.getValue();
            Integer focusedIndex = ((Number) focusedIndexState.getValue()).intValue();
            Boolean playingValue = isCurrentlyPlaying;
            Integer indexValue = episodeIndex;
            EpisodeUserData userData = (EpisodeUserData) userDataState.getValue();
            Boolean subscribedValue = isSubscribed;
            Boolean touchModeValue = touchMode;
            // These fourteen values are handed to hf6.n together with the key-handling lambda; the
            // label strings and touch mode are among them.
            Object[] keys = new Object[14];
            keys[0] = clickValue;
            keys[1] = focusedIndex;
            keys[2] = playingValue;
            keys[3] = episode;
            keys[4] = episodes;
            keys[5] = indexValue;
            keys[6] = userData;
            keys[7] = subscribedValue;
            keys[8] = backLabel;
            keys[9] = resumeLabel;
            keys[10] = playLabel;
            keys[11] = visitLabel;
            keys[12] = menuLabel;
            keys[13] = touchModeValue;
            // Twenty-three comparisons, all evaluated because of |, decide whether the h91 lambda
            // must be rebuilt with fresh captured values.
            boolean keysChanged = composer.f(clickState) | composer.g(touchMode) | composer.f(focusedIndexState) | composer.h(rightGravityFlow) | composer.f(visitLabel) | composer.f(backLabel) | composer.g(isCurrentlyPlaying) | composer.f(resumeLabel)
                    | composer.f(playLabel) | composer.f(menuLabel) | composer.h(playerViewModel) | composer.h(episodes) | composer.d(episodeIndex) | composer.f(podcastState) | composer.h(subscriptionFlow) | composer.h(uriHandler)
                    | composer.f(focusItems) | composer.h(clickHandler) | composer.h(episode) | composer.g(isSubscribed) | composer.f(userDataState) | composer.f(playerState) | composer.f(isPlayingState);
            Object keysEffect = composer.Q();
            if (keysChanged || keysEffect == emptyMarker) {
                keysEffect = new h91(touchMode, rightGravityFlow, visitLabel, backLabel, isCurrentlyPlaying, resumeLabel, playLabel, menuLabel, clickHandler, clickState, focusedIndexState, playerViewModel, episodes,
                        episodeIndex, subscriptionFlow, uriHandler, focusItems, podcastState, isSubscribed, episode, userDataState, playerState, isPlayingState, null);
                composer.m0(keysEffect);
            }
            hf6.n(keys, (TwoArgLambda) keysEffect, composer);
            Podcast languagePodcast = (Podcast) podcastState.getValue();
            boolean languageChanged = composer.f(languagePodcast != null ? languagePodcast.getLanguage() : null);
            Object cachedDirection = composer.Q();
            // The direction is derived by yd2.a from the selected podcast's language and
            // recomputed only when that language changes; a missing podcast passes null.
            if (languageChanged || cachedDirection == emptyMarker) {
                Podcast directionPodcast = (Podcast) podcastState.getValue();
                cachedDirection = yd2.a(directionPodcast != null ? directionPodcast.getLanguage() : null);
                composer.m0(cachedDirection);
            }
            fe2 layoutDirection = (fe2) cachedDirection;
            // EpisodePageContent receives the focus states, artwork colour, playback flags, DAO,
            // parsed segments and the three remembered states. It is composed inside the value
            // that af0.n.a built from the layout direction.
            hf6.d(af0.n.a(layoutDirection),
                    ga5.P(-2102097206,
                    new EpisodePageContent(keysInterceptor, focusableItemsState, focusItems, derivedFocusState, anyFocusedState, coroutineScope, artworkUrl, artworkColor, showDetails, isCurrentlyPlaying, playerViewModel, episodes, episodeIndex, podcastState, subscriptionFlow, episode, episodeUserDataDao,
                    segments, context, resumeLabel, playLabel, userDataState, publishedState, fileSizeState), composer), composer, 56);
            resultModifier = IdentityModifier.t;
        } else {
            composer.W();
            resultModifier = modifier;
        }
        // Registered on both paths, so a later restart calls this function again with the same
        // arguments and resultModifier.
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new lo4(episode, podcastViewModel, subscriptionFlow, rightGravityFlow, clickHandler, playerViewModel, resultModifier, showDetails, changed);
        }
    }

    /**
     * Clears every item's focused flag first, then sets the selected one, so at most one item in
     * the list is focused. The selected item is set to true even if it is not in the list.
     */
    public static final void selectItem(FocusableItem selected, FocusItemList items) {
        ListIterator it = items.listIterator();
        while (true) {
            FocusItemIterator iterator = (FocusItemIterator) it;
            if (!iterator.hasNext()) {
                break;
            }
            FocusableItem item = (FocusableItem) iterator.next();
            item.focused.setValue(Boolean.FALSE);
        }
        selected.focused.setValue(Boolean.TRUE);
    }

    /**
     * Shows content in a popup placed by a HandlePopupPosition built from the two providers. The
     * popup is placed through cb.a with PopupOptions(false, xd4.Inherit, false).
     */
    public static final void HandlePopup(jd3 offsetProvider, PopupPositionProvider positionProvider, ComposableLambdaAdapter content, ComposerImplAdapter composer, int changed) {
        composer.d0(-1090171650);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks which composer comparison, f or h, is used for the offset
            // provider; the result sets bit 4 or 2.
            dirty = (((changed & 8) == 0 ? composer.f(offsetProvider) : composer.h(offsetProvider)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(positionProvider) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            // The position object is rebuilt when the position provider's bits say it changed or
            // the offset provider compares as changed.
            int invalid = ((dirty & 112) == 32 ? 1 : 0) | ((dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.f(offsetProvider)) ? 0 : 1);
            Object cachedProvider = composer.Q();
            if (invalid != 0 || cachedProvider == EmptySlot.a) {
                cachedProvider = new HandlePopupPosition(positionProvider, offsetProvider);
                composer.m0(cachedProvider);
            }
            // Shifting dirty left by three moves the content's bits (256 or 128) to 2048 or 1024
            // inside the 7168 mask, the position cb.a expects for its content argument.
            cb.a((HandlePopupPosition) cachedProvider, null, new PopupOptions(false, xd4.Inherit, false), content, composer, ((dirty << 3) & 7168) | 384, 2);
        } else {
            composer.W();
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new hb(offsetProvider, positionProvider, content, changed, 0);
        }
    }

    /**
     * Lays out the given items with 4-unit spacing in both directions through hf6.i, drawing them
     * with the ns3 lambda (variant 1). When the defaults branch runs, the three styles come from
     * the theme. The restart lambda receives the resolved styles, so a restart reuses them.
     */
    public static final void ListSection(List widget, FocusItemList selectedStates, ChainModifier modifier, ThemeTextStyle itemStyle, ThemeTextStyle selectedStyle, ThemeTextStyle textStyle, ComposerImplAdapter composer, int changed) {
        composer.d0(-135581780);
        // 0x12400 fixes the change bits of the modifier and the three style parameters instead of
        // comparing them.
        int dirty = changed | (composer.h(widget) ? 4 : 2) | (composer.f(selectedStates) ? 32 : 16) | 0x12400;
        ThemeTextStyle resolvedTextStyle;
        ThemeTextStyle resolvedSelectedStyle;
        ThemeTextStyle resolvedItemStyle;
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.Y();
            // When the defaults branch is skipped, the caller's styles are kept. Otherwise the
            // item style takes colour a, the selected style takes colour b plus colour a in its
            // fifth argument, and the text style is the k entry of the theme typography.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                resolvedItemStyle = itemStyle;
                resolvedSelectedStyle = selectedStyle;
                resolvedTextStyle = textStyle;
            } else {
                CompositionLocalAdapter colors;
                resolvedItemStyle = new ThemeTextStyle(((SchemeColors) composer.j(colors = ColorSchemeLocal.a)).a, 0L, null, 0L, 0L, 0, 0L, 16773118);
                resolvedSelectedStyle = new ThemeTextStyle(((SchemeColors) composer.j(colors)).b, 0L, null, 0L, ((SchemeColors) composer.j(colors)).a, 0, 0L, 16775166);
                resolvedTextStyle = ((ThemeTypography) composer.j(za5.a)).k;
            }
            composer.q();
            hf6.i(modifier, new SpacedByArrangement(4.0f, new SpacingAlignment(0)), new SpacedByArrangement(4.0f, new SpacingAlignment(0)), null, 0, 0,
                    ga5.P(1834414119, new ns3(widget, resolvedTextStyle, selectedStates, resolvedSelectedStyle, resolvedItemStyle, 1), composer), composer, 1573302);
        } else {
            composer.W();
            resolvedItemStyle = itemStyle;
            resolvedSelectedStyle = selectedStyle;
            resolvedTextStyle = textStyle;
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new b91(widget, selectedStates, modifier, resolvedItemStyle, resolvedSelectedStyle, resolvedTextStyle, changed);
        }
    }

    /**
     * Builds the configuration by running configure on it first. The engine then starts from
     * jp2(19) and 10, after which the configured block in config.d is applied to the engine
     * settings, so it can replace those two values.
     */
    public static final PlainHttpClient createHttpClient(k3 configure) {
        HttpClientConfig config = new HttpClientConfig();
        configure.c(config);
        UnaryFunction engineBlock = config.d;
        EngineConfig rd3Var = new EngineConfig();
        rd3Var.a = new jp2(19);
        rd3Var.c = 10;
        engineBlock.c(rd3Var);
        HttpEngine engine = new HttpEngine(rd3Var);
        PlainHttpClient client = new PlainHttpClient(engine, config);
        // The element found under q80.I in the client's context receives a u00 holding the engine,
        // which ties the engine to that element.
        CoroutineContextElement mk0Var = client.w.g0(q80.I);
        ((t92) mk0Var).k0(new u00(21, engine));
        return client;
    }

    /**
     * Draws a row with the icon and the text str. str2 is passed to r02.a along with the icon. Bit
     * 8 of defaults marks the modifier as omitted, in which case IdentityModifier.t is used and
     * recorded for restarts.
     */
    public static final void SectionHeader(VectorImage icon, String str, String str2, ChainModifier modifier, ComposerImplAdapter composer, int changed, int defaults) {
        composer.d0(-2045705602);
        int dirty = (composer.h(icon) ? 4 : 2) | changed | (composer.f(str) ? 32 : 16) | (composer.f(str2) ? 256 : 128);
        int modifierDefault = defaults & 8;
        ChainModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            resolvedModifier = modifier;
        } else if ((changed & 3072) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        if (composer.T(dirty & 1, (dirty & 1171) != 1170)) {
            IdentityModifier companion = IdentityModifier.t;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            yt verticalAlignment = ly1.E;
            r84 rowMeasurePolicy = q84.a(th.a, verticalAlignment, composer, 48);
            long compositeKey = composer.T;
            // Folds the long composite key into an int by XOR of its halves; a key of
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            NodeLocalMap localMap = composer.l();
            ChainModifier materialized = ot5.G(composer, resolvedModifier);
            LayoutNodeFactory nodeFactory = rd0.b;
            composer.f0();
            // A new layout node is created with the factory when composer.S is set; otherwise the
            // existing node is reused through p0.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            // The measure policy, the local map, the key hash, the h entry and the materialized
            // modifier are written into the node in this order before children are emitted.
            vc4.h(composer, rd0.f, rowMeasurePolicy);
            vc4.h(composer, rd0.e, localMap);
            vc4.d(composer, keyHash, rd0.g);
            vc4.f(composer, rd0.h);
            vc4.h(composer, rd0.d, materialized);
            int shiftedDirty = dirty >> 3;
            // dirty >> 3 & 112 moves str2's bits (256 or 128) to 32 or 16, while dirty & 14 keeps
            // the icon's bits; r02.a gets both.
            r02.a(icon, str2, null, 0L, composer, (dirty & 14) | 8 | (shiftedDirty & 112), 12);
            ThemeTextStyle textStyle = ((ThemeTypography) composer.j(za5.a)).k;
            MaterialText.b(str, ga5.K(companion, 2.0f, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, (shiftedDirty & 14) | 48, 0, 131068);
            // Closes the node opened above, so the icon and text stay its only children.
            composer.p(true);
        } else {
            composer.W();
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new w81(icon, str, str2, resolvedModifier, changed, defaults);
        }
    }

    /**
     * Shows download progress for one download ID. A DownloadProgressPoller writes a fraction into
     * progressState. A determinate indicator with a percentage is shown once the fraction is
     * known, and an indeterminate one with a downloading label before that.
     */
    public static final void DownloadProgress(long j, String url, EpisodeUserDataDao episodeUserDataDao, ChainModifier modifier, ComposerImplAdapter composer, int changed) {
        composer.d0(-206353598);
        int dirty = changed | (composer.e(j) ? 4 : 2) | (composer.f(url) ? 32 : 16) | (composer.f(episodeUserDataDao) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 1171) != 1170)) {
            Context context = (Context) composer.j(k8.b);
            Object cachedScope = composer.Q();
            ca4 emptyMarker = EmptySlot.a;
            if (cachedScope == emptyMarker) {
                cachedScope = hf6.E(composer);
                composer.m0(cachedScope);
            }
            CoroutineScopeAdapter coroutineScope = (CoroutineScopeAdapter) cachedScope;
            Object cachedProgress = composer.Q();
            if (cachedProgress == emptyMarker) {
                // Starts as null, which selects the indeterminate branch until the poller sets a
                // value.
                cachedProgress = StateFactories.o(null);
                composer.m0(cachedProgress);
            }
            SettableState progressState = (SettableState) cachedProgress;
            Long downloadKey = j;
            // The poller is rebuilt when the ID, URL, DAO, context or scope changes; hf6.k is
            // keyed by the download ID.
            boolean invalid = (dirty & 112) == 32 | ((dirty & 14) == 4 | composer.h(context) | composer.h(coroutineScope) | (dirty & 896) == 256);
            Object pollEffect = composer.Q();
            if (invalid || pollEffect == emptyMarker) {
                DownloadProgressPoller poller = new DownloadProgressPoller(context, j, coroutineScope, episodeUserDataDao, url, progressState, null, 0);
                composer.m0(poller);
                pollEffect = poller;
            }
            hf6.k(composer, (TwoArgLambda) pollEffect, downloadKey);
            WrappedColumnPolicy columnMeasurePolicy = u90.a(th.c, ly1.G, composer, 0);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            NodeLocalMap localMap = composer.l();
            ChainModifier materialized = ot5.G(composer, modifier);
            LayoutNodeFactory nodeFactory = rd0.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            vc4.h(composer, rd0.f, columnMeasurePolicy);
            vc4.h(composer, rd0.e, localMap);
            vc4.d(composer, keyHash, rd0.g);
            vc4.f(composer, rd0.h);
            vc4.h(composer, rd0.d, materialized);
            Float f = (Float) progressState.getValue();
            IdentityModifier companion = IdentityModifier.t;
            // The two branches use different group keys through b0, so switching between them does
            // not mix their remembered slots.
            if (f != null) {
                composer.b0(-211236198);
                boolean progressChanged = composer.f(f);
                Object cachedProvider = composer.Q();
                if (progressChanged || cachedProvider == emptyMarker) {
                    // The progress provider fb (variant 12) captures the current fraction and is
                    // rebuilt only when the fraction changes.
                    cachedProvider = new fb(12, f);
                    composer.m0(cachedProvider);
                }
                NoArgLambda progressProvider = (NoArgLambda) cachedProvider;
                SizeModifier indicatorSize = fo4.a;
                CompositionLocalAdapter colors = ColorSchemeLocal.a;
                zx3.c(progressProvider, indicatorSize, ((SchemeColors) composer.j(colors)).a, ((SchemeColors) composer.j(colors)).r, 0, 0.0f, null, composer, 48, 112);
                // The percentage is truncated, not rounded: a fraction of 0.456 shows as 45.
                String percentageText = StringResourceLookup.k(R.string.percentage_format, new Object[]{(int) (f * 100.0f)}, composer);
                ThemeTextStyle textStyle = ((ThemeTypography) composer.j(za5.a)).o;
                MaterialText.b(percentageText, ga5.L(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131068);
                composer.p(false);
            } else {
                composer.b0(-210697263);
                SizeModifier indicatorSize = fo4.a;
                CompositionLocalAdapter colors = ColorSchemeLocal.a;
                zx3.d(indicatorSize, ((SchemeColors) composer.j(colors)).a, ((SchemeColors) composer.j(colors)).r, 0, 0.0f, composer, 6, 24);
                String downloadingText = StringResourceLookup.j(R.string.downloading, composer);
                ThemeTextStyle textStyle = ((ThemeTypography) composer.j(za5.a)).o;
                MaterialText.b(downloadingText, ga5.L(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131068);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.W();
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new c91(j, url, episodeUserDataDao, modifier, changed, 0);
        }
    }

    /**
     * Renders a link-like text whose display form comes from DescriptionParser.toDisplayText. That
     * form is cached and recomputed only when the text's change bits are 4. d82.c gets the
     * accessibility label, onClick, and a content lambda that draws the display text.
     */
    public static final void ClickableText(String text, NoArgLambda onClick, String accessibilityLabel, ComposerImplAdapter composer, int changed) {
        composer.d0(-1330595758);
        int dirty = (composer.f(text) ? 4 : 2) | changed | (composer.f(accessibilityLabel) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            composer.Y();
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
            }
            composer.q();
            int invalid = (dirty & 14) != 4 ? 0 : 1;
            Object cachedText = composer.Q();
            if (invalid != 0 || cachedText == EmptySlot.a) {
                cachedText = DescriptionParser.toDisplayText(text);
                composer.m0(cachedText);
            }
            String displayText = (String) cachedText;
            // (dirty >> 6) & 14 moves the label's bits (256 or 128) to 4 or 2, the position of
            // d82.c's first argument.
            d82.c(accessibilityLabel, onClick, null, ((s11) composer.j(zm2.a)).t, ga5.P(-870600287, new sq3(displayText, 0), composer), composer, (dirty >> 6) & 14 | 24624,
                    4);
        } else {
            composer.W();
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new dc(changed, 7, text, onClick, accessibilityLabel);
        }
    }

    /**
     * Shows one selection handle in a popup. The handle is aligned to the start or end according
     * to the layout direction and the two flags, and carries semantics from jb.
     */
    public static final void SelectionHandle(jd3 offsetProvider, boolean z, s54 direction, boolean z2, long j, float f, SemanticsPropertySet modifier, ComposerImplAdapter composer, int changed) {
        composer.d0(-466280168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(offsetProvider) : composer.h(offsetProvider)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(z) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.d(direction.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(z2) ? 2048 : 1024;
        }
        // The change bits for j are forced to 8192 and later masked out, so j never takes part in
        // skipping.
        if ((changed & 24576) == 0) {
            dirty |= 8192;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        long resolvedOffset;
        if (composer.T(dirty & 1, (0x82493 & dirty) != 533650)) {
            composer.Y();
            int defaultsDirty;
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                defaultsDirty = dirty & ~0xe000;
            } else {
                defaultsDirty = dirty & ~0xe000;
                // Whenever defaults are resolved, j is replaced by this fixed value before use;
                // the caller's j survives only when composer.C() is false with changed bit 1 set.
                j = 9205357640488583168L;
            }
            composer.q();
            s54 rtl = s54.Rtl;
            s54 ltr = s54.Ltr;
            boolean isStart;
            // With z true, start means Ltr with z2 false or Rtl with z2 true; with z false the
            // result is inverted. So Ltr, z2 false gives a start handle for z true and an end
            // handle for z false.
            if (z) {
                isStart = direction == ltr && !z2 || direction == rtl && z2;
            } else {
                if (!(direction == ltr && !z2 || direction == rtl && z2)) {
                    isStart = true;
                } else {
                    isStart = false;
                }
            }
            wt alignment = isStart ? wv.b : wv.a;
            // Only the first parameter's change bits are passed on to HandlePopup.
            int stateBits = defaultsDirty & 14;
            // Semantics are rebuilt when the offset provider or z change, or when isStart compares
            // as changed.
            boolean invalid = (stateBits == 4 || (defaultsDirty & 8) != 0 && composer.h(offsetProvider)) | (defaultsDirty & 112) == 32 | composer.g(isStart);
            Object cachedSemantics = composer.Q();
            if (invalid || cachedSemantics == EmptySlot.a) {
                cachedSemantics = new jb(offsetProvider, z, isStart);
                composer.m0(cachedSemantics);
            }
            ChainModifier semanticsModifier = cg4.a(modifier, false, (UnaryFunction) cachedSemantics);
            ni5 viewConfiguration = (ni5) composer.j(af0.s);
            // Bits 384 mark HandlePopup's content as fixed; the kb lambda gets the view
            // configuration, the resolved offset, isStart, the semantics modifier and the offset
            // provider.
            HandlePopup(offsetProvider, alignment, ga5.P(1365123137, new kb(viewConfiguration, resolvedOffset = j, isStart, semanticsModifier, offsetProvider), composer), composer, stateBits | 384);
        } else {
            composer.W();
            resolvedOffset = j;
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new lb(offsetProvider, z, direction, z2, resolvedOffset, f, modifier, changed);
        }
    }

    /**
     * Emits a 25 by 25 element through tj4.a, with the drawing done by pb using the visibility
     * lambda and isStart.
     */
    public static final void SelectionHandleIcon(ChainModifier modifier, NoArgLambda iconVisible, boolean isStart, ComposerImplAdapter composer, int changed) {
        composer.d0(2111672474);
        int dirty = ((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed) | (composer.h(iconVisible) ? 32 : 16) | (composer.g(isStart) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            tj4.a(composer, ot5.l(fo4.h(modifier, 25.0f, 25.0f), new pb(iconVisible, isStart)));
        } else {
            composer.W();
        }
        RecomposeScopeAdapter restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ob(modifier, iconVisible, isStart, changed);
        }
    }

    /**
     * Handles one Up or Down key for the focus list. An empty result list first clears all focus.
     * At the very top, pressing Up with index 0 clears focus and stops. With results present,
     * focus moves between them where possible. In every other case an EdgeScrollCoroutine is
     * launched to scroll instead.
     */
    public static final void handleKeyNavigation(FocusItemList items, ListKeyInterceptor keysInterceptor, CoroutineScopeAdapter scope, ReadableState searchResults, ReadableState currentKeyboardFocussedIndex, ReadableState searchResultsFocussed, jc4 keyState) {
        if (((List) searchResults.getValue()).isEmpty()) {
            ListIterator it = items.listIterator();
            while (true) {
                FocusItemIterator iterator = (FocusItemIterator) it;
                if (!iterator.hasNext()) {
                    break;
                }
                ((FocusableItem) iterator.next()).focused.setValue(Boolean.FALSE);
            }
        }
        int firstVisibleIndex = keysInterceptor.a.g();
        jc4 up = jc4.UP;
        // Only when the first visible index is 0, the key is UP and the focused index is 0; the
        // loop then returns once every item is cleared.
        if (firstVisibleIndex == 0 && keyState == up && ((Number) currentKeyboardFocussedIndex.getValue()).intValue() == 0) {
            ListIterator it2 = items.listIterator();
            while (true) {
                FocusItemIterator iterator2 = (FocusItemIterator) it2;
                if (!iterator2.hasNext()) {
                    return;
                }
                ((FocusableItem) iterator2.next()).focused.setValue(Boolean.FALSE);
            }
        }
        if (!((List) searchResults.getValue()).isEmpty()) {
            // When the results group holds focus, UP selects the entry CollectionsHelper.r0 picks
            // and any other key the entry j0 picks.
            if ((Boolean) searchResultsFocussed.getValue()) {
                if (keyState == up) {
                    selectItem((FocusableItem) CollectionsHelper.r0((List) searchResults.getValue()), items);
                    return;
                }
                selectItem((FocusableItem) CollectionsHelper.j0((List) searchResults.getValue()), items);
                return;
            }
            // With three results and index 1, DOWN selects index 2; at index 2 the test fails and
            // the key falls through to scrolling.
            if (keyState == jc4.DOWN && ((Number) currentKeyboardFocussedIndex.getValue()).intValue() < ((List) searchResults.getValue()).size() - 1) {
                selectItem((FocusableItem) ((List) searchResults.getValue()).get(((Number) currentKeyboardFocussedIndex.getValue()).intValue() + 1), items);
                return;
            }
            if (keyState == up && ((Number) currentKeyboardFocussedIndex.getValue()).intValue() != 0) {
                selectItem((FocusableItem) ((List) searchResults.getValue()).get(((Number) currentKeyboardFocussedIndex.getValue()).intValue() - 1), items);
                return;
            }
        }
        // UP at index 0 and keys other than UP or DOWN also reach this line.
        tc2.O(scope, null, null, new EdgeScrollCoroutine(keysInterceptor, keyState, null, 1), 3);
    }

    /**
     * Tests a packed position against the node's bounds, only when node.t.G and coordinates.k0.G
     * are both true. Positions pack x into the high 32 bits and y into the low bits as float bits;
     * the size packs width and height as ints. Edges count as inside: with top-left (10, 20) and
     * size 100 by 50, the point (110, 70) is inside.
     */
    public static final boolean isPointInside(z11 node, long position) {
        if (node.t.G) {
            h52 coordinates = (h52) d82.m0(node).Z.d;
            if (coordinates.k0.G) {
                long topLeft = coordinates.J(0L);
                float left = Float.intBitsToFloat((int) (topLeft >> 32));
                float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
                long size = node.J;
                float bottom = ((int) (size & 4294967295L)) + top;
                float x = Float.intBitsToFloat((int) (position >> 32));
                if (left <= x && x <= ((int) (size >> 32)) + left) {
                    float y = Float.intBitsToFloat((int) (position & 4294967295L));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A view is not its own descendant. The parent walk compares by identity and returns true as
     * soon as ancestor appears among the parents.
     */
    public static final boolean isDescendantOf(View ancestor, View view) {
        if (!view.equals(ancestor)) {
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == ancestor) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final ExecutorService createThreadPool(boolean z) {
        PoolThreadFactory threadFactory = new PoolThreadFactory(z);
        // Thread count is one less than the processor count, capped at 4 and never below 2. Eight
        // processors give min(7, 4) = 4; two give min(1, 4) = 1, raised to 2.
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory);
        return executorService;
    }

    public static final View getInteropView(ModifierChainNode node) {
        // A missing view holder, or a holder without a view, sends the message to StateErrors.m
        // and returns null.
        InteropViewHolder viewHolder = d82.m0(node.t).I;
        View interopView = viewHolder != null ? viewHolder.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        }
        StateErrors.m("Could not fetch interop view");
        return null;
    }

    /**
     * Compares byteCount bytes starting at the two offsets and stops at the first difference; a
     * byteCount of 0 always matches. Bounds are left to the arrays themselves.
     */
    public static final boolean regionMatches(int offset, int otherOffset, int byteCount, byte[] segmentBytes, byte[] other) {
        for (int index = 0; index < byteCount; index++) {
            if (segmentBytes[index + offset] != other[index + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the layout parsePsshAtom reads. The 32 fixed bytes are size, type, header, UUID and
     * data size. Key IDs add a 4-byte count and 16 bytes each. Two key IDs with 10 data bytes give
     * 32 + 36 + 10 = 78 bytes. Null or empty data is written as size 0.
     */
    public static byte[] buildPsshBox(UUID schemeUuid, UUID[] uuidArr, byte[] data) {
        int length = 32 + (data != null ? data.length : 0);
        if (uuidArr != null) {
            length += uuidArr.length * 16 + 4;
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        buffer.putInt(length);
        // 0x70737368 is the "pssh" box type
        buffer.putInt(1886614376);
        // full box header: version 1 when key IDs are present, flags 0
        buffer.putInt(uuidArr != null ? 16777216 : 0);
        buffer.putLong(schemeUuid.getMostSignificantBits());
        buffer.putLong(schemeUuid.getLeastSignificantBits());
        if (uuidArr != null) {
            buffer.putInt(uuidArr.length);
            for (UUID uuid : uuidArr) {
                buffer.putLong(uuid.getMostSignificantBits());
                buffer.putLong(uuid.getLeastSignificantBits());
            }
        }
        if (data != null && data.length != 0) {
            buffer.putInt(data.length);
            buffer.put(data);
        } else {
            buffer.putInt(0);
        }
        return buffer.array();
    }

    /**
     * OR-ing offset and byteCount is negative exactly when either is negative. size - offset <
     * byteCount avoids the overflow that offset + byteCount could hit. With size 10, offset 8 and
     * count 3, 2 < 3 throws.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            StringBuilder message = ip3.o(size, "size=", " offset=");
            message.append(offset);
            message.append(" byteCount=");
            message.append(byteCount);
            throw new ArrayIndexOutOfBoundsException(message.toString());
        }
    }

    /**
     * Closes the resource and reports problems according to whether a primary throwable exists.
     * With no primary throwable, a failure from close propagates through sneakyThrow, even a
     * checked one. With one, the close failure is handed to wv.f together with it and not thrown.
     * A null resource does nothing.
     */
    public static final void closeQuietly(Closeable closeQuietly, Throwable th) {
        try {
            if (closeQuietly != null) {
                if (th == null) {
                    closeQuietly.close();
                    return;
                }
                try {
                    closeQuietly.close();
                    return;
                } catch (Throwable th2) {
                    wv.f(th, th2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final BitmapImage createHandleImage(g10 drawScope, float radius) {
        // The cast binds before the multiplication, so a radius of 10.3 gives ceil 11 and an edge
        // of 22.
        int edge = (int) (float) Math.ceil(radius) * 2;
        BitmapImage s9Var = r74.O;
        BitmapCanvas bitmapCanvas = r74.P;
        CanvasDrawScope v20Var = r74.Q;
        // The cached bitmap and canvas are reused unless either is missing or the bitmap is
        // smaller than edge in some dimension. A reused bitmap can therefore be larger than edge.
        if (s9Var == null || bitmapCanvas == null || edge > s9Var.a.getWidth() || edge > s9Var.a.getHeight()) {
            s9Var = rr2.f(edge, edge, 1);
            r74.O = s9Var;
            bitmapCanvas = d82.a(s9Var);
            r74.P = bitmapCanvas;
        }
        if (v20Var == null) {
            v20Var = new CanvasDrawScope();
            r74.Q = v20Var;
        }
        // The shared draw parameters are saved here and restored after drawing, so their previous
        // users see them unchanged.
        DrawParameters drawParams = v20Var.t;
        fe2 layoutDirection = drawScope.t.getLayoutDirection();
        Bitmap bitmap = s9Var.a;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        long bitmapSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        sx0 area = drawParams.a;
        fe2 direction = drawParams.b;
        t20 canvas = drawParams.c;
        long j = drawParams.d;
        drawParams.a = drawScope;
        drawParams.b = layoutDirection;
        drawParams.c = bitmapCanvas;
        drawParams.d = bitmapSize;
        // Between h and p the whole bitmap is filled with PackedColor.b. Then one lk0.n draw of
        // radius by radius and one lk0.h draw with radius and offset (radius, radius) are made in
        // the same colour.
        bitmapCanvas.h();
        lk0.n(v20Var, PackedColor.b, 0L, v20Var.u.v(), 58);
        lk0.n(v20Var, jp0.d(4278190080L), 0L,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L, 120);
        lk0.h(v20Var, jp0.d(4278190080L), radius,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L, 0.0f, null, 120);
        bitmapCanvas.p();
        drawParams.a = area;
        drawParams.b = direction;
        drawParams.c = canvas;
        drawParams.d = j;
        // The returned image is the cached shared bitmap, so the next call redraws over it.
        return s9Var;
    }

    /**
     * Requires a public constructor without parameters. A non-public constructor throws a
     * RuntimeException. A missing constructor, and any InstantiationException or
     * IllegalAccessException, goes to ExceptionThrowers.n. Anything else, checked or not, is
     * rethrown unchanged through sneakyThrow.
     */
    public static ui5 newInstanceOf(Class cls) {
        try {
            Constructor constructor;
            try {
                constructor = cls.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                ExceptionThrowers.n("Cannot create an instance of ", cls, e);
                return null;
            }
            if (!Modifier.isPublic(constructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + cls);
            }
            try {
                Object instance = constructor.newInstance(null);
                return (ui5) instance;
            } catch (InstantiationException e2) {
                ExceptionThrowers.n("Cannot create an instance of ", cls, e2);
                return null;
            } catch (IllegalAccessException e3) {
                ExceptionThrowers.n("Cannot create an instance of ", cls, e3);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] fileArrListFiles = file.listFiles();
            // listFiles returns null when the directory cannot be listed, and the method then
            // reports false without visiting any children.
            if (fileArrListFiles == null) {
                return false;
            }
            boolean deletedAll = true;
            for (File child : fileArrListFiles) {
                // The recursive call comes first in the condition, so every child is processed
                // even after an earlier failure; the flag only records whether all succeeded.
                if (deleteRecursively(child) && deletedAll) {
                    deletedAll = true;
                } else {
                    deletedAll = false;
                }
            }
            return deletedAll;
        }
        file.delete();
        return true;
    }

    /**
     * Builds a dependency graph of the components and throws yx0, listing the components still in
     * a cycle, when a topological pass cannot reach all of them. The list is not reordered.
     */
    public static void sortByDependencies(ArrayList components) {
        HashMap nodesByType = new HashMap<>(components.size());
        int size = components.size();
        int visited = 0;
        int index = 0;
        while (index < size) {
            Object element = components.get(index);
            index++;
            GraphComponent component = (GraphComponent) element;
            ComponentNode node = new ComponentNode(component);
            for (ComponentType provided : (Set<ComponentType>) component.b) {
                boolean isSingle;
                // The key pairs a provided type with whether component.e is nonzero. Components
                // with e of zero may be the only provider of their key.
                ProvidedTypeKey key = new ProvidedTypeKey(provided, !(isSingle = component.e == 0));
                if (!nodesByType.containsKey(key)) {
                    nodesByType.put(key, new HashSet<>());
                }
                Set nodes = (Set) nodesByType.get(key);
                // A single-instance key may have one provider only. A second provider for the same
                // key is reported through ExceptionThrowers.v and ends the method.
                if (!nodes.isEmpty() && isSingle) {
                    ExceptionThrowers.v("Multiple components provide ", provided, ".");
                    return;
                }
                nodes.add(node);
            }
        }
        Iterator it = nodesByType.values().iterator();
        while (it.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) it.next()) {
                for (ComponentDependency dependency : (Set<ComponentDependency>) node.a.c) {
                    if (dependency.c == 0) {
                        // Only dependencies with c of zero create edges, matched to providers
                        // keyed by (a, b == 2). node.b holds the providers of a node's
                        // dependencies and provider.c its dependents.
                        Set providers = (Set) nodesByType.get(new ProvidedTypeKey(dependency.a, dependency.b == 2));
                        if (providers == null) {
                            continue;
                        }
                        for (ComponentNode provider : (Set<ComponentNode>) providers) {
                            node.b.add(provider);
                            provider.c.add(node);
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet<>();
        for (Set nodes : (Collection<Set>) nodesByType.values()) {
            allNodes.addAll(nodes);
        }
        // Roots are nodes nothing else depends on. For A depending on B, A is the root; visiting
        // it empties B.c, B becomes a root, and two visits match two components.
        HashSet roots = new HashSet<>();
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (node.c.isEmpty()) {
                roots.add(node);
            }
        }
        // Kahn's algorithm: every node that can be reached without a cycle gets counted
        while (!roots.isEmpty()) {
            ComponentNode node = (ComponentNode) roots.iterator().next();
            roots.remove(node);
            visited++;
            for (ComponentNode outgoing : (HashSet<ComponentNode>) node.b) {
                outgoing.c.remove(node);
                if (outgoing.c.isEmpty()) {
                    roots.add(outgoing);
                }
            }
        }
        if (visited == components.size()) {
            return;
        }
        ArrayList cycleComponents = new ArrayList<>();
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            // Nodes left with both dependents and providers after the pass are reported as the
            // cycle.
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                cycleComponents.add(node.a);
            }
        }
        throw new yx0("Dependency cycle detected: " + Arrays.toString(cycleComponents.toArray()), 1);
    }

    /**
     * Dot product of row `row` of lhs and column `column` of rhs, both row-major. Row 1 with
     * column 2 reads lhs[4] to lhs[7] against rhs[2], rhs[6], rhs[10] and rhs[14].
     */
    public static final float multiplyRowByColumn(int row, int column, float[] lhs, float[] rhs) {
        int rowStart = row * 4;
        float sum = lhs[rowStart] * rhs[column];
        float sum1 = lhs[rowStart + 1] * rhs[4 + column] + sum;
        float sum2 = lhs[rowStart + 2] * rhs[8 + column] + sum1;
        return lhs[rowStart + 3] * rhs[12 + column] + sum2;
    }

    /**
     * Returns the hint i when obj is null, when items.a() is 0, or when items.c(i) equals obj.
     * Otherwise the result of items.e(obj) is used, and i is kept when that result is -1. The i <
     * items.a() test keeps c from being called past the end.
     */
    public static final int indexOfOrElse(int i, bh2 items, Object obj) {
        if (obj == null) {
            return i;
        }
        if (items.a() != 0 && (i >= items.a() || !obj.equals(items.c(i)))) {
            int iE = items.e(obj);
            return iE != -1 ? iE : i;
        }
        return i;
    }

    /**
     * Serializes the subscriptions as OPML 2.0 with a head holding a title and a creation date,
     * and one rss outline per subscription. Whitespace text nodes provide the indentation.
     * parseOpml reads the text attribute first, so titles written here come back unchanged.
     */
    public static String toOpml(List subscriptions) throws IOException {
        // Locale.US keeps day and month names in English regardless of the device locale, so the
        // date string stays the same across devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        String nowString = simpleDateFormat.format(new Date());
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);
        serializer.text("\n");
        serializer.startTag(null, "opml");
        serializer.attribute(null, "version", "2.0");
        serializer.text("\n  ");
        serializer.startTag(null, "head");
        serializer.text("\n    ");
        serializer.startTag(null, "title");
        serializer.text("Tidewave Podcast Subscriptions");
        serializer.endTag(null, "title");
        serializer.text("\n    ");
        serializer.startTag(null, "dateCreated");
        serializer.text(nowString);
        serializer.endTag(null, "dateCreated");
        serializer.text("\n  ");
        serializer.endTag(null, "head");
        serializer.text("\n  ");
        serializer.startTag(null, "body");
        for (OpmlOutline subscription : (List<OpmlOutline>) subscriptions) {
            serializer.text("\n    ");
            serializer.startTag(null, "outline");
            serializer.attribute(null, "type", "rss");
            String title = subscription.title;
            String str = subscription.htmlUrl;
            serializer.attribute(null, "text", title);
            serializer.attribute(null, "title", subscription.title);
            serializer.attribute(null, "xmlUrl", subscription.xmlUrl);
            // htmlUrl is written only when ev4.P rejects nothing, so an outline read back by
            // parseOpml without it gets an empty htmlUrl.
            if (!ev4.P(str)) {
                serializer.attribute(null, "htmlUrl", str);
            }
            serializer.endTag(null, "outline");
        }
        serializer.text("\n  ");
        serializer.endTag(null, "body");
        serializer.text("\n");
        serializer.endTag(null, "opml");
        serializer.text("\n");
        serializer.endDocument();
        String string = writer.toString();
        return string;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(x) so the compiler sees a throw statement; the method
        // itself never returns normally.
        throw (T) thrown;
    }

    /**
     * Moves the focus through the episode page's links on Up/Down (PlayerKeyHandler branch 1), else
     * scrolls the page (EpisodePageGlue.moveFocus).
     */
    public static void moveFocus(ItemList listState, FocusState focusState, LaunchScope scope, StateHolder playItemAction,
            StateHolder navigateToPodcast, StateHolder navigateUp, JumpDirection direction) {
        // Only the list, the focus state and whether the direction is DOWN are passed on; UP and
        // every other direction become false.
        EpisodePageGlue.moveFocus((List) listState, (ScrollPosition) focusState, direction == JumpDirection.DOWN);
    }

    /** The empty Modifier. */
    public static androidx.compose.ui.Modifier createNoopModifier() {
        return androidx.compose.ui.Modifier.Companion;
    }
}
