package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import java.nio.ByteBuffer;

/**
 * Small working replacement for OpenCV's org.opencv.android.Utils (Bitmap and Mat conversion):
 * the class in the served OpenCV AAR converts through Android-only native code. Same name and the
 * two-argument members the app calls; Mats are RGBA, CV_8UC4, as OpenCV's are.
 */
public class Utils {

    /** Puts the bitmap's pixels into mat as RGBA (CV_8UC4), the mat's size made the bitmap's. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            rgba[i * 4] = (byte) (c >> 16);
            rgba[i * 4 + 1] = (byte) (c >> 8);
            rgba[i * 4 + 2] = (byte) c;
            rgba[i * 4 + 3] = (byte) (c >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * Writes mat (CV_8UC1, CV_8UC3 or CV_8UC4 RGBA, of the bitmap's size) into the ARGB_8888 bitmap,
     * also one that BitmapFactory decoded (immutable), as OpenCV's native code does.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        if (mat.cols() != bitmap.getWidth() || mat.rows() != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat " + mat.size() + " does not fit the bitmap");
        }
        Mat rgba = new Mat();
        if (mat.channels() == 1) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        } else {
            mat.copyTo(rgba);
        }
        byte[] bytes = new byte[(int) rgba.total() * 4];
        rgba.get(0, 0, bytes);
        rgba.release();
        int[] pixels = new int[bytes.length / 4];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (bytes[i * 4 + 3] & 0xff) << 24 | (bytes[i * 4] & 0xff) << 16
                    | (bytes[i * 4 + 1] & 0xff) << 8 | (bytes[i * 4 + 2] & 0xff);
        }
        if (bitmap.isMutable()) {
            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            // an immutable bitmap takes its pixels only through a buffer (premultiplied RGBA bytes)
            Bitmap copy = Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            ByteBuffer buffer = ByteBuffer.allocate(copy.getByteCount());
            copy.copyPixelsToBuffer(buffer);
            copy.recycle();
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
        }
    }
}
