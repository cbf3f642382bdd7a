/*
 * Read-only view of a state: count, level, date, tag set and two flags.
 */
package app.model;

import java.util.Date;
import java.util.Set;

public interface Snapshot {
    int getCount();

    boolean isEnabled();

    Date getDate();

    boolean isActive();

    Set getTags();

    int getLevel();
}
