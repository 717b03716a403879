package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PopupViewAction extends ArityLambda implements Mapper {
    public final int kind;
    public final PopupHostView view;

    public PopupViewAction(PopupHostView view, int kind) {
        super(1);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object map(Object input) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        PopupHostView view = this.view;
        switch (i) {
            case 0:
                LayoutCoords parent = ((LayoutCoords) input).parentCoords();
                view.updateParent(parent);
                break;
            case 1:
                long packedSize = ((PackedSize) input).packed;
                view.setPopupContentSize_fhxjrPA(new PackedSize(packedSize));
                view.refreshPosition();
                break;
            default:
                Action block = (Action) input;
                Handler handler = view.getHandler();
                boolean isUiThread = (handler != null ? handler.getLooper() : null) == Looper.myLooper();
                if (isUiThread) {
                    block.run();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new TaskRunnable(5, block));
                    }
                }
        }
        return unit;
    }
}
