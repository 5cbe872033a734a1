/*
 * Plays a fixed list of bundled audio tracks. It offers play/pause, previous, next and a
 * pick-from-list popup, and shows a background image per track and a seek bar with elapsed and
 * total time. Tracks are addressed by currentIndex into the parallel arrays music, musicBg and
 * song. Every track change goes through startMusic, which replaces the MediaPlayer, refreshes the
 * duration and image, and registers the completion listener again. Progress runs as a loop:
 * message 0 to handler posts runnable after 500 ms, and runnable, while playing, updates the bar
 * and label and sends message 0 again, so each place that starts playback sends message 0 to
 * restart it.
 */
package com.britevel.zhanxing.musicfragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.britevel.zhanxing.R;

import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends Fragment implements View.OnClickListener {

    ImageView lastIv;
    ImageView stopIv;
    ImageView nextIv;
    ImageView listIv;
    SeekBar progressBar;
    TextView currentTv;
    TextView durationTv;
    ImageView musicIv;
    /**
     * Index of the current track into music, musicBg and song; it wraps at both ends in onClick
     * and on completion.
     */
    int currentIndex;
    /**
     * Last playback position in ms read by runnable and shown in currentTv.
     */
    int currentPosition;
    /**
     * Position in ms to resume from; it is set on pause and after a seek-bar drag, and passed to
     * seekTo by playMusic.
     */
    int savedPosition;
    /**
     * Length of the current track in ms, set by showDuration; it is also the seek bar's max, so
     * bar progress equals playback ms.
     */
    int duration;

    /**
     * Holds the same resource ids as music; only its size is read, to bound currentIndex.
     */
    List<Integer> mData;
    MediaPlayer mediaPlayer;
    //音乐数组
    int music[] = {
            R.raw.music1, R.raw.music2, R.raw.music3, R.raw.music4,
            R.raw.music5, R.raw.music6, R.raw.music7,
            R.raw.music8,R.raw.music9
    };
    //音乐背景
    int musicBg[] = {
            R.mipmap.music_bg1, R.mipmap.music_bg2, R.mipmap.music_bg3,
            R.mipmap.music_bg4, R.mipmap.music_bg5, R.mipmap.music_bg6,
            R.mipmap.music_bg7,R.mipmap.music_bg8,R.mipmap.music_bg9
    };
    /**
     * Display titles in the same order as music and musicBg.
     */
    String song[] = {
            "灰澈 - 星萤火",
            "梶浦由記 - 月は優しく (月)",
            "姚玉龙,言西lulu - Canon小提琴版",
            "Francis Goya - Sounds of Silence",
            "Hennie Bekker - On and on…and on",
            "the tumbled sea - Ø",
            "Vexento - Anesthesia",
            "ゴンチチ - 1967",
            "川田瑠夏 - 朝"
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Views must exist before loadMusic, because startMusic sets the background image and
         // duration label.
         View view = inflater.inflate(R.layout.fragment_music, container, false);
         initView(view);
         loadMusic();
         return view;
    }

    //收听音频时停止后一打开中间显示图片
    private void loadMusic() {
        // The player from initView is replaced by an idle one, so startMusic takes its
        // release-and-create branch.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        // startMusic starts track 0 to fill in the image, duration and bar max; pauseMusic then
        // stores the position and halts it, so the screen opens paused on the first track.
        startMusic(0);
        pauseMusic();
        mediaPlayer.pause();
        // Puts back the pause icon that showDuration replaced with the stop icon.
        stopIv.setImageResource(R.mipmap.pause);
    }

    //初始化布局
    private void initView(View view) {
        musicIv = view.findViewById(R.id.music_iv_bg);
        stopIv = view.findViewById(R.id.music_playIv);
        lastIv  = view.findViewById(R.id.music_bottom_lastMusic);
        listIv = view.findViewById(R.id.music_bottom_list);
        nextIv = view.findViewById(R.id.music_bottom_nextMusic);
        durationTv = view.findViewById(R.id.music_progress_duration);
        currentTv = view.findViewById(R.id.music_progress_current);

        progressBar = view.findViewById(R.id.music_progress);

        // All four buttons go to onClick, which tells them apart by view id.
        stopIv.setOnClickListener(this);
        lastIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);
        listIv.setOnClickListener(this);

        mData = new ArrayList<>();
        // Placeholder player, so loadMusic has an object to release.
        mediaPlayer = new MediaPlayer();
        for (int i = 0; i < music.length; i++) {
            mData.add(music[i]);
        }
    }

    //播放完成OnCompletionListener
    private void mediaPlayerListener() {
        // startMusic calls this for each player it creates, so every track goes on to the next.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Wraps from the last track to the first; with nine tracks, finishing index 8
                // plays index 0.
                if (currentIndex ==mData.size()-1){
                    currentIndex = 0;
                }else {
                    currentIndex ++;
                }
                startMusic(currentIndex);
                handler.sendEmptyMessage(0);
            }
        });
    }
    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()){
//          暂停和播放按钮
            case R.id.music_playIv:
                // The toggle follows isPlaying: pausing stores the position, and playing resumes
                // from savedPosition.
                if (mediaPlayer.isPlaying()){
                    pauseMusic();
                }else {
                    playMusic();
                }
                break;
//          下一首按钮
            case R.id.music_bottom_nextMusic:
                // Next wraps from the last index to 0, so with nine tracks index 8 goes to 0.
                if (currentIndex == mData.size()-1){
                    currentIndex = 0;
                    startMusic(currentIndex);
                }else {
                    currentIndex++;
                    startMusic(currentIndex);
                }
                break;
//          上一首按钮
            case R.id.music_bottom_lastMusic:
                // Previous wraps the other way: index 0 goes to the last index, 8 with nine
                // tracks.
                if (currentIndex == 0){
                    currentIndex = mData.size()-1;
                    startMusic(currentIndex);
                }else {
                    currentIndex--;
                    startMusic(currentIndex);
                }
                break;
//          播放列表按钮
            case R.id.music_bottom_list:
                // result becomes currentIndex directly, so it must be a valid index into music and
                // musicBg.
                SelectPicPopWindow popWindow = new SelectPicPopWindow(new SelectPicPopWindow.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(int result) {
                        // While playing, startMusic's stop-and-create branch replaces the player;
                        // otherwise a fresh idle player is made first, so startMusic sees a
                        // non-playing player.
                        if (mediaPlayer.isPlaying()) {
                            currentIndex = result;
                            mediaPlayer.seekTo(0);
                            startMusic(currentIndex);
                        }else{
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            currentIndex = result;
                            mediaPlayer.seekTo(0);
                            startMusic(currentIndex);
                        }
                    }
                }, getContext());

                popWindow.show();
                break;
        }
    }

    /**
     * Resumes from the position stored by pauseMusic or a seek-bar drag, then restarts the
     * progress loop.
     */
    private void playMusic() {
        mediaPlayer.seekTo(savedPosition);
        mediaPlayer.start();
        stopIv.setImageResource(R.mipmap.stop);
        handler.sendEmptyMessage(0);
    }

    /**
     * Acts only while playing, so on an idle player it changes neither position nor icon.
     */
    private void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            savedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            stopIv.setImageResource(R.mipmap.pause);
        }
    }


    //音乐播放器
    private void startMusic(int index) {
        // Both branches release the old player and build a fresh one from the raw resource.
        if (mediaPlayer.isPlaying()) {
            stopMusic();
            // MediaPlayer.create returns a prepared player, so start and getDuration work at once.
            mediaPlayer = MediaPlayer.create(getContext(), music[index]);
            mediaPlayer.start();
            // Must follow create, since it reads the new player's duration and sets the bar max.
            showDuration();
            mediaPlayer.seekTo(0);
            handler.sendEmptyMessage(0);
        } else {
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), music[index]);
            mediaPlayer.start();
            showDuration();
            mediaPlayer.seekTo(0);
            handler.sendEmptyMessage(0);
        }
        // The image uses the same index, so musicBg must be at least as long as music.
        musicIv.setImageResource(musicBg[index]);
        // Set after the new player exists, because a listener on the old player does not carry
        // over.
        mediaPlayerListener();
    }
    //拖动进度条
    private void seekBarListener() {
        // runnable calls this on every tick, and each call replaces the previous listener.
        // Touching pauses; releasing seeks to the bar's progress, which is in ms because the max
        // is the duration, then resumes and restarts the loop.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //进度条进度改变时
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            //触碰进度条时
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mediaPlayer.pause();

            }
            //放开进度条时的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                savedPosition = seekBar.getProgress();
                mediaPlayer.seekTo(savedPosition);
                mediaPlayer.start();
                handler.sendEmptyMessage(0);

            }
        });

    }

    //设置时间与进度条
    private void showDuration() {
        // Formats ms as minutes and seconds without zero padding, e.g. 185000 ms gives 185 s, so 3
        // min and 5 s, shown as 3:5.
        duration = mediaPlayer.getDuration();
        int min = duration/1000/60;
        int second = duration/1000%60;
        progressBar.setMax(duration);
        durationTv.setText(min+":"+second);
        // The stop icon stands for the playing state here.
        stopIv.setImageResource(R.mipmap.stop);
    }

    //停止音乐
    private void stopMusic(){
        // Tears down only a playing player; an idle one is left as it is.
        if (mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending runnable posts and messages, so no tick reaches the player after it is
        // released.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Both branches post runnable after 500 ms, so each message 0 schedules one progress
            // tick.
            if (msg.what == 0){
                if (savedPosition <duration){
                    handler.postDelayed(runnable,500);
                }else{
                    handler.postDelayed(runnable,500);
                }
            }
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When not playing, no message is sent and the loop ends until something sends message
            // 0 again.
            if (mediaPlayer.isPlaying()){
                seekBarListener();
                currentPosition = mediaPlayer.getCurrentPosition();
                progressBar.setProgress(currentPosition);
                // Same minute:second format as showDuration, e.g. 65000 ms shows 1:5.
                int min = currentPosition/1000/60;
                int second = currentPosition/1000%60;
                currentTv.setText(min+":"+second);
                handler.sendEmptyMessage(0);
            }

        }
    };
}
