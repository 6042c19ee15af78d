/*
 * Parses a space-separated text stream into a BodyData. Each line becomes one row of 25 string
 * parameters, indexed by a key built from its first two numbers rounded up. The reader is closed
 * in every case, and an IOException is only printed.
 */
package com.calririx.vicloth2.unity.component;

import com.calririx.vicloth2.unity.model.BodyData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class BodyDataUtils {
    public static BodyData readBodyDataFromIn(InputStream in) {
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader bf = new BufferedReader(isr);
        BodyData data = new BodyData();
        Map<String, Integer> info = new HashMap<>();
        String[][] paramter = new String[7140][25];//每行25个参数
        int i = 0;
        String content;
        try {
            while ((content = bf.readLine()) != null) {
                String[] datas = content.split(" ");
                // Ceiling rounding maps "1.2" to 2 and "-3.5" to -3, so that line's key is "2-3".
                int key1 = (int) Math.ceil(Float.parseFloat(datas[0]));//向上取整
                int key2 = (int) Math.ceil(Float.parseFloat(datas[1]));//向上取整
                String key = String.valueOf(key1) + String.valueOf(key2);
                // A later line with the same key replaces the earlier row index.
                info.put(key, i);
                // Columns 2 to 26 are copied, so each line needs at least 27 fields and the stream
                // at most 7140 lines.
                System.arraycopy(datas, 2, paramter[i], 0, 25);
                i++;
            }
            // These setters are skipped if reading throws, so the BodyData returned then has
            // neither info nor parameters set.
            data.setInfo(info);
            data.setParamter(paramter);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
