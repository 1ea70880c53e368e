// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves: the synthesis mode (the app uses online only).
package com.baidu.tts.client;

public enum TtsMode { ONLINE }
