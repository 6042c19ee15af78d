/*
 * Stateless static helpers that either write a Bitmap to a file or draw into a new Bitmap, leaving
 * the input bitmaps unchanged.
 */
package com.calririx.vicloth2.support.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：保存、叠加、水印、压缩
 */
public class BitmapUtils {

    /**
     * 保存图片：.jpg/.jpeg 存为 JPEG，其余存为 PNG，目录不存在时创建；写入失败时删掉不完整的文件
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        String name = path.toLowerCase();
        // The test is on the lower-cased path, so "a.JPG" is saved as JPEG, while "a.webp" or a
        // name with no extension is saved as PNG.
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; PNG output is lossless and ignores it.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * 前景图按比例缩放到背景图内，居中画在背景图上
     */
    public static Bitmap overlay(Bitmap bg, Bitmap fg) {
        Bitmap result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bg, 0, 0, null);
        // The smaller ratio keeps the whole foreground inside the background, enlarging or
        // shrinking it as needed. Example: a 500x500 image on a 1080x1920 background gets scale
        // 2.16 and is drawn 1080x1080 at left 0, top 420.
        float scale = Math.min((float) bg.getWidth() / fg.getWidth(), (float) bg.getHeight() / fg.getHeight());
        int width = Math.round(fg.getWidth() * scale);
        int height = Math.round(fg.getHeight() * scale);
        int left = (bg.getWidth() - width) / 2;
        int top = (bg.getHeight() - height) / 2;
        canvas.drawBitmap(fg, null, new Rect(left, top, left + width, top + height), null);
        return result;
    }

    /**
     * 水印画在右下角，离右边 paddingRight、离底边 paddingBottom（像素）
     */
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        // Canvas needs a mutable bitmap; drawing on this ARGB_8888 copy leaves src as it was.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Example: a 1000x800 source, a 200x100 watermark and paddings 20 and 10 put the
        // watermark's top-left corner at (780, 690).
        canvas.drawBitmap(watermark, src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom, null);
        return result;
    }

    /**
     * 压缩成不超过 maxSize KB 的 JPEG，写到 outPath
     */
    public static void compressAndGenImage(Bitmap image, String outPath, int maxSize) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Quality steps down 100, 90 … 10 at most; if the image is still too large at 10 it is
        // written anyway. Size is compared in whole KB by floor division, so 103,000 bytes counts
        // as 100 KB and passes a maxSize of 100.
        while (os.size() / 1024 > maxSize && quality > 10) {
            os.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // After the resets, os holds only the last attempt, which is written in one go.
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            os.writeTo(out);
        }
    }
}
