/*
 * Stand-in for the maker's AnalyticsManager, whose service can't be had here: start() only records that it
 * was started.
 */
package app.common.core.util.manager;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public boolean started;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
