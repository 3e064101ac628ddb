package com.bravavel.usconstitution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class FullscreenM1Activity extends Activity {
    SharedPreferences preferencesServerMessages;
    String idMessage;
    String ID_GOOGLE_PLAY="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_m1);
        preferencesServerMessages = getSharedPreferences("serverMessages", Context.MODE_PRIVATE);
        ImageView img = findViewById(R.id.imgFullcreen);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The image is resized to the display's pixel width and height before it is placed in the
        // view.
        Picasso.with(getBaseContext()).load(getIntent().getStringExtra("imgUrl")).resize(metrics.widthPixels,metrics.heightPixels).into(img);
        ID_GOOGLE_PLAY = getIntent().getStringExtra("packageToDownload");
        idMessage = getIntent().getStringExtra("id");
    }
    public void openPackage(View view){
        try{

            SharedPreferences.Editor editor = preferencesServerMessages.edit();
            // Ids are appended without a separator, so the stored value is the concatenation of
            // every opened id.
            editor.putString("serverMessagesOpened",preferencesServerMessages.getString("serverMessagesOpened","")+idMessage);
            editor.apply();
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ID_GOOGLE_PLAY)));
        }catch (Exception ex){
            Log.e("Bug in openPackage", "probably haven't Google Play");
        }
    }
    public void close (View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("des","cerrrra");
        SharedPreferences.Editor editor = preferencesServerMessages.edit();
        // Counts under the key made of the id plus "Views", starting from 0.
        editor.putInt(idMessage + "Views", preferencesServerMessages.getInt(idMessage + "Views", 0) + 1);
        editor.apply();
    }
}
