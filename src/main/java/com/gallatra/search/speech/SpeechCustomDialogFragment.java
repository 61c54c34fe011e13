/*
 * Dialog showing speech recognition progress, with a status line, a hint line and a
 * SpeechRecAnimView button. The owner drives it through prepare, ready, speechBegin, listening,
 * end and error. Each of these does nothing until the view exists, then sets the texts and the
 * button's look. mIsPrepared makes the first ready show the ready text and later ones the
 * listening text. Tapping the outer background or pressing back dismisses the dialog.
 */
package com.gallatra.search.speech;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gallatra.frame.R;
import com.gallatra.widget.dialog.base.BaseActionDialogFragment;

import util2.Logger;

public class SpeechCustomDialogFragment extends BaseActionDialogFragment implements DialogInterface.OnKeyListener {

	private View.OnClickListener mBackgroundOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	/**
	 * Read once in initView, so it must be set before the view is created; setting it later does
	 * not reach the views.
	 */
	private View.OnClickListener mCenterViewOnClickListener;

	private TextView mStatus;

	private TextView mHint;

	private SpeechRecAnimView mSpeechRecAnimView;

	/**
	 * Becomes true on the first ready call and nothing here resets it.
	 */
	private boolean mIsPrepared = false;

	private void initView(View view) {
		FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout_background);
		// The outer frame dismisses on tap, while the inner panel gets a no-op listener so taps on
		// it are consumed instead of closing the dialog.
		frameLayout.setOnClickListener(mBackgroundOnClickListener);
		((FrameLayout) view.findViewById(R.id.frameLayout_dialog_background)).setOnClickListener(new EmptyClickListener());

		mStatus = (TextView) view.findViewById(R.id.textView_status);
		mHint = (TextView) view.findViewById(R.id.textView_hint);
		mSpeechRecAnimView = (SpeechRecAnimView) view.findViewById(R.id.speech_dialog_button);
		mSpeechRecAnimView.setOnClickListener(mCenterViewOnClickListener);
		mHint.setOnClickListener(mCenterViewOnClickListener);
		mStatus.setText(R.string.speech_prepare);
		mSpeechRecAnimView.showProgress();
		mHint.setText("");
		getDialog().setOnKeyListener(this);
	}

	/**
	 * Shows the spinner in place of the icon and clears active so onDraw stops pulsing; the button
	 * background is left as it was.
	 */
	public void end() {
		if (!isViewCreated()) {
			return;
		}

		mStatus.setText(R.string.speech_recognizing);
		SpeechRecAnimView animView = mSpeechRecAnimView;
		animView.active = false;
		animView.progressView.setVisibility(View.VISIBLE);
		animView.iconView.setVisibility(View.GONE);
		mHint.setText("");
	}

	public void error(String message) {
		if (!isViewCreated()) {
			return;
		}

		mStatus.setText(message);
		mSpeechRecAnimView.showIdle();
		mHint.setText(R.string.speech_retry);
	}

	public void listening(float volume) {
		if (!isViewCreated()) {
			return;
		}

		// Exceptions from the animation are logged rather than passed to the caller.
		try {
			mSpeechRecAnimView.pulse(volume);
		} catch (Exception e) {
			Logger.log(Log.ERROR, "Speech", e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.search_speech_dialog_view, container, false);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the key-down of back is consumed; its key-up and all other keys go to default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Logger.debug("Speech", "dialogOnKey");
			dismiss();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	public void prepare() {
		if (!isViewCreated()) {
			return;
		}

		mSpeechRecAnimView.showProgress();
		mHint.setText("");
		// Before the first ready the status reads preparing; a prepare after it shows listening.
		if (mIsPrepared) {
			mStatus.setText(R.string.speech_listening);
		} else {
			mStatus.setText(R.string.speech_prepare);
		}

	}

	public void ready() {
		if (!isViewCreated()) {
			return;
		}

		if (mIsPrepared) {
			mStatus.setText(R.string.speech_listening);
		} else {
			mStatus.setText(R.string.speech_ready);
			mIsPrepared = true;
		}

		SpeechRecAnimView animView = mSpeechRecAnimView;
		// Setting active lets onDraw run the pulses that listening requests.
		animView.active = true;
		animView.buttonView.setBackgroundResource(R.drawable.speech_center_button_background_blue);
		animView.iconView.setVisibility(View.VISIBLE);
		animView.progressView.setVisibility(View.GONE);
		animView.iconView.setImageResource(R.drawable.speech_voice_icon_white);
		mHint.setText(R.string.speech_stop_record);
	}

	public void setCenterButtonOnClickListener(View.OnClickListener listener) {
		mCenterViewOnClickListener = listener;
	}

	public void speechBegin() {
		if (!isViewCreated()) {
			return;
		}

		mStatus.setText(R.string.speech_listening);
		mHint.setText(R.string.speech_stop_record);
	}
}
