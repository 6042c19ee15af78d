/*
 * Registers each activity with ViclothAppManager after creation and unregisters it before
 * destruction, so the manager's stack holds only activities that are not yet destroyed.
 */
package com.calririx.vicloth2.component;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有Activity的基类
 */
public class ViclothBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViclothAppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ViclothAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
