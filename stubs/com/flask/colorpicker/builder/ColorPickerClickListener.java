// Stands in for the colour-picker library com.flask.colorpicker, which no registry serves here.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Told of the picked colour when the dialog's positive button is pressed.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
