/*
 * Draws a 64-step by 4-row overview of the pattern with a playhead, and lets the user drag across
 * it to seek. The constructor derives every size from the screen dimensions and fixes the view's
 * own layout height. onDraw asks Audio for each cell's state and for the current playable offset,
 * eases the playhead toward that step, and keeps invalidating itself while recording or while the
 * playhead is still moving. A touch drag sends the horizontal fraction back through
 * Audio.setOffset, so the next frame redraws at the new step.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.data.Audio;

import app.ui2.PathAdapter;

import app.callbacks.ViewPathAdapter;

import app.premium.DisplayUtils;
import app.premium.SettingsStore;

public class MainMap extends View {

    public final Paint inactiveCellPaint = new Paint();
    /**
     * One fill per row, indexed by row y in onDraw and by id in setLineColor, so valid indices are
     * 0 to 3.
     */
    public final Paint[] cellPaints = new Paint[] { new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG) };
    public final Paint linePaint = new Paint();
    public ViewPathAdapter pathAdapter;
    /**
     * Eased playhead position in steps, not pixels; each frame compares it with the target step
     * taken from Audio.
     */
    public float playheadPosition = 0;
    /**
     * Size unit from fitting 64 columns into the screen width minus margins, or 42 rows into its
     * height, whichever is smaller; it sets the view height and the playhead's vertical extent.
     */
    public float cellUnit;
    public float gridLeft;
    public float lineStroke;
    /**
     * Same fit with 65 columns; this is the spacing between cell origins, both across and down, in
     * onDraw.
     */
    public float cellPitch;
    public float cellGap;
    public int viewWidth;
    public int viewHeight;
    /**
     * Set on the first draw, so viewWidth and viewHeight keep the size from that frame only.
     */
    public boolean sizeCaptured = false;

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public MainMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        setClickable(true);

        cellPaints[0].setColor(getContext().getResources().getColor(R.color.BeatSound));
        cellPaints[1].setColor(getContext().getResources().getColor(R.color.BassSound));
        cellPaints[2].setColor(getContext().getResources().getColor(R.color.LeadSound));
        cellPaints[3].setColor(getContext().getResources().getColor(R.color.SyntSound));

        final Paint[] cellPaintsDark = new Paint[] { new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG) };
        cellPaintsDark[0].setColor(getContext().getResources().getColor(R.color.BeatSoundDark));
        cellPaintsDark[1].setColor(getContext().getResources().getColor(R.color.BassSoundDark));
        cellPaintsDark[2].setColor(getContext().getResources().getColor(R.color.LeadSoundDark));
        cellPaintsDark[3].setColor(getContext().getResources().getColor(R.color.SyntSoundDark));

        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/comfortaa-bold.ttf"));

        pathAdapter = new ViewPathAdapter(18, this);

        final Paint[] onButtonPaintK0 = new Paint[] { new Paint(), new Paint(), new Paint(), new Paint() };

        onButtonPaintK0[0].setColor(cellPaints[0].getColor());
        onButtonPaintK0[0].setAlpha(100);
        onButtonPaintK0[0].setStyle(Paint.Style.STROKE);
        onButtonPaintK0[0].setStrokeWidth(2);

        onButtonPaintK0[1].setColor(cellPaints[1].getColor());
        onButtonPaintK0[1].setAlpha(100);
        onButtonPaintK0[1].setStyle(Paint.Style.STROKE);
        onButtonPaintK0[1].setStrokeWidth(2);

        onButtonPaintK0[2].setColor(cellPaints[2].getColor());
        onButtonPaintK0[2].setAlpha(100);
        onButtonPaintK0[2].setStyle(Paint.Style.STROKE);
        onButtonPaintK0[2].setStrokeWidth(2);

        onButtonPaintK0[3].setColor(cellPaints[3].getColor());
        onButtonPaintK0[3].setAlpha(100);
        onButtonPaintK0[3].setStyle(Paint.Style.STROKE);
        onButtonPaintK0[3].setStrokeWidth(2);

        inactiveCellPaint.setAntiAlias(true);
        inactiveCellPaint.setColor(getContext().getResources().getColor(R.color.PrimaryDark));

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);

        final float sideMarginForCenter = DisplayUtils.dpToPixels(10);
        // Example: on a 1080 x 2340 screen with a 30 px margin, width is 1020 / 64 = 15.94 and
        // height is 2340 / 42 = 55.7, so cellUnit is 15.94 and lineStroke is about 1.99.
        float width = (DisplayUtils.getScreenSize().x - 2 * sideMarginForCenter) / (64);
        float height = (DisplayUtils.getScreenSize().y) / 42f;

        cellUnit = Math.min(width, height);
        lineStroke = cellUnit / 8f;

        // Repeated with 65 columns: 1020 / 65 = 15.69 becomes cellPitch, and gridLeft comes to
        // (1080 - 65 * 15.69) / 2 = 30, which centres the 65-pitch span on the screen.
        width = (DisplayUtils.getScreenSize().x - 2 * sideMarginForCenter) / (65);
        height = (DisplayUtils.getScreenSize().y) / 42f;

        cellPitch = Math.min(width, height);

        gridLeft = (DisplayUtils.getScreenSize().x - 65 * cellPitch) / 2f;
        cellGap  = cellPitch / 8f;

        // These settings override the white 3 px stroke set above: the playhead outline takes the
        // first row's colour and a width of lineStroke / 1.5.
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(cellPaints[0].getColor());
        linePaint.setStrokeWidth(lineStroke / 1.5f);

        // Fixes the view height to six cellUnits, which leaves room above and below the four rows
        // that onDraw centres vertically; the top margin is 5 dp.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (6 * cellUnit));
        layoutParams.setMargins(0, (int) (DisplayUtils.dpToPixels(5)), 0, 0);

        setLayoutParams(layoutParams);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Casting truncates, so an offset of 0.51 gives (int) 32.64 = 32; the result is kept as a
        // float for the easing arithmetic.
        float targetStep = (int) (Audio.getPlayableOffset() * 64.0);

        // Ease the playhead toward the current step; jump back immediately
        if (playheadPosition < targetStep) {
            // Each frame closes a quarter of the remaining gap: moving from 0 toward 8, the
            // playhead goes 2, 3.5, 4.63 and so on.
            playheadPosition = (targetStep - playheadPosition) / 4f + playheadPosition;
        } else if (playheadPosition > targetStep) {
            playheadPosition = targetStep;
        }

        for (byte x = 0; x < 64; ++x) {
            for (byte y = 0; y < 4; ++y) {
                // Each column gets an extra cellPitch / 24 of offset on top of its pitch, so
                // column 8 sits a third of a pitch further right than plain spacing would place
                // it; cellGap trims both sides of the cell.
                float left = x * cellPitch + cellGap + gridLeft + (x / 8f * (cellPitch / 3f));
                // The four rows are centred vertically in the view's current height.
                float top = y * cellPitch + cellGap + (getHeight() - 4f * cellPitch) / 2f;
                float right = x * cellPitch + cellGap + gridLeft + (x / 8f * (cellPitch / 3f)) + cellPitch - 2 * cellGap;
                float bottom = y * cellPitch + cellPitch - cellGap + (getHeight() - 4f * cellPitch) / 2f;

                // A cell uses its row's colour when Audio reports it active and the shared
                // inactive paint otherwise; the corner radius is twice the gap.
                canvas.drawRoundRect(left, top, right, bottom, cellGap * 2, cellGap * 2, (Audio.getMiniMapCellState(y, x)) ? cellPaints[y] : inactiveCellPaint);
            }
        }

        // The base position comes from the eased playheadPosition, but the extra spacing term uses
        // targetStep, so that part jumps straight to the new step; the vertical extent uses
        // cellUnit rather than cellPitch.
        final float left = playheadPosition * cellPitch + cellGap + gridLeft + (targetStep / 8f * (cellPitch / 3f));
        final float top = (getHeight() - 4f * cellUnit) / 2f + lineStroke - 4;
        final float right = playheadPosition * cellPitch + cellGap + gridLeft + (targetStep / 8f * (cellPitch / 3f)) + cellPitch - 2 * cellGap;
        final float bottom = 4f * cellUnit + (getHeight() - 4f * cellUnit) / 2f - lineStroke;

        canvas.drawRoundRect(left, top, right, bottom, cellGap * 2, cellGap * 2, linePaint);

        if (!sizeCaptured) {
            viewWidth  = getWidth();
            viewHeight = getHeight();
            sizeCaptured = true;
        }

        // Redraws every frame while recording or while the easing has not yet reached the target;
        // once they match and recording stops, the loop ends until the next invalidate.
        if (Audio.getRecordState() || playheadPosition < targetStep || playheadPosition > targetStep) {
            this.invalidate();
        }
    }

    /**
     * id indexes cellPaints, so only 0 to 3 are accepted; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setLineColor(int id) {
        linePaint.setColor(cellPaints[id].getColor());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Only moves seek: x becomes a fraction of the view width and is passed unclamped, so a
        // drag past either edge gives a value below 0 or above 1.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final float x = event.getX() / getWidth();
            Audio.setOffset(x);
            SettingsStore.mainMapMoved = true;
            this.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A fresh touch stops recording before any drag begins.
            Audio.stopRecord();
        }

        // Returning true for every action keeps the gesture's later events coming to this view.
        return true;
    }

    public PathAdapter getPathAdapter() {
        return pathAdapter;
    }

}
