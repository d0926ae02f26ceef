// Stands in for the colour-picker library com.flask.colorpicker, which no registry serves here.
package com.flask.colorpicker;

/**
 * Told of each colour picked on the wheel.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
