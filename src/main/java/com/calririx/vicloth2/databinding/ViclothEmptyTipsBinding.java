/*
 * Binds a Show model to a layout with a root LinearLayout, an icon and a description, and shows or
 * hides the root from the model's observable show flag. Instances come from the static inflate and
 * bind methods. setModel, a change to the observed field and invalidateAll each record bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits, moves the listener
 * to the current field and sets the root's visibility, and every access to the shared flag word is
 * synchronized on this.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.model.Show;

public class ViclothEmptyTipsBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.description, 2);
  }

  @NonNull
  public final TextView description;
  @NonNull
  public final ImageView icon;
  // views
  @NonNull
  private final LinearLayout tipsRoot;
  // variables
  @Nullable
  private Show mModel;
  /**
   * Bit 0x1 marks a change inside model.show, 0x2 a new model and 0x4 a full invalidation;
   * starting at -1 keeps every bit set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ViclothEmptyTipsBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
    super(bindingComponent, root, 1);
    // Three slots: 0 is the root LinearLayout, 1 the icon and 2 the description, matching the
    // indices in sViewsWithIds.
    final Object[] bindings
        = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.description = (TextView) bindings[2];
    this.icon = (ImageView) bindings[1];
    this.tipsRoot = (LinearLayout) bindings[0];
    // Clears the layout tag that bind checked on the root, then setRootTag attaches this binding
    // to the root view.
    this.tipsRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ViclothEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViclothEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViclothEmptyTipsBinding>inflate(inflater,
        R.layout.vicloth_empty_tips, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViclothEmptyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViclothEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.vicloth_empty_tips, null, false), bindingComponent);
  }

  @NonNull
  public static ViclothEmptyTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViclothEmptyTipsBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not exactly this layout tag; a null tag also fails.
    if (!"layout/vicloth_empty_tips_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViclothEmptyTipsBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 7, the same id announced by setModel, is accepted; any other id returns
    // false.
    if (7 == variableId) {
      setModel((com.calririx.vicloth2.ui.model.Show) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable Show Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Nullable
  public Show getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModelShow((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelShow(ObservableField<Boolean> ModelShow, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // ObservableField reports a new value with field id 0; other ids leave nothing pending and
        // return false.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<Boolean> modelShow = null;
    com.calririx.vicloth2.ui.model.Show model = mModel;
    java.lang.Boolean modelShowGet = null;
    boolean modelShowBooleanTRUE = false;
    int viewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {


      if (model != null) {
        // read model.show
        modelShow = model.show;
      }
      // Moves the listener at local id 0 to the current field; with a null model or a null field
      // nothing is observed.
      updateRegistration(0, modelShow);


      // The root counts as shown only when the value is the Boolean.TRUE reference, so a null
      // model, a null field, a null value or false all give GONE.
      if (modelShow != null) {
        // read model.show.get()
        modelShowGet = modelShow.get();
      }
      // read model.show.get() == Boolean.TRUE
      modelShowBooleanTRUE = modelShowGet == Boolean.TRUE;
      if((dirtyFlags & 0x7L) != 0) {
        if(modelShowBooleanTRUE) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      // read model.show.get() == Boolean.TRUE ? View.VISIBLE : View.GONE
      viewVISIBLEViewGONE = ((modelShowBooleanTRUE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: setModel with a Show whose show field holds Boolean.TRUE sets 0x2, the 0x7 mask
      // matches and the root becomes VISIBLE; a later set(false) on that field sets 0x1 and the
      // next pass applies GONE.
      this.tipsRoot.setVisibility(viewVISIBLEViewGONE);
    }
  }
}
