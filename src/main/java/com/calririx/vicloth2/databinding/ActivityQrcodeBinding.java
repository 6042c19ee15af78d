/*
 * Gives typed access to the views of the activity_qrcode layout, with no variables or expressions
 * to bind. Those views are a root FrameLayout, an inner FrameLayout, a QRCodeReaderView, an
 * ImageView and a TextView. The constructor finds all five in one pass. setVariable, onFieldChange
 * and executeBindings accept nothing and only clear pending bits, so the public view fields are
 * the whole use of the class, obtained through inflate or bind.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;

public class ActivityQrcodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four non-root views are found by id only and land at indices 1 to 4 of the five-slot
        // array; index 0 is the root.
        sViewsWithIds.put(R.id.reader_root, 1);
        sViewsWithIds.put(R.id.reader_view, 2);
        sViewsWithIds.put(R.id.scan_line, 3);
        sViewsWithIds.put(R.id.code_info, 4);
    }

    @NonNull
    public final android.widget.TextView codeInfo;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout readerRoot;
    @NonNull
    public final com.dlazaro66.qrcodereaderview.QRCodeReaderView readerView;
    @NonNull
    public final android.widget.ImageView scanLine;
    /**
     * -1 marks every bit pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, since nothing here is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.codeInfo = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readerRoot = (android.widget.FrameLayout) bindings[1];
        this.readerView = (com.dlazaro66.qrcodereaderview.QRCodeReaderView) bindings[2];
        this.scanLine = (android.widget.ImageView) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 means a full refresh, which here only has to be cleared again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout declares no variables, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits is the only work, and it is what lets hasPendingBindings turn
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater, R.layout.activity_qrcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_qrcode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's root fails with a RuntimeException naming the tag
        // found.
        if (!"layout/activity_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
