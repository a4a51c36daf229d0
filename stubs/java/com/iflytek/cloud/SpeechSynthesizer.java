// Stand-in for the iFlytek speech synthesizer: the text is handed on to Android's TextToSpeech.
// Progress comes back through SynthesizerListener on the main thread (begin, progress 100 and
// completed when TextToSpeech reports the utterance done; completed with a SpeechError on failure).
// Text that TextToSpeech refuses before it is ready is spoken once it is.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

public class SpeechSynthesizer {
    private static final String UTTERANCE = "iflytek-stand-in";
    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;
    private boolean ready;
    private String pending;
    private SynthesizerListener listener;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (initListener != null) {
                    initListener.onInit(ready ? 0 : 20999);
                }
                if (ready && pending != null) {
                    speak(pending);
                } else if (!ready && pending != null) {
                    completed(new SpeechError(20999, "TextToSpeech is not available"));
                }
                pending = null;
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSpeakBegin();
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // This is the only progress report: a single 100 at the end, with both
                            // positions 0. onBufferProgress, onSpeakPaused, onSpeakResumed and
                            // onEvent are never called here, whereas the SDK reports buffering and
                            // speaking progress as it goes.
                            listener.onSpeakProgress(100, 0, 0);
                        }
                        completed(null);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        completed(new SpeechError(20999, "TextToSpeech failed"));
                    }
                });
            }
        });
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new SpeechSynthesizer(context, initListener);
        }
        return instance;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.listener = listener;
        pending = null;
        if (speak(text) != TextToSpeech.SUCCESS && !ready) {
            pending = text;
        }
        // Always 0 here, even when TextToSpeech refused the text while ready. The SDK's
        // startSpeaking returns an error code when the start fails.
        return 0;
    }

    private int speak(String text) {
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, new Bundle(), UTTERANCE);
    }

    private void completed(SpeechError error) {
        SynthesizerListener l = listener;
        listener = null;
        if (l != null) {
            l.onCompleted(error);
        }
    }

    public boolean isSpeaking() {
        return pending != null || listener != null || tts.isSpeaking();
    }

    public void stopSpeaking() {
        pending = null;
        listener = null;
        tts.stop();
    }
}
