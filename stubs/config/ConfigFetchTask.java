// Stand-in for Firebase Remote Config (not served): fetch completes at once and the values come
// from the app's local defaults file, assets/remote_config_defaults.properties.
package config;

import java.util.concurrent.Callable;

/** Applies the settings to the client. */
public final class ConfigFetchTask implements Callable<Void> {
    private final ConfigClient client;
    private final ConfigSettings settings;

    public ConfigFetchTask(ConfigClient client, ConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
