/*
 * Gives the directories used for one session's files, one getter each.
 */
package app.session;

import java.io.File;

public interface SessionFiles {
    File getSessionsDir();

    File getNativeDir();

    File getReportsDir();

    File getInvalidDir();

    File getOpenSessionsDir();

    File getCrashDir();
}
