/*
 * Drives the game activity through Robolectric as a player would: each test starts it with an int
 * extra "difficult", types into the letter box, clicks the use-letter button and reads back the
 * seven row views, the misses view textView9, the gallows image's resource id and the score label.
 * The helpers read the secret word by reflection on the private field palabraClave, so guesses can
 * be picked to hit or miss. startGame, afterOneWin and lose are also called from MenuTest and
 * RankingTest, so changing them changes those tests too.
 */
package com.gallenex.ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

/** The game screen, played through its own views and menu. */
@RunWith(RobolectricTestRunner.class)
public class AhorcadoTest {

    /**
     * The seven row views, compared one by one before and after recreate; the tests expect the
     * newest state in textView7 and older states moved up one row per guess.
     */
    private static final int[] ROWS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
            R.id.textView5, R.id.textView6, R.id.textView7};

    /**
     * setup() runs create, start, resume and visible, so the views are laid out and clickable on
     * return; the tests use 1, 2 and 3 as easy, medium and hard.
     */
    static ActivityController<Ahorcado> startGame(int difficult) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ahorcado.class);
        return Robolectric.buildActivity(Ahorcado.class, intent.putExtra("difficult", difficult)).setup();
    }

    /**
     * Reflection on a private field, so renaming palabraClave breaks every helper only at run
     * time.
     */
    static String word(Ahorcado game) {
        return ReflectionHelpers.getField(game, "palabraClave");
    }

    /**
     * Any text goes through the button, including empty or multi-letter input, which is how the
     * bad-input cases are driven.
     */
    static void guess(Ahorcado game, String text) {
        ((EditText) game.findViewById(R.id.tbCuadroLetras)).setText(text);
        game.findViewById(R.id.btBotonUsarLetra).performClick();
    }

    static String text(Ahorcado game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** A lower-case letter that the word does not hold. */
    static String missing(String word) {
        // Case-sensitive search from 'a' upward: for "abeja", 'a' and 'b' are found and "c" is
        // returned; the loop always ends because the word has finitely many characters.
        char c = 'a';
        while (word.indexOf(c) >= 0) {
            c++;
        }
        return "" + c;
    }

    static void lose(Ahorcado game) {
        // One missing letter guessed six times; this relies on repeated misses counting again and
        // on the sixth miss ending the game.
        String miss = missing(word(game));
        for (int i = 0; i < 6; i++) {
            guess(game, miss);
        }
    }

    static void win(Ahorcado game) {
        // The first letter is shown from the start, so only the rest are guessed, repeats
        // included; once the button is disabled at game end the remaining letters are skipped.
        for (char c : word(game).substring(1).toCharArray()) {
            if (game.findViewById(R.id.btBotonUsarLetra).isEnabled()) {
                guess(game, "" + c);
            }
        }
    }

    /** A game whose first word was won, with the next word started from the menu. */
    static Ahorcado afterOneWin(ActivityController<Ahorcado> controller) {
        win(controller.get());
        // The menu click starts the next word in the same activity, so controller.get() still
        // returns the instance that the tests keep using.
        shadowOf(controller.get()).clickMenuItem(R.id.menu_newgame);
        return controller.get();
    }

    private static String spaced(String s) {
        // Appends a space after every character: "CASA" becomes "C A S A ", trailing space
        // included, which is the row format.
        return s.replaceAll("(.)", "$1 ");
    }

    /** What a row shows of the word with its first letter and the given letters revealed. */
    private static String shown(String word, String letters) {
        // For "casa" with letters "a": "C", then "a_a", upper-cased and spaced to "C A _ A ";
        // later copies of the first letter stay hidden until guessed.
        StringBuilder state = new StringBuilder(word.toUpperCase().substring(0, 1));
        for (char c : word.substring(1).toCharArray()) {
            state.append(letters.indexOf(c) >= 0 ? c : '_');
        }
        return spaced(state.toString().toUpperCase());
    }

    private static int image(Ahorcado game) {
        // Works only while the image was set from a resource id, since the shadow reports the id
        // it was created from.
        return shadowOf(((ImageView) game.findViewById(R.id.ahorcadoImage)).getDrawable()).getCreatedFromResId();
    }

    private static boolean inputEnabled(Ahorcado game) {
        // inputEnabled and inputDisabled each need both views in the same state, so a mixed state
        // fails both and neither is the other's negation.
        return game.findViewById(R.id.tbCuadroLetras).isEnabled() && game.findViewById(R.id.btBotonUsarLetra).isEnabled();
    }

    private static boolean inputDisabled(Ahorcado game) {
        return !game.findViewById(R.id.tbCuadroLetras).isEnabled() && !game.findViewById(R.id.btBotonUsarLetra).isEnabled();
    }

    @Test
    public void newGamePicksWordOfLocaleLanguageAndDifficulty() {
        // Language code paired with the suffix of the WordGenerator field for it; "fr" is paired
        // with EN, so the test expects other languages to use the EN lists.
        String[][] languages = {{"es", "ES"}, {"de", "GE"}, {"pl", "PO"}, {"pt", "PT"}, {"fr", "EN"}};
        String[] levels = {"easy", "medium", "hard"};
        // The default locale is process-wide, so it is restored in finally to keep it from leaking
        // into later tests.
        Locale saved = Locale.getDefault();
        try {
            for (int i = 0; i < languages.length; i++) {
                Locale.setDefault(new Locale(languages[i][0]));
                // Levels cycle 1, 2, 3, 1, 2, so es is easy, de medium, pl hard, pt easy and fr
                // medium.
                int level = i % 3 + 1;
                Ahorcado game = startGame(level).get();
                String word = word(game);
                // Field name built from level and suffix, for example "hardPO" for pl.
                String[] list = ReflectionHelpers.getField(new WordGenerator(), levels[level - 1] + languages[i][1]);
                assertTrue(word, Arrays.asList(list).contains(word));
                assertEquals(shown(word, ""), text(game, R.id.textView7));
                assertEquals(R.drawable.ahorcado1, image(game));
            }
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void guessFillsRightLettersCountsMissesAndIgnoresBadInput() {
        Ahorcado game = startGame(2).get();
        String word = word(game);
        String start = text(game, R.id.textView7);

        // Only a change in keyboard visibility is checked, not its direction, since the state
        // before the empty guess is not fixed.
        InputMethodManager imm = game.getSystemService(InputMethodManager.class);
        boolean keyboard = shadowOf(imm).isSoftInputVisible();
        guess(game, "");
        assertNotEquals(keyboard, shadowOf(imm).isSoftInputVisible());
        // Two letters are rejected with a toast and leave the rows and the misses untouched.
        guess(game, "ab");
        assertTrue(ShadowToast.showedCustomToast(game.getString(R.string.toastErrorLetterTyped), R.id.text));
        assertEquals(start, text(game, R.id.textView7));
        assertEquals("", text(game, R.id.textView6));
        assertEquals("", text(game, R.id.textView9));

        // The last letter is always in the word.
        String first = "" + word.charAt(word.length() - 1);
        guess(game, first);
        // Every copy of the first guess is removed and index 1 of the rest taken: "perro" with "o"
        // gives "perr", so "e"; index 0 is skipped because it is usually the shown first letter.
        String second = "" + word.replace(first, "").charAt(1);
        guess(game, second);
        // After two guesses the starting state has moved up two rows and the first guess's state
        // one row.
        assertEquals(start, text(game, R.id.textView5));
        assertEquals(shown(word, first), text(game, R.id.textView6));
        assertEquals(shown(word, first + second), text(game, R.id.textView7));
        assertEquals(R.drawable.ahorcado1, image(game));

        String miss = missing(word);
        // A miss adds a space and the letter to textView9 and moves the image one step, but leaves
        // the newest row unchanged.
        guess(game, miss);
        assertEquals(" " + miss, text(game, R.id.textView9));
        assertEquals(R.drawable.ahorcado2, image(game));
        assertEquals(shown(word, first + second), text(game, R.id.textView7));
    }

    @Test
    public void lettersMatchByExactCaseAndRepeatedMissesCountAgain() {
        Ahorcado game = startGame(1).get();
        // The upper-case form of a letter in the word still counts as a miss, and guessing it
        // twice counts two misses, hence ahorcado3.
        String upper = word(game).substring(1, 2).toUpperCase();
        guess(game, upper);
        guess(game, upper);
        assertEquals(" " + upper + " " + upper, text(game, R.id.textView9));
        assertEquals(R.drawable.ahorcado3, image(game));
    }

    @Test
    public void guessingWholeWordWinsAndAddsDifficulty() {
        Ahorcado game = startGame(3).get();
        win(game);
        assertTrue(inputDisabled(game));
        // A win at difficulty 3 from a score of 0 shows 3, so each win adds the difficulty.
        assertEquals(game.getString(R.string.score) + " 3", text(game, R.id.tbScore));
    }

    @Test
    public void menuNewGameStartsNewWordAndKeepsStreak() {
        Ahorcado game = afterOneWin(startGame(2));
        assertTrue(inputEnabled(game));
        assertEquals(shown(word(game), ""), text(game, R.id.textView7));
        assertEquals("", text(game, R.id.textView6));
        win(game);
        // 2 from the first medium win plus 2 from the second.
        assertEquals(game.getString(R.string.score) + " 4", text(game, R.id.tbScore));
    }

    @Test
    public void sixMissesLoseAndYesStartsNewGameWithStreakReset() {
        Ahorcado game = afterOneWin(startGame(1));
        String word = word(game);
        String miss = missing(word);
        // Five misses leave the game running and show no dialog.
        for (int i = 0; i < 5; i++) {
            guess(game, miss);
        }
        assertTrue(inputEnabled(game));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        guess(game, miss);
        assertTrue(inputDisabled(game));
        // A loss reveals the whole word, upper-cased and spaced, and switches the label to
        // finalScore with the streak of 1.
        assertEquals(spaced(word.toUpperCase()), text(game, R.id.textView7));
        assertEquals(game.getString(R.string.finalScore) + " 1", text(game, R.id.tbScore));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click before the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inputEnabled(game));
        assertEquals(game.getString(R.string.score) + " 0", text(game, R.id.tbScore));
        assertEquals(shown(word(game), ""), text(game, R.id.textView7));
        assertEquals("", text(game, R.id.textView9));
        assertEquals(R.drawable.ahorcado1, image(game));
    }

    @Test
    public void noLeavesLostGameUntilNextNewGameResetsStreak() {
        Ahorcado game = afterOneWin(startGame(2));
        String word = word(game);
        lose(game);
        // The negative button closes the dialog without starting a new word.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inputDisabled(game));
        assertEquals(spaced(word.toUpperCase()), text(game, R.id.textView7));
        assertEquals(game.getString(R.string.finalScore) + " 2", text(game, R.id.tbScore));

        shadowOf(game).clickMenuItem(R.id.menu_newgame);
        // The streak is still reset, but only when the next word is started from the menu.
        assertEquals(game.getString(R.string.score) + " 0", text(game, R.id.tbScore));
    }

    @Test
    public void recreatingKeepsWordRowsMissesAndScore() {
        ActivityController<Ahorcado> controller = startGame(2);
        Ahorcado game = afterOneWin(controller);
        String word = word(game);
        // One hit and one miss leave a state with rows, a misses entry and ahorcado2 that is not
        // the starting state.
        guess(game, "" + word.charAt(1));
        guess(game, missing(word));
        String[] before = new String[ROWS.length];
        for (int i = 0; i < ROWS.length; i++) {
            before[i] = text(game, ROWS[i]);
        }
        String misses = text(game, R.id.textView9);

        // recreate() gives a new instance, so game must be reassigned before reading the views.
        game = controller.recreate().get();
        assertEquals(word, word(game));
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(before[i], text(game, ROWS[i]));
        }
        assertEquals(misses, text(game, R.id.textView9));
        assertEquals(R.drawable.ahorcado2, image(game));
        assertEquals(game.getString(R.string.score) + " 2", text(game, R.id.tbScore));
        assertTrue(inputEnabled(game));
    }

    @Test
    public void recreatingWonOrLostGameKeepsInputDisabled() {
        ActivityController<Ahorcado> won = startGame(3);
        win(won.get());
        assertTrue(inputDisabled(won.recreate().get()));
        // won.get() is the recreated instance here.
        assertEquals(won.get().getString(R.string.score) + " 3", text(won.get(), R.id.tbScore));

        ActivityController<Ahorcado> lost = startGame(3);
        lose(lost.get());
        assertTrue(inputDisabled(lost.recreate().get()));
    }
}
