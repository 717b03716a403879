package unnamed;

import android.content.Context;
import android.view.View;

/** The view that hosts a composition. */
public class ComposeHostView extends View {
    public ComposeHostView(Context context) {
        super(context);
    }
}
