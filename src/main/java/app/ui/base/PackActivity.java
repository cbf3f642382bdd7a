/*
 * Base for activities that work on one pack. It takes the pack name, tutorial flag, placement and
 * currency from the launching intent's extras and saves them across recreation under the same
 * keys. It finishes the activity when there are no extras or no pack name.
 */
package app.ui.base;

import android.os.Bundle;

public abstract class PackActivity extends BaseActivity {

    public String packName;

    public final String getPackName() {
        return this.packName;
    }

    public boolean isTutorial;

    public String openPlacement;

    public String openCurrency;

    public PackActivity() {
        super(false);
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public PackActivity(int i) {
        super(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getIntent().getExtras();

        if (arguments != null) {
            String pack = arguments.getString("pack", null);
            this.isTutorial = arguments.getBoolean("isTutorial", false);
            // Placement and currency default to "none" when the caller left them out.
            this.openPlacement = arguments.getString("open_placement", "none");
            this.openCurrency = arguments.getString("open_currency", "none");
            if (pack != null) packName = pack;
            else finish();
        } else { finish(); }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Read without a default, so a missing key gives null and the activity finishes.
        String pack = savedInstanceState.getString("pack");

        isTutorial = savedInstanceState.getBoolean("isTutorial", false);
        openPlacement = savedInstanceState.getString("open_placement", "none");
        openCurrency = savedInstanceState.getString("open_currency", "none");

        openCurrency = savedInstanceState.getString("open_currency", "none");

        if (pack != null) packName = pack;
        else finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys match those onCreate reads, so a restored activity sees the same values as a
        // freshly launched one.
        outState.putString("pack", getPackName());

        outState.putBoolean("isTutorial", isTutorial);
        outState.putString("open_placement", openPlacement);
        outState.putString("open_currency", openCurrency);

    }

}
