package com.ralbefen.defaultImpl;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet fragment whose content is a ViewPager; behavior is set once the sheet shows. */
public abstract class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    protected ViewPagerBottomSheetBehavior behavior;

    public abstract int setLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        View sheet = getDialog() == null ? null
                : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            behavior = new ViewPagerBottomSheetBehavior(sheet);
        }
    }
}
