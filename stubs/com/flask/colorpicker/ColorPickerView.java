package com.flask.colorpicker;

// SKELETON: placeholder until the real replacement is written.
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}
