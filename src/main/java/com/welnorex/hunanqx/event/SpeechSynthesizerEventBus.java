/*
 * Wraps one SpeechSynthesizer reference passed at construction, so receivers can read it through
 * the getter; there is no setter to replace it.
 */
package com.welnorex.hunanqx.event;

import com.iflytek.cloud.SpeechSynthesizer;

/**
 * 定义enevBus
 */
public class SpeechSynthesizerEventBus {
    private SpeechSynthesizer speechSynthesizer;

    public SpeechSynthesizerEventBus(SpeechSynthesizer speechSynthesizer) {
        this.speechSynthesizer = speechSynthesizer;
    }

    public SpeechSynthesizer getSpeechSynthesizer() {
        return speechSynthesizer;
    }
}
