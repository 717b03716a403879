package unnamed;

/** A coroutine context's dispatcher. */
public interface Dispatcher extends ContextElement {
    /** Adds a back callback (CallbackLambda case 4); no back dispatcher is one of these here. */
    static void addCallback(Dispatcher dispatcher, Object callback) {
        throw new UnsupportedOperationException("Dispatcher.addCallback");
    }
}
