// Stand-in for Firebase Remote Config (not served): fetch completes at once and the values come
// from the app's local defaults file, assets/remote_config_defaults.properties.
package config;

public final class ConfigServiceType {
    private ConfigClient client;

    public synchronized ConfigClient getClient() {
        if (client == null) {
            client = new ConfigClient();
        }
        return client;
    }
}
