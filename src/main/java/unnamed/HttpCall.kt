package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.BitmapLoader
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.session.CacheBitmapLoader
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.google.common.util.concurrent.ListenableFuture
import okhttp3.OkHttpClient
import okhttp3.internal.connection.RealCall

/**
 * One object per job, told apart by kind:
 * - 22: the launcher notification (id 9001 on the "app_launcher" channel) telling of an update;
 *   context is the NotificationManager, send() and execute() post it.
 * - 9: the player's default data sources (files, content, HTTP without the app's client).
 * - 4: a bitmap loader that caches the last bitmap of the loader it is given.
 * - the (context, upstream) form: data sources whose HTTP goes through upstream.
 * - the (client, request, forWebSocket) form: one OkHttp call; execute() runs it and returns the
 *   response.
 */
class HttpCall private constructor(private val kind: Int, private val appContext: Context?, private val target: Any?) :
    DataSource.Factory, BitmapLoader {

    constructor(kind: Int, context: Context) : this(kind, context.applicationContext, null)

    constructor(kind: Int, loader: BitmapLoader) : this(kind, null, CacheBitmapLoader(loader))

    constructor(client: OkHttpClient, request: HttpRequest, forWebSocket: Boolean) :
        this(KIND_CALL, null, RealCall(client, request.real, forWebSocket))

    constructor(context: Context, upstream: DataSource.Factory) :
        this(KIND_UPSTREAM, context.applicationContext, DefaultDataSource.Factory(context, upstream))

    val context: Any? =
        if (kind == 22) appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) else appContext

    fun send() {
        val app = appContext!!
        AndroidUtils.createLauncherChannel(app)
        val intent = Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val contentIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(app, "app_launcher")
            .setSmallIcon(R.drawable.rss_icon)
            .setContentTitle(app.getString(R.string.update_available_title))
            .setContentText(app.getString(R.string.update_available_message))
            .setContentIntent(contentIntent)
            .build()
        (context as NotificationManager).notify(LAUNCHER_NOTIFICATION_ID, notification)
    }

    /** Runs the call and returns its response; the launcher notification (22) returns null. */
    fun execute(): HttpResponse? {
        if (kind == KIND_CALL) return HttpResponse((target as RealCall).execute())
        if (kind == 22) send()
        return null
    }

    override fun createDataSource(): DataSource = when (kind) {
        9 -> DefaultDataSource.Factory(appContext!!).createDataSource()
        else -> (target as DataSource.Factory).createDataSource()
    }

    private val bitmapLoader: BitmapLoader get() = target as BitmapLoader

    override fun supportsMimeType(mimeType: String): Boolean = bitmapLoader.supportsMimeType(mimeType)

    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> = bitmapLoader.decodeBitmap(data)

    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> = bitmapLoader.loadBitmap(uri)

    companion object {
        const val LAUNCHER_NOTIFICATION_ID = 9001
        private const val KIND_UPSTREAM = -1
        private const val KIND_CALL = -2
    }
}
