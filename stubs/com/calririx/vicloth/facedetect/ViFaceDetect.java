package com.calririx.vicloth.facedetect;

import android.content.res.AssetManager;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app maker's native face library (com.calririx.vicloth.facedetect.ViFaceDetect:
 * face landmarks and image merging), which no package serves. Plain work with OpenCV's Java API:
 * detect finds the largest frontal face with the Haar cascade that load() reads from the cascade
 * folder (else a face in profile, turned one way or the other, with the profile cascade) and
 * lays the 68 landmarks out over the face box in a fixed pattern (no real landmark model); the merges paste the face into the body's face box and lay the hair over the body by
 * the hair's alpha. Mats are RGBA (CV_8UC4), as org.opencv.android.Utils makes them.
 */
public class ViFaceDetect {

    /** The yaw detect reports when it finds no face: outside every range the callers accept. */
    public static final float NO_FACE_YAW = 180f;

    /** The yaw detect reports for a face in profile: past the turn the head-turn scan asks for. */
    public static final float PROFILE_YAW = 30f;

    private static final String CASCADE = "haarcascade_frontalface_alt.xml";
    private static final String PROFILE = "haarcascade_profileface.xml";

    private static CascadeClassifier sCascade;
    private static String sCascadePath;
    private static CascadeClassifier sProfile;

    /** Loads the face cascades from dir (LaunchActivity copies them there from the assets). */
    public static synchronized void load(AssetManager assets, String dir) {
        String path = new File(dir, CASCADE).getAbsolutePath();
        if (path.equals(sCascadePath)) {
            return;
        }
        CascadeClassifier cascade = new CascadeClassifier();
        if (new File(path).exists() && cascade.load(path)) {
            sCascade = cascade;
            sCascadePath = path;
            CascadeClassifier profile = new CascadeClassifier();
            sProfile = new File(dir, PROFILE).exists() && profile.load(new File(dir, PROFILE).getAbsolutePath()) ? profile : null;
        }
    }

    /**
     * Finds the largest face in image. On success fills points with the 68 landmarks (x in
     * [0, 68), y in [68, 136)) and returns the angles {pitch, yaw, roll} = 0, but yaw
     * {@link #PROFILE_YAW} for a face in profile (negative when the nose points to the image's left);
     * with no face (or no cascade loaded) returns yaw {@link #NO_FACE_YAW}. The tracking flag
     * changes nothing here.
     */
    public static synchronized float[] detect(Mat image, int[] points, boolean tracking) {
        float yaw = 0f;
        Rect face = sCascade == null ? null : largestFace(image);
        if (face == null && sProfile != null) {
            // the profile cascade knows faces whose nose points to the image's left: the image or its
            // mirror, whichever gives the surer find, tells the way the head is turned
            int[] left = new int[1];
            int[] right = new int[1];
            Rect toLeft = profile(image, false, left);
            Rect toRight = profile(image, true, right);
            face = right[0] > left[0] ? toRight : toLeft;
            yaw = right[0] > left[0] ? PROFILE_YAW : -PROFILE_YAW;
        }
        if (face == null) {
            return new float[]{0f, NO_FACE_YAW, 0f};
        }
        int k = 0;
        for (int i = 0; i <= 16; i++) { // 0-16 jaw, from ear to ear round the chin
            k = put(points, k, face, 0.5 - 0.45 * Math.cos(Math.PI * i / 16), 0.4 + 0.55 * Math.sin(Math.PI * i / 16));
        }
        for (int i = 0; i < 10; i++) { // 17-26 brows
            k = put(points, k, face, 0.15 + 0.07 * i + (i < 5 ? 0 : 0.07), 0.3);
        }
        for (int i = 0; i < 4; i++) { // 27-30 nose bridge
            k = put(points, k, face, 0.5, 0.4 + 0.07 * i);
        }
        for (int i = 0; i < 5; i++) { // 31-35 nostrils
            k = put(points, k, face, 0.4 + 0.05 * i, 0.65);
        }
        k = ring(points, k, face, 0.3, 0.4, 0.08, 0.03, 6); // 36-41 eye
        k = ring(points, k, face, 0.7, 0.4, 0.08, 0.03, 6); // 42-47 eye
        k = ring(points, k, face, 0.5, 0.8, 0.18, 0.06, 12); // 48-59 lips
        ring(points, k, face, 0.5, 0.8, 0.12, 0.03, 8); // 60-67 mouth
        return new float[]{0f, yaw, 0f};
    }

    /**
     * dst = body with the face's landmark box of face scaled into the body's landmark box, inside
     * an ellipse. The landmarks are (x, y) pairs, as the .txt files hold them.
     */
    public static void mergeFace(Mat face, Mat body, int mode, float[] faceData, float[] bodyData, Mat dst) {
        body.copyTo(dst);
        Rect from = box(faceData, face);
        Rect to = box(bodyData, body);
        if (from == null || to == null) {
            return;
        }
        Mat part = new Mat();
        Imgproc.resize(face.submat(from), part, to.size());
        Mat mask = Mat.zeros(to.size(), CvType.CV_8UC1);
        Imgproc.ellipse(mask, new Point(to.width / 2.0, to.height / 2.0),
                new Size(to.width / 2.0, to.height / 2.0), 0, 0, 360, new Scalar(255), -1);
        part.copyTo(dst.submat(to), mask);
        part.release();
        mask.release();
    }

