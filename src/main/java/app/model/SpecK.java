/*
 * BaseSpec subclass whose constructor ignores all three of its arguments.
 */
package app.model;

import app.spec.BaseSpec;

public final class SpecK extends BaseSpec {
    public SpecK(boolean value, int entryName, int length) {
    }
}
