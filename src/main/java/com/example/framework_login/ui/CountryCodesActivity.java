/*
 * Country or region picker that lists country codes, filters them by a search query and returns
 * the chosen item to the caller. getDataAndUpdateUI loads the full list from CountryCodeHelper in
 * a TaskRunner task, filters it when a query is given, stores it in mItems, and then rebuilds the
 * adapter and index bar around it. Tapping a search row enters search mode, where each text change
 * reloads the filtered list; leaving search mode clears the text and reloads everything. Choosing
 * a country tracks it and finishes with RESULT_OK, putting the item under "countryCodeItem" and
 * its display name under "info_region".
 */
package com.example.framework_login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.R;
import com.example.framework_login.country.CountryCodeHelper;
import com.example.framework_login.country.CountryCodeItem;
import com.example.framework_login.country.CountryCodesAdapter;
import com.example.framework_login.utils.DensityUtil;
import com.example.framework_login.utils.SoftKeyBoardUtils;
import com.example.framework_login.widget.CircularProgressBar;
import com.example.framework_login.widget.SimpleIndexBar;
import com.telvolor.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import task.TaskRunner;
import tracking.Tracker;
import util2.Logger;
import viewutil.ClickUtil;

public class CountryCodesActivity extends BaseActivity {
    private static final String TAG = "CountryCodesActivity";
    // <editor-fold defaultstate="collapsed" desc="control">
    LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mCountryCodeList;
    private CircularProgressBar mProgressbar;
    private TextView mTitleView;
    private Button mLeftButton;
    private View mSearchBar;
    private View mSearchCancelBtn;
    private EditText mSearchET;
    private View mSearchCover;
    private SimpleIndexBar mSimpleIndexBar;
    // </editor-fold>

    // variable
    private List<CountryCodeItem> mItems = new ArrayList<>();
    private String mCountryCode;
    private String mCountryName;

    /**
     * Builds the launch intent with the given string stored under the "portal" extra; the chosen
     * item comes back as this activity's result.
     */
    public static Intent getStartIntent(Context context, String str) {
        Intent intent = new Intent(context, CountryCodesActivity.class);
        intent.putExtra("portal", str);
        return intent;
    }

    /**
     * Reloads the unfiltered list and, when the default language is not "zh", shows the index bar
     * again after 300 ms; the keyboard is hidden last.
     */
    private void hideSearchMode() {
        mSearchBar.setVisibility(View.GONE);
        mSearchCover.setVisibility(View.GONE);
        mSearchET.setText("");
        getDataAndUpdateUI(null);
        if (!"zh".equals(Locale.getDefault().getLanguage())) {
            TaskRunner.runDelayed(new TaskRunner.AsyncCallback() {
                @Override
                public void callback(Exception e) {
                    mSimpleIndexBar.setVisibility(View.VISIBLE);
                }
            }, 300L);
        }
        SoftKeyBoardUtils.hideSoftInput(this, mSearchET);
    }

