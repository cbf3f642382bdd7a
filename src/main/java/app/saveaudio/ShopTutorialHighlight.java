/*
 * Tutorial step that outlines a tab of the menu's bottom navigation with a rounded white frame and
 * a click_shop label. The tab's position and size are read once, in the constructor, so the path
 * does not follow the tab if it moves later. Drawing and hit testing are delegated to the
 * TutorialPaints helpers.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.components.TutorialFrameLayout;

import app.ui2.TutorialPaints;

public final class ShopTutorialHighlight extends TutorialPaints {
   public final MenuActivity activity;
   public final int[] location;
   public final int[] size;
   public final Path highlightPath;
   public final String shopLabel;
   public final Paint highlightPaint;

   public ShopTutorialHighlight(MenuActivity activity, TutorialFrameLayout layout) {
      super(layout);
      this.activity = activity;
      int[] shopLocation = new int[2];
      // Screen coordinates of the bottom menu's child at index 1; that view must already be laid
      // out, or its width and height read as 0.
      activity.getBottomMenu().getChildAt(1).getLocationOnScreen(shopLocation);
      this.location = shopLocation;
      this.size = new int[]{activity.getBottomMenu().getChildAt(1).getWidth(), activity.getBottomMenu().getChildAt(1).getHeight()};
      Path path = new Path();
      int left = this.location[0];
      int top = this.location[1];
      float right = left + this.size[0];
      int height = this.size[1];
      // Corners are rounded by a tenth of the height, e.g. 12 px on a 120 px tall tab.
      float radius = height / 10.0F;
      path.addRoundRect(left, top, right, top + height, radius, radius, Path.Direction.CW);
      this.highlightPath = path;
      Resources resources = frameLayout.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "frameLayout.resources");
      String string = resources.getString(R.string.click_shop);
      Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.click_shop)");
      this.shopLabel = string;
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.WHITE);
      // frameLayout is inherited; the stroke is a 120th of its width, e.g. 9 px at 1080 px.
      paint.setStrokeWidth(frameLayout.getWidth() / 120.0f);
      this.highlightPaint = paint;
   }

   @Override
   public final void draw(Canvas canvas) {
      drawHighlight(canvas, this.highlightPath, this.shopLabel, this.highlightPaint);
   }

   // A touch on the shop tab goes through and ends the step.
   @Override
   public final boolean passesTouch(float x, float y) {
      return contains(this.highlightPath, x, y);
   }
}
