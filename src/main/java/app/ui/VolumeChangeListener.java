/*
 * Slider callback that sets the volume of one Audio channel and shows the level on a label and a
 * volume image.
 */
package app.ui;

import android.widget.TextView;

import app.media.ReadyListener;

import com.calnebex.beatloop.components.VolumeImage;
import com.calnebex.beatloop.data.Audio;

public final class VolumeChangeListener implements ReadyListener {
    public final byte channel;
    public final TextView label;
    public final VolumeImage image;

    @Override
    public final void onReady(Object value) {
        float level = (Float) value;
        // Values outside 0 to 1 are ignored. With a null label the volume still changes, but the
        // image and text stay as they were. A level of 0.456 shows as 45, since the cast
        // truncates.
        if (level >= 0.0f && level <= 1.0f) {
            Audio.setPageVolume(channel, level);
            if (label != null) {
                String percent = String.valueOf((int) (level * 100.0f));
                image.setValue(level);
                label.setText(percent);
            }
        }


    }


    public VolumeChangeListener(byte channel, TextView label, VolumeImage image) {
        this.channel = channel;
        this.label = label;
        this.image = image;


    }
}
