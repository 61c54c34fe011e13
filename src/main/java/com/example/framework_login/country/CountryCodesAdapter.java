/*
 * RecyclerView adapter for a country picker list that mixes three row kinds, chosen by each item's
 * mViewType: 1 is a search button, 2 is a current-location header and any other value is a country
 * row. getItemViewType passes that type to onCreateViewHolder, which inflates the matching layout
 * and fills only the holder views that layout has. onBindViewHolder writes the item's text and
 * stores the item as the tag of the clickable view, and one shared click listener reads that tag
 * back and hands the item to the SelectedCodeListener, if one is set.
 */
package com.example.framework_login.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.R;
import com.example.framework_login.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodesAdapter extends RecyclerView.Adapter<CountryCodesAdapter.CountyCodeHolder> {

    private static final String TAG = "CountryCodesAdapter";

    private final Context mContext;
    /**
     * The constructor and setItems replace this with the caller's own list, so changes to that
     * list show up here.
     */
    private List<CountryCodeItem> mCountryCodes = new ArrayList<>();

    public CountryCodesAdapter(Context context, List<CountryCodeItem> items) {
        mContext = context;
        mCountryCodes = items;
    }

    public class CountyCodeHolder extends RecyclerView.ViewHolder {
        public TextView mDisplayCountryView;
        public TextView mCodeView;
        public View mView;

        public CountyCodeHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mCountryCodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mCountryCodes.get(position).mViewType;
    }

    /**
     * Every row is rebound after the swap, since no finer change is reported.
     */
    public void setItems(List<CountryCodeItem> items) {
        mCountryCodes = items;
        notifyDataSetChanged();
    }

    private SelectedCodeListener mSelectedCodeListener;

    public interface SelectedCodeListener {
        void selected(CountryCodeItem item);
    }

    public void setSelectedCodeListener(SelectedCodeListener l) {
        mSelectedCodeListener = l;
    }

    private final View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the item set in onBindViewHolder, so the click reports the row's
            // current item even after a holder is reused.
            CountryCodeItem item = (CountryCodeItem)v.getTag();
            if (mSelectedCodeListener != null) {
                mSelectedCodeListener.selected(item);
            }
        }
    };

    @Override
    public void onBindViewHolder(CountyCodeHolder holder, int position) {

        // Out-of-range positions bind nothing and the holder keeps whatever it showed before.
        if (position < 0 || position >= mCountryCodes.size()) {
            return;
        }

        final CountryCodeItem item = mCountryCodes.get(position);
        // Search-button holders have no title view, so this view is null for them.
        if (holder.mDisplayCountryView != null) {
            holder.mDisplayCountryView.setText(item.mDisplayCountry);
        }
        // view type 2: current location header, 1: search button
        if (item.mViewType == 2 || item.mViewType == 1) {
            if (holder.mCodeView != null) {
                holder.mCodeView.setVisibility(View.GONE);
            }
        } else {
            // Country rows always have a code view; its text is set but it stays hidden, as it
            // does for the other two row kinds.
            holder.mCodeView.setText(item.mCode);
            holder.mCodeView.setVisibility(View.GONE);
        }
        holder.mView.setOnClickListener(mOnclickListener);
        holder.mView.setTag(item);
    }

    @Override
    public CountyCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CountyCodeHolder holder = null;
        if (viewType == 1) {
            View searchBtn = LayoutInflater.from(mContext)
                    .inflate(R.layout.account_country_location_search_view, parent, false);
            holder = new CountyCodeHolder(searchBtn);
            // The click target is the button inside the inflated layout, not the root view.
            holder.mView = searchBtn.findViewById(R.id.country_code_search_btn);
        } else if (viewType == 2) {
            View locationView = LayoutInflater.from(mContext)
                    .inflate(R.layout.account_country_location_header_view, parent, false);

            holder = new CountyCodeHolder(locationView);
            holder.mDisplayCountryView = (TextView) locationView.findViewById(R.id.countryName);
            holder.mView = locationView.findViewById(R.id.currentLocationView);
        } else {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.account_country_code_view_item, parent, false);

            holder = new CountyCodeHolder(itemView);
            holder.mDisplayCountryView = (TextView) itemView.findViewById(R.id.title);
            holder.mCodeView = (TextView) itemView.findViewById(R.id.code);
            holder.mView = itemView;
            // Outside a Chinese locale each country row gets 20dp of right padding.
            if (!"zh".equals(Locale.getDefault().getLanguage())) {
                itemView.setPadding(0, 0, UIUtils.dip2px(20), 0);
            }
        }
        return holder;
    }
}
