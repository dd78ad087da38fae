/*
 * Plain holder for a translation result: the source text and a list of per-language results. Each
 * result has a language, text, sound and file id, all kept as strings. JSONUtils.parseJsonStr
 * fills it through the setters. The getters return the stored objects directly, so changes to the
 * returned list change the model.
 */
package com.fenronix.network;

import java.util.List;

public class TranslateModel {

    /**
     * srcText : 我
     * targetResults : [{"targetLanguage":"en","targetText":"I","sound":"http://tts.baidu.com/text2audio?lan=en&cuid=baidu_speech_demo&ctp=1&pdt=41&lid=7d65175d&tok=YOUR_TOKEN&ie=UTF-8&per=1&vol=7&pit=5&spd=4&_tm=60237d09&vcn=mei&text=I","fileId":"7d65175d"}]
     */

    private String srcText;
    /**
     * Stays null until setTargetResults is called. JSONUtils calls it only after every array
     * element has parsed.
     */
    private List<TargetResultsBean> targetResults;

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public List<TargetResultsBean> getTargetResults() {
        return targetResults;
    }

    public void setTargetResults(List<TargetResultsBean> targetResults) {
        this.targetResults = targetResults;
    }

    /**
     * Static, so it can be built without an enclosing TranslateModel, as JSONUtils does for each
     * array element.
     */
    public static class TargetResultsBean {
        /**
         * targetLanguage : en
         * targetText : I
         * sound : http://tts.baidu.com/text2audio?lan=en&cuid=baidu_speech_demo&ctp=1&pdt=41&lid=7d65175d&tok=YOUR_TOKEN&ie=UTF-8&per=1&vol=7&pit=5&spd=4&_tm=60237d09&vcn=mei&text=I
         * fileId : 7d65175d
         */

        private String targetLanguage;
        private String targetText;
        /**
         * Holds the sound value exactly as it appears in the JSON, a URL string in the sample
         * above. Nothing here fetches it.
         */
        private String sound;
        /**
         * Kept as a string even when the value looks like a hex id, so leading zeros are
         * preserved.
         */
        private String fileId;

        public String getTargetLanguage() {
            return targetLanguage;
        }

        public void setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
        }

        public String getTargetText() {
            return targetText;
        }

        public void setTargetText(String targetText) {
            this.targetText = targetText;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}
