/*
 * One process-wide AbstractBase player, reached through the static instance field and adding no
 * behavior of its own.
 */
package app.premium;

import app.player.AbstractBase;

public final class SharedPlayer extends AbstractBase {
    /**
     * Created once when the class initialises and shared through this field.
     */
    public static final SharedPlayer instance = new SharedPlayer();
}
