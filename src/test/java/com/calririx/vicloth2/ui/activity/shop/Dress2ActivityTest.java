/*
 * Drives Dress2Activity, the try-on screen, against the test backend. Each test uploads clothing
 * zips and hair pictures built by ShopFixture and starts the activity with a cloth extra. It then
 * runs the main looper until merged pictures appear under files/u1/<size>/, and inspects the
 * try-on item bound to the first row of the screen's RecyclerView. A merged file is named after
 * the body picture, prefixed with the hair id and an underscore when that hair exists. Each zip's
 * fill color and the hair's green top row let pixel reads show which zip and whether the hair went
 * into a result.
 */
package com.calririx.vicloth2.ui.activity.shop;

import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.app;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.cloth;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.find;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.calririx.vicloth2.databinding.ItemDressBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.ui.activity.PrinterActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;
import cn.sharesdk.onekeyshare.OnekeyShare;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dress2ActivityTest {
    /**
     * Body picture name inside every c1 zip; putZip stores it as a 60x120 picture next to a
     * matching .txt landmark entry. The 70004 in it comes back later as the printer intent's
     * motion extra.
     */
    static final String BODY = "c1_176.0_70.0_70004_quan_1.png";
    /**
     * Hair picture suffix; with /Hair/ and a hair id in front of it, it names that hair's file on
     * the backend.
     */
    static final String HAIR = "_176.0_70.0_70004_hair_ID_1.png";

    /**
     * The activity reads the cloth from the "cloth" extra, and setup() runs it through create,
     * start and resume.
     */
    private Dress2Activity start(ClothAPI cloth) {
        Intent intent = Dress2Activity.newIntent().putExtra("cloth", cloth);
        return Robolectric.buildActivity(Dress2Activity.class, intent).setup().get();
    }

    /**
     * Merged try-on pictures for a size land at files/u1/<size>/<name>, where u1 is the fixture's
     * username.
     */
    private static File merged(String size, String name) {
        return new File(app().getFilesDir(), ShopFixture.USER + "/" + size + "/" + name);
    }

    /**
     * The try-on item is the first child of the screen's first RecyclerView, and its binding gives
     * typed access to the size chips, the pager and the labels.
     */
    private static ItemDressBinding dressItem(Dress2Activity activity) {
        RecyclerView recycler = find(activity.getWindow().getDecorView(), RecyclerView.class, 0);
        return DataBindingUtil.getBinding(recycler.getChildAt(0));
    }

    /** c9: the ring picture first, then five model photos (M); returns the six names. */
    static String[] putRingFirst(BackendServer backend) {
        // quan_5 is listed first so the ring picture sits at index 0, ahead of the five model
        // photos. Each short name is then widened to the full c9 picture name.
        String[] body = {"quan_5", "quan_1", "quan_2", "quan_3", "quan_4", "quan_6"};
        for (int i = 0; i < body.length; i++) {
            body[i] = "c9_176.0_70.0_70004_" + body[i] + ".png";
        }
        // min and max are both 2, so c9 offers a single size, and its only zip sits under M.
        backend.putCatalogue("dress", "{clothId:'c9',min:2,max:2,zipUrl:'/Clothshop/c9/M/c9.zip',zipName:'c9.zip',body:"
                + new Gson().toJson(body) + "}");
        ShopFixture.putZip(backend, "/Clothshop/c9/M/c9.zip", 0xff0000ff, body);
        return body;
    }

    /**
     * Row 100 lies inside the 120-pixel height and below the hair picture's one painted row, so it
     * shows the zip's own fill color.
     */
    private static int pixel(File file) {
        return BitmapFactory.decodeFile(file.getPath()).getPixel(5, 100);
    }

    @Test
    public void tryOnMergesFaceAndHairIntoTheRecommendedSize() {
        // Hair 1001 exists on the backend, so the merged file gets the 1001_ prefix. The fixture
        // user's waist of 80 makes M the recommended size.
        BackendServer backend = ShopFixture.user(true, "1001");
        ShopFixture.putZip(backend, "/Clothshop/c1/M/c1.zip", 0xff0000ff, BODY);
        ShopFixture.putHair(backend, "/Hair/1001" + HAIR);
        Dress2Activity activity = start(cloth("c1", "b1", "male", "1"));

        File image = merged("M", "1001_" + BODY);
        // One body picture gives the pager a single page. The wait covers both the file and that
        // page before the labels are read.
        assertTrue(until(() -> image.exists() && dressItem(activity).viewPager.getChildCount() == 1));
        ItemDressBinding item = dressItem(activity);
        assertEquals("最佳尺码 M", item.bestSzie.getText().toString());
        // 199.0 is the discount that ShopFixture.cloth puts on every cloth; the ￥ label shows it
        // rather than the 299.0 price.
        assertEquals("￥199.0", item.discount.getText().toString());
        // 推荐的 M 到最大的 XL
        assertEquals(3, item.size.getChildCount());
        // The recommended size is the first chip, and it starts selected.
        assertTrue(item.size.getChildAt(0).isSelected());
        // The hair picture is green only in row 0. Green at (5, 0) therefore shows the hair was
        // drawn over the body picture.
        assertEquals(0xff00ff00, BitmapFactory.decodeFile(image.getPath()).getPixel(5, 0));
        // 详情 2 张, 同品牌 c1 c2, 加上试穿项和两个标题
        RecyclerView recycler = find(activity.getWindow().getDecorView(), RecyclerView.class, 0);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 7));
    }

    @Test
    public void eachSizeChangeMergesThatSizesZip() {
        // Each size's zip has its own fill color, so a pixel read tells which zip a merged file
        // came from.
        BackendServer backend = ShopFixture.user(true, "1001");
        ShopFixture.putZip(backend, "/Clothshop/c1/M/c1.zip", 0xff0000ff, BODY);
        ShopFixture.putZip(backend, "/Clothshop/c1/L/c1.zip", 0xffffff00, BODY);
        ShopFixture.putZip(backend, "/Clothshop/c1/XL/c1.zip", 0xff00ffff, BODY);
        ShopFixture.putHair(backend, "/Hair/1001" + HAIR);
        Dress2Activity activity = start(cloth("c1", "b1", "male", "1"));
        assertTrue(until(() -> merged("M", "1001_" + BODY).exists()));

        dressItem(activity).size.getChildAt(1).performClick();
        // decodes() is used rather than exists() because the file can be seen while still being
        // written, and only a complete PNG decodes.
        assertTrue(until(() -> ShopFixture.decodes(merged("L", "1001_" + BODY))));
        dressItem(activity).size.getChildAt(2).performClick();
        File xl = merged("XL", "1001_" + BODY);
        assertTrue(until(() -> ShopFixture.decodes(xl)));
        // XL got its own zip's color while L's file kept the L color, so merging XL left the
        // earlier size's picture as it was.
        assertEquals(0xff00ffff, pixel(xl));
        assertEquals(0xffffff00, pixel(merged("L", "1001_" + BODY)));
        assertTrue(dressItem(activity).size.getChildAt(2).isSelected());
    }

    @Test
    public void choosingAHairDownloadsItAndMergesAgain() {
        // Hair 1009 is not on the backend, so the first merge uses the face alone and writes the
        // bare body name.
        BackendServer backend = ShopFixture.user(true, "1009");
        ShopFixture.putZip(backend, "/Clothshop/c1/M/c1.zip", 0xff0000ff, BODY);
        ShopFixture.putHair(backend, "/Hair/1001" + HAIR);
        Dress2Activity activity = start(cloth("c1", "b1", "male", "1"));
        // 发型 1009 后台没有: 只合成脸
        assertTrue(until(() -> merged("M", BODY).exists()));

        // The item's first ImageView opens the hair chooser dialog, and the test waits until its
        // list shows one entry.
        find(dressItem(activity).getRoot(), ImageView.class, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView hairs = find(dialog.getWindow().getDecorView(), RecyclerView.class, 0);
        assertTrue(until(() -> hairs.getChildCount() == 1));
        // Picking hair 1001 merges again under the 1001_ name and stores 1001 as the user's hair
        // id.
        find(hairs.getChildAt(0), SimpleDraweeView.class, 0).performClick();

        assertTrue(until(() -> merged("M", "1001_" + BODY).exists()));
        assertEquals("1001", com.calririx.vicloth2.prefs.BasicInfoPreference.getInstance(app()).getHairId());
    }

    @Test
    public void shareBuyBrandAndTurnaroundButtons() {
        BackendServer backend = ShopFixture.user(true, "1001");
        ShopFixture.putZip(backend, "/Clothshop/c1/M/c1.zip", 0xff0000ff, BODY);
        Dress2Activity activity = start(cloth("c1", "b1", "male", "1"));
        // The button row is the second child of the content root's first child. Index 0 opens the
        // printer, 1 shares and 2 buys.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(1);
        assertTrue(until(() -> merged("M", BODY).exists() && dressItem(activity).viewPager.getChildCount() == 1));

        // Share hands OnekeyShare the path of the merged picture, which must exist on disk.
        buttons.getChildAt(1).performClick();
        assertTrue(new File(OnekeyShare.getLastShown().getImagePath()).exists());

        // Buy opens a dialog of offers. Its single Button opens a trade page and closes the
        // dialog.
        buttons.getChildAt(2).performClick();
        Dialog offers = ShadowDialog.getLatestDialog();
        RecyclerView list = find(offers.getWindow().getDecorView(), RecyclerView.class, 0);
        assertTrue(until(() -> list.getChildCount() == 1));
        find(list, Button.class, 0).performClick();
        assertNotNull(AlibcTrade.getLastPage());
        assertTrue(!offers.isShowing());

        // The item's second TextView opens the brand page for the cloth's brand, b1.
        find(dressItem(activity).getRoot(), TextView.class, 1).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("b1", brand.getStringExtra("brandId"));

        // The printer intent carries the motion, the M zip path and a size of 2.
        buttons.getChildAt(0).performClick();
        Intent printer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrinterActivity.class.getName(), printer.getComponent().getClassName());
        assertEquals("70004", printer.getStringExtra("motion"));
        assertEquals("/Clothshop/c1/M/c1.zip", printer.getStringExtra("zip"));
        assertEquals(2, printer.getIntExtra("size", -1));

        //后台出错: 购买框提示网络错误
        backend.loadCatalogue("{\"taobao\": 0}");
        buttons.getChildAt(2).performClick();
        String error = activity.getString(com.calririx.vicloth2.R.string.network_error);
        // The toast arrives later, so it is polled rather than read straight after the click.
        assertTrue(until(() -> error.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aClothWithNoSizeSaysSo() {
        ShopFixture.user(true, "1001");
        // c2 is built with enable "0", and starting its try-on only yields the no-size toast.
        start(cloth("c2", "b1", "male", "0"));
        assertTrue(until(() -> "没有可以试穿的尺码".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void pagesSkipTheRingAndGoPastFour() {
        // Hair 1009 is missing on the backend, so only the face is merged into each c9 picture.
        BackendServer backend = ShopFixture.user(true, "1009");
        String[] body = putRingFirst(backend);
        Dress2Activity activity = start(cloth("c9", "b1", "male", "1"));
        View share = ((ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(1);
        // 第 1 页是第一张模特图 (跳过圈图), 第 5 页是最后一张
        assertTrue(until(() -> dressItem(activity).viewPager.getChildCount() == 2));
        share.performClick();
        // body[1] is quan_1, the first model photo, so page 0 has skipped the ring picture.
        assertTrue(OnekeyShare.getLastShown().getImagePath().endsWith(body[1]));
        // Page 4 is the fifth page, past the first four, and its share must name body[5], the last
        // photo.
        dressItem(activity).viewPager.setCurrentItem(4, false);
        assertTrue(until(() -> dressItem(activity).viewPager.getChildCount() == 2));
        share.performClick();
        assertTrue(OnekeyShare.getLastShown().getImagePath().endsWith(body[5]));
    }

    @Test
    public void failuresCloseTheWaitAndSaySo() throws IOException {
        BackendServer backend = ShopFixture.user(true, "1001");
        // c8: 后台答不出试穿数据; c7: zip 包的主机连不上; c6: zip 包只下载了开头
        backend.putCatalogue("dress", "{clothId:'c8'}");
        String spec = "{min:2,max:2,body:['c6_176.0_70.0_70004_quan_1.png'],zipName:'c.zip',";
        backend.putCatalogue("dress", spec + "clothId:'c7',zipUrl:'http://127.0.0.1:1/c7.zip'}");
        backend.putCatalogue("dress", spec + "clothId:'c6',zipUrl:'/Clothshop/c6/M/c6.zip'}");
        ShopFixture.putZip(backend, "/Clothshop/c6/M/c6.zip", 0xff0000ff, "c6_176.0_70.0_70004_quan_1.png");
        // The intact c6 zip is read back from the backend's file store and served again as only
        // its first 100 bytes, so unzipping fails partway.
        byte[] zip = Files.readAllBytes(new File(backend.filesDir(), "Clothshop/c6/M/c6.zip").toPath());
        backend.putFile("/Clothshop/c6/M/c6.zip", Arrays.copyOf(zip, 100));
        String network = app().getString(com.calririx.vicloth2.R.string.network_error);
        // c8 and c7 must end in the network-error toast, and the cut-short zip in the dress-failed
        // toast.
        String[][] cases = {{"c8", network}, {"c7", network}, {"c6", app().getString(com.calririx.vicloth2.R.string.dress_failed)}};
        Dress2Activity activity = null;
        for (String[] c : cases) {
            // Clearing toasts first keeps the previous case's toast from satisfying this case's
            // wait.
            ShadowToast.reset();
            activity = start(cloth(c[0], "b1", "male", "1"));
            assertTrue(c[0], until(() -> c[1].equals(ShadowToast.getTextOfLatestToast())));
            // Each failure must also close the waiting dialog.
            assertFalse(c[0], ShadowDialog.getLatestDialog().isShowing());
        }
        // 没有试穿图: 不能分享
        ((ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(1).performClick();
        assertEquals("暂无可分享的图片", ShadowToast.getTextOfLatestToast());
        // 解压失败不留下不完整的身体图 (否则下次当作已下载)
        assertFalse(new File(app().getFilesDir(), "M/c6_176.0_70.0_70004_quan_1.png").exists());
    }
}
