/*
 * Holds one dressing result: an image position and the path of the generated file, with -1 as the
 * position when the no-arg constructor is used.
 */
package com.calririx.vicloth2.ui.model.bo;

/**
 * 一次试穿的结果：第几张图（pos）和合成后的图片文件；没有结果时 pos 为 -1
 */
public class Dress {
    private int pos = -1;
    private String file;

    public Dress() {
    }

    public Dress(int pos, String file) {
        this.pos = pos;
        this.file = file;
    }

    public int getPos() {
        return pos;
    }

    public String getFile() {
        return file;
    }
}
