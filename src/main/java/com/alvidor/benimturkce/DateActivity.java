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
 * Screen listing weekdays, months and seasons. Each row plays its own recording, and at most one
 * player exists at a time.
 */
public class DateActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any click can happen, because each click and each release calls
     * into it.
     */
    private AudioManager mAudioManager;

    /**
     * This listener gets triggered whenever the audio focus changes
     * i.e., we gain or lose audio focus because of another app or device.
     */
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener()
            {
                // mMediaPlayer is read at callback time, so this listener can be declared before
                // that field. abandonAudioFocus must receive this same object.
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
        // Releasing on completion also returns focus, so the next tap starts from a null player.
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that holds R.id.list, so it has to come before findViewById.
        setContentView(R.layout.word_list);

        // create and setup AudioManager to request audio focus
        mAudioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // create an array of words

        final ArrayList<Word> words= new ArrayList<Word>();

        // Row position equals insertion index, and the click handler relies on that. Adding or
        // reordering entries changes which recording a row plays.
        words.add(new Word("Monday", "Pazartesi", R.raw.pazartesi));
        words.add(new Word("Tuesday","Salı", R.raw.sali));
        words.add(new Word("Wednesday", "Çarşamba", R.raw.carsamba));
        words.add(new Word("Thursday", "Perşembe", R.raw.persembe));
        words.add(new Word("Friday", "Cuma", R.raw.cuma));
        words.add(new Word("Saturday","Cumartesi", R.raw.cumartesi));
        words.add(new Word("Sunday","Pazar", R.raw.pazar));
        words.add(new Word("Weekend","Hafta sonu", R.raw.hafta_sonu));
        words.add(new Word("January","Ocak", R.raw.ocak));
        words.add(new Word("February","Şubat", R.raw.subat));
        words.add(new Word("March","Mart", R.raw.mart));
        words.add(new Word("April","Nisan", R.raw.nisan));
        words.add(new Word("May","Mayıs", R.raw.mayis));
        words.add(new Word("June","Haziran", R.raw.haziran));
        words.add(new Word("July","Temmuz", R.raw.temmuz));
        words.add(new Word("August","Ağustos", R.raw.agustos));
        words.add(new Word("September","Eylül", R.raw.eylul));
        words.add(new Word("October","Ekim", R.raw.ekim));
        words.add(new Word("November","Kasım", R.raw.kasim));
        words.add(new Word("December","Aralık", R.raw.aralik));
        words.add(new Word("Winter","Kış", R.raw.kis));
        words.add(new Word("Spring","İlk bahar", R.raw.ilk_bahar));
        words.add(new Word("Summer","Yaz", R.raw.yaz));
        words.add(new Word("Autumn","Son bahar", R.raw.son_bahar));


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
                // The list is final and captured by this listener. position is used as a direct
                // index, valid only while no header rows are added.
                Word word = words.get(position);
                //release media player if we are already playing sound
                releaseMediaPlayer();

                // Request audio focus for playback
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request temporary focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // A denied request leaves mMediaPlayer null, so nothing plays and the focus
                // listener gets no event for this tap.
                if (result ==AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                {
                    //create and setup the MediaPlayer for the audio resource associated with
                    // current word
                    mMediaPlayer = MediaPlayer.create(DateActivity.this, word.getAudioResourceId());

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
        // Releases on stop so a word does not keep playing after the screen is hidden. This is a
        // no-op when nothing is playing.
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
