/*
 * DialogFragment whose FragmentManager-based show and showNow catch any exception, print its stack
 * trace and return normally instead of throwing. The caller therefore cannot tell that the dialog
 * failed to appear. The transaction-based show passes straight to the superclass.
 */
package com.talnero.widget.dialog.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class UBaseDialogFragment extends DialogFragment {

    public interface OnDialogFragmentShowListener {
    }

    private OnDialogFragmentShowListener onDialogFragmentShowListener;

    public OnDialogFragmentShowListener getOnDialogFragmentShowListener() {
        return null;
    }

    public void setOnDialogFragmentShowListener(OnDialogFragmentShowListener onDialogFragmentShowListener) {

    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.showNow(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
