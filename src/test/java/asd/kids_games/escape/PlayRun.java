/*
 * Makes no assertions. It starts a local StubServer holding a rates entry, a promo list and a
 * small JPEG, points the settings at it, and draws frames until the room has loaded. Each screen
 * is printed only when its text changes. Then it taps each "x,y" pair from the taps property and
 * prints the screen once 60 more frames have been drawn. widgets finds a screen's widgets by
 * reflection, and label finds a widget's text the same way.
 */
package asd.kids_games.escape;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import app.render.GestureScreen;
import app.render.Settings;
import app.render.Widget;
import app.render.stub.StubServer;

/**
 * The start command (README): starts the game as the host does, with the server stand-in on this
 * machine, and prints each screen that shows with its widgets; -Dtaps="x,y x,y" taps pixels.
 * Its name keeps it out of the test suite: run it with -Dtest=PlayRun.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRun {

    @Test
    public void play() throws Exception {
        StubServer server = new StubServer();
        server.rates.add("Children's room 12");
        server.put("promo_apps.txt", "asd.kids_games.promoted\n".getBytes("UTF-8"));
        server.put("asd.kids_games.promoted.jpg", promoImage());
        server.start();
        Settings.writeString("servers", RuntimeEnvironment.getApplication(), server.setting());
        GameDriver game = new GameDriver();
        String shown = "";
        // Each round calls until with an always-false condition and a limit of 1. That draws
        // exactly one frame and sleeps about 10 ms, so 3000 rounds give the load about 30 s.
        // Passing shown back in suppresses repeated output.
        for (int i = 0; i < 3000 && !(game.screen() instanceof GameScreen && game.renderer.meshLoader.isIdle()); i++) {
            game.until(() -> false, 1);
            shown = print(game, shown);
        }
        game.frames(2);
        // Passing an empty string forces the loaded screen to print.
        print(game, "");
        String taps = System.getProperty("taps", "").trim();
        // An empty property yields no taps. Otherwise pairs are split on whitespace, and a pair
        // without a comma makes xy[1] throw ArrayIndexOutOfBoundsException.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            String[] xy = tap.split(",");
            System.out.println("> tap " + tap);
            game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            game.until(() -> false, 60);
            print(game, "");
        }
        game.finish();
        server.stop();
    }

    static byte[] promoImage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Prints the current screen and its widgets when the text differs from what was shown. */
    static String print(GameDriver game, String shown) throws Exception {
        GestureScreen screen = game.screen();
        StringBuilder text = new StringBuilder("Screen " + screen.getClass().getSimpleName() + "\n");
        for (Widget widget : widgets(screen)) {
            text.append(String.format("  %s at (%.2f, %.2f) size %.2f x %.2f%s%n", widget.getClass().getSimpleName(),
                    widget.x, widget.y, widget.width, widget.height, label(widget)));
        }
        if (screen instanceof GameScreen && game.activity.level != null) {
            text.append("  room: zone ").append(game.activity.level.room.overlay == null ? "none" : "open")
                    .append(", inventory ").append(game.activity.level.room.activeItems.size()).append('\n');
        }
        String now = text.toString();
        if (!now.equals(shown)) {
            System.out.print(now);
        }
        return now;
    }

    static ArrayList<Widget> widgets(Object holder) throws Exception {
        ArrayList<Widget> found = new ArrayList<>();
        // Walks from the runtime class up to, but not including, Object, so inherited fields count
        // too. setAccessible opens private ones. Only widgets held directly in a field or as
        // direct elements of a Collection are found; arrays and maps are not searched.
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(holder);
                // contains uses equals, so a widget held both in a field and in a list is listed
                // once.
                if (value instanceof Widget && !found.contains(value)) {
                    found.add((Widget) value);
                } else if (value instanceof Collection) {
                    for (Object item : (Collection<?>) value) {
                        if (item instanceof Widget && !found.contains(item)) {
                            found.add((Widget) item);
                        }
                    }
                }
            }
        }
        return found;
    }

    /** The widget's own text, else the text of its text texture, else whether it shows an image. */
    static String label(Widget widget) throws Exception {
        for (Object holder : new Object[]{widget, widget.textNode == null ? null : widget.textNode.texture}) {
            // A null holder gives a null type, so a widget without a text node skips straight to
            // the next holder.
            for (Class<?> type = holder == null ? null : holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Only a field named text of exactly type String counts. The widget's own
                    // field is tried before the texture's, and a subclass field before a
                    // superclass one; the first non-null value wins.
                    if (field.getName().equals("text") && field.getType() == String.class) {
                        field.setAccessible(true);
                        if (field.get(holder) != null) {
                            return " \"" + field.get(holder) + "\"";
                        }
                    }
                }
            }
        }
        // With no text found, a texture on the text node is reported as an image.
        return widget.textNode != null && widget.textNode.texture != null ? " [image]" : "";
    }
}
