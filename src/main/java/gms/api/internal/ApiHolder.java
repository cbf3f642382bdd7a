/*
 * Holds one shared DefaultApi instance as an interface constant.
 */
package gms.api.internal;

public interface ApiHolder {
    public static final DefaultApi INSTANCE = new DefaultApi();
}
