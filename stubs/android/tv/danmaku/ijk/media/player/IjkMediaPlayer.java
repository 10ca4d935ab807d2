package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (not served by any registry; the real one loads native
 * libraries). It hands every call on to android.media.MediaPlayer; ffmpeg options are ignored.
 * Like ijkplayer it reports MEDIA_INFO_AUDIO_RENDERING_START when the prepared audio first plays
 * and MEDIA_INFO_AUDIO_SEEK_RENDERING_START after a seek, and a start after the end plays from
 * the beginning again.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnInfoListener mInfoListener;
    private boolean mRendering;
    private boolean mCompleted;
    private float mSpeed = 1f;

    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(String path) throws IOException {
        mPlayer.setDataSource(path);
    }

    public void setAudioStreamType(int streamType) {
        mPlayer.setAudioStreamType(streamType);
    }

    public void setWakeMode(Context context, int mode) {
        mPlayer.setWakeMode(context, mode);
    }

    /** Kept like ijkplayer's option: applied now while playing, else at the next start. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (Build.VERSION.SDK_INT >= 23 && mPlayer.isPlaying()) {
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    public void start() {
        mCompleted = false;
        mPlayer.start();
        setSpeed(mSpeed);
        if (!mRendering) {
            mRendering = true;
            info(MEDIA_INFO_AUDIO_RENDERING_START);
        }
    }

    private void info(int what) {
        mHandler.post(() -> {
            if (mInfoListener != null) {
                mInfoListener.onInfo(this, what, 0);
            }
        });
    }

    /** At the end it stays there (MediaPlayer would turn paused at the end), so start replays. */
    public void pause() {
        if (!mCompleted) {
            mPlayer.pause();
        }
    }

    public void seekTo(long msec) {
        mPlayer.seekTo((int) msec);
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public void reset() {
        mRendering = false;
        mCompleted = false;
        mPlayer.reset();
    }

    public void release() {
        mPlayer.release();
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mPlayer.setOnPreparedListener(mp -> l.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mPlayer.setOnCompletionListener(mp -> {
            mCompleted = true;
            l.onCompletion(this);
        });
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mPlayer.setOnSeekCompleteListener(mp -> {
            l.onSeekComplete(this);
            info(MEDIA_INFO_AUDIO_SEEK_RENDERING_START);
        });
    }

    public void setOnErrorListener(OnErrorListener l) {
        mPlayer.setOnErrorListener((mp, what, extra) -> l.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener l) {
        mInfoListener = l;
        mPlayer.setOnInfoListener((mp, what, extra) -> l.onInfo(this, what, extra));
    }
}
