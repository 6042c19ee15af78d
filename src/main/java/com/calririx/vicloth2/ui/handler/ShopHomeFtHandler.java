/*
 * Two View-taking callbacks, doScen and customer service, for a shop home screen.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface ShopHomeFtHandler {
    void doScen(View view);

    void doCustomerService(View view);
}
