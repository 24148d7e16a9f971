// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The radar's spokes; its text settings style the spoke labels. */
public class XAxis extends ComponentBase {
}
