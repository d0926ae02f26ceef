package com.as.boysphotoeditor.Activity;

import android.support.v7.app.AppCompatActivity;

import com.as.boysphotoeditor.Model.AdvItem;

import java.util.ArrayList;

// SKELETON: placeholder until the real screen is written.
public class MainActivity extends AppCompatActivity {
    public static ArrayList<AdvItem> adList = new ArrayList<>();
}