    /**
     * mTitleView must already be found before this runs, which onCreate does. The progress bar
     * stays visible until the first load callback hides it.
     */
    private void initView() {
        mTitleView.setText(R.string.common_content_region);
        mSearchBar = findViewById(R.id.country_code_search_bar);
        mSearchET = findViewById(R.id.country_code_search_view);
        mSearchCancelBtn = findViewById(R.id.country_code_search_cancel_btn);
        mSearchCover = findViewById(R.id.search_cover);
        mSearchET.addTextChangedListener(mWatcher);
        mSearchCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSearchMode();
            }
        });
        mProgressbar = findViewById(R.id.progress);
        mCountryCodeList = findViewById(R.id.country_code_list);
        mSimpleIndexBar = findViewById(R.id.index_bar);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mCountryCodeList.setLayoutManager(mLinearLayoutManager);
        // For a "zh" default language the index bar is hidden here, and hideSearchMode never
        // restores it, so it stays hidden throughout.
        if ("zh".equals(Locale.getDefault().getLanguage())) {
            mSimpleIndexBar.setVisibility(View.GONE);
        }
        mProgressbar.setVisibility(View.VISIBLE);
        getDataAndUpdateUI(null);
    }

    private void replaceHeaderItem() {
        if (mItems.size() < 2 || TextUtils.isEmpty(mCountryCode)) {
            return;
        }
        CountryCodeItem tmpItem = new CountryCodeItem();
        tmpItem.id = mItems.size();
        for (CountryCodeItem item : mItems) {
            if (mCountryCode.equalsIgnoreCase(item.mCountry)) {
                tmpItem.mDisplayCountry = mCountryName;
                tmpItem.mCode = item.mCode;
                tmpItem.mCountry = mCountryCode;
                break;
            } else if (mCountryName.equalsIgnoreCase(item.mDisplayCountry)) {
                tmpItem.mDisplayCountry = item.mDisplayCountry;
                tmpItem.mCode = item.mCode;
                tmpItem.mCountry = item.mCountry;
            }
        }
        tmpItem.mViewType = 2;
        CountryCodeItem currentItem = mItems.get(1);
        if (currentItem.mViewType == 2) {
            currentItem.mCode = tmpItem.mCode;
            currentItem.mDisplayCountry = tmpItem.mDisplayCountry;
            currentItem.mCountry = tmpItem.mCountry;
        } else {
            mItems.add(1, tmpItem);
        }
    }

    /**
     * Shows the search bar and cover, hides the index bar and opens the keyboard. The list is
     * filtered only once the text changes.
     */
    private void showSearchMode() {
        mSearchBar.setVisibility(View.VISIBLE);
        mSearchCover.setVisibility(View.VISIBLE);
        mSimpleIndexBar.setVisibility(View.GONE);
        SoftKeyBoardUtils.showSoftInput(this, mSearchET);
    }

    private void updateTitleColor() {
        ClickUtil.apply((View) findViewById(R.id.common_titlebar), this.getResources().getColor(R.color.black_bg_color));
        mTitleView.setTextColor(this.getResources().getColor(R.color.white));
        ClickUtil.apply(mLeftButton, R.mipmap.login_common_back);
    }

    // <editor-fold defaultstate="collapsed" desc="override">
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title view and back button are looked up before initView and updateTitleColor,
        // because both of them use these views.
        super.setContentView(R.layout.account_country_codes_activity);
        DensityUtil.setTransparentTitle(this.getWindow());
        mTitleView = findViewById(R.id.title_text);
        mLeftButton = (Button) findViewById(R.id.return_view);
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onLeftButtonClick();
            }
        });
        initView();
        updateTitleColor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is closed whenever the screen leaves the foreground.
        SoftKeyBoardUtils.hideSoftInput(this, mSearchET);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search mode, and closes the screen only when the search bar is not
        // showing.
        if (mSearchBar.isShown()) {
            hideSearchMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mSearchET != null) {
            mSearchET.removeTextChangedListener(mWatcher);
        }
        super.onDestroy();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public">
    public void onLeftButtonClick() {
        finish();
    }
    // </editor-fold>

    private void getDataAndUpdateUI(final String text) {
        // Works in two steps: execute builds the list, then callback applies it to the UI. Each
        // call creates a new adapter and feeds the index bar the new mItems, instead of updating
        // the old adapter.
        TaskRunner.run(new TaskRunner.AsyncTask2() {
            @Override
            public void callback(Exception e) {
                Logger.debug("Size", "Size:" + mItems.size());
                mProgressbar.setVisibility(View.GONE);
                mAdapter = new CountryCodesAdapter(CountryCodesActivity.this, mItems);
                mAdapter.setSelectedCodeListener(mSelectedCodeListener);
                mCountryCodeList.setAdapter(mAdapter);
                mSimpleIndexBar.setSourceDatas(mItems);
                mSimpleIndexBar.setLayoutManager(mLinearLayoutManager).invalidate();
            }

            @Override
            public void execute() throws Exception {
                List<CountryCodeItem> list = CountryCodeHelper.getCountrys(CountryCodesActivity.this);
                // Null or empty text keeps the full list. Otherwise the query is lower-cased with
                // the default locale, and an item is kept if its display name, country or code
                // contains it; for example "ger" keeps an item whose display name is "Germany".
                if (!TextUtils.isEmpty(text)) {
                    String query = text.toLowerCase(Locale.getDefault());
                    List<CountryCodeItem> filtered = new ArrayList<>();
                    for (CountryCodeItem item : list) {
                        if (matchesQuery(item.mDisplayCountry, query)
                                || matchesQuery(item.mCountry, query)
                                || matchesQuery(item.mCode, query)) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                }
                // mItems is replaced with a new copy rather than changed in place, and callback
                // reads this field when it builds the adapter and index bar.
                mItems = new ArrayList<>(list);
            }
        });
    }

    /**
     * A null value never matches. The value is lower-cased with the default locale, and callers
     * pass an already lower-cased query, so matching ignores case.
     */
    private static boolean matchesQuery(String value, String query) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }

    private CountryCodesAdapter mAdapter;
    private final CountryCodesAdapter.SelectedCodeListener mSelectedCodeListener = new CountryCodesAdapter.SelectedCodeListener() {
        @Override
        public void selected(CountryCodeItem countryCodeItem) {
            // Items with mViewType 1 open search mode instead of being returned as the result.
            if (countryCodeItem.mViewType == 1) {
                showSearchMode();
                return;
            }
            Tracker.track("country_code", countryCodeItem.mCountry);
            Intent intent = new Intent();
            intent.putExtra("countryCodeItem", countryCodeItem);
            intent.putExtra("info_region", countryCodeItem.mDisplayCountry);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private final TextWatcher mWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Text changes made while the search field is not shown are ignored.
            if (!mSearchET.isShown()) {
                return;
            }
            // The cover shows only while the field is empty. The query is trimmed before loading,
            // so "  fr " filters by "fr", and whitespace-only text trims to empty and reloads the
            // full list.
            if (TextUtils.isEmpty(mSearchET.getText())) {
                mSearchCover.setVisibility(View.VISIBLE);
            } else {
                mSearchCover.setVisibility(View.GONE);
            }
            getDataAndUpdateUI(mSearchET.getText().toString().trim());
        }
    };
}
