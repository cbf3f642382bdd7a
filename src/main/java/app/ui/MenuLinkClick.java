/*
 * Click handler that maps linkId to a destination. Ids 0 and 6 to 9 open fixed web pages through
 * ACTION_VIEW. Ids 1 and 2, and any unlisted id, open PremiumActivity. Id 3 opens
 * SettingsActivity, 4 restarts into the tutorial and 5 opens AboutActivity. Every intent started
 * here carries FLAG_ACTIVITY_NEW_TASK.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.premium.SettingsStore;

import com.calnebex.beatloop.activities.AboutActivity;
import com.calnebex.beatloop.activities.PremiumActivity;
import com.calnebex.beatloop.activities.SettingsActivity;
import com.calnebex.beatloop.activities.StartTutorialActivity;

import app.ui.base.BaseActivity;

public final class MenuLinkClick implements View.OnClickListener {
    /**
     * Fixed at construction; chooses the branch taken in onClick.
     */
    public final int linkId;
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        int linkId = this.linkId;
        BaseActivity activity = this.activity;
        switch (linkId) {
            case 0: {
                activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://vm.tiktok.com/example/"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 1: {
                activity.startActivity((new Intent(activity, PremiumActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 2: {
                activity.startActivity((new Intent(activity, PremiumActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 3: {
                // Settings and About build their intents from the clicked view's context rather
                // than the activity, but both still start through activity.
                activity.startActivity((new Intent(view.getContext(), SettingsActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 4: {
                // The flag is set and persisted before the tutorial is launched, so it is already
                // stored when the new task starts.
                SettingsStore.tutorialRun = true;
                SettingsStore.saveSettings(activity);
                // CLEAR_TASK together with NEW_TASK discards the existing task stack, and finish
                // also ends this activity, leaving only the tutorial.
                view.getContext().startActivity((new Intent(activity, StartTutorialActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                break;
            }
            case 5: {
                activity.startActivity((new Intent(view.getContext(), AboutActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 6: {
                activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.musicapp"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 7: {
                activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://vk.com/examplemusicapp"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 8: {
                activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/examplemusicapp/"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 9: {
                activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/?guided_help_flow=5"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            // Reached by ids outside 0 to 9, such as the 10 that PremiumPagerAdapter passes for
            // its cards.
            default: {
                activity.startActivity((new Intent(activity, PremiumActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

    }

    /**
     * activity supplies the context for starting intents, and for id 4 it is also used to save
     * settings and is finished.
     */
    public MenuLinkClick(BaseActivity activity, int linkId) {
        this.linkId = linkId;
        this.activity = activity;
    }
}
