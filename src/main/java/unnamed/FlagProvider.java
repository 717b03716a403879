package unnamed;

import android.content.Context;

import java.util.List;

public final class FlagProvider implements FlagSupplier, Versioned, Ordered {
    public static final FlagProvider SGTM_UPLOAD_RETRY_MAX_WAIT = new FlagProvider(0);
    public static final FlagProvider SGTM_UPLOAD_BATCHES_RETRIEVAL_LIMIT = new FlagProvider(1);
    public static final FlagProvider CONFIG_CACHE_TIME = new FlagProvider(2);
    public static final FlagProvider DEBUG_UPLOAD_INTERVAL = new FlagProvider(3);
    public static final FlagProvider INITIAL_UPLOAD_DELAY_TIME = new FlagProvider(4);
    public static final FlagProvider GOOGLE_SIGNAL_MAX_QUEUE_TIME = new FlagProvider(5);
    public static final FlagProvider TEST_BOOLEAN_FLAG = new FlagProvider(6);
    public static final FlagProvider TEST_INT_FLAG = new FlagProvider(7);
    public static final FlagProvider MAX_BUNDLES_PER_ITERATION = new FlagProvider(8);
    public static final FlagProvider MAX_DAILY_DCU_REALTIME_EVENTS = new FlagProvider(9);
    public static final FlagProvider ATTRIBUTION_APP_ALLOWLIST = new FlagProvider(10);
    public static final FlagProvider ATTRIBUTION_MAX_QUEUE_TIME = new FlagProvider(11);
    public static final FlagProvider BUNDLE_FOR_ALL_APPS_ON_BACKGROUNDED = new FlagProvider(12);
    public static final FlagProvider MAX_BUNDLE_SIZE = new FlagProvider(13);
    public static final FlagProvider SERVICE_FLAG = new FlagProvider(14);
    public static final FlagProvider CLIENT_FLAG = new FlagProvider(15);
    public static final FlagProvider ATTRIBUTION_CLIENT2 = new FlagProvider(16);
    public static final FlagProvider TRIGGER_URIS_HIGH_PRIORITY = new FlagProvider(17);
    public static final FlagProvider DMA_CONSENT_FLAG = new FlagProvider(18);

    public final int id;

