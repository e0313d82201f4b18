/*
 * Logging helper that writes every message to Android's error log under the tag mylog and repeats
 * the tag as a prefix. formatException builds a report from the app's version name and the
 * exception's stack trace. The other methods all route through logError or logPair, and flush does
 * nothing.
 */
package app.render;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorLogger {
    final String tag;

    public ErrorLogger() {
        this.tag = "mylog";
    }

    public String formatException(final Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("Exception|Error in  \n");
        String packageVersion = null;
        try {
            // If the package info lookup throws, its stack trace is printed and the version line
            // is left out of the report.
            packageVersion = "Version:  " + GameApp.getAppContext().getPackageManager().getPackageInfo(GameApp.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageVersion != null) {
            sb.append("appVersion:");
            sb.append(packageVersion);
            sb.append("\n");
        }
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            String trace = sw.toString();
            // Keep only the trace from the root cause on, if there is one
            int cbIndex = Math.max(0, trace.indexOf("Caused by"));
            sb.append(sw.toString().substring(cbIndex));
        }
        return sb.toString();
    }

    public void logError(final String msg) {
        Log.e(this.tag, this.tag + ":" + msg);
    }

    public void flush() {
    }

    public void logPair(final String item1, final String item2) {
        Log.e(this.tag, this.tag + ":" + item1 + item2);
    }

    public void logException(final Throwable exception) {
        // The current thread's name stands in as the location that prefixes the report.
        logExceptionIn(exception, Thread.currentThread().getName());
    }

    public void logExceptionIn(Throwable exception, String location) {
        logError(location + "  " + formatException(exception));
    }

    public void logWithTag(final String tag, final String msg) {
        logPair(tag, msg);
    }

    /**
     * Informational messages also go out at error level, through logError.
     */
    public void logInfo(final String msg) {
        logError(msg);
    }
}
