/*
 * BaseSpec subclass whose constructor ignores all three of its arguments.
 */
package app.model;

import app.spec.BaseSpec;

public final class SpecF extends BaseSpec {
    public SpecF(boolean value, int entryName, int length) {
    }
}
