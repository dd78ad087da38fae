package com.fenronix.khb.utils;

import java.nio.charset.Charset;

/**
 * 取字符的拼音首字母：英文字母原样返回，一级汉字按 GB2312 区位码所在的拼音区间得到首字母，其他返回 null。
 */
public class FirstLetterUtils {

    /**
     * GB2312 一级汉字按拼音排序，每个首字母区间的起始编码
     */
    private static final int[] SECTION_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] SECTION_LETTER = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
            'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    /**
     * 一级汉字结束编码(不含)
     */
    private static final int SECTION_END = 0xD7FA;

    public static Character getFirstLetter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return null;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < SECTION_START[0] || code >= SECTION_END) {
            return null;
        }
        for (int i = SECTION_START.length - 1; i >= 0; i--) {
            if (code >= SECTION_START[i]) {
                return SECTION_LETTER[i];
            }
        }
        return null;
    }
}
