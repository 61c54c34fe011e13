/*
 * Click listener for the ad-choice area: the first click reveals the privacy text and marks the
 * view expanded, and every later click calls ActionUtils.openPrivacy.
 */
package com.brivatix.ads;

import android.view.View;

import san.action.ActionUtils;

class BaseCardView implements View.OnClickListener {

	final AdChoiceView adChoiceView; 

	public BaseCardView(AdChoiceView adChoiceView) {
		this.adChoiceView = adChoiceView;
	}

	@Override
	public void onClick(View v) {
		if (!adChoiceView.isExpanded(adChoiceView)) {
			 adChoiceView.getPrivacyText(adChoiceView).setVisibility(View.VISIBLE);
			 adChoiceView.setExpanded(adChoiceView);
		} else {
			ActionUtils.openPrivacy();
		}
	}
}
