package com.example.framework_login.country;

import java.io.Serializable;

/** One row of the country picker: the search row (type 1), the current-location header (type 2) or a country (0). */
public class CountryCodeItem implements Serializable {
    public int id;
    public int mViewType;
    /** The country's name in the user's language. */
    public String mDisplayCountry;
    /** The dial code, e.g. "+62". */
    public String mCode;
    /** The ISO country code, e.g. "ID". */
    public String mCountry;
}
