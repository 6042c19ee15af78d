/*
 * Fetches a mixed recommendation list for the stored gender and shows it in a vlayout
 * RecyclerView, where each row plays a muted, looping video. The list cloths is shared by
 * reference with MyAdapter, so new data appears by refilling that list and notifying the adapter.
 * A scroll listener and a one-shot timer keep the last known visible range, so rows that come into
 * view after a fling are rebound and start their video then. While the fragment is resumed, a
 * gender observer posts changes through a Handler that reloads the list. Tapping a row with an
 * asset passes its URL to UnityGlobal and switches the cached fragment.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentRecommendBinding;
import com.calririx.vicloth2.databinding.ItemRecommendBinding;
import com.calririx.vicloth2.domain.v2.MixV2API;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.DataWatcher;
import com.calririx.vicloth2.unity.component.GenderChangeObserver;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendFragment extends RxFragment {

    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Filled only by getNetworkData and read by MyAdapter through the same reference, so it must
     * be changed in place rather than replaced.
     */
    List<Object> cloths;


    FragmentRecommendBinding mBinding;
    /**
     * True from the moment a scroll settles until the following idle state; while it is true,
     * onBindViewHolder binds data but starts no video.
     */
    private boolean scrollered = false;
    private VirtualLayoutManager manager;
    /**
     * The visible range last recorded by the timer in buildLayout or by updateVisibleItem; both
     * values stay 0 until the timer fires.
     */
    private int mFirst;
    private int mLast;
    private MyAdapter mAdapter;

    private Context mContext;
    private String mGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        cloths = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view destruction, so a recreated view reuses the same root. As a
        // result, buildLayout, with its adapter, listener and timer, runs once per fragment
        // instance.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, container, false);
            buildLayout();
        }
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gender is read again each time the view is created, and the list is then requested for
        // it.
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
        getNetworkData();
    }

    private void getNetworkData() {
        RetrofitSingleton.getJsonInstance().loadHomePageV2(mGender)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(resultApi -> {
            // Only a 200 code replaces the list; any other code leaves the current rows unchanged,
            // and errors go to NetWorkErrorManager.
            if (resultApi.getCode() == 200) {
                cloths.clear();
                cloths.addAll(resultApi.getData().getMix());
                mAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
            NetWorkErrorManager.managerEror(throwable, mContext);
        });
    }

    private void buildLayout() {
        manager = new VirtualLayoutManager(mContext);
        mBinding.recycler.setLayoutManager(manager);

        //RecyclerView下设置DelegateAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        mBinding.recycler.setAdapter(delegateAdapter);

        // mAdapter receives the cloths list itself, so the clear and addAll in getNetworkData are
        // what it displays.
        mAdapter = new MyAdapter(mContext, new LinearLayoutHelper(), cloths, R.layout.item_recommend, clickHandler);


        adapters.add(mAdapter);

        delegateAdapter.setAdapters(adapters);

        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a scroll that reaches the settling state, such as a fling, sets the flag. A
                // drag that stops without settling leaves the flag false and triggers no range
                // update on idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollered = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (scrollered) {
                            // The flag is cleared before updateVisibleItem, so the rebinds it
                            // requests see scrolling as finished and start their videos.
                            scrollered = false;
                            int fisrt = manager.findFirstVisibleItemPosition();
                            int last = manager.findLastVisibleItemPosition();
                            if (fisrt != mFirst || last != mLast) {
                                updateVisibleItem(fisrt, last);
                            }

                        }
                        break;
                }
            }
        });

        // One-shot timer that cancels itself after 2000 ms. It posts to the RecyclerView so the
        // initial visible range is read on the main thread rather than on the timer's thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                //可见范围在主线程读写
                mBinding.recycler.post(() -> {
                    mFirst = manager.findFirstVisibleItemPosition();
                    mLast = manager.findLastVisibleItemPosition();
                });
            }
        }, 2000);
    }

    /**
     * Rebinds only the positions in the new range that were not in the old one, then stores the
     * new range. With an old range of 0 to 3 and a new one of 2 to 5, the difference is 4 and 5,
     * so only those two rows get notifyItemChanged.
     */
    private void updateVisibleItem(int fisrt, int last) {
        Set<Integer> result = new HashSet<>();
        Set<Integer> old = new HashSet<>();
        for (int i = mFirst; i <= mLast; i++) {
            old.add(i);
        }
        Set<Integer> newItem = new HashSet<>();
        for (int i = fisrt; i <= last; i++) {
            newItem.add(i);
        }
        result.clear();
        result.addAll(newItem);
        result.removeAll(old);
        Iterator<Integer> iterator = result.iterator();
        while (iterator.hasNext()) {
            Integer pos = iterator.next();
            mAdapter.notifyItemChanged(pos);
        }

        mFirst = fisrt;
        mLast = last;
    }

    class MyAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private List<Object> mDatas;

        private int mLayoutId;

        private ItemOnClickHandler mHander;

        public MyAdapter(Context context, LayoutHelper layoutHelper, List<Object> datas, int layoutId, ItemOnClickHandler handler) {
            this.mContext = context;
            this.mLayoutHelper = layoutHelper;
            this.mDatas = datas;
            this.mLayoutId = layoutId;
            this.mHander = handler;
        }


        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            final ItemRecommendBinding binding = (ItemRecommendBinding) holder.getBinding();
            // Each item is cast to MixV2API below, so the list must hold only that type.
            binding.setVariable(3, mDatas.get(position));

            if (mHander != null)
                binding.setVariable(6, mHander);

            // Video setup is skipped while a fling is in progress; those rows are rebound once
            // scrolling goes idle.
            if (!scrollered) {
                // A recycled holder may still be playing the previous item's video, so it is
                // stopped and its renderer reset before the new path is loaded. Otherwise the path
                // is set and playback starts directly. In both branches the URL is the assets_host
                // string followed by the item's video path, and playback is muted and looping.
                if (binding.surfaceView.isPlaying()) {
                    binding.surfaceView.stopPlayback();
                    binding.surfaceView.reSetRender();
                    binding.surfaceView.setVideoPath(mContext.getString(R.string.assets_host) + ((MixV2API) mDatas.get(position)).getVideo());
                    binding.surfaceView.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    binding.surfaceView.setVolume(0, 0);
                    binding.surfaceView.start();
                    binding.surfaceView.setLooping(true);
                } else {
                    binding.surfaceView.setVideoPath(mContext.getString(R.string.assets_host) + ((MixV2API) mDatas.get(position)).getVideo());
                    binding.surfaceView.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    binding.surfaceView.setVolume(0, 0);
                    binding.surfaceView.start();
                    binding.surfaceView.setLooping(true);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }

    ItemOnClickHandler clickHandler = view -> {
        // The clicked view's tag must be the row's MixV2API; a null or empty asset makes the click
        // do nothing.
        MixV2API tag = (MixV2API) view.getTag();
        if (!TextUtils.isEmpty(tag.getAsset())) {
            // The scene name is the cloth_asset_url string followed by the asset path, and it is
            // set before the cached fragment is switched.
            UnityGlobal.getInstance().setSenceName(getString(R.string.cloth_asset_url) + tag.getAsset());
            FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        }
    };

    /**
     * Created with the looper of the thread that constructs the fragment, so observer
     * notifications from any thread are handled on that thread. Message 1 carries the new gender
     * string in obj and reloads the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    mGender = (String) msg.obj;
                    getNetworkData();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The watcher is attached only between onResume and onPause, so a gender change announced
        // while the fragment is paused does not reach it.
        GenderChangeObserver.getInstance().addObserver(watcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        GenderChangeObserver.getInstance().deleteObserver(watcher);
    }

    private DataWatcher watcher = new DataWatcher() {
        @Override
        public void update(Observable o, Object arg) {
            super.update(o, arg);
            // The notified argument is forwarded as the gender, so observers must pass a String or
            // the cast in handler throws.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = arg;
            handler.sendMessage(msg);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
