package com.fenronix.khb.ui.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.khb.bean.data.FreedomLine;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.ui.palette2.PaletteLabel;
import com.fenronix.khb.ui.palette2.PaletteView;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawing on a shared whiteboard: the user's stroke goes to the engine as label XML, and a label
 * that the engine sends from another member is drawn on the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    @After
    public void leave() {
        Room.closeAll();
    }

    @Test
    public void strokeGoesToEngineAsXmlAndRemoteLabelIsDrawn() {
        KhbActivity activity = Room.enter(1201, "Alice", 39000011L, "1234").get();
        ShareTest.share(activity, 0);
        AppTest.await(() -> ShareTest.page(activity) != null && ShareTest.page(activity).getWidth() > 0);
        PaletteView page = ShareTest.page(activity);

        // pencil from the tool menu, then colour and width from the colour window
        ((ViewGroup) activity.findViewById(R.id.item_layout)).getChildAt(0).performClick();
        activity.findViewById(R.id.pen_select_view).performClick();
        PopupWindow colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        colours.getContentView().findViewById(R.id.view_color_10).performClick();
        colours.getContentView().findViewById(R.id.view_size_4).performClick();
        int y = page.getHeight() / 2;
        touch(page, MotionEvent.ACTION_DOWN, 40, y);
        for (int x = 50; x <= 90; x += 10) {
            touch(page, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(page, MotionEvent.ACTION_UP, 90, y);

        AppTest.await(() -> ConfServer.boardData("39000011-wb", 1).size() == 3);
        String xml = ConfServer.boardData("39000011-wb", 1).get(0);
        assertTrue(xml, xml.contains("<" + PaletteLabel.PENCIL + " ID=\"{"));
        assertTrue(xml, xml.contains("Color=\"" + 0xFF0A70E3 + "\""));
        assertTrue(xml, xml.contains("Width=\"15\""));
        List<Label> drawn = Holder.getInstance().getWhiteBoard().getData().get(0);
        AppTest.await(() -> drawn.size() == 1 && drawn.get(0).getPoints().size() == 7);

        // Bob's stroke across the lower part of the board (1920x1080 board pixels)
        float top = page.toY(0), perPixel = page.toY(1) - top;
        int by = (int) ((810 - top) / perPixel);
        Label bob = new FreedomLine();
        bob.setId("{bob-1}");
        Pen pen = new Pen();
        pen.setColor(0xFF00C000);
        pen.setWidth(60);
        bob.setPen(pen);
        bob.setPoints(Arrays.asList(new Point((int) page.toX(20), (int) page.toY(by)), new Point((int) page.toX(page.getWidth() - 20), (int) page.toY(by))));
        ConfServer.memberDraw("39000011-wb", 1, bob.getId(), bob.toXml());
        AppTest.await(() -> drawn.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shown));
        assertEquals(0xFF00C000, shown.getPixel(page.getWidth() / 2, by));
    }

    private static void touch(PaletteView page, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        page.dispatchTouchEvent(event);
        event.recycle();
    }
}
