package app.render;

import android.app.Activity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Copies ad settings files from the servers in source.servers into the app's files directory.
 */
class FileDownloader {

    final NetworkClient source;

    FileDownloader(NetworkClient source) {
        this.source = source;
    }

    // Downloads the file from the first server that delivers it
    void downloadFile(String adSettingsFileName) {
        InputStream input = null;
        BufferedInputStream bufferedInput = null;
        FileOutputStream fileOutput = null;

        // Servers are tried in order, and any exception moves on to the next. If all fail, the
        // method returns with no sign of failure.
        for (ServerEntry request : source.servers) {
            try {
                // request.host must carry the scheme, since it starts the URL.
                URL fileUrl = new URL(request.host + "/ad_settings/" + adSettingsFileName);
                Log2.debug("FileHelper", "file " + adSettingsFileName + "  -start dawnloadFile " + fileUrl);

                URLConnection urlConnection = fileUrl.openConnection();
                urlConnection.setReadTimeout(5000);  // Set timeout for reading data
                urlConnection.setConnectTimeout(10000); // Set timeout for connection

                input = urlConnection.getInputStream();
                bufferedInput = new BufferedInputStream(input, 1024 * 5);

                // The old file is removed only after a server answers with a stream, so an
                // unreachable server keeps it. A failure during copying leaves a partial file for
                // the next server to overwrite.
                File file = new File(GameApp.getAppContext().getFilesDir() + "/" + adSettingsFileName);
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                fileOutput = new FileOutputStream(file);

                byte[] buffer = new byte[1024 * 5];
                int bytesReadInCycle = 0;

                while ((bytesReadInCycle = bufferedInput.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, bytesReadInCycle);
                }

                fileOutput.flush();

                fileOutput.close();
                bufferedInput.close();

                Log2.debug("FileHelper", "file " + adSettingsFileName + "  -complete dawnloadFile " + fileUrl);
                return;

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (fileOutput != null) {
                        fileOutput.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    // Method to read text file lines into an ArrayList<String>
    ArrayList<String> readLines(String fileName, Activity context) {
        BufferedReader reader = null;
        ArrayList<String> lines = new ArrayList<>();

        try {
            reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));

            lines = new ArrayList<String>();
            String line;

            // Read each line and add to the list if it is not empty
            while ((line = reader.readLine()) != null) {
                if (!line.equalsIgnoreCase("") && line.length() != 0) {
                    lines.add(line);
                }
            }

            // Log the success message
            Log2.info("FileHelper", fileName + " read success. ");

        } catch (IOException e) {
            // Log the failure message
            Log2.error("FileHelper", "readFile " + fileName);
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return lines;
    }
}
