/*
 * Gives subclasses one untyped field for a lazily stored value.
 */
package billing.model;

public abstract class CachedHolder {
    public Object cached;
}
