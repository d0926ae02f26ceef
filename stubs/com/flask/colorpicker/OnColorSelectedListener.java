package com.flask.colorpicker;

// SKELETON: placeholder until the real replacement is written.
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
