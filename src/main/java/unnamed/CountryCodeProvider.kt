package unnamed

import android.content.Context

/**
 * Gives HostSource the country that directory searches are scoped to.
 */
class CountryCodeProvider(private val context: Context)
