/*
 * Chooses one Registry per process, on first request: the instance returned by the factory class
 * when it yields one, and otherwise the shared empty one.
 */
package unnamed;

public final class Registry {
    public static volatile Registry instance;
    public static final Registry EMPTY;

    static {
        Registry registry = new Registry();
        EMPTY = registry;
    }

    public static Registry getInstance() {
        Registry current = instance;
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // re-read inside the lock stops two threads from picking different instances.
        if(current == null) {
            Registry created;
            synchronized(Registry.class) {
                created = instance;
                if(created == null) {
                    Class registryClass = RegistryFactory.registryClass;
                    created = null;
                    if(registryClass != null) {
                        try {
                            // getEmptyRegistry is called as a static method with no arguments. An
                            // exception or a null result leaves EMPTY as the choice, and that
                            // choice is never revisited.
                            created = (Registry)registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        }
                        catch(Exception e) {
                            // Falls back to the empty registry below.
                        }
                    }

                    if(created == null) {
                        created = EMPTY;
                    }

                    instance = created;
                }
            }

            return created;
        }

        return current;
    }
}
