package unnamed;

/** A coroutine context's dispatcher. */
public interface Dispatcher extends ContextElement {
}
