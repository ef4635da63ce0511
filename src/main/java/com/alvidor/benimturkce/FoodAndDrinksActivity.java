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
 * Screen listing foods and drinks with Turkish forms. A tap plays the row's recording, and at most
 * one player exists at any moment.
 */
public class FoodAndDrinksActivity extends AppCompatActivity {

    /**
     * Filled in onCreate before the click listener is set, because every click and every release
     * call through it.
     */
    private AudioManager mAudioManager;

    /**
     * This listener gets triggered whenever the audio focus changes
     * i.e., we gain or lose audio focus because of another app or device.
     */
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener()
            {
                // This reads mMediaPlayer only when a focus change arrives, so declaring that
                // field after this one is fine. The same listener instance is passed to
                // abandonAudioFocus to drop the request.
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
        // Releasing here also abandons focus, so after a word ends mMediaPlayer is null again and
        // the next tap starts fresh.
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById below expects R.id.list in it.
        setContentView(R.layout.word_list);

        // create and setup AudioManager to request audio focus
        mAudioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // create an array of words

        final ArrayList<Word> words= new ArrayList<Word>();

        // Entries appear in this exact order. The click handler uses words.get(position), so each
        // row plays the recording at the same index. Group headings such as "Fruits" and "Drinks"
        // are ordinary rows with their own recording. The list is final so the anonymous click
        // listener can capture it.
        words.add(new Word("Food", "Yemek", R.raw.yemek));
        words.add(new Word("Breakfast","Kahvaltı", R.raw.kahvalti));
        words.add(new Word("Lunch", "Öğle yemeği", R.raw.ogle_yemegi));
        words.add(new Word("Dinner", "Akşam yemeği", R.raw.aksam_yemegi));
        words.add(new Word("Bread", "Ekmek", R.raw.ekmek));
        words.add(new Word("Cheese", "Peynir", R.raw.peynir));
        words.add(new Word("Egg", "Yumurta", R.raw.yumurta));
        words.add(new Word("Sandwich","Sandviç", R.raw.sandvic));
        words.add(new Word("Rice", "Pirinç", R.raw.pirinc));
        words.add(new Word("Meat", "Et", R.raw.et));
        words.add(new Word("Chicken", "Tavuk", R.raw.tavuk));
        words.add(new Word("Fish", "Balık", R.raw.balik));
        words.add(new Word("Duck", "Ördek", R.raw.ordek));
        words.add(new Word("Pasta","Makarna", R.raw.makarna));
        words.add(new Word("Shawarma.","Döner", R.raw.doner));
        words.add(new Word("Sausage", "Sucuk", R.raw.sucuk));
        words.add(new Word("Salad","Salata", R.raw.salata));
        words.add(new Word("Soup", "Çorba", R.raw.corba));
        words.add(new Word("Honey", "Bal", R.raw.bal));
        words.add(new Word("Yoghurt","Yoğurt", R.raw.yogurt));
        words.add(new Word("Ice cream", "Dondurma", R.raw.dondurma));
        words.add(new Word("Spice", "Baharat",R.raw.baharat));
        words.add(new Word("Salt","Tüz", R.raw.tuz));
        words.add(new Word("Pepper", "Biber", R.raw.biber));
        words.add(new Word("Sugar","Şeker", R.raw.seker));
        words.add(new Word("Peanut","Fıstık", R.raw.fistik));
        words.add(new Word("Hazelnut","Fındık", R.raw.findik));
        words.add(new Word("Mustard","Hardal", R.raw.hardal));
        words.add(new Word("Pickle","Turşu", R.raw.tursu));
        words.add(new Word("Vegetables","Sebze", R.raw.sebze));
        words.add(new Word("Potato", "Patates", R.raw.patates));
        words.add(new Word("Onion", "Soğan", R.raw.sogan));
        words.add(new Word("Cucumber", "Salatalık", R.raw.salatalik));
        words.add(new Word("Carrot", "Havuç", R.raw.havuc));
        words.add(new Word("Pea", "Bezelye", R.raw.bezelye));
        words.add(new Word("Beans", "Fasulye",R.raw.fasulye));
        words.add(new Word("Corn", "Mısır", R.raw.misir));
        words.add(new Word("Fruits", "Meyve", R.raw.meyve));
        words.add(new Word("Apple", "Elma", R.raw.elma));
        words.add(new Word("Banana", "Muz", R.raw.muz));
        words.add(new Word("Orange", "Portakal", R.raw.portakal));
        words.add(new Word("Strawberry", "Çilek", R.raw.cilek));
        words.add(new Word("Watermelon", "Karpuz", R.raw.karpuz));
        words.add(new Word("Kiwi","Kivi", R.raw.kivi));
        words.add(new Word("Chery","Kiraz",R.raw.kiraz));
        words.add(new Word("Pineapple", "Ananas",R.raw.anans));
        words.add(new Word("Lemon", "Limon", R.raw.limon));
        words.add(new Word("Mango", "Mango", R.raw.mango));
        words.add(new Word("Tomato", "Domates", R.raw.domates));
        words.add(new Word("Drinks","İçecekler", R.raw.icecekler));
        words.add(new Word("Water","Su", R.raw.su));
        words.add(new Word("Milk", "Süt", R.raw.sut));
        words.add(new Word("Juice", "Meyve suyu", R.raw.meyve_suyu));
        words.add(new Word("Tea","Çay", R.raw.cay));
        words.add(new Word("Coffee","Kahve", R.raw.kahve));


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
                // position is a direct index into words, valid while the ListView has no header
                // rows.
                Word word = words.get(position);

                //release media player if we are already playing sound
                releaseMediaPlayer();

                // Request audio focus for playback
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request temporary focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // Only a granted request creates a player. Otherwise mMediaPlayer stays null, the
                // tap is silent and no focus events follow.
                if (result ==AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                {
                    //create and setup the MediaPlayer for the audio resource associated with
                    // current word
                    mMediaPlayer = MediaPlayer.create(FoodAndDrinksActivity.this, word.getAudioResourceId());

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
        // Releases playback when the screen stops, so no word keeps sounding in the background.
        // The null check inside makes this safe when nothing is playing.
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