    /** dst = the hair (scaled to the body's size) over the body, by the hair's alpha. */
    public static void mergeHair(Mat body, Mat hair, Mat dst) {
        Mat top = new Mat();
        Imgproc.resize(hair, top, body.size());
        overlay(body, top, dst);
        top.release();
    }

    /**
     * Like mergeHair for a whole-body photo: the hair is drawn for the standard height (gender 0
     * female 166, else male 176) and moves down 6 px a cm below it, as the body's landmarks do.
     */
    public static void mergeBodyHair(int gender, float height, Mat body, Mat hair, Mat dst) {
        Mat top = new Mat();
        Imgproc.resize(hair, top, body.size());
        float dy = 6 * ((gender == 0 ? 166 : 176) - height);
        Mat shift = new Mat(2, 3, CvType.CV_32F);
        shift.put(0, 0, 1, 0, 0, 0, 1, dy);
        Imgproc.warpAffine(top, top, shift, body.size());
        overlay(body, top, dst);
        top.release();
    }

    private static Rect largestFace(Mat image) {
        Mat gray = gray(image);
        MatOfRect faces = new MatOfRect();
        sCascade.detectMultiScale(gray, faces);
        gray.release();
        Rect largest = null;
        for (Rect r : faces.toArray()) {
            if (largest == null || r.area() > largest.area()) {
                largest = r;
            }
        }
        return largest;
    }

    /** The surest profile face in image (or its mirror, the box put back), its neighbour count in strength. */
    private static Rect profile(Mat image, boolean mirrored, int[] strength) {
        Mat gray = gray(image);
        if (mirrored) {
            Core.flip(gray, gray, 1);
        }
        MatOfRect faces = new MatOfRect();
        MatOfInt counts = new MatOfInt();
        sProfile.detectMultiScale2(gray, faces, counts, 1.05, 3, 0, new Size(), new Size());
        gray.release();
        Rect surest = null;
        Rect[] found = faces.toArray();
        int[] neighbours = found.length == 0 ? new int[0] : counts.toArray();
        for (int i = 0; i < found.length; i++) {
            if (neighbours[i] > strength[0]) {
                strength[0] = neighbours[i];
                surest = found[i];
            }
        }
        if (surest != null && mirrored) {
            surest.x = image.cols() - surest.x - surest.width;
        }
        return surest;
    }

    /** image in grey, its histogram equalised. */
    private static Mat gray(Mat image) {
        Mat gray = new Mat();
        if (image.channels() == 4) {
            Imgproc.cvtColor(image, gray, Imgproc.COLOR_RGBA2GRAY);
        } else if (image.channels() == 3) {
            Imgproc.cvtColor(image, gray, Imgproc.COLOR_RGB2GRAY);
        } else {
            image.copyTo(gray);
        }
        Imgproc.equalizeHist(gray, gray);
        return gray;
    }

    private static int put(int[] points, int k, Rect face, double u, double v) {
        points[k] = (int) Math.round(face.x + u * face.width);
        points[k + 68] = (int) Math.round(face.y + v * face.height);
        return k + 1;
    }

    private static int ring(int[] points, int k, Rect face, double cu, double cv, double ru, double rv, int n) {
        for (int j = 0; j < n; j++) {
            double a = Math.PI + 2 * Math.PI * j / n;
            k = put(points, k, face, cu + ru * Math.cos(a), cv + rv * Math.sin(a));
        }
        return k;
    }

    /** The box round the 68 (x, y) landmarks, inside the image; null if empty. */
    private static Rect box(float[] data, Mat image) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < data.length; i += 2) {
            minX = Math.min(minX, data[i]);
            maxX = Math.max(maxX, data[i]);
            minY = Math.min(minY, data[i + 1]);
            maxY = Math.max(maxY, data[i + 1]);
        }
        int x0 = Math.max(0, (int) minX), y0 = Math.max(0, (int) minY);
        int x1 = Math.min(image.cols(), (int) Math.ceil(maxX)), y1 = Math.min(image.rows(), (int) Math.ceil(maxY));
        return x1 > x0 && y1 > y0 ? new Rect(x0, y0, x1 - x0, y1 - y0) : null;
    }

    /** dst = base + (top - base) * top's alpha, on the colour channels; base keeps its alpha. */
    private static void overlay(Mat base, Mat top, Mat dst) {
        List<Mat> channels = new ArrayList<>();
        Core.split(top, channels);
        Mat alpha = new Mat();
        channels.get(3).convertTo(alpha, CvType.CV_32F, 1 / 255.0);
        Mat weight = new Mat();
        Core.merge(Arrays.asList(alpha, alpha, alpha, Mat.zeros(alpha.size(), CvType.CV_32F)), weight);
        Mat b = new Mat();
        Mat t = new Mat();
        base.convertTo(b, CvType.CV_32FC4);
        top.convertTo(t, CvType.CV_32FC4);
        Core.subtract(t, b, t);
        Core.multiply(t, weight, t);
        Core.add(b, t, b);
        b.convertTo(dst, base.type());
        for (Mat m : Arrays.asList(alpha, weight, b, t)) {
            m.release();
        }
        for (Mat m : channels) {
            m.release();
        }
    }
}
