package unnamed

import android.os.Handler

/** A handler on the player's application thread, through which the player's updates are posted. */
class ClockHandler(val handler: Handler)
