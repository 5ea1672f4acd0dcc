/*
 * Plays raw sound resources with MediaPlayer in three ways: a one-shot sound that releases itself
 * when done, a looping player handed back to the caller to stop and release, and a single shared
 * looping player kept in mMediaPlayer. Each playSoundLoop call releases the shared player before
 * starting a new one, and stop ends it.
 */
package com.rennevan.goalon.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

public class SoundUtils {

    private static MediaPlayer mMediaPlayer ;
    public static void stop(){
        if(mMediaPlayer!=null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public static void playSoundShort(Context context, @RawRes int sound) {
        if(context==null){
            return;
        }
        final MediaPlayer player = MediaPlayer.create(context, sound);
        player.setOnCompletionListener(mediaPlayer -> {
            if (player != null) {
                player.release();
            }
        });
        player.start();
    }

    public static MediaPlayer playSoundLoops(Context context, @RawRes int sound) {
        if(context==null){
            return null;
        }
        final MediaPlayer player = MediaPlayer.create(context, sound);
        player.setLooping(true);
        player.start();
        return player;
    }
    public static void playSoundLoop(Context context, @RawRes int sound){
        // MediaPlayer.create returns null when the resource cannot be prepared; here the resulting
        // exception is caught and printed, while the volume overload lets it propagate.
        try{
            stop();
            if(context==null){
                return;
            }
            mMediaPlayer = MediaPlayer.create(context, sound);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(0.5f, 0.5f);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void playSoundLoop(Context context, @RawRes int sound, float volume) {
        stop();
        if (context == null) {
            return;
        }
        mMediaPlayer = MediaPlayer.create(context, sound);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The volume applies to both channels on a 0.0–1.0 scale; the other overload uses 0.5.
        mMediaPlayer.setVolume(volume, volume);
    }


}
