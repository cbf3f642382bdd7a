package app.ui;

import android.view.View;

import com.calnebex.beatloop.components.slider.SliderRect;
import com.calnebex.beatloop.data.Audio;

public final class VolumeToggleClick implements View.OnClickListener {
    public final int index;
    public final SliderRect[] sliders;

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SliderRect[] sliders = this.sliders;
        boolean hasVolume = Audio.getPageVolume((byte) index) > 0.0f;
        // At a volume above zero, the slider's progress is saved in savedOffset and offset drops
        // to 0. Otherwise offset is restored from that saved value.
        if (hasVolume) {
            SliderRect slider = sliders[index];
            slider.offset = 0.0f;
            slider.savedOffset = slider.progress;
            slider.invalidate();
        } else {
            SliderRect slider = sliders[index];
            slider.offset = slider.savedOffset;
            slider.invalidate();
        }

    }

    public VolumeToggleClick(int index, SliderRect[] sliders) {
        this.index = index;
        this.sliders = sliders;
    }
}
