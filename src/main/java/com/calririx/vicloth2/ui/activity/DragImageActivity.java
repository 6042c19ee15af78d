/*
 * Full-screen browser for a set of image URLs passed in the "url" string-array extra. Each
 * ViewPager page is a zoomable drawee view created on demand and removed when paged out. When an
 * image finishes loading, its real size is handed to that view. A footer model shows the current
 * page and the total, and it is updated on every page selection.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityDragImageBinding;
import com.calririx.vicloth2.ui.model.DragImage;
import com.calririx.vicloth2.view.scale.PhotoDraweeView;

/*
大图浏览：可缩放的图片翻页，底部显示 "当前页/总页数"
*/
public class DragImageActivity extends ViclothBaseActivity implements ViewPager.OnPageChangeListener {
    private ActivityDragImageBinding mBinding;
    private DragImage mModel;
    private String mFooterFormat;
    private String[] mUrls;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), DragImageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_drag_image);
        // A format string that takes the page number and the total count, both as strings.
        mFooterFormat = getString(R.string.page_footers);
        mUrls = getIntent().getStringArrayExtra("url");
        mModel = new DragImage();
        mBinding.setModel(mModel);
        mBinding.viewPager.setAdapter(new MyPagerAdapter());
        mBinding.viewPager.addOnPageChangeListener(this);
        // ViewPager does not report the initial page to the listener, so the footer for the first
        // page is set by hand.
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are 0-based, so the first of 3 images formats as "1" and "3".
        mModel.footer.set(String.format(mFooterFormat, String.valueOf(position + 1), String.valueOf(mUrls.length)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(mUrls[position]));
            // The view has just been created here, so it has no earlier controller to reuse yet.
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // Without image info, no size is passed on.
                    if (imageInfo == null) {
                        return;
                    }
                    // The decoded width and height are passed to the zoomable view once the final
                    // image is set.
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoDraweeView.setController(controller.build());
            container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages that leave the pager's range are removed from the container; instantiateItem
            // builds a new one if the user returns.
            container.removeView((View) object);
        }
    }
}
