package com.as.boysphotoeditor.Activity;

import android.support.v7.app.AppCompatActivity;

// SKELETON: placeholder until the real screen is written.
public class FourthActivity extends AppCompatActivity {
}
