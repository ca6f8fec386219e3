package storage;

/** Storage switch set at process start. */
public final class AppStorage {
    public static boolean enabled;
    public static boolean initialized;

    private AppStorage() {
    }

    public static void init() {
        initialized = enabled;
    }
}
