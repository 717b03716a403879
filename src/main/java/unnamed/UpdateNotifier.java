package unnamed;

/** Told when a batch of changes is not empty (SubscribeCoroutine case 0). */
public abstract class UpdateNotifier {
    protected abstract void onChanged();

    public static void notifyChanged(UpdateNotifier notifier) {
        notifier.onChanged();
    }
}
