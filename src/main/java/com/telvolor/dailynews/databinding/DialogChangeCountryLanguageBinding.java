/*
 * Binds the dialog_change_country_language layout, a ConstraintLayout root with four EditTexts for
 * country, language, latitude and longitude plus three LinearLayout rows. inflate produces the
 * view tree and bind looks up all seven children by id, so callers read and set the inputs through
 * final fields. What the entered text is used for is decided outside this class.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolor.dailynews.R;

public final class DialogChangeCountryLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etCountry;

    /**
     * Latitude and longitude are separate EditTexts holding plain text; nothing here parses or
     * range-checks them.
     */
    @NonNull
    public final EditText etGpsLat;

    @NonNull
    public final EditText etGpsLng;

    @NonNull
    public final EditText etLanguage;

    @NonNull
    public final LinearLayout llChangeCountry;

    @NonNull
    public final LinearLayout llChangeGps;

    @NonNull
    public final LinearLayout llChangeLanguage;

    private DialogChangeCountryLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etCountry, @NonNull EditText etGpsLat, @NonNull EditText etGpsLng,
            @NonNull EditText etLanguage, @NonNull LinearLayout llChangeCountry,
            @NonNull LinearLayout llChangeGps, @NonNull LinearLayout llChangeLanguage) {
        this.rootView = rootView;
        this.etCountry = etCountry;
        this.etGpsLat = etGpsLat;
        this.etGpsLng = etGpsLng;
        this.etLanguage = etLanguage;
        this.llChangeCountry = llChangeCountry;
        this.llChangeGps = llChangeGps;
        this.llChangeLanguage = llChangeLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeCountryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attaching off, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeCountryLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView only when attachToParent is set keeps the root
        // from being attached twice; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_change_country_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeCountryLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ids are checked in the order et_country, et_gps_lat, et_gps_lng, et_language,
        // ll_change_country, ll_change_gps, ll_change_language, with id set before each search.
        // After a break, id names the first missing view: if et_gps_lng and ll_change_gps are both
        // absent, the message names et_gps_lng.
        missingId: {
            id = R.id.et_country;
            EditText etCountry = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.et_gps_lat;
            EditText etGpsLat = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etGpsLat == null) {
                break missingId;
            }

            id = R.id.et_gps_lng;
            EditText etGpsLng = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etGpsLng == null) {
                break missingId;
            }

            id = R.id.et_language;
            EditText etLanguage = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLanguage == null) {
                break missingId;
            }

            id = R.id.ll_change_country;
            // A view under this id of any class other than LinearLayout throws ClassCastException
            // here rather than reaching the exception below.
            LinearLayout llChangeCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChangeCountry == null) {
                break missingId;
            }

            id = R.id.ll_change_gps;
            LinearLayout llChangeGps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChangeGps == null) {
                break missingId;
            }

            id = R.id.ll_change_language;
            LinearLayout llChangeLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChangeLanguage == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root cast throws if the
            // layout's root is not a ConstraintLayout.
            return new DialogChangeCountryLanguageBinding((ConstraintLayout) rootView, etCountry,
                    etGpsLat, etGpsLng, etLanguage, llChangeCountry, llChangeGps, llChangeLanguage);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // identifies the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
