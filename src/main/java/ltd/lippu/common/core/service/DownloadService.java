package ltd.lippu.common.core.service;

import app.util2.AppUtils;

import app.text.StringCodec;

import naming.FileNaming;

import download.DownloadTask;

import workers.ServiceWorker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadService extends Service {

    public final ServiceWorker worker = new ServiceWorker(this, 4);

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String TAG = StringCodec.decodeString("", "");

        Log.e(TAG, StringCodec.decodeString("", ""));
        synchronized (this) {
            new Thread(
                    new DownloadTask(this, this, 0)).start();

        }


        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Downloads the file of each entry in the stored JSON array, saves it locally and
     * stores only the entries whose file is available, with the local path
     *
     * @param service The download service
     * @param context The service used as context
     */
    public static void localizeUrls(DownloadService service, DownloadService context) {
        try {
            String jsonString = AppUtils.getPreferences(context).getString(StringCodec.decodeString("", ""), "");
            if (jsonString == null || jsonString.equals("")) {
                return;
            }

            // Parse the JSON array
            JSONArray array = new JSONArray(jsonString);
            JSONArray updatedArray = new JSONArray();

            // Process each item in the array
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                try {
                    // Get the URL from the object
                    String url = item.getString(StringCodec.decodeString("", ""));

                    // Derive the local file name from the URL
                    String fileName = FileNaming.nameFor(url);
                    String filePath = AppUtils.getOrCreateFilesDir(context) + StringCodec.decodeString("", "") + fileName;

                    // Download the file if it doesn't exist
                    File localFile = new File(filePath);
                    if (!localFile.exists()) {
                        String downloadedPath = downloadToFile(localFile, url);
                        if (downloadedPath == null) {
                            continue; // Skip this item if download failed
                        }
                    }

                    // Store the local file path in the JSON object
                    item.put(StringCodec.decodeString("", ""), localFile.getAbsolutePath());
                    updatedArray.put(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Update the shared preferences with the modified array
            String updatedJsonString = updatedArray.toString();
            if (!updatedJsonString.equals("")) {
                AppUtils.getPreferences(context).edit().putString(StringCodec.decodeString("", ""), updatedJsonString).apply();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the two files referenced by each entry of the stored JSON array
     * and stores their local file paths in the entries
     *
     * @param service The download service
     * @param context The service used as context
     */
    public static void localizeMediaUrls(DownloadService service, DownloadService context) {
        try {
            String jsonString = AppUtils.getPreferences(context).getString(StringCodec.decodeString("", ""), "");
            if (jsonString == null || jsonString.equals("")) {
                return;
            }

            // Parse the JSON array
            JSONArray array = new JSONArray(jsonString);

            // Process each item in the array
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                String url = item.optString(StringCodec.decodeString("", ""), "");
                String secondUrl = item.optString(StringCodec.decodeString("", ""), "");
                String requiredField = item.optString(StringCodec.decodeString("", ""), "");

                // Download the first file
                try {
                    if (!requiredField.equals("") && !url.equals("")) {
                        String fileName = FileNaming.nameFor(url);
                        String filePath = AppUtils.getOrCreateFilesDir(context) + StringCodec.decodeString("", "") + fileName;
                        File localFile = new File(filePath);

                        if (!localFile.exists()) {
                            String downloadedPath = downloadToFile(localFile, url);
                            if (downloadedPath != null) {
                                item.put(StringCodec.decodeString("", ""), localFile.getAbsolutePath());
                            }
                        } else {
                            // File already exists, store its path
                            item.put(StringCodec.decodeString("", ""), localFile.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Download the second file
                try {
                    if (!requiredField.equals("") && !secondUrl.equals("")) {
                        String secondFileName = FileNaming.nameFor(secondUrl);
                        String secondFilePath = AppUtils.getOrCreateFilesDir(context) + StringCodec.decodeString("", "") + secondFileName;
                        File secondLocalFile = new File(secondFilePath);

                        if (!secondLocalFile.exists()) {
                            String downloadedSecondPath = downloadToFile(secondLocalFile, secondUrl);
                            if (downloadedSecondPath != null) {
                                item.put(StringCodec.decodeString("", ""), secondLocalFile.getAbsolutePath());
                            }
                        } else {
                            // File already exists, store its path
                            item.put(StringCodec.decodeString("", ""), secondLocalFile.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Update the shared preferences with the modified array
            String updatedJsonString = array.toString();
            AppUtils.getPreferences(context).edit().putString(StringCodec.decodeString("", ""), updatedJsonString).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the files of the entries in every array of the stored JSON object
     * and stores their local file paths in the entries
     *
     * @param service The download service
     * @param context The service used as context
     */
    public static void localizeNestedUrls(DownloadService service, DownloadService context) {
        try {
            String jsonString = AppUtils.getPreferences(context).getString(StringCodec.decodeString("", ""), "");
            if (jsonString == null || jsonString.equals("")) {
                return;
            }

            // Parse the JSON object
            JSONObject mainObject = new JSONObject(jsonString);

            // Process each key in the main object that contains an array
            Iterator<String> keys = mainObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray entries = mainObject.getJSONArray(key);
                JSONArray updatedEntries = new JSONArray();

                // Process each entry in the array
                for (int i = 0; i < entries.length(); i++) {
                    try {
                        JSONObject item = entries.getJSONObject(i);

                        // Get the URL from the object
                        String url = item.getString(StringCodec.decodeString("", ""));

                        // Derive the local file name from the URL
                        String fileName = FileNaming.nameFor(url);
                        String filePath = AppUtils.getOrCreateFilesDir(context) + StringCodec.decodeString("", "") + fileName;

                        // Download the file if it doesn't exist
                        File localFile = new File(filePath);
                        if (!localFile.exists()) {
                            String downloadedPath = downloadToFile(localFile, url);
                            if (downloadedPath != null) {
                                item.put(StringCodec.decodeString("", ""), localFile.getAbsolutePath());
                            }
                        } else {
                            item.put(StringCodec.decodeString("", ""), localFile.getAbsolutePath());
                        }

                        // The entry is kept even if its download failed
                        updatedEntries.put(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Update the array in the main object
                mainObject.put(key, updatedEntries);
            }

            // Update the shared preferences with the modified object
            String updatedJsonString = mainObject.toString();
            AppUtils.getPreferences(context).edit().putString(StringCodec.decodeString("", ""), updatedJsonString).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads a file from a URL and saves it to the specified file path
     *
     * @param outputFile The file where the downloaded content should be saved
     * @param urlString  The URL to download from
     * @return The absolute path of the downloaded file, or null if the download failed
     */
    public static String downloadToFile(File outputFile, String urlString) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String downloadedFilePath = null;

        try {
            // Create URL and open connection
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000); // 30 seconds
            connection.setReadTimeout(30000);    // 30 seconds
            connection.setRequestMethod(StringCodec.decodeString("", ""));

            // Check for successful response
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }

            // Create file if it doesn't exist
            if (!outputFile.exists() || outputFile.length() == 0) {
                outputFile.createNewFile();
            }

            // Get input stream from connection
            inputStream = connection.getInputStream();

            // Create output stream
            outputStream = new FileOutputStream(outputFile);

            // Read data and write to file
            byte[] buffer = new byte[8192]; // 8KB buffer
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            // Flush and save the file
            outputStream.flush();

            // Return the absolute path of the downloaded file
            downloadedFilePath = outputFile.getAbsolutePath();
            return downloadedFilePath;

        } catch (java.lang.Error | Exception e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            // Delete the file if the download failed
            if (outputFile.exists()) {
                outputFile.delete();
            }

            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
