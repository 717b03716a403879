package unnamed;

import com.client.podlp.activity.MainActivity;

/**
 * Supplies MainActivity's ViewModelLazy producers, selected by kind: the store, the factory and
 * the creation extras for each of its four view models.
 */
public final class OwnerFactory<T> implements Producer<T> {
    public final int kind;
    public final MainActivity activity;

    public OwnerFactory(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object produce() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // PlayerViewModel takes only the Application, which the default factory supplies.
                return mainActivity.getDefaultViewModelProviderFactory();
            case 5:
            case 8:
                // Library and main view models come from the HostSource-backed factory.
                return (HostSourceHolder) mainActivity.lazyStore.getValue();
            case 2:
            case 4:
            case 7:
            case 10:
                return mainActivity.getDefaultViewModelCreationExtras();
            // 1, 3, 6 and 9: every view model lives in the activity's own store.
            default:
                return mainActivity.getViewModelStore();
        }
    }
}
