// Stand-in for MPAndroidChart (not served by Maven Central): the chart's description text. The
// stand-in draws none; it only keeps the settings.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
