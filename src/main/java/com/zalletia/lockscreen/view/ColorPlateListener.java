/*
 * Callbacks through which a color plate reports a chosen text color index, shadow radius or shadow
 * color index.
 */
package com.zalletia.lockscreen.view;

public interface ColorPlateListener {

    void updateColor(int position);

    void updateShadowRadius(float shadowRadius);

    void updateShadowColor(int position);
}
