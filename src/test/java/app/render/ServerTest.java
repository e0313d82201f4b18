/*
 * Runs the game against local stub servers. Each test writes the comma-joined "servers" setting
 * before building the GameDriver, then waits on the network client's future or polls with
 * game.until. The tests cover a down server, a server slower than the 2 s cutoff, text textures
 * getting ids while an exchange waits, promo files fetched only when absent on disk, and play
 * going on with the failure logged. tearDown stops every server that server() started.
 */
package app.render;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.render.stub.StubServer;
import asd.kids_games.escape.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: on start the rates exchange runs against the servers of the "servers" setting in order,
 * each cut off after 2 s; the ad settings files are fetched over HTTP when not on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Every server started through server() is kept here so tearDown can stop it even when an
     * assertion fails.
     */
    final List<StubServer> servers = new ArrayList<>();
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
        for (StubServer server : servers) {
            server.stop();
        }
    }

    StubServer server(String... rates) throws IOException {
        StubServer server = new StubServer();
        server.rates.addAll(Arrays.asList(rates));
        server.start();
        servers.add(server);
        return server;
    }

    /** A server that is down: its ports were free a moment ago and nothing listens there now. */
    String downServer() throws IOException {
        StubServer server = new StubServer();
        server.start();
        // The setting is read while the server runs; after stop it names ports where nothing
        // listens.
        String setting = server.setting();
        server.stop();
        return setting;
    }

    void start(String... settings) {
        // Written before the driver is built, so the first resume reads this list.
        Settings.writeString("servers", RuntimeEnvironment.getApplication(), String.join(",", settings));
        game = new GameDriver();
    }

    /** Waits for the rates run that the first resume starts. */
    NetworkClient ratesRun() throws Exception {
        NetworkClient client = ((GameActivity) game.activity).networkClient;
        // The future exists only once the first resume starts the run, so the test polls for it
        // before calling get.
        assertTrue(game.until(() -> client.future != null, 500));
        // Twenty seconds covers three servers tried one after another at 2 s each.
        client.future.get(20, TimeUnit.SECONDS);
        return client;
    }

    @Test
    public void ratesComeFromTheFirstServerThatAnswersInTime() throws Exception {
        StubServer slow = server("slow 1");
        slow.delayMillis = 4000;
        StubServer good = server("room 5 4.5", "room 6 3.0");
        // Order: down, then slow (4000 ms, past the 2 s cutoff), then good; only the third can
        // supply rates.
        start(downServer(), slow.setting(), good.setting());

        assertEquals(good.rates, ratesRun().rates);
        // The slow server did receive the request; its answer simply came too late.
        assertTrue(slow.received.contains("ROOMS"));
        // The good server got exactly these two commands, in this order and nothing else.
        assertEquals(Arrays.asList("DEVICE asd.kids_games.escape 0 35", "ROOMS"), good.received);
    }

    @Test
    public void aTextTextureGetsItsIdWhileTheExchangeWaitsForItsAnswer() throws Exception {
        StubServer slow = server("slow 1");
        // 1500 ms leaves a window while the exchange is still waiting for an answer.
        slow.delayMillis = 1500;
        start(slow.setting());
        NetworkClient client = ((GameActivity) game.activity).networkClient;
        assertTrue(game.until(() -> slow.received.contains("ROOMS"), 500));

        TextureManager.Texture text = TextureManager.getOrCreateTextTexture("Waiting", 20, -1, new float[1], 20);
        // Stops at whichever comes first; the next line checks that the texture id came first.
        assertTrue(game.until(() -> text.getTextureId() != null || client.future.isDone(), 1000));
        assertFalse("the exchange ended before the text got its id", client.future.isDone());
    }

    @Test
    public void filesAreFetchedOverHttpOnlyWhenMissingOnDisk() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // A real JPEG, so the fetched file can become the promo image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        // The server's promo list names a different app than the disk copy, so the chosen app
        // shows which copy was read.
        StubServer server = server().put("promo_apps.txt", "org.other.server_copy\n".getBytes())
                .put("org.other.app.jpg", jpg.toByteArray());
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        Files.write(new File(files, "promo_apps.txt").toPath(), "asd.kids_games.escape\norg.other.app\n".getBytes());
        start(server.setting());

        PromoLoader promo = game.activity.getAdControl().promo;
        assertTrue(game.until(() -> promo.image != null, 1000));
        // Taken from the disk file, where the game's own package is listed first but not chosen.
        assertEquals("org.other.app", promo.appToPromote);
        // Only the missing image was requested; the promo list already on disk was not fetched.
        assertEquals(Arrays.asList("org.other.app.jpg"), server.requested);
        assertTrue(new File(files, "org.other.app.jpg").isFile());
    }

    @Test
    public void withTheServerDownTheGameStillPlaysAndTheFailureIsLogged() throws Exception {
        start(downServer());
        // A room is started so the drag below has a view to turn.
        game.startRoom();
        assertEquals(null, ratesRun().rates);
        // Cloned so the comparison is not against the same array the drag may change.
        float[] view = game.renderer.matrices.projection.clone();
        game.drag(400, 240, 200, 240, 5);
        assertFalse("the drag turns the view", Arrays.equals(view, game.renderer.matrices.projection));
        // The failure goes to the "mylog" tag with the downloader's name and the exception type.
        assertTrue(ShadowLog.getLogsForTag("mylog").stream()
                .anyMatch(log -> log.msg.contains("GameRatesDawnloader") && log.msg.contains("ConnectException")));
    }
}
