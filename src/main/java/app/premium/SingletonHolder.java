package app.premium;

import app.player.AbstractBase;

public final class SingletonHolder extends AbstractBase {
    /**
     * Created once when the class initialises and shared through this field.
     */
    public static final SingletonHolder instance = new SingletonHolder();
}
