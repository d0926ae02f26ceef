package com.flask.colorpicker.builder;

import android.content.DialogInterface;

// SKELETON: placeholder until the real replacement is written.
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
