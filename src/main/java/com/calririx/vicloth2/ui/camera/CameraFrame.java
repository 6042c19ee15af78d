/*
 * Single-method callback interface through which implementers receive frame data as a byte array.
 */
package com.calririx.vicloth2.ui.camera;

public interface CameraFrame {

    void onCameraFrame(byte datas[]);
}
