/*
 * Stand-in for the maker's ServiceManager, whose service can't be had here: start() only records that it
 * was started.
 */
package app.common.core.util.manager;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public boolean started;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
