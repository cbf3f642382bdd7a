/*
 * Keeps the pack names of one style in insertion order without duplicates; addPack and markBought
 * both append through the same contains check.
 */
package com.calnebex.beatloop.ext;

import java.util.ArrayList;

import app.push.PackRegistry;

/**
 * A style of the catalogue: the names of its packs, in the order they were added.
 */
public final class Style {
    public final String name;
    public final ArrayList<String> packs = new ArrayList<>();

    public Style(String name, PackRegistry registry) {
        this.name = name;
    }

    public final void addPack(String packName) {
        // contains is a linear scan, so adding "A" twice leaves one "A" in place.
        if (!packs.contains(packName)) packs.add(packName);
    }

    // a PAID pack that has been bought joins the bought list of its style
    public final void markBought(String packName) {
        addPack(packName);
    }

}
