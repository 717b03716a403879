package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedStateHolder {
    /**
     * One reference shared by every user of this class. It starts at InitialStates.SHARED.
     */
    public static final AtomicReference sharedRef = new AtomicReference(InitialStates.SHARED);
}
