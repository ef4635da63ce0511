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
 * Screen listing country names with their Turkish forms. Tapping a row plays that row's recording.
 * Audio focus is held only while a player exists.
 */
public class CountriesActivity extends AppCompatActivity {

    /**
     * Set in onCreate before the click listener is attached, so every click and every release
     * finds it set.
     */
    private AudioManager mAudioManager;

    /**
     * This listener gets triggered whenever the audio focus changes
     * i.e., we gain or lose audio focus because of another app or device.
     */
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
                new AudioManager.OnAudioFocusChangeListener()
                {
                    // This reads mMediaPlayer when a focus change arrives, not when it is built,
                    // so declaring that field further down works. The same instance must be passed
                    // to abandonAudioFocus so the request it made is dropped.
                    @Override
                    public void onAudioFocusChange(int focusChange)
                    {
                        // Both kinds of transient loss pause and rewind to 0. A later
                        // AUDIOFOCUS_GAIN then replays the word from its start rather than from
                        // mid-word. Ducking is handled the same way as a full pause.
                        if((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK))
                        {
                            mMediaPlayer.pause();
                            mMediaPlayer.seekTo(0);
                        }
                        else if(focusChange == AudioManager.AUDIOFOCUS_GAIN)
                        {
                            // Resumes the player that the transient-loss branch paused and
                            // rewound.
                            mMediaPlayer.start();
                        }
                        else if(focusChange==AudioManager.AUDIOFOCUS_LOSS)
                        {
                            // Permanent loss frees the player and gives focus back, since
                            // releaseMediaPlayer does both.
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
        // A finished word releases its player right away, which also abandons focus so other audio
        // can resume.
        @Override
        public void onCompletion(MediaPlayer mp) {
           releaseMediaPlayer();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById below, which looks up R.id.list in this layout.
        setContentView(R.layout.word_list);

        // create and setup AudioManager to request audio focus
        mAudioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // create an array of words

        final ArrayList<Word> words= new ArrayList<Word>();

        // Insertion order is the on-screen order. The click handler maps a row back through
        // words.get(position), so the adapter must show this list in this order. The list is final
        // so the anonymous click listener can capture it.
        words.add(new Word("Turkey","Türkiye", R.raw.turkeye));
        words.add(new Word("America","Amerika", R.raw.amerika));
        words.add(new Word("United Kingdom","Birleşik Krallık",R.raw.birlesik_krallik));
        words.add(new Word("England","İngiltere", R.raw.ingiltere));
        words.add(new Word("France","Fransa", R.raw.fransa));
        words.add(new Word("Italy","İtalya", R.raw.italya));
        words.add(new Word("Germany","Almanya",R.raw.almanya));
        words.add(new Word("Spain","İspanya",R.raw.ispanya));
        words.add(new Word("Canada","Kanada", R.raw.kanada));
        words.add(new Word("Japan","Japonya", R.raw.japonya));
        words.add(new Word("Korea","Kore",R.raw.kore));
        words.add(new Word("China","Çin", R.raw.cin));
        words.add(new Word("India","Hindistan", R.raw.hindistan));
        words.add(new Word("Indonesia","Endonezya", R.raw.endonezya));
        words.add(new Word("Iran","İran", R.raw.iran));
        words.add(new Word("Brazil","Brezilye", R.raw.brezilya));
        words.add(new Word("Switzerland","İsviçre", R.raw.isvicre));
        words.add(new Word("Russia","Rusya",R.raw.rusya));
        words.add(new Word("Greece","Yunanistan.", R.raw.yunanistan));
        words.add(new Word("Egypt","Mısır",R.raw.misir2));
        words.add(new Word("Sudan","Sudan", R.raw.sudan));
        words.add(new Word("Saudi Arabia","Suudi Arabistan", R.raw.suudi_arabistan));
        words.add(new Word("Libya","Libya", R.raw.libya));
        words.add(new Word("Yemen","Yemen", R.raw.yemen));
        words.add(new Word("Oman","Umman", R.raw.umman));
        words.add(new Word("Iraq","Irak",R.raw.irak));
        words.add(new Word("Syria","Suriye", R.raw.suriye));
        words.add(new Word("Palestine","Filistin", R.raw.filistin));
        words.add(new Word("Jordan","Ürdün",R.raw.urdun));
        words.add(new Word("Qatar","Katar", R.raw.katar));
        words.add(new Word("Kuwait","Kuveyt", R.raw.kuvyet));
        words.add(new Word("United Arab Emirates","Birleşik Arap Emirlikleri",R.raw.birlesik_arap_emirlikleri));
        words.add(new Word("Lebanon","Lübnan", R.raw.lubnan));
        words.add(new Word("Algeria","Cezayir", R.raw.cezayir));
        words.add(new Word("Tunisia","Tunus.", R.raw.tunus));
        words.add(new Word("Morocco","Fas", R.raw.fas));
        words.add(new Word("Ukraine","Ukrayna", R.raw.ukrayna));
        words.add(new Word("Norway","Norveç",R.raw.norvec));
        words.add(new Word("Australia","Avustralya", R.raw.avustralya));
        words.add(new Word("Azerbaijan","Azerbeycan", R.raw.azerbaycen));
        words.add(new Word("Cyprus","Kıbrıs", R.raw.kibris));
        words.add(new Word("Kazakhstan","Kazakistan", R.raw.kazakistan));
        words.add(new Word("Pakistan","Pakistan", R.raw.pakistan));
        words.add(new Word("Portugal","Portekiz", R.raw.portekiz));
        words.add(new Word("Malaysia","Malezya", R.raw.malezya));
        words.add(new Word("Mexico","Meksika", R.raw.meksika));
        words.add(new Word("Hawaii","Hawaii", R.raw.hawaii));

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
                // position indexes words directly. This only holds while the ListView has no
                // header rows.
                Word word = words.get(position);

                //release media player if we are already playing sound
                releaseMediaPlayer();

                // Request audio focus for playback
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request temporary focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // If focus is denied, no player is created and mMediaPlayer stays null from the
                // release above, so the tap plays nothing.
                if (result ==AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                {
                    //create and setup the MediaPlayer for the audio resource associated with
                    // current word
                    mMediaPlayer = MediaPlayer.create(CountriesActivity.this, word.getAudioResourceId());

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
        // Stopping releases any word still playing, so no sound continues off screen, and focus is
        // returned.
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
