package unnamed;

import com.client.podlp.ui.components.PlayerViewModel;

/** The slider's value listener (kind 0): the dragged fraction becomes the shown progress. */
public final class SeekValueListener implements Callback1 {
    private final PlayerViewModel model;
    private final int kind;

    public SeekValueListener(PlayerViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fraction) {
        model.isSeeking.setValue(Boolean.TRUE);
        model.progress.setValue((Float) fraction);
        return UnitValue.INSTANCE;
    }
}
