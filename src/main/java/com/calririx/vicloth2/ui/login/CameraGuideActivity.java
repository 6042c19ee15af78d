/*
 * Lets the user supply a face photo either by shooting one or by picking one from the gallery,
 * then shows a FaceDetectDialog on that image. The layout binding calls back into camera, album
 * and startFace; camera and album launch other activities for a result, and onActivityResult
 * routes the image path to faceDetect by request code. mCameraPath is set in onCreate and shared
 * between the capture request and its result handling, so onCreate must run before camera is
 * invoked. startFace instead overlays a StartFaceFragment on the content view.
 */
package com.calririx.vicloth2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityCameraGuideBinding;
import com.calririx.vicloth2.support.utils.FileUtiils;
import com.calririx.vicloth2.unity.activity.BodyCameraActivity;
import com.calririx.vicloth2.ui.dialog.FaceDetectDialog;
import com.calririx.vicloth2.ui.fragment.shop.StartFaceFragment;
import com.calririx.vicloth2.ui.handler.CameraGuideAtHandler;

public class CameraGuideActivity extends ViclothBaseActivity implements CameraGuideAtHandler {


    /**
     * Request codes tell the capture result (1) apart from the gallery result (2) in
     * onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int ALBUM_REQUEST_CODE = 2;
    ActivityCameraGuideBinding mBinding;
    /**
     * Fixed path handed to BodyCameraActivity as the "face" extra and read again when capture
     * succeeds; the capture result's Intent data is never read, only this path.
     */
    String mCameraPath;
    private Context mContext;

    //将方法public返出去
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CameraGuideActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_guide);
        mBinding.setHandler(this);
        mContext = this;
        // Path sits under the app's internal files directory and stays the same for every capture
        // in this activity.
        mCameraPath = mContext.getFilesDir().getPath() + "/face.png";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through without showing any dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                faceDetect(mCameraPath);
            } else if (requestCode == ALBUM_REQUEST_CODE) {
                // Any failure resolving the picked Uri, including a null result Intent, is caught
                // and logged, so no dialog appears.
                try {
                    Uri uri = data.getData();
                    String absolutePath = FileUtiils.getRealFilePath(mContext, uri);
                    faceDetect(absolutePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void faceDetect(String absolutePath) {

        FaceDetectDialog dialog = new FaceDetectDialog(mContext, absolutePath, null);
        dialog.setCancelable(true);// 设置dialog可取消
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void camera(View view) {
        Intent intent = BodyCameraActivity.newIntent();
        // The same path is passed out here so that onActivityResult can later open the image from
        // mCameraPath.
        intent.putExtra("face", mCameraPath);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void album(View view) {
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(i, ALBUM_REQUEST_CODE);
    }

    @Override
    public void startFace(View view) {
        FragmentManager fm = getSupportFragmentManager();
        StartFaceFragment faceFragment = new StartFaceFragment();
        FragmentTransaction tx = fm.beginTransaction();
        // Adds the fragment over the whole activity content and puts it on the back stack, so Back
        // removes it instead of finishing the activity.
        tx.add(android.R.id.content, faceFragment);
        tx.addToBackStack(null);
        tx.commit();
    }
}
