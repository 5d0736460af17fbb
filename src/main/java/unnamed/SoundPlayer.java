/*
 * Lazily created singleton that preloads two raw sounds, bell and whistle, into one SoundPool and
 * plays them by raw resource id. play maps the resource id to the id SoundPool returned from load
 * and ignores any other id.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import daily.fitness.body.exercise.R;

public class SoundPlayer {

	// 单例模式
	private static SoundPlayer instance;

	// SoundPool对象
	private SoundPool soundPool;

	// 音效id
	private int bellSoundId,whistleSoundId;

	public static SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context);
		}
		return instance;
	}

	private SoundPlayer(Context context) {
		// 初始化声音
		try {
			// Up to 10 streams at once on the music stream; the last argument is the sample-rate
			// quality.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			//加载
			bellSoundId = soundPool.load(context.getApplicationContext(),
					R.raw.bell, 1);
			whistleSoundId =soundPool.load(context.getApplicationContext(),R.raw.whistle,1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 播放声音
	public void play(int soundId) {
		if (soundPool == null)
			return;
		// 0 remains when the id is neither bell nor whistle, and play then returns silently.
		int id=0;
		if(soundId==R.raw.bell){
			id=this.bellSoundId;
		}else if (soundId==R.raw.whistle){
			id=this.whistleSoundId;
		}
		if(id==0){
			return;
		}

		try {
			// Full left and right volume, priority 0, no loop, normal rate.
			soundPool.play(id, 1.0f, 1.0f, 0, 0, 1.0f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
