/*
 * Checks the launcher's main menu, the difficulty screen and the share menu item on every screen,
 * reading the intents that the shadows record instead of starting real activities. startMenu
 * resolves the launch intent from the package manager, so the manifest's launcher entry is tested
 * too. The share test reuses AhorcadoTest.startGame for the game screen.
 */
package com.gallenex.ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;

/** The main menu and the difficulty screen, and the share item of every screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static AhorcadoMainMenu startMenu() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A manifest that names another launcher fails here before any view is touched.
        assertEquals(AhorcadoMainMenu.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(AhorcadoMainMenu.class, launch).setup().get();
    }

    @Test
    public void launcherOpensMainMenuInAssetFontWithBanner() {
        AhorcadoMainMenu menu = startMenu();
        TextView label = menu.findViewById(R.id.tvMainMenu);
        assertEquals("Ahorcado", label.getText().toString());
        for (int id : new int[] {R.id.tvMainMenu, R.id.btMenuNewgame, R.id.btMenuHowToPlay, R.id.btMenuExit}) {
            TextView view = menu.findViewById(id);
            // The typeface shadow records the family name that each font was created with, and it
            // is compared with Constants.FONT_TYPE.
            ShadowTypeface font = Shadow.extract(view.getTypeface());
            assertEquals(Constants.FONT_TYPE, font.getFontDescription().getFamilyName());
            assertTrue(view.isShown());
        }
        ViewGroup adSpace = menu.findViewById(R.id.adSpace);
        // The banner must be the first child of the ad container.
        assertTrue(adSpace.getChildAt(0) instanceof AdView);
    }

    @Test
    public void newGameOpensDifficultyScreen() {
        AhorcadoMainMenu menu = startMenu();
        menu.findViewById(R.id.btMenuNewgame).performClick();
        // The shadow records the intent and this call takes it off the queue, so nothing is
        // started.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(AhorcadoDifficult.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void howToPlayShowsRulesWithOkButton() {
        AhorcadoMainMenu menu = startMenu();
        menu.findViewById(R.id.btMenuHowToPlay).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog is expected to hold a scrolling group whose first child is the message view.
        ViewGroup scroller = (ViewGroup) shadowOf(dialog).getView();
        TextView message = (TextView) scroller.getChildAt(0);
        assertEquals(menu.getString(R.string.popup_howtocontent), message.getText().toString());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // The button text is compared with a literal rather than a resource.
        assertEquals("OK", ok.getText().toString());
    }

    @Test
    public void exitFinishesMenu() {
        AhorcadoMainMenu menu = startMenu();
        menu.findViewById(R.id.btMenuExit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void difficultyButtonsStartGameWithTheirLevel() {
        AhorcadoDifficult screen = Robolectric.buildActivity(AhorcadoDifficult.class).setup().get();
        int[] buttons = {R.id.btDifficultEasy, R.id.btDifficultNormal, R.id.btDifficultHard};
        for (int level = 1; level <= 3; level++) {
            // Each click's intent is taken off the queue, so the next pass reads the next button's
            // intent; getIntExtra gives 0 when the extra is absent, which fails the level check.
            screen.findViewById(buttons[level - 1]).performClick();
            Intent game = shadowOf(screen).getNextStartedActivity();
            assertEquals(Ahorcado.class.getName(), game.getComponent().getClassName());
            assertEquals(level, game.getIntExtra("difficult", 0));
        }
    }

    @Test
    public void shareStartsChooserOnEveryScreen() {
        Activity[] screens = {
                startMenu(),
                Robolectric.buildActivity(AhorcadoDifficult.class).setup().get(),
                AhorcadoTest.startGame(1).get()};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.menu_share);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent in EXTRA_INTENT, which is unwrapped here before
            // its action, type, subject and text are checked.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(screen.getString(R.string.share_MenuMessageSubject), send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(screen.getString(R.string.share_MenuMessageContent), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
