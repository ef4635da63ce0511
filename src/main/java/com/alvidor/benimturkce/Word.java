package com.alvidor.benimturkce;

/**
 * One word of a screen: its English form, its Turkish form and the raw resource of its recording.
 */
public class Word {

    private String mEnglishWord;

    private String mTurkishWord;

    private int mAudioResourceId;

    public Word(String englishWord, String turkishWord, int audioResourceId) {
        mEnglishWord = englishWord;
        mTurkishWord = turkishWord;
        mAudioResourceId = audioResourceId;
    }

    public String getEnglishWord() {
        return mEnglishWord;
    }

    public String getTurkishWord() {
        return mTurkishWord;
    }

    public int getAudioResourceId() {
        return mAudioResourceId;
    }
}
