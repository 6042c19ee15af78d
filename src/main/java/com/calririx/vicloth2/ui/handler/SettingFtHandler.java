/*
 * Extends Backable with five View-taking callbacks for settings entries such as cache, version and
 * logout.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface SettingFtHandler extends Backable {

    void updateVersion(View view);

    void detctGuide(View view);

    void clearCache(View view);

    void currentVersion(View view);

    void logout(View view);

}
