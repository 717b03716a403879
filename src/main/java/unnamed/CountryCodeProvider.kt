package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Gives HostSource the country that directory searches are scoped to.
 */
class CountryCodeProvider(private val context: Context) {

    /**
     * The two-letter code of the country the phone's network is in, else its SIM's, else the
     * device locale's; "us" when none is known.
     */
    val country: String
        get() {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val code = listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
                .firstOrNull { it != null && it.length == 2 }
            return (code ?: "us").lowercase(Locale.ROOT)
        }
}
