/*
 * Reacts to a purchase result for one pack: only a BOUGHT result does anything, looking up the
 * Style stored under packName in the registry's bought-styles map and marking the pack's name as
 * bought on it, while every other result is ignored.
 */
package app.premium;

import com.calnebex.beatloop.ext.Pack;
import com.calnebex.beatloop.ext.Style;

import java.util.LinkedHashMap;

import app.media.ReadyListener;

import app.push.PackRegistry;

import billing.model.PurchaseType;

public final class PackPurchaseListener implements ReadyListener<PurchaseType> {
    public final PackRegistry styles;
    public final String packName;
    public final Pack pack;

    public PackPurchaseListener(PackRegistry styles, String packName, Pack pack) {
        this.styles = styles;
        this.packName = packName;
        this.pack = pack;
    }

    @Override
    public void onReady(PurchaseType result) {
        if (result == PurchaseType.BOUGHT) {
            // The map is keyed by pack name, not by the pack's own name, which is passed on to
            // markBought.
            Style style = (Style) ((LinkedHashMap) styles.boughtStyles).get(packName);
            style.markBought(pack.name);
        }
    }
}
