package com.calleto.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import daily.fitness.body.exercise.R;

/**
 * Reads the ad config: the downloaded copy (files/ads_config.json) when there is one, else the
 * one shipped in res/raw/ads_config.json. An unreadable config reads as empty.
 */
public class ConfigReader {
    public static final String FILE_NAME = "ads_config.json";

    public static JSONObject read(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getResources().openRawResource(R.raw.ads_config)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            DebugLog.log("ConfigReader", "no ad config", e);
            return new JSONObject();
        }
    }
}
