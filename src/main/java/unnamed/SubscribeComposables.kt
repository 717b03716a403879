package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.client.podlp.R

/** Contents of the subscribe screen's buttons. */
object SubscribeComposables {
    /** The error view's back button. */
    @JvmField
    val errorButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.back)) }

    /** The back button under a failed subscription. */
    @JvmField
    val subscribeErrorButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.back)) }
}
