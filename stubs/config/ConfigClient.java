// Stand-in for Firebase Remote Config (not served): fetch completes at once and the values come
// from the app's local defaults file, assets/remote_config_defaults.properties.
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConfigClient {
    public static final String DEFAULTS_FILE = "remote_config_defaults.properties";

    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile ConfigSettings settings;
    private final Properties values = new Properties();

    /** Nothing to prepare: the defaults are read on fetch. */
    public void prepare() {
    }

    /** Reads the local defaults file; the task's result says whether it was read. */
    public Task<Boolean> fetch() {
        return Tasks.call(executor, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Context context = applicationContext();
                if (context == null) {
                    return false;
                }
                try (InputStream in = context.getAssets().open(DEFAULTS_FILE)) {
                    Properties read = new Properties();
                    read.load(in);
                    synchronized (values) {
                        values.clear();
                        values.putAll(read);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    public String getString(String key) {
        synchronized (values) {
            return values.getProperty(key, "");
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // The real SDK gets the context from its init provider; this stand-in asks the framework.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
