package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The list's Down key on its last item (kind 1). No key handler that launches it is built yet
 * (PlayerKeyHandler branch 0).
 */
public final class SelectionTask implements Function2<Object, Object, Object> {
    public SelectionTask(PlaylistSource source, List items, Selection selection, Object continuation, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("PlayerKeyHandler branch 0 is built by no caller yet");
    }
}
