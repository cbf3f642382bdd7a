/*
 * Draws a rounded banner filled with a moving gold, white and gold gradient, plus a centred label
 * that is chosen from the premium state on every draw. onDraw schedules nothing itself, so the
 * shine only moves while something else invalidates the view. The height is always the minimum
 * height set in the constructor, whatever the parent offers.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.TaskRunnable;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;

import app.premium.PremiumProducts;
import billing.model.PackFiles;

/**
 * The header of a menu style list: a gold "premium" banner with a shine that runs across it
 * (redrawn every 50 ms by TaskRunnable case 9); premium users see their thanks.
 */
public final class PremiumLockView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PremiumLockView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 72 dp in pixels; onMeasure uses it as the exact height.
        setMinimumHeight((int) (72 * density));
        textPaint.setColor(getResources().getColor(R.color.Background, null));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes the label follow the user's font size setting.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        PackFiles.getImageHandler().post(new TaskRunnable(9, this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the spec as usual, but heightMeasureSpec is ignored, so even an exact
        // or smaller parent height yields the minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getSuggestedMinimumHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For example, 72 dp at density 2 is 144 px, giving a margin of 18 and a corner radius of
        // 36.
        float margin = height / 8f;
        int gold = getResources().getColor(R.color.Gold, null);
        // the shine crosses the banner once every two seconds
        float shine = (SystemClock.uptimeMillis() % 2000L) / 2000f * width * 2 - width / 2f;
        // A new gradient half the view wide is centred on shine with white (-1) in the middle;
        // CLAMP paints plain gold beyond both ends.
        paint.setShader(new LinearGradient(shine - width / 4f, 0, shine + width / 4f, 0,
                new int[]{gold, -1, gold}, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(margin, margin, width - margin, height - margin, height / 4f, height / 4f, paint);
        PremiumProducts premiumProducts = BeatLoop.premiumProducts;
        // If premiumProducts is null, the banner treats the user as not premium.
        boolean premium = premiumProducts != null && premiumProducts.isPremium();
        String text = getResources().getString(premium ? R.string.thanks : R.string.go_premium);
        // The baseline is placed so that the text's ascent-to-descent span is centred in the
        // height.
        canvas.drawText(text, width / 2f, (height - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
