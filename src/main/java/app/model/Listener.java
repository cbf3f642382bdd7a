/*
 * Single-method callback that receives a MenuItem2 for each delivered item.
 */
package app.model;

import app.menu.MenuItem2;

public interface Listener {
    void onItem(MenuItem2 menuItem);
}
