/*
 * Blurs a snapshot of a view and can use the result as another view's background. The snapshot is
 * drawn into a bitmap shrunk by `scale`, so the blur runs on fewer pixels. The blur is two passes
 * of a one-dimensional mean filter over the ARGB pixel array, first along rows and then along
 * columns, which together give a square box blur. `resizeImage` is a separate matrix-based scaling
 * helper.
 */
package com.calririx.vicloth2.support.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 毛玻璃效果
 */
public class BlurUtils {

    /**
     * 把 src 的截图模糊后设为 target 的背景
     *
     * @param radius 模糊半径
     * @param scale  先缩小的比例, 越小越快越模糊
     */
    public static void blur(View src, View target, float radius, float scale) {
        // The returned bitmap is still at the reduced size, so the background drawable stretches
        // it back over the target view, which adds extra softening.
        Bitmap bitmap = blur(src, radius, scale);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    /**
     * 截取 view 并模糊, 返回缩小后的模糊图
     */
    public static Bitmap blur(View view, float radius, float scale) {
        // Math.max keeps each side at least 1 pixel, so a zero-sized or unlaid-out view or a tiny
        // scale cannot make createBitmap fail; for example, 1080 × 0.1 gives 108.
        int width = Math.max(1, (int) (view.getWidth() * scale));
        int height = Math.max(1, (int) (view.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by the same factor makes the full view fit into the smaller bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Radii below 1 are raised to 1 and fractions are truncated, so 0.5 and 1.9 both blur with
        // a window of 3 pixels.
        int r = Math.max(1, (int) radius);
        // The row pass runs first and the column pass reads its output, which spreads the mean
        // over a (2r+1)-by-(2r+1) square.
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 按比例缩放图片
     */
    public static Bitmap resizeImage(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The filter flag smooths the scaled result; with scale 0.5, a 200×100 bitmap becomes
        // 100×50.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    //一维均值模糊, horizontal 为 true 时按行, 否则按列
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The line is copied out first because results are written back into `pixels` in place,
        // and later windows on the same line must still read the original values.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                // At the ends the window is cut to the array bounds and `count` shrinks with it;
                // with radius 2, index 0 averages indices 0..2 (3 pixels) while a middle index
                // averages 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // The unsigned shift takes alpha as 0..255, and each channel is averaged
                    // separately, so the maximum sum of 255 × (2r+1) stays far below int overflow.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    count++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count);
            }
        }
    }
}
