/*
 * Single-method callback that passes one selected String value to its implementer.
 */
package com.calririx.vicloth2.ui.dialog.callback;

public interface ITaoBaoDetailCallback {

    void onSelect(String data);
}
