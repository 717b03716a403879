package unnamed;

/** The provider of the main dispatcher that MainDispatcherLoader finds: Android's main looper. */
public final class DispatcherFactory {
}
