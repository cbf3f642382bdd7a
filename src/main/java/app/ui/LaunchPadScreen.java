/*
 * Builds the two pages of a pager. Page 0 is the launch-pad layout, whose group buttons start and
 * stop sound groups. Page 1 is a mixer with a BPM slider and four channel volume sliders wired to
 * Audio. The constructor does all the wiring and the pages array is fixed afterwards.
 * groupSelectAction can be set at any time, because PlayGroupAction reads it on each press.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.ReadyListener;

import app.premium.DisplayUtils;

import androidx.core.content.ContextCompat;

import app.saveaudio.MainActivityCallback;

import app.ui2.PagerAdapter;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.LaunchPad;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.VolumeImage;
import com.calnebex.beatloop.components.slider.SliderRect;
import com.calnebex.beatloop.data.Audio;

public final class LaunchPadScreen implements PagerAdapter {


    public final View[] pages;
    /**
     * Index 0 colors the BPM slider, and indices 1 to 4 color the beat, bass, lead and synt
     * sliders, matching the index + 1 lookup in the loop below.
     */
    public static final int[] layoutColors = new int[] {
            R.color.BpmChangerStrokeColor, R.color.BeatSound, R.color.BassSound, R.color.LeadSound, R.color.SyntSound
    };


    @Override
    public final View getItem(int position) {
        // The modulo wraps positions onto the two pages, so position 3 returns page 1; position
        // must not be negative.
        return this.pages[position % this.pages.length];
    }

    public MainActivityCallback groupSelectAction = null;
    public LaunchPad launchPad;
    public LinearLayout soundLayout;

    public LaunchPadScreen(Context context) {
        View[] pages = new View[2];
        final View padView = View.inflate(context, R.layout.fragment_launchpads, null);
        launchPad = padView.findViewById(R.id.launch_pad);
        soundLayout = padView.findViewById(R.id.group_play_layout);
        // Every child must be a PlayableButton, and its child index becomes the group number for
        // Audio.playGroup and Audio.stopGroup.
        for (int childIndex = 0; childIndex < soundLayout.getChildCount(); childIndex++) {
            PlayableButton button = (PlayableButton) soundLayout.getChildAt(childIndex);
            button.setPlayAction(new PlayGroupAction(this, childIndex));
            button.setStopAction(new StopGroupAction(childIndex));
        }
        pages[0] = padView;
        final View screen = View.inflate(context, R.layout.fragment_sound_mixer, null);
        final LinearLayout mixer = (LinearLayout) screen;
        // Each LinearLayout row gets one fourteenth of the screen height, so 1960 px gives 140 px;
        // other children keep their height.
        int rowHeight = DisplayUtils.getScreenSize().y / 14;
        for (int rowIndex = 0; rowIndex < mixer.getChildCount(); rowIndex++) {
            View row = mixer.getChildAt(rowIndex);
            if (row instanceof LinearLayout) {
                ViewGroup.LayoutParams params = row.getLayoutParams();
                params.height = rowHeight;
                row.setLayoutParams(params);
            }
        }


        TextView bpmLevelText = screen.findViewById(R.id.bpm_level);
        SliderRect bpmSlider = screen.findViewById(R.id.bpm_slider);


        bpmSlider.setSensitivity(0.2f);
        bpmSlider.setAction(new MainActivityCallback(bpmLevelText, 3));
        // Maps tempo onto the slider offset as (bpm - 70) / 110, so 70 gives 0, 180 gives 1 and
        // 125 gives 0.5.
        bpmSlider.setOffset((Audio.getBPMTime() - 70) / 110.0f);
        SliderRect[] sliders = new SliderRect[4];


        sliders[0] = screen.findViewById(R.id.beat_slider);
        sliders[1] = screen.findViewById(R.id.bass_slider);
        sliders[2] = screen.findViewById(R.id.lead_slider);
        sliders[3] = screen.findViewById(R.id.synt_slider);




        bpmSlider.setColor(ContextCompat.getColor(context, layoutColors[0]));

        View[] volumeWidgets;
        TextView[] volumeLabels = new TextView[] {
                screen.findViewById(R.id.beat_level),
                screen.findViewById(R.id.bass_level),
                screen.findViewById(R.id.lead_level),
                screen.findViewById(R.id.synt_level)
        };

        volumeWidgets = new View[] {
                screen.findViewById(R.id.beat_volume),
                screen.findViewById(R.id.bass_volume),
                screen.findViewById(R.id.lead_volume),
                screen.findViewById(R.id.synt_volume)
        };

        // The same sliders array goes to every VolumeToggleClick, so tapping icon i mutes or
        // restores slider i. The index is narrowed to a byte to serve as the Audio channel.
        for (int index = 0; index < 4; index++) {

            VolumeImage volumeImage = (VolumeImage) volumeWidgets[index];
            volumeImage.setOnClickListener(new VolumeToggleClick(index, sliders));
            SliderRect sliderRect = sliders[index];
            ReadyListener listener = new VolumeChangeListener((byte) index, volumeLabels[index], volumeImage);
            sliderRect.setAction(listener);
            sliders[index].setColor(ContextCompat.getColor(context, layoutColors[index + 1]));
        }


        pages[1] = mixer;


        this.pages = pages;


    }
}
