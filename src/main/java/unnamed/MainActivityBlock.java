package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine block of MainActivity's coroutines (variant 1 after its flag is cleared). Its bodies are not in the tree: run, it fails and says so.
 */
public final class MainActivityBlock implements Function2 {
    public final Object owner;
    public final int variant;

    public MainActivityBlock(com.client.podlp.activity.MainActivity activity, Object completion, int variant) {
        this.owner = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("MainActivityBlock variant " + variant + ": body not in the tree");
    }
}
