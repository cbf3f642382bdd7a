/*
 * A 4-column by 6-row grid of Pad views that tracks multi-touch by hand. Each pointer id maps to
 * the flat index of the pad it holds, and pads are pressed or released as fingers go down, slide
 * across cells and lift. The constructor sizes the grid from the display metrics. The cell size
 * sits in static fields shared by every instance, so the last one built sets it. On each finger
 * down, the column is passed to padListener and kept in lastTouchedGroup.
 */
package com.calnebex.beatloop.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.GridLayout;

import com.calnebex.beatloop.R;

import java.util.Arrays;

import app.saveaudio.MainActivityCallback;

@SuppressLint("ViewConstructor")
public class LaunchPad extends GridLayout {

    public LaunchPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        setColumnCount(4);
        setRowCount(6);
        // The height is 1.5 times the screen width, capped at the screen height minus 200dp: on a
        // 1080x1920 screen at density 3 that is 1620, capped to 1320.
        gridHeightPixels = (int) (getMetrics().widthPixels * 6f / 4f);
        int maxHeight = getMetrics().heightPixels - ((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 200, getMetrics()));
        if (gridHeightPixels > maxHeight)
            gridHeightPixels = maxHeight;
        gridWidthPixels = getMetrics().widthPixels;
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getMetrics());
        // With 8dp of padding (24px at density 3), cells come out (1080-48)/4 = 258 wide and
        // (1320-48)/6 = 212 tall.
        cellWidth = (gridWidthPixels - padding * 2) / 4;
        cellHeight = (gridHeightPixels - padding * 2) / 6;
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getMetrics());
        Arrays.fill(pointerPads, NO_PAD);
        // Paints 0 to 3 take the Beat, Bass, Lead and Synt colours in that order.
        for (int i = 0; i < paints.length; i++) {
            paints[i] = new Paint();
            paints[i].setColor(getResources().getColor(i == 0 ? R.color.BeatSound : (i == 1 ? R.color.BassSound :
                    (i == 2 ? R.color.LeadSound : R.color.SyntSound))));
        }

        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 4; j++) {
                // The outer loop is the row and the inner one the column, so a pad's flat index is
                // row * 4 + column, the same formula onTouchEvent uses.
                Pad pad = new Pad(getContext(), i, j);
                pads[i * 4 + j] = pad;
                LayoutParams params = new LayoutParams(spec(i, CENTER), spec(j, CENTER));
                params.width = cellWidth;
                params.height = cellHeight;
                addView(pad, params);
            }
        }
        invalidate();
    }

    private DisplayMetrics getMetrics() {
        // Resolved once and cached, since the constructor reads it several times.
        if (displayMetrics == null)
            displayMetrics = getContext().getResources().getDisplayMetrics();
        return displayMetrics;
    }
    public DisplayMetrics displayMetrics = null;
    public int gridWidthPixels;
    public int gridHeightPixels;
    public int padding;
    public static int cellWidth;
    public static int cellHeight;
    private static final int NO_PAD = -1;
    public final Pad[] pads = new Pad[24];
    /**
     * Each slot holds the flat pad index for one pointer id, or NO_PAD; there are only 10
     * slots, indexed by pointer id.
     */
    public final int[] pointerPads = new int[10];
    public int lastTouchedGroup = NO_PAD;
    public final Paint[] paints = new Paint[4];

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pIndex = event.getActionIndex();
        int pId = event.getPointerId(pIndex);
        // Only the pointer that triggered this action is used; the cast truncates towards zero, so
        // an x just left of 0 still gives column 0.
        int column = (int) ((event.getX(pIndex)) / cellWidth);
        int row = (int) ((event.getY(pIndex)) / cellHeight);
        int touchedPadFlat = row * 4 + column;
        if(!(pIndex < 0 || touchedPadFlat < 0 || column >= 4 || row >= 6)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // padListener must be set before the first touch. Both the listener and
                    // lastTouchedGroup receive the column, not the flat pad index.
                    padListener.onReady(column);
                    lastTouchedGroup = column;
                    performClick();
                    // A pointer that already holds a pad keeps it; only a free slot records the
                    // new pad and presses it.
                    if (column >= 0 & row >= 0 && pointerPads[pId] == NO_PAD) {
                        pointerPads[pId] = touchedPadFlat;
                        pads[touchedPadFlat].setPressed(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isClickable()) {
                        // First releases every pressed pad that no current pointer is over.
                        for (Pad pad : pads) {
                            boolean contains = false;
                            for (int i = 0; i < event.getPointerCount(); i++) {
                                int pointerColumn = (int) (event.getX(i) / cellWidth);
                                int pointerRow = (int) (event.getY(i) / cellHeight);
                                contains = pad.getColumn() == pointerColumn && pad.getRow() == pointerRow;
                                if (contains) break;
                            }

                            if (!contains && pad.isPressed()) {
                                pad.setPressed(false);
                            }
                        }

                        for (int i = 0; i < event.getPointerCount(); i++) {
                            int id = event.getPointerId(i);
                            float x = event.getX(i);
                            float y = event.getY(i);

                            boolean out = x < 0 || x > gridWidthPixels - padding ||
                                    y < 0 || y > gridHeightPixels - padding;

                            // Coordinates beyond the grid map to column 5 or row 4 and those
                            // before it to 0, but the out test above already rejects all such
                            // pointers.
                            int realColumn = x > gridWidthPixels ? 5 : (x < 0 ? 0 : (int) (x / cellWidth));
                            int realRow = y > gridHeightPixels ? 4 : (y < 0 ? 0 : (int) (y / cellHeight));
                            int touchedPad = realRow * 4 + realColumn;

                            // A pointer that moved onto another pad releases the old one and
                            // presses the new one, e.g. moving from pad 5 to pad 6. A pointer that
                            // was free takes the pad it is now over.
                            if ((realColumn >= 0 & realRow >= 0) & (realColumn != 4 & realRow != 6) && !out) {
                                if (pointerPads[id] != touchedPad && pointerPads[id] != NO_PAD) {
                                    pads[pointerPads[id]].setPressed(false);
                                    pads[touchedPad].setPressed(true);
                                    pointerPads[id] = touchedPad;
                                } else if (pointerPads[id] == NO_PAD) {
                                    pointerPads[id] = touchedPad;
                                    pads[touchedPad].setPressed(true);
                                }
                            } else if (pointerPads[id] != NO_PAD) {
                                pads[pointerPads[id]].setPressed(false);
                                pointerPads[id] = NO_PAD;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    if(pointerPads[pId] != NO_PAD || touchedPadFlat < 30) {
                        // Releases the pad recorded for the lifting pointer, or the pad under it
                        // if none was recorded, then frees the slot.
                        pads[pointerPads[pId] != NO_PAD ? pointerPads[pId] : touchedPadFlat].setPressed(false);
                        pointerPads[pId] = NO_PAD;
                    }
                    break;
            }
        } else {
            // Touches outside the grid only unpress the pointer's recorded pad.
            if(pointerPads[pId] != NO_PAD) {
                pads[pointerPads[pId]].setPressed(false);
            }
        }
        // Returning true for every event keeps MOVE and UP events coming to this view after a
        // DOWN.
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public MainActivityCallback padListener = null;

    public int getLastTouchedGroup() {
        return lastTouchedGroup;
    }
}
