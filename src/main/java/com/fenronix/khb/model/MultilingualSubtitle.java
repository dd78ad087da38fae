/*
 * Pairs an original subtitle text with its translation; apart from accessors, its only operation
 * swaps the two texts in place.
 */
package com.fenronix.khb.model;

/**
 * 多语言字幕数据模型
 */

public class MultilingualSubtitle {
    /**
     * 原始文本
     */
    private String originalContent;
    /**
     * 翻译文本
     */
    private String translationContent;

    public MultilingualSubtitle(String originalContent, String translationContent) {
        this.originalContent = originalContent;
        this.translationContent = translationContent;
    }

    public MultilingualSubtitle() {
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public String getTranslationContent() {
        return translationContent;
    }

    public void setTranslationContent(String translationContent) {
        this.translationContent = translationContent;
    }

    /**
     * 反转源语言和翻译语言
     */
    public void reverseSrcTranslateContent(){
        // The swap goes through a temporary so neither string is lost. Calling it twice restores
        // the original order, and a null text is moved like any other value.
        String tempStr = originalContent;
        originalContent = translationContent;
        translationContent = tempStr;
    }
}
