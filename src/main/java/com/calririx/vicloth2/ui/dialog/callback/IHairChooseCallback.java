/*
 * Single-method callback that hands its implementer the String tag of a selection.
 */
package com.calririx.vicloth2.ui.dialog.callback;

public interface IHairChooseCallback {

    void OnHairSelect(String tag);
}
