package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class ImageLoader(
    val context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    fileSystemLazy: Lazy<DiskCache?>,
    callFactoryLazy: Lazy<CallFactory>,
    components: ComponentRegistry,
    val options: ImageLoaderOptions,
) {

    val requestService: RequestService
    val components: ComponentRegistry
    val interceptors: List<Interceptor>

    private val shutdown = AtomicBoolean(false)

    init {
        val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ImageLoaderExceptionHandler(this))
        val targetDelegateService = SystemCallbacks(this)
        requestService = RequestService(this, targetDelegateService)

        // Registration order is preserved, because each list is copied in order into the immutable
        // registry below.
        val registry = ComponentRegistryBuilder(components)
        registry.addMapper(BuiltInMapper(2), HttpUrl::class.java)
        registry.addMapper(BuiltInMapper(5), String::class.java)
        registry.addMapper(BuiltInMapper(1), Uri::class.java)
        // Two mappers are registered for Uri, and both keep their listed order.
        registry.addMapper(BuiltInMapper(4), Uri::class.java)
        registry.addMapper(BuiltInMapper(3), Int::class.javaObjectType)
        registry.addMapper(BuiltInMapper(0), ByteArray::class.java)
        val uriKeyer = UriKeyer()
        registry.keyers.add(Pair(uriKeyer, Uri::class.java))
        // The file keyer receives the option that decides whether last-modified time is part of
        // the cache key.
        val fileKeyer = FileKeyer(options.addLastModifiedToFileCacheKey)
        registry.keyers.add(Pair(fileKeyer, File::class.java))
        // The HTTP fetcher comes before the other Uri fetchers in the list. It gets the lazy call
        // factory and disk cache, plus the cache-header option.
        registry.addFetcher(HttpUriFetcherFactory(callFactoryLazy, fileSystemLazy, options.respectCacheHeaders), Uri::class.java)
        registry.addFetcher(BuiltInFetcherFactory(5), File::class.java)
        registry.addFetcher(BuiltInFetcherFactory(0), Uri::class.java)
        registry.addFetcher(BuiltInFetcherFactory(3), Uri::class.java)
        registry.addFetcher(BuiltInFetcherFactory(6), Uri::class.java)
        registry.addFetcher(BuiltInFetcherFactory(4), Drawable::class.java)
        registry.addFetcher(BuiltInFetcherFactory(1), Bitmap::class.java)
        registry.addFetcher(BuiltInFetcherFactory(2), ByteBuffer::class.java)
        registry.decoderFactories.add(BitmapDecoderFactory(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy))
        // One snapshot is shared by the registry and the interceptor chain, so both see the same
        // interceptors.
        val registeredInterceptors = registry.interceptors.toImmutableList()
        this.components = ComponentRegistry(
            registeredInterceptors,
            registry.mappers.toImmutableList(),
            registry.keyers.toImmutableList(),
            registry.fetcherFactories.toImmutableList(),
            registry.decoderFactories.toImmutableList(),
        )
        // EngineInterceptor is always appended last and is not part of components.interceptors.
        interceptors = registeredInterceptors + EngineInterceptor(this, targetDelegateService, requestService)
    }
    companion object {
        /**
         * Any non-cancellation exception thrown in the try block becomes an ErrorResult instead of
         * propagating.
         */
        suspend fun execute(imageLoader: ImageLoader, initialRequest: ImageRequest, type: Int): ImageResult
        {
            // Binds the request to its lifecycle and to the calling coroutine's job.
            val requestDelegate = RequestDelegate(initialRequest.lifecycle, coroutineContext.job)
            val builder = initialRequest.newBuilder()
            // Loader defaults replace the request's own, and resolvedScale is cleared before
            // building.
            builder.defaults = imageLoader.defaults
            builder.resolvedScale = null
            val request = builder.build()
            val eventListener = EventListener.NONE
            try
            {
                // Null data fails before the observer is added. The catch below turns it into an
                // ErrorResult.
                if (request.data === NullRequestData) throw NullRequestDataException("The request's data is null.")
                initialRequest.lifecycle.addObserver(requestDelegate)
                // Type 0 requests wait until the lifecycle is started.
                if (type == 0) {
                    request.lifecycle.awaitStarted()
                }
                // Resolves the memory cache; no placeholder bitmap is taken from it.
                imageLoader.memoryCacheLazy.value
                val placeholderBitmap: Bitmap? = null
                val placeholder = request.defaults.placeholder
                request.target?.onStart(placeholder)
                val size = request.sizeResolver.size()
                // Interceptors run on the request's interceptorDispatcher, not the caller's
                // context.
                val result: ImageResult = withContext(
                    request.interceptorDispatcher,
                    CoroutineBlock(request, imageLoader, size, eventListener, placeholderBitmap, null, 8),
                )
                when (result) {
                    is SuccessResult ->
                    {
                        val target = request.target
                        val resultRequest = result.request
                        // A transition runs only for a TransitionTarget, and never for
                        // NoneTransition.
                        if (target is TransitionTarget)
                        {
                            val transition = resultRequest.transitionFactory.create(target, result)
                            if (transition !is NoneTransition)
                            {
                                transition.transition()
                            }
                        }
                    }

                    is ErrorResult -> onError(result, request.target, eventListener)
                }
                return result
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine still cancels.
                if (e is CancellationException) throw e
                val u = imageLoader.requestService.errorResult(request, e)
                onError(u, request.target, eventListener)
                return u
            } finally {
                // The observer is removed on every exit, including cancellation.
                requestDelegate.lifecycle.removeObserver(requestDelegate)
            }
        }

        /**
         * Applies the error transition under the same TransitionTarget and NoneTransition rules as
         * success.
         */
        fun onError(u: ErrorResult, c: Target?, eventListener: EventListener) {
            val b = u.request
            if (c is TransitionTarget)
            {
                val ct = b.transitionFactory.create(c, u)
                if (ct !is NoneTransition)
                {
                    ct.transition()
                }
            }
        }
    }
}
