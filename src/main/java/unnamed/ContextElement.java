package unnamed;

import kotlin.coroutines.CoroutineContext;

/** One element of a coroutine context. */
public interface ContextElement extends CoroutineContext.Element {
}
