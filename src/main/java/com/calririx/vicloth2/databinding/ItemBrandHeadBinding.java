/*
 * Keeps a brand header row, made of a LinearLayout holding a SimpleDraweeView and a TextView, in
 * step with a Brand model. Calling setModel, or a change in the model's profile or url
 * ObservableField, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. While it does so, it moves
 * the field registrations to whichever Brand is current. Instances come from the inflate overloads
 * or from bind, which checks the root's layout tag first.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.ViclothBindingAdapter;
import com.calririx.vicloth2.ui.model.Brand;

public class ItemBrandHeadBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mLayout;
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final TextView mModelName;
    @Nullable
    private Brand mModel;

    public ItemBrandHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-field slots, and updateRegistration and onFieldChange use
        // the same numbers: slot 0 for the model's profile field, slot 1 for its url field.
        super(bindingComponent, root, 2);
        // Collects the three tagged views in order: index 0 is the root layout, 1 the image and 2
        // the text view. Each view's tag is then set to null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.mModelName = (TextView) bindings[2];
        this.mModelName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside both masks that executeBindings tests (13 and 14), so a full
            // invalidation refreshes both the text and the image.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and any other id returns false. A value for id 7 that is
        // not a Brand fails the cast with a ClassCastException.
        if (7 == variableId) {
            this.setModel((Brand) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable Brand model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 4 marks the model as replaced, which makes executeBindings re-read and
            // re-register both observable fields of the new model.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public Brand getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot number given to updateRegistration (0 for profile, 1 for url).
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeModelProfile((ObservableField) object, fieldId);
                break;
            case 1:
                changed = this.onChangeModelUrl((ObservableField) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeModelProfile(ObservableField<String> modelProfile, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeModelUrl(ObservableField<String> modelUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one synchronized step, so bits set by a change that
            // arrives while the views are being updated remain for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<String> modelProfile = null;
        Brand model = this.mModel;
        String modelProfileGet = null;
        ObservableField<String> modelUrl = null;
        String modelUrlGet = null;
        // bit 0: profile changed, bit 1: url changed, bit 2: model replaced, bit 3: full rebind
        if ((15L & dirtyFlags) != 0L) {
            // Mask 13 (bits 1, 4 and 8) covers a profile change, a new model or a full rebind. For
            // example, flags of 1 from onChangeModelProfile pass this test but fail the url test,
            // because 1 & 14 is 0.
            if ((13L & dirtyFlags) != 0L) {
                if (model != null) {
                    modelProfile = model.profile;
                }

                // Registration runs even when the model or its profile field is null, so the
                // observer is moved off any field of a previous model.
                this.updateRegistration(0, modelProfile);
                if (modelProfile != null) {
                    modelProfileGet = modelProfile.get();
                }
            }

            // Mask 14 (bits 2, 4 and 8) re-registers the url field in slot 1 and reads its value,
            // leaving null when there is no model or no field.
            if ((14L & dirtyFlags) != 0L) {
                if (model != null) {
                    modelUrl = model.url;
                }

                this.updateRegistration(1, modelUrl);
                if (modelUrl != null) {
                    modelUrlGet = modelUrl.get();
                }
            }
        }

        if ((14L & dirtyFlags) != 0L) {
            ViclothBindingAdapter.setUrl(this.image, modelUrlGet);
        }

        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mModelName, modelProfileGet);
        }

    }

    @NonNull
    public static ItemBrandHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_brand_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBrandHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_brand_head, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBrandHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for item_brand_head. A view from any other layout
        // raises a RuntimeException that names its tag.
        if (!"layout/item_brand_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBrandHeadBinding(bindingComponent, view);
        }
    }
}
