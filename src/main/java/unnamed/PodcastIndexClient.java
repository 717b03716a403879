/*
 * Implements PodcastRepository by sending HTTP requests through the shared client from
 * ClientProvider. The suspending lookups (by URL, GUID, feed id and a batch of GUIDs) each sign
 * one request with headers from buildAuthHeaders, require a 2xx status, and then parse the body on
 * Dispatchers.io. Apart from cancellation, their failures end as null, or as EmptyResult for the
 * batch. loadImage downloads a body and returns a flow that handles it on a worker dispatcher, and
 * the search-style methods wrap this client in flow blocks. Each suspending method is an expanded
 * state machine whose continuation object carries the resume label and saved locals across
 * suspension.
 */
package unnamed;

import com.client.podlp.provider.PodcastIndexBatchByGuidRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class PodcastIndexClient implements PodcastRepository {

    /**
     * Fixed lookup from one integer code to another, with 19 pairs and no duplicate keys, built
     * once when the class loads.
     */
    public static final Map statusMap = MapFactory.mapOf(new KeyValuePair(1301, 1), new KeyValuePair(1321, 9), new KeyValuePair(1303, 16), new KeyValuePair(1304, 20), new KeyValuePair(1483, 26), new KeyValuePair(1511, 58), new KeyValuePair(1512, 29), new KeyValuePair(1487, 28), new KeyValuePair(1305, 37), new KeyValuePair(1502, 42), new KeyValuePair(1310, 53), new KeyValuePair(1489, 55), new KeyValuePair(1314, 65), new KeyValuePair(1533, 67), new KeyValuePair(1324, 77), new KeyValuePair(1545, 86), new KeyValuePair(1309, 105), new KeyValuePair(1318, 102), new KeyValuePair(1488, 103));
    /**
     * Sent as one of the auth headers and also used as the first part of the hashed payload in
     * buildAuthHeaders.
     */
    public final String apiKey;

    /**
     * Used only inside the hashed payload in buildAuthHeaders; no request here sends it as a
     * header value of its own.
     */
    public final String apiSecret;

    /**
     * Read only by resolveLanguage, where a blank value means the device language is used instead.
     */
    public final String languageTag;

    public PodcastIndexClient(String apiKey, String apiSecret, String languageTag) {
        super();
        // Each getClass() call below throws NullPointerException on a null argument, so a client
        // is never built with a null key, secret or tag.
        StringDecoder.decode(-1442559951426813910L);
        apiKey.getClass();
        StringDecoder.decode(-1442559981491584982L);
        apiSecret.getClass();
        StringDecoder.decode(-1442560024441257942L);
        languageTag.getClass();
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.languageTag = languageTag;
    }

    // Two-letter language of the configured tag, or the device language.
    public static final String resolveLanguage(PodcastIndexClient client) {
        String languageTag = client.languageTag;
        if (!StringChecks.isBlank(languageTag)) {
            String language = Locale.forLanguageTag(languageTag).getLanguage();
            // Only a two-letter language is kept: "de-AT" gives "de", while a three-letter code or
            // an unparsable tag (language "") falls back to Locale.getDefault().
            String language2 = language.length() == 2 ? language : null;
            if (language2 == null) {
                language2 = Locale.getDefault().getLanguage();
            }
            language2.getClass();
            return language2;
        }
        String language3 = Locale.getDefault().getLanguage();
        language3.getClass();
        return language3;
    }

    /**
     * Downloads url and returns a flow that processes the image body on a worker dispatcher. It
     * suspends twice, at label 1 for the request and at label 2 for reading the body. Failures
     * other than cancellation are raised as SearchException carrying name.
     */
    @Override
    public final Object loadImage(String name, String url, int id, Continuation continuation) {
        try {
            LoadImageContinuation state;
            // Reuse the continuation when resuming, else start a new call.
            if (continuation instanceof LoadImageContinuation
                    && (((LoadImageContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                state = (LoadImageContinuation) continuation;
                // The high bit marks a continuation that is being resumed; subtracting it restores
                // the plain label, so a stored 1|MIN_VALUE becomes 1.
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new LoadImageContinuation(this, continuation);
            }
            Object result = state.result;
            int label = state.label;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Label 0 is a fresh call, and labels 1 and 2 are resumes after the request and after
            // the body read. Any other value is an impossible state and goes to ErrorUtils.fail.
            if (label == 0) {
                ResultChecker.throwOnFailure(result);
            } else if (label != 1 && label != 2) {
                ErrorUtils.fail(StringDecoder.decode(-1442561089593147350L));
                return null;
            }
            try {
                if (label == 0) {
                    // URLs starting with the given prefix have one substring replaced before the
                    // request; other URLs are used unchanged.
                    if (StringMatching.startsWith(url, StringDecoder.decode(-1442560393808445398L), false)) {
                        url = StringMatching.replace(url, StringDecoder.decode(-1442560428168183766L),
                                StringDecoder.decode(-1442560462527922134L));
                    }
                    ApiClient client = ClientProvider.instance.getClient();
                    RequestBuilder requestBuilder = new RequestBuilder();
                    HttpDefaults httpDefaults = HttpConstants.defaults;
                    UrlBuilders.takeFrom(requestBuilder.url, url);
                    requestBuilder.setMethod(HttpMethods.GET);
                    RequestStatement statement = new RequestStatement(requestBuilder, client, 20);
                    // The locals are copied into the continuation before the possible suspension,
                    // because returning COROUTINE_SUSPENDED discards this frame and the resume
                    // restores them at the else branch.
                    state.name = name;
                    state.url = url;
                    state.id = id;
                    // Label 1 makes the resumed call treat state.result as the ApiResponse.
                    state.label = 1;
                    result = statement.execute(state);
                    // Returning the suspended marker hands control back to the caller. The HTTP
                    // layer later resumes through state, which re-enters this method.
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    id = state.id;
                    url = state.url;
                    name = state.name;
                    // Rethrows a failure delivered to the resume, so it reaches the catch blocks
                    // below like a synchronous error.
                    ResultChecker.throwOnFailure(result);
                }
                // On a label-2 resume, result is already the body channel, so the status check and
                // the read are skipped.
                if (label != 2) {
                    ApiResponse response = (ApiResponse) result;
                    int status = response.getStatus().value;
                    // Only 200 through 299 pass. For example, 404 raises an IOException that has
                    // the code appended, and the catch below wraps it.
                    if (200 > status || status >= 300) {
                        throw new IOException(StringDecoder.decode(-1442560501182627798L)
                                + response.getStatus().value);
                    }
                    state.name = name;
                    state.url = url;
                    state.id = id;
                    // Label 2 means the next resume carries the BodyChannel from readChannel
                    // rather than the response.
                    state.label = 2;
                    result = ResponseBodies.readChannel(response, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                String imageUrl = url;
                BodyStream stream = ResponseBodies.toStream((BodyChannel) result);
                imageUrl.getClass();
                // The block receives the stream together with the id, name and final URL (after
                // any rewrite) plus the fixed values 600 and 50.
                ImageLoadBlock block = new ImageLoadBlock(stream, id, name, imageUrl, 600, 50, null);
                FlowBuilder flow = new FlowBuilder(3, block);
                CoroutineContext io = Dispatchers.io;
                // The flow's upstream work runs on FlowDispatchers.worker, not on the collector's
                // dispatcher.
                return FlowOps.flowOn(flow, FlowDispatchers.worker);
            } catch (IOException e) {
                throw new SearchException(StringDecoder.decode(-1442560599966875606L) + name, e);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                throw new SearchException(StringDecoder.decode(-1442560840485044182L) + name
                        + StringDecoder.decode(-1442561076708245462L) + e.getMessage(), e);
            }
        } catch (Throwable thrown) {
            // Passes any throwable out unchanged, checked ones included, without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Makes no request itself; it captures the GUID list and this client in a ListTaskBlock and
     * returns it wrapped in a FlowBuilder.
     */
    @Override
    public final FlowBuilder lookupByGuids(ArrayList list) {
        StringDecoder.decode(-1442561295751577558L);
        ListTaskBlock block = new ListTaskBlock(list, this, null, 6);
        return new FlowBuilder(3, block);
    }

    @Override
    public final FlowBuilder fetchByTerm(String term) {
        StringDecoder.decode(-1442561334406283222L);
        // A null term fails here with NullPointerException, before any flow is built.
        term.getClass();
        TermSearchBlock block = new TermSearchBlock(term, this, null);
        return new FlowBuilder(3, block);
    }

    /**
     * Wraps only this client in a ClientTaskBlock; the method takes no arguments.
     */
    @Override
    public final FlowBuilder fetchRecent() {
        ClientTaskBlock block = new ClientTaskBlock(this, null, 2);
        return new FlowBuilder(3, block);
    }

    /**
     * Looks up one entry by URL. It returns the parsed value on a 2xx response and null on any
     * other status or any non-cancellation error.
     */
    @Override
    public final Object fetchByUrl(String url, Continuation continuation) {
        try {
            UrlLookupContinuation state;
            if (continuation instanceof UrlLookupContinuation
                    && (((UrlLookupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                state = (UrlLookupContinuation) continuation;
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new UrlLookupContinuation(this, continuation);
            }
            Object result = state.result;
            int label = state.label;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label == 0) {
                ResultChecker.throwOnFailure(result);
            } else if (label != 1 && label != 2) {
                ErrorUtils.fail(StringDecoder.decode(-1442561892752031702L));
                return null;
            }
            try {
                // A label-2 resume carries the value parsed by withContext, which becomes the
                // result unless it holds a failure.
                if (label == 2) {
                    ResultChecker.throwOnFailure(result);
                    return result;
                }
                if (label == 0) {
                    StringDecoder.decode(-1442561411715694550L);
                    StringDecoder.decode(-1442561501910007766L);
                    // The headers are built fresh at label 0 because they embed the current time;
                    // resumes never rebuild them.
                    Map authHeaders = buildAuthHeaders();
                    ApiClient client = ClientProvider.instance.getClient();
                    String endpoint = StringDecoder.decode(-1442561635053993942L);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    HttpDefaults httpDefaults = HttpConstants.defaults;
                    UrlBuilders.takeFrom(requestBuilder.url, endpoint);
                    // Every auth header is copied onto the request before the query parameter and
                    // method are set.
                    for (Map.Entry entry : (Set<Map.Entry>) authHeaders.entrySet()) {
                        RequestBuilders.header(requestBuilder, (String) entry.getKey(), (String) entry.getValue());
                    }
                    // The caller's url goes in as a query parameter, so the request builder
                    // handles its encoding.
                    RequestBuilders.parameter(requestBuilder, StringDecoder.decode(-1442561875572162518L), url);
                    requestBuilder.setMethod(HttpMethods.GET);
                    RequestStatement statement = new RequestStatement(requestBuilder, client, 20);
                    state.label = 1;
                    result = statement.execute(state);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    ResultChecker.throwOnFailure(result);
                }
                ApiResponse response = (ApiResponse) result;
                int status = response.getStatus().value;
                if (200 > status || status >= 300) {
                    // A non-2xx status such as 500 is treated as "not found" and yields null
                    // instead of an exception.
                    return null;
                }
                CoroutineContext io = Dispatchers.io;
                // Parsing runs on Dispatchers.io through withContext. Label 2 is set first so that
                // a suspended parse resumes into the early return above.
                ResponseParseBlock block = new ResponseParseBlock(response, null, 5);
                state.label = 2;
                Object parsed = CoroutineBuilders.withContext(io, block, state);
                if (parsed != suspended) {
                    return parsed;
                }
                return suspended;
            } catch (Exception e) {
                if (e instanceof CancellationException) {
                    throw e;
                }
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a PageLoadBlock from the page number and this client and returns it wrapped in a
     * FlowBuilder; no request is made here.
     */
    @Override
    public final FlowBuilder fetchPage(int page, String query) {
        StringDecoder.decode(-1442561377355956182L);
        PageLoadBlock block = new PageLoadBlock(page, this, null);
        return new FlowBuilder(3, block);
    }

    /**
     * Looks up one entry by GUID with the same request, status and parse path as fetchByUrl. It
     * returns the parsed value, or null on a non-2xx status or a non-cancellation error.
     */
    @Override
    public final Object fetchByGuid(String guid, Continuation continuation) {
        try {
            GuidLookupContinuation state;
            if (continuation instanceof GuidLookupContinuation
                    && (((GuidLookupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                state = (GuidLookupContinuation) continuation;
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new GuidLookupContinuation(this, continuation);
            }
            Object result = state.result;
            int label = state.label;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label == 0) {
                ResultChecker.throwOnFailure(result);
            } else if (label != 1 && label != 2) {
                ErrorUtils.fail(StringDecoder.decode(-1442564353768292310L));
                return null;
            }
            try {
                if (label == 2) {
                    ResultChecker.throwOnFailure(result);
                    return result;
                }
                if (label == 0) {
                    // Fresh auth headers are built for each lookup so that the timestamp matches
                    // the moment of the request.
                    Map authHeaders = buildAuthHeaders();
                    ApiClient client = ClientProvider.instance.getClient();
                    String endpoint = StringDecoder.decode(-1442563675163459542L);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    HttpDefaults httpDefaults = HttpConstants.defaults;
                    UrlBuilders.takeFrom(requestBuilder.url, endpoint);
                    for (Map.Entry entry : (Set<Map.Entry>) authHeaders.entrySet()) {
                        RequestBuilders.header(requestBuilder, (String) entry.getKey(), (String) entry.getValue());
                    }
                    RequestBuilders.parameter(requestBuilder, StringDecoder.decode(-1442563834077249494L), guid);
                    requestBuilder.setMethod(HttpMethods.GET);
                    RequestStatement statement = new RequestStatement(requestBuilder, client, 20);
                    // The guid is saved before suspending and restored on resume, keeping it
                    // available after the request returns.
                    state.guid = guid;
                    state.label = 1;
                    result = statement.execute(state);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    guid = state.guid;
                    ResultChecker.throwOnFailure(result);
                }
                ApiResponse response = (ApiResponse) result;
                int status = response.getStatus().value;
                if (200 > status || status >= 300) {
                    StringDecoder.decode(-1442563846962151382L);
                    StringDecoder.decode(-1442563937156464598L);
                    return null;
                }
                CoroutineContext io = Dispatchers.io;
                // The same parse block as the other lookups, but built with the variant 4.
                ResponseParseBlock block = new ResponseParseBlock(response, null, 4);
                state.guid = guid;
                state.label = 2;
                Object parsed = CoroutineBuilders.withContext(io, block, state);
                if (parsed != suspended) {
                    return parsed;
                }
                return suspended;
            } catch (Exception e) {
                StringDecoder.decode(-1442564087480319958L);
                StringDecoder.decode(-1442564177674633174L);
                if (e instanceof CancellationException) {
                    throw e;
                }
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Auth headers built from the key and a hash of key, secret and timestamp.
    public final Map buildAuthHeaders() {
        try {
            // Whole seconds since the epoch as a decimal string; for example, 12345 ms gives "12".
            String valueOf = String.valueOf(System.currentTimeMillis() / 1000L);
            StringBuilder builder = new StringBuilder();
            String apiKey = this.apiKey;
            // The hashed payload joins key, secret and timestamp in that order, so the server
            // needs the same three values to check the hash.
            String payload = StringFormatter.concat(builder.append(apiKey), this.apiSecret, valueOf);
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(-1442560067390930902L));
            // The payload is turned into bytes with TextEncoding.DEFAULT before hashing, so the
            // hash depends on that encoding.
            byte[] bytes = payload.getBytes(TextEncoding.DEFAULT);
            StringDecoder.decode(-1442560093160734678L);
            bytes.getClass();
            byte[] digest = instance.digest(bytes);
            Formatter formatter = new Formatter();
            digest.getClass();
            // Each digest byte is formatted in turn and appended to the same Formatter, which
            // builds the hash string in digest order.
            for (byte b : digest) {
                formatter.format(StringDecoder.decode(-1442560153290276822L), Byte.valueOf(b));
            }
            String hash = formatter.toString();
            StringDecoder.decode(-1442560174765113302L);
            hash.getClass();
            // The formatter is closed only after its text has been taken; toString must come
            // first.
            formatter.close();
            String keyHeader = StringDecoder.decode(-1442560234894655446L);
            KeyValuePair keyPair = new KeyValuePair(keyHeader, apiKey);
            String timeHeader = StringDecoder.decode(-1442560282139295702L);
            KeyValuePair timePair = new KeyValuePair(timeHeader, valueOf);
            String hashHeader = StringDecoder.decode(-1442560333678903254L);
            // Three headers result: the key, the same timestamp that went into the hash, and the
            // hash itself, so the server can recompute it.
            return MapFactory.mapOf(keyPair, timePair, new KeyValuePair(hashHeader, hash));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up one entry by feed id with the same request and parse path as fetchByGuid. It
     * returns null on a non-2xx status or a non-cancellation error.
     */
    public final Object fetchByFeedId(String feedId, Continuation continuation) {
        try {
            FeedLookupContinuation state;
            if (continuation instanceof FeedLookupContinuation
                    && (((FeedLookupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                state = (FeedLookupContinuation) continuation;
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new FeedLookupContinuation(this, continuation);
            }
            Object result = state.result;
            int label = state.label;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label == 0) {
                ResultChecker.throwOnFailure(result);
            } else if (label != 1 && label != 2) {
                ErrorUtils.fail(StringDecoder.decode(-1442562348018565078L));
                return null;
            }
            try {
                if (label == 2) {
                    ResultChecker.throwOnFailure(result);
                    return result;
                }
                if (label == 0) {
                    Map authHeaders = buildAuthHeaders();
                    ApiClient client = ClientProvider.instance.getClient();
                    String endpoint = StringDecoder.decode(-1442562098910461910L);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    HttpDefaults httpDefaults = HttpConstants.defaults;
                    UrlBuilders.takeFrom(requestBuilder.url, endpoint);
                    for (Map.Entry entry : (Set<Map.Entry>) authHeaders.entrySet()) {
                        RequestBuilders.header(requestBuilder, (String) entry.getKey(), (String) entry.getValue());
                    }
                    // The feed id is added as a query parameter under the name from
                    // StringDecoder.decode.
                    RequestBuilders.parameter(requestBuilder, StringDecoder.decode(-1442562326543728598L), feedId);
                    requestBuilder.setMethod(HttpMethods.GET);
                    RequestStatement statement = new RequestStatement(requestBuilder, client, 20);
                    state.label = 1;
                    result = statement.execute(state);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    ResultChecker.throwOnFailure(result);
                }
                ApiResponse response = (ApiResponse) result;
                int status = response.getStatus().value;
                if (200 > status || status >= 300) {
                    return null;
                }
                CoroutineContext io = Dispatchers.io;
                // The same parse step as the other lookups, with the variant 6.
                ResponseParseBlock block = new ResponseParseBlock(response, null, 6);
                state.label = 2;
                Object parsed = CoroutineBuilders.withContext(io, block, state);
                if (parsed != suspended) {
                    return parsed;
                }
                return suspended;
            } catch (Exception e) {
                if (e instanceof CancellationException) {
                    throw e;
                }
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Posts a list of GUIDs in one JSON request and returns the parsed result. An empty input, a
     * non-2xx status or a non-cancellation error yields EmptyResult.INSTANCE instead of null.
     */
    public final Object fetchBatchByGuids(List list, Continuation continuation) {
        try {
            BatchLookupContinuation state;
            if (continuation instanceof BatchLookupContinuation
                    && (((BatchLookupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                state = (BatchLookupContinuation) continuation;
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new BatchLookupContinuation(this, continuation);
            }
            Object result = state.result;
            int label = state.label;
            EmptyResult empty = EmptyResult.INSTANCE;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label == 0) {
                ResultChecker.throwOnFailure(result);
                StringDecoder.decode(-1442562554176995286L);
                StringDecoder.decode(-1442562644371308502L);
                Objects.toString(list);
                // An empty list returns at once without building headers or sending anything.
                if (list.isEmpty()) {
                    return empty;
                }
            } else if (label != 1 && label != 2) {
                ErrorUtils.fail(StringDecoder.decode(-1442563469005029334L));
                return null;
            }
            try {
                if (label == 2) {
                    ResultChecker.throwOnFailure(result);
                    return result;
                }
                if (label == 0) {
                    Map authHeaders = buildAuthHeaders();
                    // The list is wrapped in the serializable request type that is encoded into
                    // the body below.
                    PodcastIndexBatchByGuidRequest request = new PodcastIndexBatchByGuidRequest(list);
                    ApiClient client = ClientProvider.instance.getClient();
                    String endpoint = StringDecoder.decode(-1442562751745490902L);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.setMethod(HttpMethods.POST);
                    HttpDefaults httpDefaults = HttpConstants.defaults;
                    UrlBuilders.takeFrom(requestBuilder.url, endpoint);
                    for (Map.Entry entry : (Set<Map.Entry>) authHeaders.entrySet()) {
                        RequestBuilders.header(requestBuilder, (String) entry.getKey(), (String) entry.getValue());
                    }
                    MediaType json = ContentTypes.json;
                    json.getClass();
                    // The Content-Type value list is cleared before the JSON type is added, so
                    // exactly one Content-Type value is sent whatever was set before.
                    HeadersBuilder headers = requestBuilder.headers;
                    String contentType = json.toString();
                    headers.getClass();
                    headers.checkValue(contentType);
                    List values = headers.valuesOf("Content-Type");
                    values.clear();
                    values.add(contentType);
                    // The body is a JSON string produced by the request type's own serializer with
                    // the default codec.
                    requestBuilder.body = JsonCodec.DEFAULT.encodeToString(PodcastIndexBatchByGuidRequest.Companion.serializer(), request);
                    ClassRef stringClass = TypeReflection.classOf(String.class);
                    TypeRef stringType = null;
                    // If the reflective type lookup throws, the body type is registered with a
                    // null type and only its class.
                    try {
                        stringType = TypeReflection.typeOf(String.class);
                    } catch (Throwable ignored) {
                        // The body type is then sent without full type information.
                    }
                    requestBuilder.setBodyType(new BodyTypeInfo(stringClass, stringType));
                    requestBuilder.setMethod(HttpMethods.POST);
                    RequestStatement statement = new RequestStatement(requestBuilder, client, 20);
                    state.label = 1;
                    result = statement.execute(state);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    ResultChecker.throwOnFailure(result);
                }
                ApiResponse response = (ApiResponse) result;
                int status = response.getStatus().value;
                // A non-2xx status yields the empty result, so callers see the same value as for
                // an empty input.
                if (200 > status || status >= 300) {
                    StringDecoder.decode(-1442563005148561366L);
                    StringDecoder.decode(-1442563095342874582L);
                    Objects.toString(response.getStatus());
                    return empty;
                }
                CoroutineContext io = Dispatchers.io;
                // The parse is built with the variant 8 and runs on Dispatchers.io like the single
                // lookups.
                ResponseParseBlock block = new ResponseParseBlock(response, null, 8);
                state.label = 2;
                Object parsed = CoroutineBuilders.withContext(io, block, state);
                if (parsed != suspended) {
                    return parsed;
                }
                return suspended;
            } catch (Exception e) {
                if (e instanceof CancellationException) {
                    throw e;
                }
                StringDecoder.decode(-1442563262846599126L);
                StringDecoder.decode(-1442563353040912342L);
                return empty;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable leaves this method
        // as it came in; callers write "throw rethrow(...)" to satisfy the compiler.
        throw (T) thrown;
    }
}
