package com.telvolor.dailynews.base.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.example.framework_login.R;

/**
 * The Me tab's "contact us" entry: a plain dialog with the way to reach the team.
 */
public class ContactUsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.contact_us)
                .setMessage(R.string.me_contact_us_message)
                .setPositiveButton(R.string.me_ok, null)
                .create();
    }
}
