package com.alvidor.benimturkce;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Screen listing direction words. Tapping a row plays its recording, and only one player is kept
 * at a time.
 */
public class DirectionsActivity extends AppCompatActivity {

    /**
     * Initialized in onCreate ahead of the click listener, since both requesting and abandoning
     * focus go through it.
     */
    private AudioManager mAudioManager;

    /**
     * This listener gets triggered whenever the audio focus changes
     * i.e., we gain or lose audio focus because of another app or device.
     */
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener()
            {
                // mMediaPlayer is looked up each time this runs, which is why it may be declared
                // below. The identical listener object is needed by abandonAudioFocus.
                @Override
                public void onAudioFocusChange(int focusChange)
                {
                    if((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK))
                    {
                        // the audio focus was temporarily lost, but it will return shortly
                        // so pause playback and reset player to the start of the file. That
                        // way, we can quickly replay the word from the beginning when resume playback.
                        mMediaPlayer.pause();
                        mMediaPlayer.seekTo(0);
                    }
                    else if(focusChange == AudioManager.AUDIOFOCUS_GAIN)
                    {
                        // our app has been granted audio focus again,
                        // so resume playback
                        mMediaPlayer.start();
                    }
                    else if(focusChange==AudioManager.AUDIOFOCUS_LOSS)
                    {
                        // we have lost audio focus, so stop playback and release
                        // the media player
                        releaseMediaPlayer();
                    }
                }
            };
    /**
     * Handles playback of all the sound files
     */

    private MediaPlayer mMediaPlayer;



    /**
     * This listener gets triggered when the object has completed playing the source file
     */

    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        // Once the word ends, the player is freed and focus abandoned in one step.
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before findViewById, since R.id.list lives in this layout.
        setContentView(R.layout.word_list);

        // create and setup AudioManager to request audio focus

        mAudioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // create an array of words

        final ArrayList<Word> words= new ArrayList<Word>();

        // The index in this list is the row position used by words.get in the click handler. Keep
        // the adapter's order identical to this list.
        words.add(new Word("Go straight","Düz git", R.raw.duz_git));
        words.add(new Word("Turn right","Sağa dön", R.raw.saga_don));
        words.add(new Word("Turn left","Sola dön", R.raw.sola_don));
        words.add(new Word("Return","Geri dön",R.raw.geri_don));
        words.add(new Word("Up", "Yukarı", R.raw.yukari));
        words.add(new Word("Down","Aşağı", R.raw.asagi));
        words.add(new Word("In front of","Önünde", R.raw.onunde));
        words.add(new Word("Behind","Arkasında", R.raw.arkasinda));
        words.add(new Word("Next to","Yanında", R.raw.yaninda));
        words.add(new Word("Opposite to", "Karşısında", R.raw.karsisinda));
        words.add(new Word("On the corner","Köşede", R.raw.kosede));
        words.add(new Word("Here","Burada", R.raw.burda));
        words.add(new Word("There","Orda", R.raw.orda));
        words.add(new Word("Far away","Uzakta", R.raw.uzakta));
        words.add(new Word("Street", "Sokak", R.raw.sokak));
        words.add(new Word("Road","Yol", R.raw.yol));
        words.add(new Word("East","Doğu", R.raw.dogu));
        words.add(new Word("West", "Batı",R.raw.bati));
        words.add(new Word("North","Kuzey", R.raw.kuzey));
        words.add(new Word("South", "Güney", R.raw.guney));
        words.add(new Word("Directions","Yönler", R.raw.yonler));

        //create a {@link WordAdapter}, where the source of data is the list of words.

        WordAdapter adapter = new WordAdapter(this,words,R.color.category_numbers);

        //find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        //there should be a {@link ListView} object with the view ID called list, which is declared
        //in the word_list.xml file.

        ListView listView=findViewById(R.id.list);


        /**
         * make the {@link ListView} use the {@link WordAdapter} we created above, so that the
         * {@link ListView} will display on screen the data from each item in Word
         */
        listView.setAdapter(adapter);

        //set onItemClickListener on the ListView

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final list captured by the listener. position maps straight to an index only
                // while no header rows exist.
                Word word = words.get(position);

                //release media player if we are already playing sound
                releaseMediaPlayer();

                // Request audio focus for playback
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request temporary focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // Without a granted request, no player is made and mMediaPlayer remains null.
                if (result ==AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                {
                    //create and setup the MediaPlayer for the audio resource associated with
                    // current word
                    mMediaPlayer = MediaPlayer.create(DirectionsActivity.this, word.getAudioResourceId());

                    //start playing sound
                    mMediaPlayer.start();

                    //Setup a listener on the MediaPlayer
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                }

            }
        });

    }
    //release media player if the activity is being stopped
    @Override
    protected void onStop() {
        super.onStop();
        // Stops and frees playback when the screen is hidden, and gives back focus. Calling this
        // twice is harmless.
        releaseMediaPlayer();
    }

    /**
     * For clean-up, call this method whenever we're done playing the current sound
     * i.e., when the sound has finished playing, when leaving the activity, or before
     * starting a newer sound.
     */

    private void releaseMediaPlayer() {
        // if media player is not null, then it may be currently playing a sound
        if (mMediaPlayer != null)
        {
            //Regardless if current sound is still playing/ has just finished playing,
            // we need to release media player resources
            mMediaPlayer.release();

            //set media player to null
            mMediaPlayer =null;

            // once the media player is released, we have no need of audio focus
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }
}
