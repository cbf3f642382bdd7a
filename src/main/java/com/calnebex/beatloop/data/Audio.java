/*
 * Static JNI bindings to the native audio engine. They start and stop playback of the record,
 * groups and single pads, edit rows and pages, and set or read the BPM time, playback offset,
 * current page and page volumes. They also report per-pad, per-page and minimap states and control
 * saving to a file path.
 */
package com.calnebex.beatloop.data;

public abstract class Audio {

    public static native void playRecord();
    public static native void playGroup(int index);
    /**
     * Row and column are bytes here, so only values up to 127 fit.
     */
    public static native void playPad(byte row, byte column);
    public static native void stopRecord();
    public static native void stopGroup(int index);
    /**
     * Takes the same byte row and column as playPad, so the same range limit applies.
     */
    public static native void stopPad(byte row, byte column);
    public static native void prepareToSave(String path);

    public static native void removeRow(int index);
    public static native void removeActivePage();

    public static native void setBPMTime(int bpmTime);
    public static native void setOffset(double offset);
    public static native void setCurrentPage(byte pageIndex);
    /**
     * Per-group volume is keyed by a byte group, while getGroupPlayState and the play and stop
     * group calls take an int index.
     */
    public static native void setPageVolume(byte group, float volume);
    public static native void setPlaying(boolean playing);
    public static native void setStates();

    public static native boolean getRecordState();
    public static native boolean getGroupPlayState(int index);
    public static native boolean getSavingState();
    public static native boolean getMiniMapCellState(int group, int step);
    public static native boolean isClear();
    public static native boolean getPageClearState(byte pageIndex);

    public static native double getOffset();
    public static native double getPlayableOffset();
    public static native int getBPMTime();
    public static native int getCurrentPage();
    public static native int getPadRecordState(int pageIndex, int padIndex);
    public static native float getPageVolume(byte group);

    public static native void stopSaving();
}
