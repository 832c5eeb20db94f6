/*
 * Each test gets a fresh HTTP server on a free loopback port and points http.proxyPort at it, then
 * plays a game to a loss and polls the results the server has recorded. The online case checks the
 * sent score and time, and the offline case checks the toast and that nothing arrives.
 */
package com.gallenex.ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import ranking.RankingServer;

/** A lost game goes to the ranking stand-in, reached through the proxy setting that pom.xml gives. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    private RankingServer server;
    private String proxyPort;

    @Before
    public void startRanking() throws Exception {
        // Port 0 lets the system pick a free port; getPort gives the one actually bound.
        server = new RankingServer(0);
        // setProperty returns the old value, which stopRanking puts back.
        proxyPort = System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @After
    public void stopRanking() {
        System.setProperty("http.proxyPort", proxyPort);
        server.stop();
    }

    private void waitForResult(long millis) throws InterruptedException {
        // Polls every 50 ms until a result arrives or the time runs out, and returns quietly on
        // timeout so the assertions that follow decide the test.
        long deadline = System.currentTimeMillis() + millis;
        while (server.getResults().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }

    @Test
    public void lostGameSendsScoreAndTime() throws Exception {
        Ahorcado game = AhorcadoTest.afterOneWin(AhorcadoTest.startGame(2));
        AhorcadoTest.lose(game);
        waitForResult(10000);
        assertEquals(1, server.getResults().size());
        Map<String, String> result = server.getResults().get(0);
        // The streak of 2 comes from one medium win before the loss.
        assertEquals("2", result.get("score"));
        assertTrue(Long.parseLong(result.get("time")) >= 0);
    }

    @Test
    public void offlineLossShowsConnectionMessageAndSendsNothing() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the game is expected to show the connection toast instead of
        // sending.
        shadowOf(cm).setActiveNetworkInfo(null);
        Ahorcado game = AhorcadoTest.startGame(1).get();
        AhorcadoTest.lose(game);
        assertTrue(ShadowToast.showedCustomToast(game.getString(R.string.connection_message), R.id.text));
        // A short wait gives any request time to arrive before checking that none came.
        waitForResult(1000);
        assertTrue(server.getResults().isEmpty());
    }
}
