/*
 * Shows the difficulty picker: three buttons start Ahorcado with the Intent extra "difficult" set
 * to 1, 2 or 3. That screen reads the value in onCreate and adds it to the score for each win. The
 * picker stays in portrait, loads a banner ad into its layout and offers sharing the app from its
 * menu.
 */
package com.gallenex.ahorcado;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AhorcadoDifficult extends AppCompatActivity {

    private Button btEasy, btNormal, btHard;
    private TextView difficultLabel;
    private AdView ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ahorcado_difficult);

        // Locks this screen to portrait from code.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        configureAdvertisements();

        Typeface type = Typeface.createFromAsset(getAssets(), Constants.FONT_TYPE);

        difficultLabel = findViewById(R.id.difficult_label);
        difficultLabel.setTypeface(type);

        btEasy = findViewById(R.id.btDifficultEasy);
        btEasy.setTypeface(type);

        btNormal = findViewById(R.id.btDifficultNormal);
        btNormal.setTypeface(type);

        btHard = findViewById(R.id.btDifficultHard);
        btHard.setTypeface(type);

        // Each button passes its own level, from 1 for easy to 3 for hard.
        btEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame(1);
            }
        });

        btNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame(2);
            }
        });

        btHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame(3);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ahorcado_mainmenu, menu);
        // Returns the superclass result after inflating the share menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item is still passed to the superclass.
        if (item.getItemId() == R.id.menu_share) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareApp() {
        String shareBody = getString(R.string.share_MenuMessageContent);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_MenuMessageSubject));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_MenuMessageTittle)));
    }


    /**
     * Starts a new game activity on each tap; the key must be "difficult", because
     * Ahorcado.onCreate reads it with getInt.
     */
    private void startGame(int difficult){
       Intent intent = new Intent(this, Ahorcado.class);
       intent.putExtra("difficult", difficult);
       startActivity(intent);
    }

    public void configureAdvertisements() {
        ad = new AdView(this);
        ad.setAdUnitId(Constants.AD_BANNER);
        ad.setAdSize(AdSize.BANNER);
        AdRequest.Builder builder = new AdRequest.Builder();

        // Caps ad content at the "T" rating, the same cap the game screen uses.
        builder.setMaxAdContentRating("T");

        AdRequest ga = builder.build();

        ad.loadAd(ga);

        // The banner is created in code and added to adSpace, which must be a LinearLayout for
        // this assignment.
        LinearLayout l = findViewById(R.id.adSpace);
        l.addView(ad);
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the activity ends.
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }
}
