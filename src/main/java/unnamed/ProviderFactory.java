package unnamed;

public final class ProviderFactory implements InstanceProvider {
    public final int kind;
    public final ConfigConverter holder;

    public ProviderFactory(ConfigConverter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ConfigConverter holder = this.holder;
        switch (i) {
            case 0:
                return new LazyRegistrar((RegistrarSource) holder.value);
            default:
                com.google.firebase.a instance = (com.google.firebase.a) holder.value;
                instance.getClass();
                AppServiceFactory ds = AppServiceFactory.INSTANCE;
                return AppServiceFactory.create(instance);
        }
    }
}
