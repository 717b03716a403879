package unnamed

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.ExtractorsFactory

/**
 * The player's media source factory, with the data source it reads through. A new data source
 * factory reaches the real factory through delegateLoader, which also drops the per-type factories
 * made from the old one.
 */
class MediaSourceFactoryBuilder(dataSourceFactory: DataSource.Factory, extractorsFactory: ExtractorsFactory) {
    val factory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)
    var dataSourceFactory: DataSource.Factory = dataSourceFactory
    val delegateLoader = DelegateLoader(dataSourceFactory)

    inner class DelegateLoader(initial: DataSource.Factory) {
        var dataSourceFactory: DataSource.Factory = initial
            set(value) {
                field = value
                factory.setDataSourceFactory(value)
            }

        /**
         * Per content type, factories made from dataSourceFactory. The real factory keeps its own
         * and drops them itself on a new data source factory; these stay empty.
         */
        val mediaSourceFactorySuppliers = HashMap<Int, Any>()
        val mediaSourceFactories = HashMap<Int, Any>()
    }
}
