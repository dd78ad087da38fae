// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

/**
 * Parameter names for SpeechRecognizer.setParameter.
 */
public class SpeechConstant {

    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String RESULT_TYPE = "result_type";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String ASR_AUDIO_PATH = "asr_audio_path";
    public static final String ASR_SCH = "asr_sch";
    public static final String ADD_CAP = "add_cap";
    public static final String TRS_SRC = "trs_src";
    public static final String ORI_LANG = "ori_lang";
    public static final String TRANS_LANG = "trans_lang";
}
