/*
 * Lets code name Media3's MediaSession.ControllerInfo without the nesting.
 */
package unnamed

import androidx.media3.session.MediaSession

typealias ControllerInfo = MediaSession.ControllerInfo
