package unnamed

import androidx.media3.common.util.BitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader

/** The session's artwork loader, decoding as the config says. */
fun RenderConfig(config: BitmapLoaderConfig): BitmapLoader = DataSourceBitmapLoader.Builder(config.context)
    .setMaximumOutputDimension(config.maxOutputDimension)
    .setMakeShared(config.makeShared)
    .build()
