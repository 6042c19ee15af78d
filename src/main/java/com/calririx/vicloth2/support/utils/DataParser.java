/*
 * Reads whitespace-separated float pairs from a stream into a fixed 136-slot array, two values per
 * line, stopping at the first empty line or the end of the stream.
 */
package com.calririx.vicloth2.support.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DataParser {

    public static float[] parserFile(InputStream is) {

        // Room for 68 pairs; slots that no line fills stay 0, and IOException is only logged, so a
        // partly read array is still returned.
        float[] data = new float[136];
        String line;
        int i = 0;
        try (BufferedReader input = new BufferedReader(new InputStreamReader(is))) {
            while ((line = input.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    break;
                }
                // Only the first two space-separated fields of a line are read: "12.5 40" puts
                // 12.5 and 40 into the next two slots.
                String[] temp = line.split(" ");
                data[i] = Float.parseFloat(temp[0]);
                data[i + 1] = Float.parseFloat(temp[1]);
                i += 2;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
