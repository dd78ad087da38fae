package com.fenronix.khb.utils;

import android.graphics.Point;

import com.fenronix.khb.bean.data.EraseLine;
import com.fenronix.khb.bean.data.FreedomLine;
import com.fenronix.khb.bean.data.HeightLightLine;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Laser;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.ui.palette2.PaletteLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The label XML that the whiteboard sends and receives: what Label.toXml writes, XmlParser reads
 * back as the label class that PaletteView draws for that tool.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelXmlTest {

    @Test
    public void eachToolReadsBackAsItsOwnLabel() {
        String[] tools = {PaletteLabel.PENCIL, PaletteLabel.HIGH_LIGHT, PaletteLabel.LASER, PaletteLabel.ERASER};
        Class<?>[] labels = {FreedomLine.class, HeightLightLine.class, Laser.class, EraseLine.class};
        for (int i = 0; i < tools.length; i++) {
            Label sent = new FreedomLine();
            sent.setLabelType(tools[i]);
            sent.setId("{7d0c}");
            Pen pen = new Pen();
            pen.setColor(0x80FF0000);
            pen.setWidth(6);
            sent.setPen(pen);
            sent.setPoints(Arrays.asList(new Point(1, 2), new Point(300, 400)));

            Label read = parse(sent.toXml());
            assertEquals(labels[i], read.getClass());
            assertEquals(tools[i], read.getLabelType());
            assertEquals("{7d0c}", read.getId());
            assertEquals(0x80FF0000, read.getPen().getColor());
            assertEquals(6, read.getPen().getWidth());
            assertEquals(sent.getPoints(), read.getPoints());
        }
    }

    @Test
    public void otherClientsFormsAreReadAndBrokenDataIsDropped() {
        // a root with no label class of its own is drawn as a free line; colours may come unsigned
        Label read = parse("<TStarMeta ID=\"{s}\"><Points>5 6 7 8</Points><Pen Color=\"4294901760\" Width=\"3\"/></TStarMeta>");
        assertEquals(FreedomLine.class, read.getClass());
        assertEquals(0xFFFF0000, read.getPen().getColor());
        assertEquals(Arrays.asList(new Point(5, 6), new Point(7, 8)), read.getPoints());
        assertNull(parse("<TFreedomLineMeta ID=\"{s}\"><Points>5 6"));
    }

    private static Label parse(String xml) {
        return XmlParser.parserLables(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }
}
