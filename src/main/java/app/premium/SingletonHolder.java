package app.premium;

import base.AbstractBase;

public final class SingletonHolder extends AbstractBase {
    /**
     * Created once when the class initialises and shared through this field.
     */
    public static final SingletonHolder instance = new SingletonHolder();
}
