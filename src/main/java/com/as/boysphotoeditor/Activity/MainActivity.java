/*
 * The home screen has two ways out. A gallery tap starts a pick tagged PICK_IMAGE.
 * onActivityResult then decodes the chosen image into the static UtilsFile.mainBitmap before
 * opening SecondActivity, so that screen finds the photo in the shared field rather than in the
 * intent. At creation, loadAdList runs only if UtilsFile.hasConnection says a network is up. It
 * publishes its result through the static adList that other screens read later.
 */
package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.as.boysphotoeditor.Model.AdvItem;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.Api;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Home screen: picks a photo from the gallery for the editing steps, opens the saved pictures,
 * and fetches the more-apps list that the final and exit screens show.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * More-apps list read by AdvListAdapter; replaced whole by loadAdList, kept when it fails.
     */
    public static ArrayList<AdvItem> adList = new ArrayList<>();
    /**
     * Request code for the gallery pick; onActivityResult compares against it to tell this pick's
     * result from any other.
     */
    private static final int PICK_IMAGE = 1;

    Context con;
    SettingValue settingValue;
    RelativeLayout btnGallery, btnSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        con = MainActivity.this;
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        btnGallery = (RelativeLayout) findViewById(R.id.btnGallery);
        btnSaved = (RelativeLayout) findViewById(R.id.btnSaved);
        btnGallery.setOnClickListener(this);
        btnSaved.setOnClickListener(this);

        // Offline, no fetch is started, so adList keeps whatever it already held, for example an
        // empty list on a first launch.
        if (UtilsFile.hasConnection(con)) {
            loadAdList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGallery:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btnSaved:
                startActivity(new Intent(con, SavedActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the user here.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                // data.getData() is the picked image's URI, read through the content resolver; if
                // opening or reading throws, the trace is printed and SecondActivity is not
                // started.
                InputStream in = getContentResolver().openInputStream(data.getData());
                // Stored in a static field because the next screen reads the photo from UtilsFile,
                // not from the intent.
                UtilsFile.mainBitmap = BitmapFactory.decodeStream(in);
                in.close();
                startActivity(new Intent(con, SecondActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back from the home screen asks first, on ExitActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(con, ExitActivity.class));
    }

    /**
     * Asks the more-apps service for its list, a JSON array of {name, icon, link}, on a worker
     * thread.
     */
    void loadAdList() {
        // The request runs on a new thread because Android refuses network I/O on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The app id is URL-encoded as UTF-8 so that any character in it survives as
                    // the app_id query parameter.
                    URL url = new URL(Api.baseurl + Api.adv + "?app_id=" + URLEncoder.encode(UtilsFile.AppId, "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies the body in 4096-byte chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();

                    // If any entry lacks name, icon or link, getString throws, the catch below
                    // drops the whole response, and adList keeps its old contents.
                    JSONArray apps = new JSONArray(body.toString("UTF-8"));
                    ArrayList<AdvItem> list = new ArrayList<>();
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        list.add(new AdvItem(app.getString("name"), app.getString("icon"), app.getString("link")));
                    }
                    // The new list is built aside and swapped in by one assignment after the last
                    // entry parses, so a failure partway never leaves adList half filled.
                    adList = list;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
