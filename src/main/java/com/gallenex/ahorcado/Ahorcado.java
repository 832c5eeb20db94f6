/*
 * Runs one hangman game screen: onCreate builds the views, reads the difficulty from the launching
 * Intent and starts a round through iniciarNuevoJuego, which picks a word by device language and
 * resets the board. Each tap on the send button passes one letter through
 * comprobarLetrasIntroducidas and usarLetraEnPalabraClave. Those two update the shared fields
 * estadoPalabraClave and error and the seven history rows, and then comprobarFinJuego decides
 * whether the round is won or lost. Wins add the difficulty to a running score that carries across
 * rounds until a loss; on a loss the score and elapsed seconds are sent to a ranking server and a
 * dialog offers a new round. Round state survives recreation through onSaveInstanceState and
 * onRestoreInstanceState.
 */
package com.gallenex.ahorcado;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;

public class Ahorcado extends AppCompatActivity {

    /**
     * Number of missed letters that ends a round; it equals the last case of actualizarImagen, so
     * six misses show the final image.
     */
    private final int NMAXERRORES = 6;

    private ImageView imgStatus;
    private TextView p1, p2, p3, p4, p5, p6, p7, letrasErroneas, score;
    private EditText tbCuadro;
    /**
     * Holds p1..p7 in display order: index 6 (p7) is the current word state and the lower indexes
     * are earlier states shifted up by actualizaInterfaz.
     */
    private Vector<TextView> vectorPalabras;
    /**
     * palabraClave is the secret word as returned by the generator; estadoPalabraClave has the
     * same length, with '_' for each unguessed position except the first, which is revealed in
     * upper case from the start.
     */
    private String palabraClave, estadoPalabraClave;
    private TextView letrasUsadasLabel;
    private Button btSend;
    private WordGenerator gen;
    private Typeface type;

    private AdView ad;
    private InputMethodManager imm;

    /**
     * error counts misses in the current round, contadorOnARow is the running score, contadorFinal
     * is the score frozen at a loss, and difficultFactor is the level from the launching Intent.
     */
    private int error, contadorOnARow, contadorFinal, difficultFactor;
    private boolean win, loose;
    /**
     * Holds the start time in whole seconds while playing, and is overwritten with the elapsed
     * seconds when a round is lost.
     */
    private long gameTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        configureAdvertisements();

        // The font loaded once here is applied to the labels, the history rows and every toast.
        type = Typeface.createFromAsset(getAssets(), Constants.FONT_TYPE);

        letrasUsadasLabel = findViewById(R.id.textView8);
        letrasUsadasLabel.setTypeface(type);

