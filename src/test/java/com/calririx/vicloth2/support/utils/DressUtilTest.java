package com.calririx.vicloth2.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.model.bo.Dress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DressUtilTest {
    private File root;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        TestSupport.loadOpenCV();
        Context context = RuntimeEnvironment.getApplication();
        UserInfoPreferrence.getInstance(context).setUsername("u");
        root = context.getFilesDir();
    }

    @Test
    public void doDresseMergesTheUsersFaceAndHairIntoTheModelPhotoOfTheSize() throws IOException {
        // the user's face (red), its landmarks round (10,10)-(50,50)
        BitmapUtils.saveBitmap(solid(60, 60, Color.RED), root + "/face/u.jpg");
        landmarks(new File(root, "face/u.txt"), 10, 10, 50, 50);
        // the model photo of size M (blue), its face round (30,60)-(70,100)
        BitmapUtils.saveBitmap(solid(100, 200, Color.BLUE), root + "/M/b_1_2_70004_1.png");
        landmarks(new File(root, "M/b_1_2_70004_1.txt"), 30, 60, 70, 100);
        // the hair for that pose: green on the top 20 rows, clear below
        Bitmap hair = solid(100, 200, Color.TRANSPARENT);
        hair.setPixels(solidPixels(100 * 20, Color.GREEN), 0, 100, 0, 0, 100, 20);
        BitmapUtils.saveBitmap(hair, root + "/hair/h1_166.0_70.0_70004_hair_ID_1.png");

        Dress dress = DressUtil.getInstance().doDresse("b_1_2_70004_1.png", "b_1_2_70004_1.txt", 2, "h1", "female", 3);

        assertEquals(3, dress.getPos());
        assertEquals(root + "/u/M/h1_b_1_2_70004_1.png", dress.getFile());
        Bitmap merged = BitmapFactory.decodeFile(dress.getFile());
        assertEquals(Color.GREEN, merged.getPixel(50, 10));
        assertEquals(Color.BLUE, merged.getPixel(50, 150));
        int face = merged.getPixel(50, 80);
        assertTrue(Integer.toHexString(face), Color.red(face) > 200 && Color.blue(face) < 60);
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static int[] solidPixels(int count, int color) {
        int[] pixels = new int[count];
        java.util.Arrays.fill(pixels, color);
        return pixels;
    }

    /** 68 "x y" lines, as DataParser reads them: two corners, the rest in between. */
    private static void landmarks(File file, int x0, int y0, int x1, int y1) throws IOException {
        StringBuilder lines = new StringBuilder(x0 + " " + y0 + "\n" + x1 + " " + y1 + "\n");
        for (int i = 2; i < 68; i++) {
            lines.append((x0 + x1) / 2).append(' ').append((y0 + y1) / 2).append('\n');
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(lines.toString());
        }
    }
}
