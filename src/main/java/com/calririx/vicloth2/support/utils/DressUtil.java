/*
 * Builds dressed pictures by merging the stored user face and hair images onto body images with
 * OpenCV matrices and ViFaceDetect, then caches the results as files under the app's files
 * directory. A lazily created singleton reads the username and root paths once in its constructor,
 * creates the working folders, and loads the face landmarks and face image. The dressing methods
 * build output paths from those roots and reuse a saved result when one exists; otherwise they
 * decode, merge and save. Without a saved face, doDresse and mergeBody return an empty Dress or an
 * empty path.
 */
package com.calririx.vicloth2.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calririx.vicloth.facedetect.ViFaceDetect;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.model.bo.Dress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class DressUtil {

  /**
   * initMat must run first, because init3D reads the rootPath and userName that initMat sets.
   */
  private DressUtil() {
    initMat();
    init3D();
  }

  private static DressUtil mInstance;

  private Mat faceMat;
  private float[] femaleData;
  private float[] maleData;
  private float[] face;
  private Mat[] face3D = new Mat[3];
  /**
   * Arrays.asList over a three-slot array yields a list holding three nulls, so init3D can set(i)
   * by index; a slot stays null when its files are missing.
   */
  private List<float[]> face3DPoint = new ArrayList<>(Arrays.asList(new float[3][]));
  private String rootPath;
  private String userName;
  private String bodyFaceRoot;
  private String bodyRoot;
  private String hairRoot;
  private String root3DPath;
  /**
   * The hair id, a fixed number pair, the motion and the image index, e.g. male id "3", motion
   * "walk", index 1 gives "3_176.0_70.0_walk_hair_ID_1.png".
   */
  private static String maleHairFormat = "%1$s_176.0_70.0_%2$s_hair_ID_%3$s.png";
  private static String femaleHairFormat = "%1$s_166.0_70.0_%2$s_hair_ID_%3$s.png";
  private static String bodyHairFormat = "%1$s_%2$s_70.0_%3$s_hair_ID_1.png";
  private String sharePath;

  public static DressUtil getInstance() {
    if (mInstance == null) {
      mInstance = new DressUtil();
    }
    return mInstance;
  }

  private void init3D() {
    root3DPath = rootPath + "/3d";
    String face3DRootDir = rootPath + "/face_3d";
    try {
      // Index i loads userName+(i+1) as both .jpg and .txt, and only when both exist; a
      // FileNotFoundException ends the loop and leaves later slots empty.
      for (int i = 0; i < 3; i++) {
        File face = new File(face3DRootDir, userName + String.valueOf(i + 1) + ".jpg");
        File faceData = new File(face3DRootDir, userName + String.valueOf(i + 1) + ".txt");
        LogUtils.d(face.getAbsolutePath());
        if (face.exists() && faceData.exists()) {
          face3D[i] = new Mat();
          Bitmap faceBitmap = BitmapFactory.decodeFile(face.getAbsolutePath());
          Utils.bitmapToMat(faceBitmap, face3D[i]);
          face3DPoint.set(i, DataParser.parserFile(new FileInputStream(faceData)));
        }
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  private void initMat() {
    // The username read here fixes every per-user path for the lifetime of the instance.
    userName = UserInfoPreferrence.getInstance(GlobalContext.getInstance()).getUsername();
    rootPath = GlobalContext.getInstance().getFilesDir().getPath();
    hairRoot = rootPath + "/hair";
    File hairParent = new File(hairRoot);
    bodyRoot = rootPath + "/" + userName + "/body";
    bodyFaceRoot = rootPath + "/" + userName + "/body_face";
    sharePath = rootPath + "/share";
    File share = new File(sharePath);
    if (!share.exists()) {
      share.mkdirs();
    }

    File femaleBody = new File(bodyRoot + "/nv");
    if (!femaleBody.exists()) {
      femaleBody.mkdirs();
    }
    File maleBody = new File(bodyRoot + "/nan");
    if (!maleBody.exists()) {
      maleBody.mkdirs();
    }

    File femaleBodyFace = new File(bodyFaceRoot + "/nv");
    if (!femaleBodyFace.exists()) {
      femaleBodyFace.mkdirs();
    }
    File maleBodyFace = new File(bodyFaceRoot + "/nan");
    if (!maleBodyFace.exists()) {
      maleBodyFace.mkdirs();
    }

    if (!hairParent.exists()) {
      hairParent.mkdirs();
    }
    try {
      File faceData =
          new File(
              rootPath
                  + "/face/"
                  + UserInfoPreferrence.getInstance(GlobalContext.getInstance()).getUsername()
                  + ".txt");
      // The landmarks and the image are loaded independently; if either is missing its field stays
      // null, and the face-merging methods then return empty results.
      if (faceData.exists()) {
        face = DataParser.parserFile(new FileInputStream(faceData));
      }
      File faceImge =
          new File(
              rootPath
                  + "/face/"
                  + UserInfoPreferrence.getInstance(GlobalContext.getInstance()).getUsername()
                  + ".jpg");
      if (faceImge.exists()) {
        faceMat = new Mat();
        Bitmap faceBitmap = BitmapFactory.decodeFile(faceImge.getAbsolutePath());
        Utils.bitmapToMat(faceBitmap, faceMat);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null instead of a File when nothing exists at path, so callers test for null.
   */
  private File checFileExit(String path) {
    File file = new File(path);
    if (!file.exists()) {
      file = null;
    }
    return file;
  }

  /**
   * Merges a hair layer onto a prepared 3D body image read from root3DPath/<size>/bodyPicPath.
   * With no body it returns an empty Dress, and with no hair file it returns the untouched body
   * path. Otherwise the merge is written to rootPath/userName/<size>/hairId_bodyPicPath. The hair
   * index is pos + 1, e.g. size 2 and pos 0 give folder "/M" and hair index 1.
   */
  public Dress doDresse3D(
      String bodyPicPath,
      String bodyDatePath,
      String hairId,
      String gender,
      String motion,
      int size,
      int pos) {
    Mat hairMat = new Mat();
    Mat bodyMat = new Mat();
    Mat destMat = new Mat();
    String sizePth = "/" + translateSize(size);
    Dress dress;
    String picPath = buildUserPicPath(bodyPicPath, sizePth, hairId);
    File hairFile = loadHair(gender, hairId, motion, pos + 1);
    File bodyFile = checFileExit(root3DPath + sizePth + "/" + bodyPicPath);
    Bitmap bodyBitmap =
        bodyFile == null ? null : BitmapFactory.decodeFile(bodyFile.getAbsolutePath());
    if (bodyFile == null) {
      dress = new Dress();
    } else if (hairFile.exists()) {
      LogUtils.d(hairFile.getAbsolutePath());
      Bitmap hairBitmap = BitmapFactory.decodeFile(hairFile.getAbsolutePath());
      Utils.bitmapToMat(bodyBitmap, bodyMat);
      Utils.bitmapToMat(hairBitmap, hairMat);
      ViFaceDetect.mergeHair(bodyMat, hairMat, destMat);
      // The merged matrix is written back into the decoded body bitmap before it is saved and
      // recycled.
      Utils.matToBitmap(destMat, bodyBitmap);
      BitmapUtils.saveBitmap(bodyBitmap, picPath);
      bodyBitmap.recycle();
      bodyMat.release();
      destMat.release();
      hairMat.release();
      dress = new Dress(pos, picPath);
    } else {
      dress = new Dress(pos, bodyFile.getAbsolutePath());
    }

    return dress;
  }

  /**
   * Pastes the user face onto a 2D body image using the face landmarks and the body's landmark
   * file, both from rootPath/<size>/, and then lays hair over the result. A missing face, body
   * image or landmark file, or a FileNotFoundException, gives an empty Dress.
   */
  public Dress doDresse(
      String bodyPicPath,
      String bodyDatePath,
      int size,
      String hairId,
      String gender,
      int pos) {
    Dress dress;
    if (faceMat == null || face == null) {
      dress = new Dress();
    } else {
      try {
        Mat bodyMat = new Mat();
        Mat hairMat = new Mat();
        Mat destMat = new Mat();
        String sizePth = "/" + translateSize(size);

        String picPath = buildUserPicPath(bodyPicPath, sizePth, hairId);
        File file = new File(picPath);
        // The merge runs only when no file exists at the hair-prefixed output path; otherwise that
        // path is returned as it is.
        if (!file.exists()) {
          File bodyFile = checFileExit(rootPath + sizePth + "/" + bodyPicPath);
          File bodyDateFile = checFileExit(rootPath + sizePth + "/" + bodyDatePath);
          if (bodyFile == null || bodyDateFile == null) {
            return new Dress();
          }
          Bitmap bodyBitmap = BitmapFactory.decodeFile(bodyFile.getAbsolutePath());

          float[] body = DataParser.parserFile(new FileInputStream(bodyDateFile));

          Utils.bitmapToMat(bodyBitmap, bodyMat);
          ViFaceDetect.mergeFace(faceMat, bodyMat, 1, face, body, destMat);
          // The motion is the fourth underscore-separated field of the body file name, and the
          // hair index passed is 1.
          File hairFile = loadHair(gender, hairId, bodyPicPath.split("_")[3], 1);
          if (hairFile.exists()) {
            Bitmap hairBitmap = BitmapFactory.decodeFile(hairFile.getAbsolutePath());

            Utils.bitmapToMat(hairBitmap, hairMat);
            // The matrices swap roles here: destMat, which holds the face merge, is the input, and
            // bodyMat receives the hair merge.
            ViFaceDetect.mergeHair(destMat, hairMat, bodyMat);
            Utils.matToBitmap(bodyMat, bodyBitmap);
          } else {
            // Without hair, the result is saved under the file name without the hairId prefix.
            picPath = buildUserPicPath(bodyPicPath, sizePth);
            Utils.matToBitmap(destMat, bodyBitmap);
          }
          BitmapUtils.saveBitmap(bodyBitmap, picPath);
          bodyBitmap.recycle();
        }
        bodyMat.release();
        hairMat.release();
        destMat.release();
        dress = new Dress(pos, picPath);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        dress = new Dress();
      }
    }
    return dress;
  }

  /**
   * Maps 1 to 1 and 7 to 2; any other index gives 0.
   */
  private int rebuildIndex(int index) {
    int i = 0;
    switch (index) {
      case 1:
        i = 1;
        break;
      case 7:
        i = 2;
        break;
    }
    return i;
  }

  private int gender2Number(String gender) {
    // Any value other than "female", including "male" or unknown strings, maps to 1.
    return gender.equals("female") ? 0 : 1;
  }

  /**
   * Puts the user face onto a full-body template from bodyRoot, using template landmarks shifted
   * for height, then merges the body hair image. The result goes to bodyFaceRoot with _hairId
   * before the extension and is reused if present. Returns "" when no face is loaded; height must
   * parse as a float or a NumberFormatException is thrown.
   */
  public String mergeBody(
      Context context, String bodyPicPath, String gender, String height, String hairId)
      throws IOException {
    String picPath;
    if (faceMat == null || face == null) {
      picPath = "";
    } else {
      Mat bodyMat = new Mat();
      Mat destMat = new Mat();
      picPath = buildBodyPicPath(bodyPicPath, hairId);
      File file = new File(picPath);
      if (!file.exists()) {
        float[] bodyData = bodyData(context, gender, height);

        Bitmap bodyBitmap = BitmapFactory.decodeFile(bodyRoot + "/" + bodyPicPath);
        Utils.bitmapToMat(bodyBitmap, bodyMat);
        ViFaceDetect.mergeFace(faceMat, bodyMat, 1, face, bodyData, destMat);
        File hairFile = loadBodyHair(hairId, gender);
        if (hairFile.exists()) {
          Bitmap hairBitmap = BitmapFactory.decodeFile(hairFile.getAbsolutePath());
          Mat hairMat = new Mat();
          Utils.bitmapToMat(hairBitmap, hairMat);
          ViFaceDetect.mergeBodyHair(
              gender2Number(gender), Float.parseFloat(height), destMat, hairMat, bodyMat);
          Utils.matToBitmap(bodyMat, bodyBitmap);
          BitmapUtils.saveBitmap(bodyBitmap, picPath);
          hairMat.release();
        } else {
          Utils.matToBitmap(destMat, bodyBitmap);
          BitmapUtils.saveBitmap(bodyBitmap, picPath);
        }
        bodyBitmap.recycle();
      }
      bodyMat.release();
      destMat.release();
    }

    return picPath;
  }

  /**
   * Each gender's template is read from assets once and cached, then copied into data so the shift
   * never alters the cache. delta is the template height minus the requested height: female at
   * "160" gives delta 6, so every odd-index entry grows by 36.
   */
  private float[] bodyData(Context context, String gender, String height) throws IOException {
    float[] data = new float[136];
    float delta;
    if (gender.equals("female")) {
      if (femaleData == null) {
        femaleData = DataParser.parserFile(context.getAssets().open("model/female_body.txt"));
      }
      System.arraycopy(femaleData, 0, data, 0, femaleData.length);
      delta = 166 - Float.parseFloat(height);
    } else {
      if (maleData == null) {
        maleData = DataParser.parserFile(context.getAssets().open("model/male_body.txt"));
      }
      System.arraycopy(maleData, 0, data, 0, maleData.length);
      delta = 176 - Float.parseFloat(height);
    }
    // shift the y coordinate of every landmark by the height difference
    for (int i = 0; i < 68; i++) {
      data[i * 2 + 1] += (6 * delta);
    }
    return data;
  }

  private String buildBodyPicPath(String fileName, String hairId) {
    StringBuilder builder = new StringBuilder(bodyFaceRoot).append("/").append(fileName);
    // Inserts "_" + hairId four characters before the end: "pose.png" with hairId "12" becomes
    // bodyFaceRoot/pose_12.png.
    builder.insert(builder.toString().length() - 4, "_" + hairId);
    return builder.toString();
  }

  /**
   * Creates rootPath/userName/<size> if needed, then names the file hairId_fileName in it, e.g.
   * "5" and "a.png" under "/M" give rootPath/userName/M/5_a.png.
   */
  private String buildUserPicPath(String fileNmae, String sizePath, String hairId) {
    StringBuilder builder = new StringBuilder(rootPath);
    builder.append("/").append(userName).append(sizePath);
    File file = new File(builder.toString());
    if (!file.exists()) {
      file.mkdirs();
    }
    builder.append("/").append(hairId).append("_").append(fileNmae);
    return builder.toString();
  }

  private String buildUserPicPath(String fileNmae, String sizePath) {
    StringBuilder builder = new StringBuilder(rootPath);
    builder.append("/").append(userName).append(sizePath);
    File file = new File(builder.toString());
    if (!file.exists()) {
      file.mkdirs();
    }
    builder.append("/").append(fileNmae);
    return builder.toString();
  }

  public String getBodyPath(int size) {
    String sziePath = "/" + translateSize(size);
    String path = rootPath + sziePath;
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
    return path;
  }

  /**
   * Sizes 0 to 4 map to XS through XL, 5 and 6 both map to XXL, and -1 maps to XS; any other value
   * gives "", so size paths collapse to the parent folder.
   */
  public String translateSize(int size) {
    String s = "";
    switch (size) {
      case 0:
        s = "XS";
        break;
      case 1:
        s = "S";
        break;
      case 2:
        s = "M";
        break;
      case 3:
        s = "L";
        break;
      case 4:
        s = "XL";
        break;
      case 5:
        s = "XXL";
        break;
      case 6:
        s = "XXL";
        break;
      case -1:
        s = "XS";
        break;
    }
    return s;
  }

  /**
   * The male format is used only for "male", and every other gender gets the female one. The
   * returned File may not exist, so callers check exists().
   */
  private File loadHair(String gender, String hairId, String motion, int index) {
    String hair;
    if (gender.equals("male")) {
      hair = String.format(maleHairFormat, hairId, motion, String.valueOf(index));
    } else {
      hair = String.format(femaleHairFormat, hairId, motion, String.valueOf(index));
    }
    return new File(hairRoot + "/" + hair);
  }

  public File loadBodyHair(String hairId, String gender) {
    String hair;
    if (gender.equals("female")) {
      // Female names carry 166.0 and 80004 and male names 176.0 and 70004, e.g. female hair "9"
      // gives "9_166.0_70.0_80004_hair_ID_1.png".
      hair = String.format(bodyHairFormat, hairId, "166.0", "80004");
    } else {
      hair = String.format(bodyHairFormat, hairId, "176.0", "70004");
    }
    return new File(hairRoot, hair);
  }

  /**
   * Returns true when the hair file is absent, after appending its name to buffer so the caller
   * collects the names still needed; returns false when the file exists.
   */
  public boolean checkHairExit(
      StringBuffer buffer, String motion, String gender, String hairId, int index) {
    String hairName;
    boolean result;
    if (gender.equals("male")) {
      hairName = String.format(maleHairFormat, hairId, motion, String.valueOf(index));
    } else {
      hairName = String.format(femaleHairFormat, hairId, motion, String.valueOf(index));
    }
    File file = new File(hairRoot, hairName);
    if (!file.exists()) {
      buffer.append(hairName);
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  public String getHairRoot() {
    return hairRoot;
  }

  /**
   * Same as getBodyPath, but under root3DPath.
   */
  public String get3DBodyPath(int size) {
    String sziePath = "/" + translateSize(size);
    String path = root3DPath + sziePath;
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
    return path;
  }

  /**
   * Deletes everything inside rootPath/userName while keeping the folder itself. Only if that
   * folder existed is the singleton cleared, so the next getInstance re-reads the username and
   * reloads the face.
   */
  public void clearCache() {
    {
      StringBuilder builder = new StringBuilder(rootPath);
      builder.append("/").append(userName);
      File file = new File(builder.toString());
      if (file.exists()) {
        deleteAllFiles(file);
        mInstance = null;
      }
    }
  }

  /**
   * Works depth-first, removing each folder's children before the folder itself, since File.delete
   * fails on a non-empty directory. For a plain file, the recursive call gets null from listFiles
   * and does nothing.
   */
  private void deleteAllFiles(File root) {
    File files[] = root.listFiles();
    if (files != null) {
      for (File f : files) {
        if (f.isDirectory()) { // 判断是否为文件夹
          deleteAllFiles(f);
          try {
            f.delete();
          } catch (Exception e) {
          }
        } else {
          if (f.exists()) { // 判断是否存在
            deleteAllFiles(f);
            try {
              f.delete();
            } catch (Exception e) {
            }
          }
        }
      }
    }
  }

  public String getBodyRoot() {
    return bodyRoot;
  }

  public String getSharePath() {
    return sharePath;
  }
}
