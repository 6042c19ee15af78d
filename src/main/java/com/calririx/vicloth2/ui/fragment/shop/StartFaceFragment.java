/*
 * Shows a two-column grid of start faces loaded once from the network, and runs face detection on
 * the icon of whichever face is tapped. A tap fetches the decoded icon through Fresco's pipeline.
 * The subscriber posts a copy of the bitmap to handler with what 2, or posts what 1 on failure,
 * and handler then opens FaceDetectDialog or shows an error toast. The layout's back control calls
 * doBack, which pops the fragment back stack.
 */
package com.calririx.vicloth2.ui.fragment.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentStartFaceBinding;
import com.calririx.vicloth2.domain.StartFaceAPI;
import com.calririx.vicloth2.ui.dialog.FaceDetectDialog;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.view.SpacesItemDecoration;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class StartFaceFragment extends RxFragment implements Backable {

    private FragmentStartFaceBinding mBinding;
    private List<Object> faces;
    private BaseRecyclerViewAdapter mAdapter;
    private Context mContext;

    /**
     * Each item view must carry its StartFaceAPI as its tag, and that face's icon string is parsed
     * as the image URI.
     */
    ItemOnClickHandler clickHandler = (View v) -> {

       StartFaceAPI startFace = (StartFaceAPI) v.getTag();

        getFrescoCacheBitmap(Uri.parse(startFace.getIcon()),getContext());

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
         faces = new ArrayList<>();
         // The adapter is built over the faces list, so later loads change that list in place.
         mAdapter=  new BaseRecyclerViewAdapter(getActivity(), faces,R.layout.item_start_face) {
             // data binding variable id of the item
             @Override
             public int getDataVariable(Object data, int index) {
                 return 3;
             }

             // data binding variable id of the click handler
             @Override
             public int getHandlerBR() {
                 return 6;
             }

             @Override
             public Object getHandler() {
                 return clickHandler;
             }
         };



        RetrofitSingleton.getJsonInstance()
                .loadStartFace()
                .subscribe((response) -> {
                    // Clearing before adding replaces the contents rather than appending a second
                    // copy.
                    faces.clear();
                    faces.addAll(response);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> NetWorkErrorManager.managerEror(throwable,mContext));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_face, container, false);
        // Hands this fragment to the layout as its Backable, so the back control there reaches
        // doBack.
        mBinding.setBack(this);
        buildLayout();
        return mBinding.getRoot();
    }

    private void buildLayout(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        mBinding.recycler.setLayoutManager(gridLayoutManager);
        mBinding.recycler.setAdapter(mAdapter);
        // Adds spacing between grid items through SpacesItemDecoration, set up once for each view
        // creation.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(8));
    }

    @Override
    public void doBack(View v) {
        FragmentManager fm = getFragmentManager();
        // Pops the top back-stack transaction, which returns to the screen that added this
        // fragment.
        fm.popBackStack();
    }

    private void faceDetect(Bitmap bitmap){
        // The dialog gets the host activity and the bitmap that the image fetch delivered.
        FaceDetectDialog dialog = new FaceDetectDialog(mContext,bitmap,null);

        dialog.setCancelable(true);

        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }

    /**
     * A Handler created with no arguments binds to the looper of the thread that constructs it, so
     * the dialog and toast run there and not on the thread that delivers the image.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // What 1 means the image load failed and what 2 carries a Bitmap in obj, and any other
            // value is ignored.
            switch (msg.what) {

               //加载图片出错
                case 1:

                    Toast.makeText(getContext(), "加载图片错误，请重试", Toast.LENGTH_LONG).show();
                    break;
                //人脸检测
                case 2:
                    faceDetect((Bitmap) msg.obj);
                    break;
            }
        }
    };



    //从Fresco中获得Bitmap
    private void getFrescoCacheBitmap(Uri url, Context context){
        // Progressive rendering lets the pipeline decode partial data as it arrives.
        ImageRequest imageRequest=  ImageRequestBuilder.newBuilderWithSource(url)
                        .setProgressiveRenderingEnabled(true)
                        .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(imageRequest, context);
        // With CallerThreadExecutor the callbacks run on whatever thread delivers the result,
        // which is why work is handed to handler instead of touching the UI here.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                Message message = Message.obtain();
                message.what = 2;
                // bitmap 只在回调里有效, 交给 handler 的是它的副本
                message.obj = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                handler.sendMessage(message);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On failure only the code is sent, with no bitmap, and it leads to the error
                // toast.
                handler.sendEmptyMessage(1);
            }
        }, CallerThreadExecutor.getInstance());
    }


}
