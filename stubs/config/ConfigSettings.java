// Stand-in for Firebase Remote Config (not served): fetch completes at once and the values come
// from the app's local defaults file, assets/remote_config_defaults.properties.
package config;

public final class ConfigSettings {
    public final long minFetchInterval;

    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.minFetchInterval = builder.minFetchInterval;
    }

    public static final class ConfigSettingsBuilder {
        public long minFetchInterval = 43200L;
    }
}
