/*
 * Binds a Show model to a layout whose root LinearLayout wraps a RecyclerView, and shows or hides
 * the whole root from the model's observable show flag. Instances come from the static inflate and
 * bind methods. setModel, a change to the observed field and invalidateAll record dirty bits under
 * a lock and request a rebind. executeBindings consumes those bits, updates the field listener and
 * sets the root's visibility; the RecyclerView is only exposed to callers and is not changed by
 * this class.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.model.Show;

public class ViclothSrearchLayoutBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_recycler, 1);
  }

  @NonNull
  public final RecyclerView searchRecycler;
  // views
  @NonNull
  public final LinearLayout searchRoot;
  // variables
  @Nullable
  private Show mModel;
  /**
   * Dirty bits: 0x1 means the observed show field changed, 0x2 a new model, 0x4 invalidateAll; -1
   * keeps all bits set until the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ViclothSrearchLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
    super(bindingComponent, root, 1);
    // Two slots: 0 is the root LinearLayout and 1 the RecyclerView registered in sViewsWithIds.
    final Object[] bindings
        = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.searchRecycler = (RecyclerView) bindings[1];
    this.searchRoot = (LinearLayout) bindings[0];
    // The root's layout tag is cleared once it has been checked, and setRootTag then stores this
    // binding on the root view.
    this.searchRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ViclothSrearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViclothSrearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViclothSrearchLayoutBinding>inflate(
        inflater, R.layout.vicloth_srearch_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViclothSrearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViclothSrearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, then passed to bind, which checks the root tag.
    return bind(inflater.inflate(R.layout.vicloth_srearch_layout, null, false), bindingComponent);
  }

  @NonNull
  public static ViclothSrearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViclothSrearchLayoutBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a view carrying exactly this layout tag; any other tag, including null, throws.
    if (!"layout/vicloth_srearch_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViclothSrearchLayoutBinding(bindingComponent, view);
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
    // Handles only variable id 7, the id setModel notifies; other ids return false so the caller
    // knows nothing was set.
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
    // A field id of 0 is how ObservableField reports a new value; any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset in one locked step, so changes made while this pass runs mark
    // new bits for the next pass.
    synchronized (this) {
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
      // Re-points the listener at local id 0 to the current field, so a replaced model stops
      // driving this view; a null field leaves nothing observed.
      updateRegistration(0, modelShow);


      // A null model, a null field or a null value leaves modelShowGet null, which the
      // Boolean.TRUE reference check below turns into GONE.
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

      // Example: invalidateAll with no model sets 0x4, the 0x7 mask matches and the root becomes
      // GONE; after setModel with show holding Boolean.TRUE the next pass makes it VISIBLE.
      this.searchRoot.setVisibility(viewVISIBLEViewGONE);
    }
  }
}
