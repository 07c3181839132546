/*
 * Loads a named class-path resource whole into memory and parses it as one JSON object. A missing
 * name throws a resource-not-found error, and text that is not a JSON object throws an IOException
 * wrapping the parse error.
 */
package com.selvator.aerobicexercise.data;

import android.content.res.Resources;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JSON file bundled on the class path.
 */
public class RawJsonReader {

    public static JSONObject readJson(String name) throws IOException {
        InputStream in = RawJsonReader.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new Resources.NotFoundException(name);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1, copying only the n bytes actually
            // read each time.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (JSONException e) {
            throw new IOException(name + " is not JSON", e);
        } finally {
            // Runs on every exit, including a parse failure.
            in.close();
        }
    }
}
