package com.ralnoren.khb.utils;

import com.ralnoren.khb.base.BaseBean;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The time rules the conference and live lists rest on, the contact index letters and the reply
 * success rule.
 */
public class TextUtilsTest {

    @Test
    public void serverTimeRoundTrips() {
        Calendar calendar = TextUtils.normalParseTime("2020-05-01 09:30:00");
        assertEquals(2020, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, calendar.get(Calendar.MONTH));
        assertEquals("09:30", TextUtils.getNormalTime(calendar));
        assertEquals("2020-05-01 09:30:00", TextUtils.getStringTime(calendar));
    }

    @Test
    public void comparesDurationsAndDays() {
        assertEquals(1.5, TextUtils.compareTime("2020-05-01 23:30:00", "2020-05-02 01:00:00"), 0.0);
        assertTrue(TextUtils.isEqualsDay("2020-05-01 00:00:00", "2020-05-01 23:59:59"));
        assertFalse(TextUtils.isEqualsDay("2020-05-01 23:59:59", "2020-05-02 00:00:00"));
        assertTrue(TextUtils.isToDay(TextUtils.getStringTime(Calendar.getInstance())));
    }

    @Test
    public void indexLettersOfNames() {
        assertEquals("Z", TextUtils.getFirstSpell("张三"));
        assertEquals("A", TextUtils.getFirstSpell("alice"));
        assertEquals("#", TextUtils.getFirstSpell("123"));
    }

    @Test
    public void onlyOkIsSuccess() {
        BaseBean bean = new BaseBean();
        bean.setStatus("ok");
        assertTrue(bean.isSuccess());
        bean.setStatus("ERROR_WRONG_PASSWORD");
        assertFalse(bean.isSuccess());
    }
}
