/*
 * Constants naming the stages of a speech recognition session, including its possible outcomes.
 */
package com.gallatra.search.speech;

public enum SpeechStatus {
	SPEECH_PREPARE,
	SPEECH_READY,
	SPEECH_LISTENING,
	SPEECH_END,
	SPEECH_COMPLETE,
	SPEECH_ERROR,
	SPEECH_CANCELED
}
