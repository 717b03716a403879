/*
 * Packages one deferred action as a receiver, a payload and a kind; invoke runs the branch chosen
 * by kind and casts receiver and payload to the types that branch expects. The branches cover
 * HTTP/2 settings and stream callbacks, Compose slot-table lookups, navigation, serialization name
 * maps, path morphing for animations, and small state updates. Most branches return Unit, and the
 * rest return a computed value such as a descriptor, a trace, a path or an index. The two longest
 * branches live in the private methods applySettings and dropUntilMatch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.client.podlp.activity.MainActivity;
import com.client.podlp.models.Podcast;
import com.client.podlp.models.RemoteItem;
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute;
import com.client.podlp.ui.navigation.SearchRoute;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

public final class DispatchTask implements Invokable {
    /**
     * Selects the branch in invoke: 0 to 28 have their own case, and any other value sets a
     * callback slot. A receiver or payload of the wrong type for its kind fails with
     * ClassCastException when invoked.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    /**
     * Builds the kind 17 task that applySettings queues. The connection goes into payload and the
     * holder into receiver, which is how case 17 reads them.
     */
    public DispatchTask(ConnectionCore connectionCore, ValueHolder valueHolder) {
        this.kind = 17;
        this.payload = connectionCore;
        this.receiver = valueHolder;
    }

    /**
     * Builds the kind 23 task that dropUntilMatch runs.
     */
    public DispatchTask(Store store, Entry entry, boolean flag) {
        this.kind = 23;
        this.receiver = store;
        this.payload = entry;
    }

    /**
     * General form: receiver and payload must match what the case for kind casts them to.
     */
    public DispatchTask(Object receiver, Object payload, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    // Merges the received settings into the peer settings, writes them back and grows the stream windows.
    private final Object applySettings() {
        ReaderTask readerTask = (ReaderTask) this.receiver;
        PeerSettings received = (PeerSettings) this.payload;
        ValueHolder merged = new ValueHolder();
        ConnectionCore connection = (ConnectionCore) readerTask.connection;
        int streamIndex;
        long delta;
        ConnStream[] streamsToUpdate;
        // The writer lock is taken first, then the connection lock. Any code that synchronizes on
        // the writer waits until the merge is stored and the acknowledgement has been written.
        synchronized (connection.writer) {
            synchronized (connection) {
                PeerSettings previous = connection.peerSettings;
                PeerSettings combined = new PeerSettings();
                previous.getClass();
                streamIndex = 0;
                // Settings ids 0 to 9 are copied first from the previous settings and then from
                // the received ones. A received id therefore overrides, and ids not received keep
                // their old values. For example, previous id 4 = 65535 and received id 4 = 1048576
                // leave 1048576.
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & previous.setMask) != 0) {
                        combined.set(id, previous.values[id]);
                    }
                }
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & received.setMask) != 0) {
                        combined.set(id, received.values[id]);
                    }
                }
                merged.value = combined;
                // The change is new window size minus old. If windowSize goes from 65535 to
                // 1048576, delta is 983041; a smaller new size gives a negative delta.
                delta = (long) combined.windowSize() - previous.windowSize();
                // Streams are copied into an array under the lock so that their windows can be
                // adjusted after the locks are released. With no change, or no streams, nothing is
                // copied.
                streamsToUpdate = delta != 0L && !connection.streams.isEmpty()
                        ? (ConnStream[]) connection.streams.values().toArray(new ConnStream[0])
                        : null;
                PeerSettings current = (PeerSettings) merged.value;
                current.getClass();
                // The new settings are stored before the kind 17 task is queued. That task runs
                // the listener's onSettings on the connection's task queue rather than on this
                // thread.
                connection.peerSettings = current;
                TaskScheduling.execute(connection.taskQueue, connection.name + " onSettings", 0L, new DispatchTask(connection, merged), 6);
            }
            try {
                // A failed acknowledgement closes the connection with PROTOCOL_ERROR for both
                // codes, and the method carries on, so stream windows are still adjusted.
                connection.writer.ackSettings((PeerSettings) merged.value);
            } catch (IOException e) {
                StreamErrorCode code = StreamErrorCode.PROTOCOL_ERROR;
                connection.close(code, code, e);
            }
        }
        if (streamsToUpdate != null) {
            int length = streamsToUpdate.length;
            // Each stream is updated under its own lock. notifyAll runs only when the window grew,
            // waking threads that wait on that stream; a negative delta just lowers writeWindow.
            while (streamIndex < length) {
                ConnStream stream = streamsToUpdate[streamIndex];
                synchronized (stream) {
                    stream.writeWindow += delta;
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    streamIndex++;
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    // Keeps the entries that come before the given one.
    private final Object dropUntilMatch() {
        Store store = (Store) this.receiver;
        Entry entry = (Entry) this.payload;
        // Runs under store.lock and replaces the whole list. For example, [a, b, c, d] with entry
        // c becomes [a, b]. A match in first place gives an empty list, and no match keeps every
        // entry. Entries are compared with CommonOps.areEqual, and the first equal one ends the
        // scan.
        synchronized (store.lock) {
            ResultChannel entries = store.entries;
            Iterable current = (Iterable) entries.getValue();
            ArrayList kept = new ArrayList<>();
            for (Object item : current) {
                if (CommonOps.areEqual((Entry) item, entry)) {
                    break;
                }
                kept.add(item);
            }
            entries.set(null, kept);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ValueHolder resultHolder = (ValueHolder) this.receiver;
                Invokable source = (Invokable) this.payload;
                // Runs the payload and keeps its return value in the holder for the caller to
                // read.
                resultHolder.value = source.invoke();
                return UnitValue.INSTANCE;
            case 1:
                {
                    ObserverList observerList = (ObserverList) this.receiver;
                    observerList.dispatch(this.payload);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    PainterDrawNode node = (PainterDrawNode) this.receiver;
                    DrawingScope scope = (DrawingScope) this.payload;
                    // Resolves the painter for the current canvas size, layout direction and
                    // scope, and caches the result on the node.
                    node.measuredPainter = node.painterSource.resolve(scope.canvasScope.drawParams.size(), scope.getLayoutDirection(), scope);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    Subscription subscription = (Subscription) this.receiver;
                    Subscriber subscriber = (Subscriber) this.payload;
                    SubscriberRegistry registry = subscription.registry;
                    registry.getClass();
                    synchronized (registry.lock) {
                        // onEmpty fires only when this call actually removed the subscriber and
                        // left the set empty. Removing one that was not present never triggers it.
                        if (registry.subscribers.remove(subscriber) && registry.subscribers.isEmpty()) {
                            registry.onEmpty();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    EditorValue editorValue = (EditorValue) this.receiver;
                    MutableStateHolder state = (MutableStateHolder) this.payload;
                    // The state is written only when the selection range or the composition
                    // differs from the stored value. A value that differs only in other fields is
                    // not written.
                    if (!TextRangeUtil.sameRange(editorValue.selection, ((EditorValue) state.getValue()).selection) || !CommonOps.areEqual(editorValue.composition, ((EditorValue) state.getValue()).composition)) {
                        state.setValue(editorValue);
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    WorkCoordinator coordinator = (WorkCoordinator) this.receiver;
                    UUID uuid = (UUID) this.payload;
                    TransactionalDatabase database = coordinator.database;
                    // getClass() throws NullPointerException when the coordinator has no database.
                    database.getClass();
                    // The IndexedRunnable runs inside one database transaction, and scheduling
                    // starts only after the transaction call returns.
                    database.runInTransaction(new IndexedRunnable(coordinator, uuid, 10));
                    SchedulerSupport.scheduleAll(coordinator.configuration, coordinator.database, coordinator.schedulers);
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    SourceLookup lookup = (SourceLookup) this.receiver;
                    Object target = this.payload;
                    ComposerCore composer = lookup.composer;
                    SlotStore slotStore = composer.slotTable;
                    SlotCursor reader = slotStore.openReader();
                    ObjectLocation location;
                    // Searches the slot table for target by identity, also accepting a
                    // RememberedHolder whose wrapped value is target. break l3 means found. break
                    // l2 means the scan ended without a match, and location becomes null. The
                    // finally closes the reader on both paths.
                    l1: {
                        l2: {
                            l3: {
                                try {
                                    int i = 0;
                                    while (i < slotStore.groupCount) {
                                        l4: {
                                            // A node group matches through its node. A group that
                                            // does not match this way still has its slots scanned
                                            // below.
                                            if (reader.isNode(i)) {
                                                Object node = reader.node(i);
                                                if (node != target) {
                                                    RememberedHolder holder = node instanceof RememberedHolder ? (RememberedHolder) node : null;
                                                    Object wrapped = holder != null ? holder.wrapped : null;
                                                    if (wrapped != target) {
                                                        break l4;
                                                    }
                                                }
                                                location = new ObjectLocation(i, null);
                                                break l3;
                                            }
                                        }
                                        int[] groups = reader.groups;
                                        int entryCount = SortedListUtil.getEntryCount(i, groups);
                                        int next = i + 1;
                                        int group = i;
                                        // The upper bound is groups[next * 5 + 4] for a following
                                        // group, or slotsSize for the last group, and
                                        // getEntryCount's result is subtracted from it. For
                                        // example, a bound of 12 and an entry count of 9 give 3
                                        // slots, at offsets 0 to 2.
                                        int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - entryCount;
                                        for (int offset = 0; offset < slotCount; offset++) {
                                            Object slot = reader.slot(group, offset);
                                            if (slot != target) {
                                                RememberedHolder holder = slot instanceof RememberedHolder ? (RememberedHolder) slot : null;
                                                Object wrapped = holder != null ? holder.wrapped : null;
                                                if (wrapped != target) {
                                                    continue;
                                                }
                                            }
                                            // A slot match records the group and the offset within
                                            // it. For example, the third slot of group 1 gives
                                            // ObjectLocation(1, 2).
                                            location = new ObjectLocation(group, Integer.valueOf(offset));
                                            break l3;
                                        }
                                        i = next;
                                    }
                                    break l2;
                                }
                                finally {
                                    reader.close();
                                }
                            }
                            break l1;
                        }
                        location = null;
                    }
                    List totalEntries;
                    // A second reader traces the path to the found location, and that path is
                    // placed before the composer's call stack. With no match the trace is empty.
                    if (location != null) {
                        int foundGroup = location.group;
                        Integer dataOffset = location.dataOffset;
                        SlotCursor pathReader = slotStore.openReader();
                        ArrayList path;
                        try {
                            path = ContextSwitchKt.traceFrom(pathReader, foundGroup, dataOffset);
                        }
                        finally {
                            pathReader.close();
                        }
                        totalEntries = ListOps.concat(path, composer.callStack());
                    } else {
                        totalEntries = EmptyItems.INSTANCE;
                    }
                    return new SourceTrace(totalEntries);
                }
            case 7:
                {
                    NetworkMonitor monitor = (NetworkMonitor) this.receiver;
                    NetworkStateCallback callback = (NetworkStateCallback) this.payload;
                    monitor.connectivityManager.unregisterNetworkCallback(callback);
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    DisposableScope scope = (DisposableScope) this.receiver;
                    PendingWork work = (PendingWork) this.payload;
                    // The handle is released before the pending work is completed.
                    scope.handle.release();
                    work.complete();
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    LayoutTransform transform = (LayoutTransform) this.receiver;
                    Invokable positionSource = (Invokable) this.payload;
                    // Maps the position produced by the payload through the transform and packs
                    // the result into one long.
                    long packed = RangeOps.toPacked(transform.map((LayoutPosition) positionSource.invoke()));
                    return new PackedOffset(packed);
                }
            case 10:
                {
                    NodeOwner owner = (NodeOwner) this.receiver;
                    AttachedNode attachedNode = (AttachedNode) this.payload;
                    owner.registry.detach(attachedNode);
                    return UnitValue.INSTANCE;
                }
            case 11:
                EntryNavigator navigator = (EntryNavigator) this.receiver;
                navigator.popEntry((Entry) this.payload, false);
                return UnitValue.INSTANCE;
            case 12:
                {
                    EnumCodec codec = (EnumCodec) this.receiver;
                    String serialName = (String) this.payload;
                    // Adds one schema element per enum constant, named by name() and in the order
                    // of codec.values, each with false as the second argument.
                    SchemaBuilder builder = new EnumSchema(serialName, codec.values.length);
                    Enum[] values = codec.values;
                    int length = values.length;
                    int i = 0;
                    while (i < length) {
                        Enum value = values[i];
                        i++;
                        builder.addElement(value.name(), false);
                    }
                    return builder;
                }
            case 13:
                {
                    ValueHolder blockingHolder = (ValueHolder) this.receiver;
                    SuspendBlock block = (SuspendBlock) this.payload;
                    // Runs the block through BlockingRunner with DefaultContext and stores what it
                    // returns in the holder.
                    blockingHolder.value = BlockingRunner.run(block, DefaultContext.INSTANCE);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    SearchScreenModel model = (SearchScreenModel) this.receiver;
                    NavHandle navHandle = (NavHandle) this.payload;
                    ResultChannel resultChannel = model.resultsState;
                    EmptyResults emptyResults = EmptyResults.INSTANCE;
                    resultChannel.getClass();
                    // Results are cleared first. The query is then set to the empty string by a
                    // compare-and-set loop that retries until its write succeeds, and only after
                    // that does navigation to the search route happen.
                    resultChannel.set(null, emptyResults);
                    ResultChannel queryChannel = model.queryState;
                    while (true) {
                        Object current = queryChannel.getValue();
                        if (queryChannel.compareAndSet(current, "")) {
                            break;
                        }
                    }
                    NavHandle.navigate(navHandle, SearchRoute.INSTANCE);
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    ConnectionCore connectionCore = (ConnectionCore) this.receiver;
                    ConnStream stream = (ConnStream) this.payload;
                    try {
                        // An IOException from the listener is logged at level 4, and the stream is
                        // closed with PROTOCOL_ERROR. An IOException from that close is dropped,
                        // so no IOException escapes this task.
                        connectionCore.listener.onStream(stream);
                    }
                    catch (IOException failure) {
                        PlatformLog platform = PlatformLog.current;
                        PlatformLog.current.log(4, "Http2Connection.Listener failure for " + connectionCore.name);
                        try {
                            stream.closeWith(StreamErrorCode.PROTOCOL_ERROR, failure);
                        }
                        catch (IOException ignored) {
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 16:
                return applySettings();
            case 17:
                {
                    ConnectionCore owner = (ConnectionCore) this.payload;
                    ValueHolder settingsHolder = (ValueHolder) this.receiver;
                    // Runs on the connection's task queue, after applySettings has stored the
                    // merged settings in the holder.
                    owner.listener.onSettings(owner, (PeerSettings) settingsHolder.value);
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    TypeDescriptor descriptor = (TypeDescriptor) this.receiver;
                    JsonFormat format = (JsonFormat) this.payload;
                    Map map = new LinkedHashMap();
                    FormatSettings settings = format.settings;
                    // validate runs before any names are gathered. The result maps each
                    // alternative name to its element index in insertion order, or is EmptyMapping
                    // when no element has any.
                    JsonNaming.validate(format, descriptor);
                    int count = descriptor.elementCount();
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = descriptor.elementAnnotations(index);
                        ArrayList matches = new ArrayList();
                        for (Object annotation : annotations) {
                            if (annotation instanceof AlternativeNames) {
                                matches.add(annotation);
                            }
                        }
                        // An element's names are used only when it carries exactly one
                        // AlternativeNames annotation; with zero or several, that element adds
                        // nothing.
                        AlternativeNames alternatives = (AlternativeNames) (matches.size() == 1 ? matches.get(0) : null);
                        if (alternatives != null) {
                            String[] nameList = alternatives.names();
                            if (nameList != null) {
                                for (String name : nameList) {
                                    String kindLabel = CommonOps.areEqual(descriptor.kind(), KindConstants.ENUM) ? "enum value" : "property";
                                    // Any name already in the map throws, even one repeated by the
                                    // same element. For example, element 0 with names id and uid,
                                    // followed by element 2 with uid, fails at element 2, and the
                                    // message names both elements.
                                    if (map.containsKey(name)) {
                                        StringBuilder sb = new StringBuilder("The suggested name '");
                                        sb.append(name);
                                        sb.append("' for ");
                                        sb.append(kindLabel);
                                        sb.append(' ');
                                        sb.append(descriptor.elementName(index));
                                        sb.append(" is already one of the names for ");
                                        sb.append(kindLabel);
                                        sb.append(' ');
                                        sb.append(descriptor.elementName(((Number) MapBuilder.getValue(name, map)).intValue()));
                                        sb.append(" in ");
                                        sb.append(descriptor);
                                        throw new JsonFormatException(sb.toString());
                                    }
                                    map.put(name, Integer.valueOf(index));
                                }
                            }
                        }
                    }
                    return map.isEmpty() ? EmptyMapping.INSTANCE : map;
                }
            case 19:
                {
                    DerivedValue derivedValue = (DerivedValue) this.receiver;
                    ContentHost host = (ContentHost) this.payload;
                    ContentModel model = (ContentModel) derivedValue.getValue();
                    // Reads the model once and binds it to the viewport as it is at this moment.
                    ContentBinding binding = new ContentBinding((Viewport) host.state.viewport.getValue(), model);
                    return new ContentSession(host, model, binding);
                }
            case 20:
                {
                    RouteSpec spec = (RouteSpec) this.receiver;
                    j84 options = (j84) this.payload;
                    return new RouteBinding(spec, EmptyMapping.INSTANCE, options);
                }
            case 21:
                {
                    MutableStateHolder dialogState = (MutableStateHolder) this.receiver;
                    Context mainActivity = (MainActivity) this.payload;
                    int theme = MainActivity.defaultTheme;
                    // The dialog flag is cleared before the system date settings screen is started
                    // from the activity.
                    dialogState.setValue(Boolean.FALSE);
                    mainActivity.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    ScrollbarStyle style = (ScrollbarStyle) this.receiver;
                    ScrollIndicatorNode scrollIndicatorNode = (ScrollIndicatorNode) this.payload;
                    DensityInfo density = CommonOps.requireNode(scrollIndicatorNode).density;
                    scrollIndicatorNode.graphicsLayer.read();
                    int offset = scrollIndicatorNode.dragState.intValue();
                    style.getClass();
                    // Returns a third of the drag offset, rounded by MathFunction.round. For
                    // example, 9 gives about 3.0000001 before rounding.
                    return MathFunction.round(offset * 0.33333334f);
                }
            case 23:
                return dropUntilMatch();
            case 24:
                {
                    NavRequest navRequest = (NavRequest) this.receiver;
                    Signal signal = (Signal) this.payload;
                    // The signal fires only when the pending count is zero at the moment of the
                    // check; a nonzero count does nothing.
                    if (((AtomicCounter) navRequest.pendingCount).get() == 0) {
                        signal.fire();
                    }
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    String serialName = (String) this.receiver;
                    PolySerializer serializer = (PolySerializer) this.payload;
                    TypeDescriptor[] typeParameters = {};
                    // Builds a polymorphic descriptor with no type parameters; its elements come
                    // from BuilderAction variant 8 with the serializer.
                    return DescriptorFactory.build(serialName, DescriptorKinds.POLYMORPHIC, typeParameters, new BuilderAction(8, serializer));
                }
            case 26:
                {
                    TimedAnimation timeline = (PathTimeline) this.receiver;
                    // The time is read from the payload state once, so the whole frame uses a
                    // single time value.
                    float time = ((Number) ((TimeState) this.payload).getValue()).floatValue();
                    ArrayList segments = timeline.segments;
                    ListIterator listIterator = segments.listIterator(segments.size());
                    Object found;
                    // Last segment that has already started.
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            found = null;
                            break;
                        }
                        found = listIterator.previous();
                        if (!(((AnimationSegment) found).startTime <= time)) {
                            continue;
                        } else {
                            break;
                        }
                    }
                    AnimationSegment segment = (AnimationSegment) found;
                    // When time is before every segment's start, the first segment is used. Its
                    // negative progress then leads, through the clamps below, to the start of its
                    // first two keyframes.
                    if (segment == null) {
                        segment = (AnimationSegment) ListOps.first(segments);
                    }
                    float progress = (time - segment.startTime) / segment.duration;
                    int repeatCount = segment.repeatCount;
                    // For a repeating segment, whole cycles are removed while progress exceeds 1,
                    // and odd cycles run backwards when the direction is Reverse. For example,
                    // start 0, duration 2 and time 3.5 give 1.75, then 0.75 after one cycle,
                    // reversed to 0.25. Exactly 1.0 is kept, and a non-repeating segment can keep
                    // a progress above 1.
                    if (repeatCount != 0) {
                        int cycles = 0;
                        while (progress > 1.0f) {
                            progress -= 1.0f;
                            cycles++;
                        }
                        if (segment.direction == PlayDirection.Reverse && cycles % 2 != 0) {
                            progress = 1.0f - progress;
                        }
                    }
                    ArrayList frames = ((KeyframeSet) segment.keyframes).frames;
                    int size = frames.size();
                    // First keyframe at or after the current progress.
                    int index = -1;
                    int position = 0;
                    int cursor = 0;
                    while (cursor < size) {
                        Object frame = frames.get(cursor);
                        cursor++;
                        // With fractions 0, 0.5 and 1 and a progress of 0.75, the scan stops at
                        // index 2.
                        if (((Keyframe) frame).fraction >= progress) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    // The span runs from the frame before the match to the match. A match at index
                    // 0, or no match at all, falls back to frames 0 and 1, so a keyframe set needs
                    // at least two frames or get(1) throws.
                    int startIndex = index - 1;
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    int endIndex = startIndex + 1;
                    EasingCurve easing = ((Keyframe) frames.get(endIndex)).easing;
                    // Local progress within the span, clamped to 0..1 and then eased with the end
                    // frame's curve. With fractions 0.5 and 1.0 and a progress of 0.75, it is 0.5.
                    float local = (progress - ((Keyframe) frames.get(startIndex)).fraction) / (((Keyframe) frames.get(endIndex)).fraction - ((Keyframe) frames.get(startIndex)).fraction);
                    if (local < 0.0f) {
                        local = 0.0f;
                    }
                    float eased = easing.transform(!(local > 1.0f) ? local : 1.0f);
                    List startNodes = (List) ((Keyframe) frames.get(startIndex)).value;
                    List stopNodes = (List) ((Keyframe) frames.get(endIndex)).value;
                    // Nodes are paired by position up to the length of the shorter list, and extra
                    // nodes in the longer list are dropped. Each pair must be the same command
                    // type, and every coordinate is interpolated linearly with the eased fraction.
                    int nodeCount = Math.min(startNodes.size(), stopNodes.size());
                    ArrayList interpolatedNodes = new ArrayList(nodeCount);
                    int nodeIndex = 0;
                    while (nodeIndex < nodeCount) {
                        PathCommand startNode = (PathCommand) startNodes.get(nodeIndex);
                        PathCommand stopNode = (PathCommand) stopNodes.get(nodeIndex);
                        PathCommand interpolated = null;
                        if (startNode instanceof RelativeMoveCmd) {
                            if (stopNode instanceof RelativeMoveCmd) {
                                RelativeMoveCmd from = (RelativeMoveCmd) startNode;
                                RelativeMoveCmd to = (RelativeMoveCmd) stopNode;
                                interpolated = new RelativeMoveCmd(CommonOps.lerp(from.dx, to.dx, eased), CommonOps.lerp(from.dy, to.dy, eased));
                                interpolatedNodes.add(interpolated);
                                nodeIndex += 1;
                            } else {
                                // A type mismatch in any pair calls Guard.fail and returns null
                                // for the whole path.
                                Guard.fail("start and stop path nodes have different types");
                                return null;
                            }
                        } else {
                            if (startNode instanceof MoveCmd) {
                                if (stopNode instanceof MoveCmd) {
                                    MoveCmd from = (MoveCmd) startNode;
                                    MoveCmd to = (MoveCmd) stopNode;
                                    interpolated = new MoveCmd(CommonOps.lerp(from.x, to.x, eased), CommonOps.lerp(from.y, to.y, eased));
                                    interpolatedNodes.add(interpolated);
                                    nodeIndex += 1;
                                } else {
                                    Guard.fail("start and stop path nodes have different types");
                                    return null;
                                }
                            } else if (startNode instanceof RelativeLineCmd) {
                                if (stopNode instanceof RelativeLineCmd) {
                                    RelativeLineCmd from = (RelativeLineCmd) startNode;
                                    RelativeLineCmd to = (RelativeLineCmd) stopNode;
                                    interpolated = new RelativeLineCmd(CommonOps.lerp(from.dx, to.dx, eased), CommonOps.lerp(from.dy, to.dy, eased));
                                    interpolatedNodes.add(interpolated);
                                    nodeIndex += 1;
                                } else {
                                    Guard.fail("start and stop path nodes have different types");
                                    return null;
                                }
                            } else if (startNode instanceof LineCmd) {
                                if (stopNode instanceof LineCmd) {
                                    LineCmd from = (LineCmd) startNode;
                                    LineCmd to = (LineCmd) stopNode;
                                    interpolated = new LineCmd(CommonOps.lerp(from.x, to.x, eased), CommonOps.lerp(from.y, to.y, eased));
                                    interpolatedNodes.add(interpolated);
                                    nodeIndex += 1;
                                } else {
                                    Guard.fail("start and stop path nodes have different types");
                                    return null;
                                }
                            } else if (!(startNode instanceof RelativeHorizontalCmd)) {
                                if (startNode instanceof HorizontalCmd) {
                                    if (stopNode instanceof HorizontalCmd) {
                                        interpolated = new HorizontalCmd(CommonOps.lerp(((HorizontalCmd) startNode).x, ((HorizontalCmd) stopNode).x, eased));
                                        interpolatedNodes.add(interpolated);
                                        nodeIndex += 1;
                                    } else {
                                        Guard.fail("start and stop path nodes have different types");
                                        return null;
                                    }
                                } else if (startNode instanceof RelativeVerticalCmd) {
                                    if (stopNode instanceof RelativeVerticalCmd) {
                                        interpolated = new RelativeVerticalCmd(CommonOps.lerp(((RelativeVerticalCmd) startNode).dy, ((RelativeVerticalCmd) stopNode).dy, eased));
                                        interpolatedNodes.add(interpolated);
                                        nodeIndex += 1;
                                    } else {
                                        Guard.fail("start and stop path nodes have different types");
                                        return null;
                                    }
                                } else if (startNode instanceof VerticalCmd) {
                                    if (stopNode instanceof VerticalCmd) {
                                        interpolated = new VerticalCmd(CommonOps.lerp(((VerticalCmd) startNode).y, ((VerticalCmd) stopNode).y, eased));
                                        interpolatedNodes.add(interpolated);
                                        nodeIndex += 1;
                                    } else {
                                        Guard.fail("start and stop path nodes have different types");
                                        return null;
                                    }
                                } else if (startNode instanceof RelativeCubicCmd) {
                                    if (stopNode instanceof RelativeCubicCmd) {
                                        RelativeCubicCmd from = (RelativeCubicCmd) startNode;
                                        RelativeCubicCmd to = (RelativeCubicCmd) stopNode;
                                        interpolated = new RelativeCubicCmd(CommonOps.lerp(from.dx1, to.dx1, eased), CommonOps.lerp(from.dy1, to.dy1, eased), CommonOps.lerp(from.dx2, to.dx2, eased), CommonOps.lerp(from.dy2, to.dy2, eased), CommonOps.lerp(from.dx3, to.dx3, eased), CommonOps.lerp(from.dy3, to.dy3, eased));
                                        interpolatedNodes.add(interpolated);
                                        nodeIndex += 1;
                                    } else {
                                        Guard.fail("start and stop path nodes have different types");
                                        return null;
                                    }
                                } else if (!(startNode instanceof CubicCmd)) {
                                    if (startNode instanceof RelativeSmoothCubicCmd) {
                                        if (stopNode instanceof RelativeSmoothCubicCmd) {
                                            RelativeSmoothCubicCmd from = (RelativeSmoothCubicCmd) startNode;
                                            RelativeSmoothCubicCmd to = (RelativeSmoothCubicCmd) stopNode;
                                            interpolated = new RelativeSmoothCubicCmd(CommonOps.lerp(from.dx1, to.dx1, eased), CommonOps.lerp(from.dy1, to.dy1, eased), CommonOps.lerp(from.dx2, to.dx2, eased), CommonOps.lerp(from.dy2, to.dy2, eased));
                                            interpolatedNodes.add(interpolated);
                                            nodeIndex += 1;
                                        } else {
                                            Guard.fail("start and stop path nodes have different types");
                                            return null;
                                        }
                                    } else if (startNode instanceof SmoothCubicCmd) {
                                        if (stopNode instanceof SmoothCubicCmd) {
                                            SmoothCubicCmd from = (SmoothCubicCmd) startNode;
                                            SmoothCubicCmd to = (SmoothCubicCmd) stopNode;
                                            interpolated = new SmoothCubicCmd(CommonOps.lerp(from.x1, to.x1, eased), CommonOps.lerp(from.y1, to.y1, eased), CommonOps.lerp(from.x2, to.x2, eased), CommonOps.lerp(from.y2, to.y2, eased));
                                            interpolatedNodes.add(interpolated);
                                            nodeIndex += 1;
                                        } else {
                                            Guard.fail("start and stop path nodes have different types");
                                            return null;
                                        }
                                    } else if (startNode instanceof RelativeQuadCmd) {
                                        if (stopNode instanceof RelativeQuadCmd) {
                                            RelativeQuadCmd from = (RelativeQuadCmd) startNode;
                                            RelativeQuadCmd to = (RelativeQuadCmd) stopNode;
                                            interpolated = new RelativeQuadCmd(CommonOps.lerp(from.dx1, to.dx1, eased), CommonOps.lerp(from.dy1, to.dy1, eased), CommonOps.lerp(from.dx2, to.dx2, eased), CommonOps.lerp(from.dy2, to.dy2, eased));
                                            interpolatedNodes.add(interpolated);
                                            nodeIndex += 1;
                                        } else {
                                            Guard.fail("start and stop path nodes have different types");
                                            return null;
                                        }
                                    } else if (startNode instanceof QuadCmd) {
                                        if (stopNode instanceof QuadCmd) {
                                            QuadCmd from = (QuadCmd) startNode;
                                            QuadCmd to = (QuadCmd) stopNode;
                                            interpolated = new QuadCmd(CommonOps.lerp(from.x1, to.x1, eased), CommonOps.lerp(from.y1, to.y1, eased), CommonOps.lerp(from.x2, to.x2, eased), CommonOps.lerp(from.y2, to.y2, eased));
                                            interpolatedNodes.add(interpolated);
                                            nodeIndex += 1;
                                        } else {
                                            Guard.fail("start and stop path nodes have different types");
                                            return null;
                                        }
                                    } else if (!(startNode instanceof RelativeSmoothQuadCmd)) {
                                        if (startNode instanceof SmoothQuadCmd) {
                                            if (stopNode instanceof SmoothQuadCmd) {
                                                SmoothQuadCmd from = (SmoothQuadCmd) startNode;
                                                SmoothQuadCmd to = (SmoothQuadCmd) stopNode;
                                                interpolated = new SmoothQuadCmd(CommonOps.lerp(from.x, to.x, eased), CommonOps.lerp(from.y, to.y, eased));
                                                interpolatedNodes.add(interpolated);
                                                nodeIndex += 1;
                                            } else {
                                                Guard.fail("start and stop path nodes have different types");
                                                return null;
                                            }
                                        } else if (startNode instanceof RelativeArcCmd) {
                                            if (stopNode instanceof RelativeArcCmd) {
                                                RelativeArcCmd from = (RelativeArcCmd) startNode;
                                                RelativeArcCmd to = (RelativeArcCmd) stopNode;
                                                // Arc flags are not interpolated; both are taken
                                                // from the start node, here and for absolute arcs.
                                                interpolated = new RelativeArcCmd(CommonOps.lerp(from.radiusX, to.radiusX, eased), CommonOps.lerp(from.radiusY, to.radiusY, eased), CommonOps.lerp(from.rotation, to.rotation, eased), from.largeArc, from.sweep, CommonOps.lerp(from.dx, to.dx, eased), CommonOps.lerp(from.dy, to.dy, eased));
                                                interpolatedNodes.add(interpolated);
                                                nodeIndex += 1;
                                            } else {
                                                Guard.fail("start and stop path nodes have different types");
                                                return null;
                                            }
                                        } else if (startNode instanceof ArcCmd) {
                                            if (stopNode instanceof ArcCmd) {
                                                ArcCmd from = (ArcCmd) startNode;
                                                ArcCmd to = (ArcCmd) stopNode;
                                                interpolated = new ArcCmd(CommonOps.lerp(from.radiusX, to.radiusX, eased), CommonOps.lerp(from.radiusY, to.radiusY, eased), CommonOps.lerp(from.rotation, to.rotation, eased), from.largeArc, from.sweep, CommonOps.lerp(from.x, to.x, eased), CommonOps.lerp(from.y, to.y, eased));
                                                interpolatedNodes.add(interpolated);
                                                nodeIndex += 1;
                                            } else {
                                                Guard.fail("start and stop path nodes have different types");
                                                return null;
                                            }
                                        } else {
                                            // A close command in the start list is passed through
                                            // unchanged. A start node of any other unlisted type
                                            // calls NoMatch.raise and returns null.
                                            interpolated = CloseCmd.INSTANCE;
                                            if (CommonOps.areEqual(startNode, interpolated)) {
                                                interpolatedNodes.add(interpolated);
                                                nodeIndex += 1;
                                            } else {
                                                NoMatch.raise();
                                                return null;
                                            }
                                        }
                                    } else {
                                        if (stopNode instanceof RelativeSmoothQuadCmd) {
                                            RelativeSmoothQuadCmd from = (RelativeSmoothQuadCmd) startNode;
                                            RelativeSmoothQuadCmd to = (RelativeSmoothQuadCmd) stopNode;
                                            interpolated = new RelativeSmoothQuadCmd(CommonOps.lerp(from.dx, to.dx, eased), CommonOps.lerp(from.dy, to.dy, eased));
                                            interpolatedNodes.add(interpolated);
                                            nodeIndex += 1;
                                        } else {
                                            Guard.fail("start and stop path nodes have different types");
                                            return null;
                                        }
                                    }
                                } else {
                                    if (stopNode instanceof CubicCmd) {
                                        CubicCmd from = (CubicCmd) startNode;
                                        CubicCmd to = (CubicCmd) stopNode;
                                        interpolated = new CubicCmd(CommonOps.lerp(from.x1, to.x1, eased), CommonOps.lerp(from.y1, to.y1, eased), CommonOps.lerp(from.x2, to.x2, eased), CommonOps.lerp(from.y2, to.y2, eased), CommonOps.lerp(from.x3, to.x3, eased), CommonOps.lerp(from.y3, to.y3, eased));
                                        interpolatedNodes.add(interpolated);
                                        nodeIndex += 1;
                                    } else {
                                        Guard.fail("start and stop path nodes have different types");
                                        return null;
                                    }
                                }
                            } else {
                                if (stopNode instanceof RelativeHorizontalCmd) {
                                    interpolated = new RelativeHorizontalCmd(CommonOps.lerp(((RelativeHorizontalCmd) startNode).dx, ((RelativeHorizontalCmd) stopNode).dx, eased));
                                    interpolatedNodes.add(interpolated);
                                    nodeIndex += 1;
                                } else {
                                    Guard.fail("start and stop path nodes have different types");
                                    return null;
                                }
                            }
                        }
                    }
                    return interpolatedNodes;
                }
            case 27:
                {
                    Podcast podcast = (Podcast) this.receiver;
                    NavHandle navHandle = (NavHandle) this.payload;
                    Iterable podroll = podcast.getPodroll();
                    ArrayList guids = new ArrayList();
                    for (RemoteItem remoteItem : (Iterable<RemoteItem>) podroll) {
                        String feedGuid = remoteItem.getFeedGuid();
                        if (feedGuid != null) {
                            guids.add(feedGuid);
                        }
                    }
                    // The GUID and URL lists are built separately, each skipping nulls, so they
                    // can differ in length. For example, items (g1, u1) and (no GUID, u2) give g1
                    // and u1,u2.
                    String guidList = ListOps.join(guids, ",", null, null, null, 62);
                    Iterable podrollAgain = podcast.getPodroll();
                    ArrayList urls = new ArrayList();
                    for (RemoteItem item : (Iterable<RemoteItem>) podrollAgain) {
                        String feedUrl = item.getFeedUrl();
                        if (feedUrl != null) {
                            urls.add(feedUrl);
                        }
                    }
                    String urlList = ListOps.join(urls, ",", null, null, null, 62);
                    // Navigates with the podcast title and the two comma-separated lists.
                    NavHandle.navigate(navHandle, new RecommendedPodcastsRoute(podcast.getTitle(), guidList, urlList));
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    String selectedKey = (String) this.receiver;
                    List entries = (List) this.payload;
                    int result = 0;
                    // Returns the position of the first entry whose key equals selectedKey, or 0
                    // when the key is empty or not found. For example, keys a, b, c give 2 for c
                    // and 0 for z.
                    if (!CommonOps.areEqual(selectedKey, "")) {
                        Iterator iterator = entries.iterator();
                        int position = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1;
                                break;
                            }
                            HostEntry hostEntry = (HostEntry) iterator.next();
                            if (CommonOps.areEqual(hostEntry.key, selectedKey)) {
                                break;
                            }
                            position++;
                        }
                        if (position >= 0) {
                            result = position;
                        }
                    }
                    return new SelectedIndex(result);
                }
            default:
                {
                    // Any kind without its own case stores the payload as the slot's callback.
                    CallbackSlot slot = (CallbackSlot) this.receiver;
                    slot.callback = (Callback1) this.payload;
                    return UnitValue.INSTANCE;
                }
        }
    }
}
