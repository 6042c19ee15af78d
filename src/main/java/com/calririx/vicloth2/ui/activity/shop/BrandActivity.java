/*
 * Lists one brand's clothes under a brand header. The brand id comes from the launching intent.
 * The clothes are loaded over the network, and the first item's brand name is shown in the header.
 * The grid has two columns, and the header row spans both. Tapping a cloth runs a chain of account
 * checks, then the item's enable and gender checks, before opening the dressing screen with that
 * cloth.
 */
package com.calririx.vicloth2.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityBrandBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.Global;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.login.CameraGuideActivity;
import com.calririx.vicloth2.ui.login.CreateRoleGuideActivity;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.calririx.vicloth2.ui.model.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页：品牌头部 + 该品牌的衣服
 */
public class BrandActivity extends ViclothBaseActivity {
    private ActivityBrandBinding mBinding;
    private Context mContext;
    private Brand mBrand;
    private List<ClothAPI> cloths;
    private BrandAdapter mAdapter;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), BrandActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_brand);
        mContext = this;
        mBrand = new Brand();
        cloths = new ArrayList<>();
        mAdapter = new BrandAdapter();
        // Two spans per row; the lookup below gives position 0 (the header) both spans and each
        // cloth one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setAdapter(mAdapter);
        RetrofitSingleton.getJsonInstance()
                .loadShopClothByBrand(getIntent().getStringExtra(Global.BRAND_ID_KEY))
                .subscribe(clothAPIs -> {
                    // The list is replaced, not appended to, so a repeated delivery does not
                    // duplicate items.
                    cloths.clear();
                    cloths.addAll(clothAPIs);
                    // With no clothes, the header profile keeps its previous value.
                    if (!cloths.isEmpty()) {
                        mBrand.profile.set(cloths.get(0).getBrandName());
                    }
                    mAdapter.notifyDataSetChanged();
                }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));
    }

    //登录、性别、人脸、身体数据都齐全才能试穿
    private boolean checkLogin() {
        UserInfoPreferrence prf = UserInfoPreferrence.getInstance(mContext);
        // The checks run in a fixed order, and only the first missing requirement opens its setup
        // screen: login, then gender, then face scan, then body data.
        if (!prf.getLoginInfo()) {
            startActivity(LoginActivity.newIntent());
        } else if (TextUtils.isEmpty(BasicInfoPreference.getInstance(mContext).getGender())) {
            startActivity(CreateRoleGuideActivity.newIntent());
        } else if (!prf.getFaceFlag()) {
            startActivity(CameraGuideActivity.newIntent());
        } else if (!prf.getBodyFlag()) {
            startActivity(HumanDataActivity.newIntent());
        } else {
            return true;
        }
        return false;
    }

    ItemOnClickHandler clothHandler = v -> {
        if (checkLogin()) {
            // The tapped view's tag must hold the ClothAPI bound to that row.
            ClothAPI api = (ClothAPI) v.getTag();
            // Only an enable value of exactly "1" can be dressed; any other value shows a toast.
            if (!api.getEnable().equals("1")) {
                Toast.makeText(mContext, R.string.can_not_dress, Toast.LENGTH_SHORT).show();
            } else if (!BasicInfoPreference.getInstance(mContext).getGender().equals(api.getGender())) {
                Toast.makeText(mContext, R.string.choose_correct_gender, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = Dress2Activity.newIntent();
                // The cloth object travels to the dressing screen under the "cloth" extra.
                intent.putExtra("cloth", api);
                startActivity(intent);
            }
        }
    };

    class BrandAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the brand header; every other position uses the cloth item layout.
            int layout = viewType == 0 ? R.layout.item_brand_head : R.layout.item_shop_cloth;
            return new BaseRecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            ViewDataBinding binding = holder.getBinding();
            if (position == 0) {
                // The header row binds the brand model.
                binding.setVariable(7, mBrand);
            } else {
                // Adapter positions are shifted by one for the header, so position 1 shows
                // cloths[0]; cloth rows also get the click handler.
                binding.setVariable(3, cloths.get(position - 1));
                binding.setVariable(6, clothHandler);
            }
            // Bindings are applied at once so a recycled row does not briefly show the previous
            // item's data.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // One extra slot for the header, so even an empty list shows the header row.
            return cloths.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }
    }
}
