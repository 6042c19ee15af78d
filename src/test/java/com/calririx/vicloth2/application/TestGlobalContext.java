package com.calririx.vicloth2.application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks this application: the host has no native library folder for SoLoader, and no
 * native image code either, so Fresco keeps fetched images in Java buffers and transcodes in Java.
 */
public class TestGlobalContext extends GlobalContext {
    @Override
    public void onCreate() {
        // Test mode is set before super.onCreate so it is already in effect while the application
        // starts up.
        SoLoader.setInTestMode();
        super.onCreate();
        // The pipeline set up by super.onCreate is shut down, then built again with Java buffers
        // and the Java transcoder.
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
    }
}
