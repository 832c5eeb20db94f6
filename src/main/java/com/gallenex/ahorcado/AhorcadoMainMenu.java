/*
 * Runs the start screen. onCreate loads the layout, locks it to portrait, adds a banner ad,
 * applies one asset font to the title and three buttons, and wires each button. New game starts
 * AhorcadoDifficult, the how-to-play button builds a scrollable alert with the rules text, and
 * exit finishes this activity. The options menu offers a share action that sends a plain-text
 * message through the system chooser. The AdView is kept in a field so onDestroy can release it
 * when the screen goes away.
 */
package com.gallenex.ahorcado;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AhorcadoMainMenu extends AppCompatActivity {

    private TextView mainMenuLabel;
    private Button btNewGame;
    private Button btHowToPlay;
    private Button btExit;

    /**
     * Null until configureAdvertisements runs in onCreate; onDestroy checks for null before
     * destroying it.
     */
    private AdView ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ahorcado_main_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run after setContentView because it looks up the adSpace container in the inflated
        // layout; called earlier, findViewById would return null and addView would throw.
        configureAdvertisements(); // load the ads

        // One Typeface instance is shared by the label and all three buttons, so the font asset is
        // read once per onCreate.
        Typeface font = Typeface.createFromAsset(getAssets(), Constants.FONT_TYPE); // load font

        // bind the main menu and set the style
        mainMenuLabel = findViewById(R.id.tvMainMenu);
        mainMenuLabel.setTypeface(font);

        // bind the new game button and set the style
        btNewGame = findViewById(R.id.btMenuNewgame);
        btNewGame.setTypeface(font);

        // bind the "how to play" button and set the style
        btHowToPlay = findViewById(R.id.btMenuHowToPlay);
        btHowToPlay.setTypeface(font);

        // bind the exit button and set the style
        btExit = findViewById(R.id.btMenuExit);
        btExit.setTypeface(font);

        // Each button delegates to a private handler, so the click logic can change without
        // touching these listener bodies.
        btNewGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newGameButtonHandle();
            }
        });
        btHowToPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHowToPlayButtonHandle();
            }
        });
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity and removes it from the back stack.
                finish(); // close this activity
            }
        });
    }

    // Create the options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ahorcado_mainmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // handle the selections in the main menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Only the share item is handled here; any other item id goes straight to the superclass
        // handler.
        if (id == R.id.menu_share) {
            shareApp();
        }

        return super.onOptionsItemSelected(item);
    }

    // share the app message through the chooser of sharing apps
    private void shareApp() {
        final String msg = getString(R.string.share_MenuMessageContent);
        Intent share = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets the chooser list apps that accept plain text.
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_MenuMessageSubject));
        share.putExtra(Intent.EXTRA_TEXT, msg);
        // createChooser makes the picker appear on every share instead of reusing a default app.
        startActivity(Intent.createChooser(share,
                getString(R.string.share_MenuMessageTittle)));
    }

    private void newGameButtonHandle() {
        startActivity(new Intent(this, AhorcadoDifficult.class));
    }

    private void getHowToPlayButtonHandle() {
        // The dialog is built on each tap, so each tap shows a fresh copy.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.app_name)); // title of the popup

        // Built in code instead of from a layout, so size, colour and padding are all set here: 17
        // is in scaled pixels and the padding of 15 is in raw pixels.
        TextView message = new TextView(getApplicationContext());
        message.setTextSize(17);
        message.setTextColor(Color.BLACK);
        message.setText(getString(R.string.popup_howtocontent));
        message.setPadding(15, 15, 15, 15);

        // Wrapping the TextView lets rules text taller than the dialog scroll instead of being cut
        // off.
        ScrollView scroller = new ScrollView(getApplicationContext()); // enable scrolling in dialog window
        scroller.addView(message);

        alert.setView(scroller);
        // The empty listener still makes the button appear; tapping it dismisses the dialog.
        alert.setPositiveButton(getString(R.string.popUpOk),  new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
        alert.show();
    }

    // configure the advertisements
    public void configureAdvertisements() {

        ad = new AdView(this);
        ad.setAdUnitId(Constants.AD_BANNER);
        ad.setAdSize(AdSize.BANNER);

        // The "T" rating limits the content of ads served for this request to teen-level material.
        AdRequest adRequest = new AdRequest.Builder().setMaxAdContentRating("T").build();
        ad.loadAd(adRequest);

        // The banner is appended to the adSpace LinearLayout, so the ad shows wherever that
        // container sits in the layout.
        LinearLayout adLayout = findViewById(R.id.adSpace);
        adLayout.addView(ad);
    }

    // erasing the ads before leaving the app
    @Override
    public void onDestroy() {
        // Destroy the ad
        if(ad != null) ad.destroy();

        // The ad is released before the superclass tears the activity down.
        super.onDestroy();
    }
}
