package unnamed

import androidx.media3.datasource.okhttp.OkHttpDataSource

/** HTTP data sources that go through the app's OkHttp client. */
typealias OptionalBox = OkHttpDataSource.Factory
