/*
 * Applies the bundled app font to the positive button of the splash screen's consent dialog each
 * time that dialog is shown.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import com.calnebex.beatloop.activities.SplashActivity;


public final class DialogTypefaceListener implements DialogInterface.OnShowListener {
   public final SplashActivity activity;

   /**
    * onShow is used because an AlertDialog's buttons are only available once it is shown;
    * consentDialog must be assigned before showing, or checkNotNull throws.
    */
   @Override
   public final void onShow(DialogInterface dialog) {
      SplashActivity splash = this.activity;
      Intrinsics.checkNotNullParameter(splash, "this$0");
      AlertDialog consentDialog = splash.consentDialog;
      Intrinsics.checkNotNull(consentDialog);
      Button button = consentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
      Typeface typeface = Typeface.createFromAsset(splash.getAssets(), "fonts/app-font.ttf");
      button.setTypeface(typeface);
   }

   public DialogTypefaceListener(SplashActivity activity) {
      this.activity = activity;
   }
}
