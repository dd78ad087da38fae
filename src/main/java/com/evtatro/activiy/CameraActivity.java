/*
 * Shows a layout containing a CameraSurfaceView, gives it the "pos" integer from the launching
 * intent (0 when absent) and only then calls setHolderView, so the position is set before the
 * holder is set up.
 */
package com.evtatro.activiy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralnoren.khb.R;
import com.evtatro.viewhold.CameraSurfaceView;

public class CameraActivity extends AppCompatActivity {
    private CameraSurfaceView mCameraSurfaceView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_byid_list);
        mCameraSurfaceView=findViewById(R.id.raido_gaoqing);
        int pos=getIntent().getIntExtra("pos",0);
        mCameraSurfaceView.setmPostion(pos);
        mCameraSurfaceView.setHolderView();
    }
}
