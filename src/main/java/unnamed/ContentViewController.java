/*
 * Pairs an activity with the view it shows as content, as a ViewController. Both references are
 * final and set at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Views shown in the activity's content view. */
public final class ContentViewController implements ViewController {
    public final Activity activity;
    public final View content;

    public ContentViewController(Activity activity, View content) {
        this.activity = activity;
        this.content = content;
    }
}
