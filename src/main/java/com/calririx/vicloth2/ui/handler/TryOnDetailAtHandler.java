/*
 * Extends Backable with five View-taking callbacks for author, follow, share, comment and like
 * actions.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface TryOnDetailAtHandler extends Backable {
    void authorDetail(View view);

    void doFollow(View view);

    void doShared(View view);

    void doComment(View view);

    void doLiked(View view);
}
