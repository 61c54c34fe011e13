/*
 * Contract for a video player that is driven through lifecycle calls and queried for state and
 * timing. It renders into a TextureView and reports back through three callback interfaces: size
 * changes, progress, buffering and position updates, and lifecycle events, with errors given as
 * text.
 */
package san.be;

import android.view.TextureView;

public interface VideoPlayer {

	void setSizeChangeListener(SizeChangeListener listener);

	void setProgressListener(ProgressListener listener);

	void setEventListener(SyncEventListener listener);

	void stop();

	void prepare(String source, int position);

	void reset();

	void resume();

	void start();

	void pause();

	void seekTo(int position);

	boolean isPrepared();

	void setTextureView(TextureView textureView);

	void release();

	boolean isPlaying();

	int getDuration();

	int getCurrentPosition();

	public interface SizeChangeListener {
		void onSizeChanged(int width, int height);
	}

	public interface ProgressListener {
		void onProgressChanged(int progress);

		void onBufferingUpdate(int percent);

		void onPositionChanged(int position);
	}

	public interface SyncEventListener {
		void onPrepared();

		void onStarted();

		void onPaused();

		void onCompleted();

		void onStopped();

		void onError(String message);

		void onReleased();
	}
}
