/*
 * Three View-taking click callbacks for gender, scanning and customer service.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface HomePageV2FtHandler {
    void doGender(View view);

    void doScan(View view);

    void doCustomerService(View view);
}
