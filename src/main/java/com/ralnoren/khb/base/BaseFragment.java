package com.ralnoren.khb.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; mContext is the host activity, set when the fragment is attached.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
