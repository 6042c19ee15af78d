/*
 * Loads an image into a Fresco drawee view, decoding it down to a requested size so large images
 * use less memory.
 */
package com.calririx.vicloth2.support.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco 工具
 */
public class FrescoUtils {

    /**
     * 按 width x height 解码显示缩略图, 省内存
     */
    public static void showThumb(SimpleDraweeView draweeView, String url, int width, int height) {
        // A null url returns early, so the view keeps whatever image it already had.
        if (url == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }
}