    public FlagProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        // The boxed type returned depends on the id: 1, 7, 8, 9 and 13 give Integer, 10 gives
        // String, 6, 12 and 14 to 18 give Boolean, and the rest give Long. Callers must cast to
        // the matching type.
        switch (this.id) {
            case 0: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                // Read as milliseconds, the default 21600000 is 6 hours.
                return (Long) ConfigFlags.factory.longFlag(52, 21600000L, "measurement.sgtm.upload.retry_max_wait").get();
            }
            case 1: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (int) ((Long) ConfigFlags.factory.longFlag(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get()).longValue();
            }
            case 2: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                // Read as milliseconds, the default 86400000 is 24 hours.
                return (Long) ConfigFlags.factory.longFlag(5, 86400000L, "measurement.config.cache_time").get();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (Long) ConfigFlags.factory.longFlag(9, 1000L, "measurement.upload.debug_upload_interval").get();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (Long) ConfigFlags.factory.longFlag(64, 15000L, "measurement.upload.initial_upload_delay_time").get();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                // Read as milliseconds, the default 605000 is 10 minutes 5 seconds.
                return (Long) ConfigFlags.factory.longFlag(15, 605000L, "measurement.upload.google_signal_max_queue_time").get();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                TestFlagsHolder.instance.get();
                return (Boolean) TestFlags.factory.booleanFlag(0, "measurement.test.boolean_flag", false).get();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                TestFlagsHolder.instance.get();
                return (int) ((Long) TestFlags.factory.longFlag(3, -2L, "measurement.test.int_flag").get()).longValue();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (int) ((Long) ConfigFlags.factory.longFlag(3, 100L, "measurement.max_bundles_per_iteration").get()).longValue();
            }
            case 9: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (int) ((Long) ConfigFlags.factory.longFlag(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
            case 10: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (String) ConfigFlags.factory.stringFlag(32, "measurement.rb.attribution.app_allowlist", "").get();
            }
            case 11: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                // Read as milliseconds, the default 864000000 is 10 days.
                return (Long) ConfigFlags.factory.longFlag(57, 864000000L, "measurement.rb.attribution.max_queue_time").get();
            }
            case 12: {
                List flags = FlagRegistry.flags;
                ConfigFlagsHolder.instance.get();
                return (Boolean) ConfigFlags.factory.booleanFlag(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                // Narrowing from long to int keeps only the low 32 bits, so a configured value
                // above Integer.MAX_VALUE wraps; 4294967301 (2^32 + 5) would come back as 5.
                ConfigFlagsHolder.instance.get();
                // The default 65536 is 2^16.
                return (int) ((Long) ConfigFlags.factory.longFlag(66, 65536L, "measurement.upload.max_bundle_size").get()).longValue();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                // The cast throws ClassCastException on a value of another type before the flag is
                // read.
                ServiceFlags serviceFlags = (ServiceFlags) ServiceFlagsHolder.instance.supplier.value;
                return (Boolean) ServiceFlags.enabled.get();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                ClientFlags clientFlags = (ClientFlags) ClientFlagsHolder.instance.supplier.value;
                return (Boolean) ClientFlags.enabled.get();
            }
            case 16: {
                List flags = FlagRegistry.flags;
                AttributionFlagsHolder.instance.get();
                return (Boolean) AttributionFlags.factory.booleanFlag(1, "measurement.rb.attribution.client2", true).get();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                AttributionFlagsHolder.instance.get();
                return (Boolean) AttributionFlags.factory.booleanFlag(2, "measurement.rb.attribution.service.trigger_uris_high_priority", true).get();
            }
            // Every id outside 0 to 17 lands here, not only 18, so an unknown id reads this flag
            // and does not fail.
            default: {
                // The cast throws ClassCastException if the holder's value is another type, even
                // though the local is never read.
                DmaConsentFlags dmaConsentFlags = (DmaConsentFlags) DmaConsentFlagsHolder.instance.supplier.value;
                boolean booleanValue = (Boolean) DmaConsentFlags.enabled.get();
                return Boolean.valueOf(booleanValue);
            }
        }
    }

    /**
     * Converts the request's flag batches into a bundle message; returns null on an unknown flag type.
     */
    @Override
    public final Object encodeBundle(RequestHolder requestHolder) {
        UploadRequest uploadRequest = (UploadRequest) requestHolder.getValue();
        MessageBuilder builder = UploadBundle.newBuilder();
        // ensureMutable comes before every direct write to builder.instance. Keep that pairing
        // when adding a setter.
        builder.ensureMutable();
        ((UploadBundle) builder.instance).setPrimaryToken(uploadRequest.primaryToken);
        builder.ensureMutable();
        ((UploadBundle) builder.instance).setSecondaryToken(uploadRequest.secondaryToken);
        boolean z2 = uploadRequest.delta;
        builder.ensureMutable();
        ((UploadBundle) builder.instance).setDelta(z2);
        long j = uploadRequest.version;
        builder.ensureMutable();
        ((UploadBundle) builder.instance).setVersion(j);
        byte[] bArr = uploadRequest.payload;
        // A null payload leaves the payload field unset. A non-null one is copied whole, from
        // offset 0 for its full length.
        if (bArr != null) {
            BytesValue bytesValue = BytesValues.copyOf(bArr, 0, bArr.length);
            builder.ensureMutable();
            ((UploadBundle) builder.instance).setPayload(bytesValue);
        }
        // Events go into the bundle in batch order, then flag order. Each batch's removed flags
        // follow its own events.
        for (EventBatch eventBatch : uploadRequest.batches) {
            for (EventFlag eventFlag : eventBatch.flags) {
                int i = eventFlag.type;
                String str = eventFlag.name;
                Event event;
                if (i == 1) {
                    EventBuilder eventBuilder = Event.newBuilder();
                    eventBuilder.setName(str);
                    if (i != 1) {
                        Logger.log("Not a long type");
                        return null;
                    }
                    long longValue = eventFlag.longValue;
                    eventBuilder.ensureMutable();
                    ((Event) eventBuilder.instance).setLongValue(longValue);
                    event = (Event) eventBuilder.build();
                } else if (i == 2) {
                    EventBuilder eventBuilder = Event.newBuilder();
                    eventBuilder.setName(str);
                    if (i != 2) {
                        Logger.log("Not a boolean type");
                        return null;
                    }
                    boolean booleanValue = eventFlag.booleanValue;
                    eventBuilder.ensureMutable();
                    ((Event) eventBuilder.instance).setBooleanValue(booleanValue);
                    event = (Event) eventBuilder.build();
                } else if (i == 3) {
                    EventBuilder eventBuilder = Event.newBuilder();
                    eventBuilder.setName(str);
                    if (i != 3) {
                        Logger.log("Not a double type");
                        return null;
                    }
                    double doubleValue = eventFlag.doubleValue;
                    eventBuilder.ensureMutable();
                    ((Event) eventBuilder.instance).setDoubleValue(doubleValue);
                    event = (Event) eventBuilder.build();
                } else if (i == 4) {
                    EventBuilder eventBuilder = Event.newBuilder();
                    eventBuilder.setName(str);
                    if (i != 4) {
                        Logger.log("Not a String type");
                        return null;
                    }
                    String stringValue = eventFlag.stringValue;
                    // A String flag with a null value fails here and does not produce an empty
                    // field.
                    CollectionUtils.checkNotNull(stringValue);
                    eventBuilder.ensureMutable();
                    ((Event) eventBuilder.instance).setStringValue(stringValue);
                    event = (Event) eventBuilder.build();
                } else if (i == 5) {
                    EventBuilder eventBuilder = Event.newBuilder();
                    eventBuilder.setName(str);
                    if (i != 5) {
                        Logger.log("Not a bytes type");
                        return null;
                    }
                    byte[] bArr2 = eventFlag.bytesValue;
                    // A bytes flag needs a non-null array before its full length is copied.
                    CollectionUtils.checkNotNull(bArr2);
                    BytesValue bytesValue2 = BytesValues.copyOf(bArr2, 0, bArr2.length);
                    eventBuilder.ensureMutable();
                    ((Event) eventBuilder.instance).setBytesValue(bytesValue2);
                    event = (Event) eventBuilder.build();
                } else {
                    int length = String.valueOf(i).length();
                    // "Unrecognized flag type: " is 24 characters, so the buffer fits without
                    // growing. For type 17 the length is 2 and the capacity is 26.
                    StringBuilder sb = new StringBuilder(length + 24);
                    sb.append("Unrecognized flag type: ");
                    sb.append(i);
                    // One unknown type makes the whole call return null, so events already added
                    // from earlier flags and batches are dropped with it.
                    Logger.log(sb.toString());
                    return null;
                }
                builder.ensureMutable();
                ((UploadBundle) builder.instance).addEvent(event);
            }
            String[] removedFlags = eventBatch.removedFlags;
            // A batch with a null removedFlags array adds no removals, and its events are still
            // kept.
            if (removedFlags != null) {
                for (String str2 : removedFlags) {
                    builder.ensureMutable();
                    ((UploadBundle) builder.instance).addRemovedFlag(str2);
                }
            }
        }
        return (UploadBundle) builder.build();
    }

    /**
     * Prefers the local version; asks for the remote one only when no local version exists.
     */
    @Override
    public final ModuleResult selectModuleVersion(Context context, String str, ModuleLoader moduleLoader) {
        ModuleResult moduleResult = new ModuleResult();
        int i = moduleLoader.getLocalVersion(context, str);
        moduleResult.localVersion = i;
        // A nonzero local version wins outright, and the remote version is then never queried. In
        // that case remoteVersion keeps ModuleResult's initial value.
        if (i != 0) {
            moduleResult.selection = -1;
        } else {
            int i2 = moduleLoader.getRemoteVersion(context, str, true);
            moduleResult.remoteVersion = i2;
            // When both versions are 0, selection keeps ModuleResult's initial value, so callers
            // must treat that as no module found.
            if (i2 != 0) {
                moduleResult.selection = 1;
            }
        }
        return moduleResult;
    }
}
