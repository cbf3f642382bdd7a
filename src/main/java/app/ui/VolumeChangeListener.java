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
        Float i;
        // Values outside 0..1 are ignored entirely, so volume, icon and label stay unchanged.
        if ((i = (Float) value) >= 0.0f && i <= 1.0f) {
            float it = i.floatValue();
            byte channel = this.channel;
            float volume = it;
            Audio.setPageVolume(channel, volume);
            TextView label = this.label;
            if (label != null) {
                // Truncates to a whole percent, e.g. 0.756 shows "75". The icon is updated only
                // when a label exists.
                String percent = String.valueOf((int) (it * 100.0f));
                float value1 = it;
                image.setValue(value1);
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
