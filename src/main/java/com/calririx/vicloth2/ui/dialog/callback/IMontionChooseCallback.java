/*
 * Single-method callback that passes the selected item's String tag to its implementer.
 */
package com.calririx.vicloth2.ui.dialog.callback;

public interface IMontionChooseCallback {

    void onMontionSelected(String tag);
}
