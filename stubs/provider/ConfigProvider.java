// Stand-in for Firebase Remote Config (not served): fetch completes at once and the values come
// from the app's local defaults file, assets/remote_config_defaults.properties.
package provider;

import config.ConfigServiceType;

/** Holds the remote-config component of the app. */
public final class ConfigProvider {
    private static ConfigProvider instance;
    private final ConfigServiceType configService = new ConfigServiceType();

    public static synchronized ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        if (type == ConfigServiceType.class) {
            return (T) configService;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
