/** Stand-in for MPAndroidChart 3.0.x (not the real library): the chart's description label (kept, not drawn). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
