/*
 * Click handler that does nothing, letting a view absorb taps silently.
 */
package com.gallatra.search.speech;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
	}
}
