/*
 * Stand-in for LGame's AssetsSound (outside code that no registry serves here): plays an asset
 * with android.media.MediaPlayer; a sound that can't play stays silent.
 */
package org.loon.framework.android.game.media.sound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import org.loon.framework.android.game.LGameAndroid2DActivity;

public class AssetsSound {

	private final String name;
	private MediaPlayer player;

	public AssetsSound(String name) {
		this.name = name;
		try (AssetFileDescriptor fd = LGameAndroid2DActivity.context.getAssets().openFd(name)) {
			player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
		} catch (Exception e) {
			Log.w("AssetsSound", "silent " + name + ": " + e);
			release();
		}
	}

	public void play() {
		if (player != null) {
			player.start();
			Log.i("AssetsSound", "play " + name);
		}
	}

	public void loop() {
		if (player != null) {
			player.setLooping(true);
		}
	}

	public void stop() {
		if (player != null && player.isPlaying()) {
			player.stop();
		}
	}

	/** Frees the player; a sound still playing once is freed when it ends. */
	public void release() {
		if (player != null) {
			if (player.isPlaying() && !player.isLooping()) {
				player.setOnCompletionListener(MediaPlayer::release);
			} else {
				player.release();
			}
			player = null;
		}
	}
}
