package com.evtatro.activiy;

import android.os.Bundle;
import android.view.Display;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.KHBApplication;

/**
 * Home screen for the pad layout; it records the display size on the application so other code can
 * read it after this activity is created.
 */
public class PadActivityHome extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pad_activity_home);
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // Store the screen size on the application for app-wide use
        Display display = getWindowManager().getDefaultDisplay();
        KHBApplication.getApp().width = display.getWidth();
        KHBApplication.getApp().height = display.getHeight();
    }
}
