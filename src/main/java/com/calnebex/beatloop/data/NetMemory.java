/*
 * JNI bindings that open a pack base from a path and delete it.
 */
package com.calnebex.beatloop.data;

public abstract class NetMemory {
    public static native void deletePackBase();
    public static native void openPackBase(String path);
}
