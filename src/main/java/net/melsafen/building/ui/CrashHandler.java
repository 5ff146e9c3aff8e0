/*
 * Handles uncaught exceptions by first reporting the crash through CrashReporter. It then passes
 * the exception on to the default handler that was installed when the singleton was created.
 */
package net.melsafen.building.ui;

import net.melsafen.building.crash.CrashReporter;
import net.melsafen.log.Logger;
import net.melsafen.log.LoggerFactory;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private static Logger logger = LoggerFactory.getInstance().getLogger("TrackerUncaughtExHandler");

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        // Captured once, on the first getInstance call, so the handler in place at that moment is
        // the one chained to.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    // Reports the exception, then always hands it on to the previous handler
    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {
        try {
            CrashReporter.trackException(e);
        } catch(Throwable ee) {
            // A reporting failure is only logged, so it cannot stop the crash from reaching the
            // previous handler.
            logger.error("Unable to log to the file", ee);
        } finally {
            defaultHandler.uncaughtException(t, e);
        }
    }

}