        tbCuadro = findViewById(R.id.tbCuadroLetras);
        tbCuadro.setTypeface(type);
        tbCuadro.setTextColor(Color.parseColor("#769327"));

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        btSend = findViewById(R.id.btBotonUsarLetra);
        btSend.setTypeface(type);
        btSend.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Empty input only toggles the soft keyboard and plays nothing.
                if (tbCuadro.getText().toString().length() == 0) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                } else {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    // A result of 1 means the text was not exactly one character, so no letter was
                    // played and the end check is skipped.
                    if (comprobarLetrasIntroducidas(tbCuadro.getText().toString()) != 1) {
                        comprobarFinJuego();
                    }
                }
            }
        });

        contadorOnARow = 0;
        score = findViewById(R.id.tbScore);
        score.setTypeface(type);
        score.setText(getString(R.string.score) + " " + contadorOnARow);

        Bundle bundleDifficult = getIntent().getExtras();
        // The level sent by AhorcadoDifficult.startGame; it is also the number of points each win
        // adds.
        difficultFactor = bundleDifficult.getInt("difficult");

        loose = false;

        gen = new WordGenerator();
        // Start time in seconds; it is reset only after a loss, so the measured time spans every
        // round of a scoring streak.
        gameTime = System.currentTimeMillis()/1000;

        // When the activity is recreated, onRestoreInstanceState runs after this and replaces the
        // fresh round with the saved one.
        iniciarNuevoJuego();
    }

    // Variables del juego y creacion interfaz de usuario.
    public void iniciarNuevoJuego() {

        // Resets the image and the history rows and draws a new word, but clears the score only
        // when the previous round was lost; a round started from the menu after a win or mid-round
        // keeps the score.
        imgStatus = findViewById(R.id.ahorcadoImage);
        imgStatus.setImageResource(R.drawable.ahorcado1);

        p1 = findViewById(R.id.textView1);
        p2 = findViewById(R.id.textView2);
        p3 = findViewById(R.id.textView3);
        p4 = findViewById(R.id.textView4);
        p5 = findViewById(R.id.textView5);
        p6 = findViewById(R.id.textView6);
        p7 = findViewById(R.id.textView7);

        textViewToVector();

        letrasErroneas = findViewById(R.id.textView9);
        letrasErroneas.setText("");

        palabraClave = seleccionarPalabraClave();
        inicializarJuego(palabraClave);

        // Only after a loss are the streak score and the timer reset; loose is then cleared so the
        // flag marks only the next loss.
        if (loose) {
            gameTime = System.currentTimeMillis()/1000;
            contadorOnARow = 0;
            loose = false;
            score.setText(getString(R.string.score) + " " + contadorOnARow);
        }
    }

    private void textViewToVector(){
        // Creamos un vector con las referencias a los TextView de cada palabra.
        vectorPalabras = new Vector<TextView>();
        vectorPalabras.add(p1);
        vectorPalabras.add(p2);
        vectorPalabras.add(p3);
        vectorPalabras.add(p4);
        vectorPalabras.add(p5);
        vectorPalabras.add(p6);
        vectorPalabras.add(p7);
    }

    // Seleccionar la palabra clave para el juego.
    private String seleccionarPalabraClave() {

        // Matches on the language's own display name in the default locale, lowercased; for
        // example, a Spanish device yields "español".
        String language = Locale.getDefault().getDisplayLanguage().toLowerCase();

        int lang;

        switch (language){
            // The non-ASCII literals depend on the source being compiled as UTF-8.
            case "español":{
                lang = 0;
                break;
            }
            case "polski":{
                lang = 2;
                break;
            }
            case "português":{
                lang = 3;
                break;
            }
            case "deutsch":{
                lang = 1;
                break;
            }
            default:{
                lang = -1;
                break;
            }
        }

        // Maps the language to the generator's first argument: Spanish 1, German 3, Polish 4,
        // Portuguese 5, and any other language 2.
        switch (lang){
            case 0:{
                return gen.generateNewWord(1, difficultFactor);
            }
            case 1:{
                return gen.generateNewWord(3, difficultFactor);
            }
            case 2:{
                return gen.generateNewWord(4, difficultFactor);
            }
            case 3:{
                return gen.generateNewWord(5, difficultFactor);
            }
            default:{
                return gen.generateNewWord(2, difficultFactor);
            }
        }
    }

    // Inicializar las variables - (Reglas Juego)
    private void inicializarJuego(String palabraInicializar) {

        // Clears all seven history rows before the new state is written to p7.
        for (TextView t : vectorPalabras) {
            t.setTypeface(type);
            setTextWords(t, "");
        }

        tbCuadro.setEnabled(true);
        btSend.setEnabled(true);

        error = 0;
        win = false;

        StringBuilder sb = new StringBuilder();
        // Builds length minus one underscores because the first letter is shown from the start;
        // for example, "casa" becomes "C___".
        for (int i = 0; i < palabraInicializar.length() - 1; i++) {
            sb.append("_");
        }

        estadoPalabraClave = palabraInicializar.toUpperCase().charAt(0) + sb.toString();
        setTextWords(p7, estadoPalabraClave.toUpperCase());
    }

    // Comprobar errores del usuario
    private int comprobarLetrasIntroducidas(String str) {
        // This local shadows the miss-counting field; it returns 0 when one character was played
        // and 1 otherwise, and the input is cleared either way.
        int error = 0;
        if (str.length() == 1) {
            usarLetraEnPalabraClave(str.charAt(0));
        } else {
            showToast(getString(R.string.toastErrorLetterTyped));
            error = 1;
        }
        tbCuadro.setText("");
        return error;
    }

    // Comprobar letra si esta en palabra clave
    private void usarLetraEnPalabraClave(char letra) {
        // The match is exact per character, so the typed letter's case must agree with
        // palabraClave.
        if (palabraClave.contains(String.valueOf(letra))) {

            showToast(getString(R.string.toastGood));

            char[] estado = estadoPalabraClave.toCharArray();
            char[] palabra = palabraClave.toCharArray();

            // Fills every position that holds the letter and is still '_'; position 0 is never
            // '_', so the first letter stays as inicializarJuego set it.
            for (int i = 0; i < palabraClave.length(); i++) {
                if (palabra[i] == letra) {
                    if (estado[i] == '_') {
                        estado[i] = letra;
                    }
                }
            }
            estadoPalabraClave = new String(estado);
            // Each correct guess scrolls the history up one row, so p7 always shows the newest
            // state.
            if(!win) { actualizaInterfaz(); }
        } else {
            // Earlier guesses are not checked, so repeating a missed letter appends it again and
            // costs another error.
            letrasErroneas.setText(letrasErroneas.getText().toString() + " " + letra);
            error++;
            actualizarImagen(error);
            showToast(getString(R.string.toastNewAtempt));
        }
    }

    // Comprobar gane o pierde el jugador.
    private void comprobarFinJuego() {
        // Compared in lower case because estadoPalabraClave starts with an upper-case first
        // letter.
        if (estadoPalabraClave.toLowerCase().equals(palabraClave.toLowerCase())) {
            showToast(getString(R.string.toastYouWin) + " " + palabraClave + ". ");
            showToast(getString(R.string.toastYouWin2));
            win = true;
            tbCuadro.setEnabled(false);
            btSend.setEnabled(false);
            // The score grows by the level; for example, two wins at level 3 give 6.
            contadorOnARow+=difficultFactor;
            score.setText(getString(R.string.score)+" "+ contadorOnARow);
        } else {
            // The win flag keeps a round that is already won from being judged as lost.
            if (!win) {
                if (error >= NMAXERRORES){

                    // Turns the start timestamp into elapsed seconds; for example, a start of 1000
                    // and a current time of 1120 give 120.
                    gameTime = System.currentTimeMillis()/1000 - gameTime;
                    contadorFinal = contadorOnARow;
                    if (checkThereIsConnection()) {
                        // Sends a query string such as "score=6&time=120" on a background thread;
                        // the round ends the same way whether or not it is sent.
                        new AddGameToRanking().execute("score=" + contadorFinal + "&time=" + gameTime);
                    }

                    showToast(getString(R.string.toastYouLoose) + " " + palabraClave);
                    showToast(getString(R.string.finalScore)+" "+contadorFinal);
                    score.setText(getString(R.string.finalScore)+" "+ contadorFinal);

                    tbCuadro.setEnabled(false);
                    btSend.setEnabled(false);
                    // Puts the whole word into the history so the player sees it before the
                    // dialog.
                    estadoPalabraClave = palabraClave;

                    actualizaInterfaz();

                    // Marks the loss so that the next iniciarNuevoJuego resets the score and the
                    // timer.
                    loose = true;

                    createPopUp();
                }
            }
        }
    }

    // Funcion para establecer el texto a cada palabra
    public void setTextWords(TextView tv, String str) {
        // Spaces out each character; for example, "C__A" becomes "C _ _ A ", the format the
        // history rows use.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            sb.append(" ");
        }
        tv.setText(sb.toString());
    }

    // Funcion para obtener el texto de cada palabra
    public String getTextWord(TextView tv) {
        // Reverses setTextWords by dropping every space; for example, "C _ _ A " gives "C__A".
        StringBuilder sb = new StringBuilder();
        String str = tv.getText().toString();

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != ' ') {
                sb.append(str.charAt(i));
            }

        }
        return sb.toString();
    }

    /**
     * The message shows contadorOnARow, which still holds the final score because it is reset only
     * when the next round starts.
     */
    private void createPopUp(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.popUpContent)+" "+ contadorOnARow +". "+getString(R.string.popUpContent2));

        // Yes starts a new round, which also resets the score because loose is already set; No
        // leaves the input disabled until a new game is chosen from the menu.
        builder.setPositiveButton(getString(R.string.popUpYes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                iniciarNuevoJuego();
            }
        });
        builder.setNegativeButton(getString(R.string.popUpNo), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { }
        });

        builder.show();
    }

    /**
     * Returns false and shows a toast when there is no active network; it does not test whether
     * the server can be reached.
     */
    private boolean checkThereIsConnection() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            showToast(getString(R.string.connection_message));
            return false;
        }
        return true;
    }

    public class AddGameToRanking extends AsyncTask<String, Object, Object> {

        @Override
        protected Object doInBackground(String... params) {
            // params[0] is the finished query string built in comprobarFinJuego; only the response
            // code is read, and it is only logged.
            String url = "http://ranking.example/addAhorcadoResult.php?"+params[0];

            Log.d("appLog", url);

            try {
                URL url1 = new URL(url);
                Log.d("appLog", "1");
                HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                // Gives up connecting after 9 seconds; an IOException ends the task with no result
                // and no message.
                conn.setConnectTimeout(9000);
                conn.setDoInput(true);
                Log.d("appLog", "2");
                conn.connect();

                int respuesta = conn.getResponseCode();
                Log.d("appLogSending", ""+respuesta);

                Log.d("appLog", "3");
                //Disconnect
                conn.disconnect();
            } catch (IOException e) {}
            return null;
        }
    }

    private void actualizaInterfaz() {
        // Shifts the rows up: each row takes the next one's text, the oldest text in p1 is
        // dropped, and p7 gets the current state spaced out.
        vectorPalabras.get(0).setText(vectorPalabras.get(1).getText());
        vectorPalabras.get(1).setText(vectorPalabras.get(2).getText());
        vectorPalabras.get(2).setText(vectorPalabras.get(3).getText());
        vectorPalabras.get(3).setText(vectorPalabras.get(4).getText());
        vectorPalabras.get(4).setText(vectorPalabras.get(5).getText());
        vectorPalabras.get(5).setText(vectorPalabras.get(6).getText());
        setTextWords(vectorPalabras.get(6), estadoPalabraClave.toUpperCase());
    }

    private void actualizarImagen(int error){
        // Miss counts 0 to 6 select images 1 to 7; any other value leaves the image unchanged.
        switch (error){
            case 0:{
                imgStatus.setImageResource(R.drawable.ahorcado1);
                break;
            }
            case 1:{
                imgStatus.setImageResource(R.drawable.ahorcado2);
                break;
            }
            case 2:{
                imgStatus.setImageResource(R.drawable.ahorcado3);
                break;
            }
            case 3:{
                imgStatus.setImageResource(R.drawable.ahorcado4);
                break;
            }
            case 4:{
                imgStatus.setImageResource(R.drawable.ahorcado5);
                break;
            }
            case 5:{
                imgStatus.setImageResource(R.drawable.ahorcado6);
                break;
            }
            case 6:{
                imgStatus.setImageResource(R.drawable.ahorcado7);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Starts a new round at once, even mid-round; the score resets only if the last round
            // was lost.
            case R.id.menu_newgame:
                iniciarNuevoJuego();
                break;
            case R.id.menu_share:
                shareApp();
                break;

            default:
                break;
        }
        return true;
    }

    public void shareApp() {
        String shareBody = getString(R.string.share_MenuMessageContent);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_MenuMessageSubject));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_MenuMessageTittle)));
    }

    public void configureAdvertisements() {
        ad = new AdView(this);
        ad.setAdUnitId(Constants.AD_BANNER);
        ad.setAdSize(AdSize.BANNER);
        AdRequest.Builder builder = new AdRequest.Builder();

        // Caps ad content at the "T" rating before the request is built.
        builder.setMaxAdContentRating("T");

        AdRequest ga = builder.build();

        ad.loadAd(ga);

        LinearLayout l = findViewById(R.id.layoutInferior);
        // The banner is added to the bottom layout from code, so each onCreate adds a new one.
        l.addView(ad);
    }

    private void showToast(String toastText){

        LayoutInflater inflater = getLayoutInflater();
        // Inflates the custom toast layout so the message uses the game's typeface; each call
        // builds a new Toast.
        View layout = inflater.inflate(R.layout.toast_layout,
                findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.text);
        text.setText(toastText);
        text.setTypeface(type);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in configureAdvertisements.
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves every piece of round state, including the spaced text of all seven rows, so
        // recreation resumes the same round.
        outState.putString("Cuadro", tbCuadro.getText().toString());
        outState.putString("palabraClave", palabraClave);
        outState.putString("estadoPalabraClave", estadoPalabraClave);
        outState.putString("p1", p1.getText().toString());
        outState.putString("p2", p2.getText().toString());
        outState.putString("p3", p3.getText().toString());
        outState.putString("p4", p4.getText().toString());
        outState.putString("p5", p5.getText().toString());
        outState.putString("p6", p6.getText().toString());
        outState.putString("p7", p7.getText().toString());
        outState.putString("letrasErroneas", letrasErroneas.getText().toString());
        outState.putInt("error", error);
        outState.putBoolean("win", win);
        outState.putBoolean("loose", loose);
        outState.putInt("Score",contadorOnARow);
        outState.putInt("contadorAux", contadorFinal);
        outState.putInt("difficultFactor", difficultFactor);
        outState.putString("ScoreText", score.getText().toString());
        outState.putLong("gameTime", gameTime);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has started a fresh round, so these values replace it; each key must
        // match the one used in onSaveInstanceState.
        tbCuadro.setText(savedInstanceState.getString("Cuadro"));
        palabraClave = savedInstanceState.getString("palabraClave");
        estadoPalabraClave = savedInstanceState.getString("estadoPalabraClave");
        p1.setText(savedInstanceState.getString("p1"));
        p2.setText(savedInstanceState.getString("p2"));
        p3.setText(savedInstanceState.getString("p3"));
        p4.setText(savedInstanceState.getString("p4"));
        p5.setText(savedInstanceState.getString("p5"));
        p6.setText(savedInstanceState.getString("p6"));
        p7.setText(savedInstanceState.getString("p7"));
        letrasErroneas.setText(savedInstanceState.getString("letrasErroneas"));
        error = savedInstanceState.getInt("error");
        win = savedInstanceState.getBoolean("win");
        loose = savedInstanceState.getBoolean("loose");
        contadorOnARow = savedInstanceState.getInt("Score");
        contadorFinal = savedInstanceState.getInt("contadorAux");
        difficultFactor = savedInstanceState.getInt("difficultFactor");
        score.setText(savedInstanceState.getString("ScoreText"));
        gameTime = savedInstanceState.getLong("gameTime");
        // A finished game keeps its input disabled, as comprobarFinJuego left it.
        tbCuadro.setEnabled(!win && !loose);
        btSend.setEnabled(!win && !loose);

        // Redraws the image for the restored miss count.
        actualizarImagen(error);
    }
}
