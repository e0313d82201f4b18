/*
 * Wraps SharedPreferences for typed reads and writes. The reads look in the "settingsMessage" file
 * first and fall back to "settings", except readBoolean, which looks only in "settingsMessage".
 * Every write goes to "settingsMessage", so a written value hides any value under the same key in
 * "settings". A missing key gives false, 0 or null depending on the method.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class Settings {

    /**
     * A stored false and a missing key both return false.
     */
    public static Boolean readBoolean(String name, Context context) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getBoolean(name,false);
        else
            return false;
    }

    public static float readFloat(String name, Context context) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getFloat(name,0f);
        settings = context.getSharedPreferences("settings",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getFloat(name,0f);
        else
            return 0;
    }

    /**
     * A missing key returns 0, which cannot be told apart from a stored 0; readInteger returns
     * null instead.
     */
    public static int readInt(String name, Context context) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getInt(name,0);
        settings = context.getSharedPreferences("settings",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getInt(name,0);
        else
            return 0;
    }

    public static Integer readInteger(String name, Context context) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getInt(name,0);
        settings = context.getSharedPreferences("settings",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getInt(name,0);
        else
            return null;
    }

    public static String readString(String name, Context context) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getString(name,null);
        settings = context.getSharedPreferences("settings",Context.MODE_PRIVATE);
        if (settings.contains(name))
            return settings.getString(name,null);
        else
            return null;
    }

    public static void writeBoolean(String name, Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read straight after this call sees the new value.
     */
    public static void writeInt(String name, Context context, int value) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public static void writeString(String name, Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences("settingsMessage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, value);
        editor.apply();
    }
}
