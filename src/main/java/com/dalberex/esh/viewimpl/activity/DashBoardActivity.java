package com.dalberex.esh.viewimpl.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dalberex.esh.R;
import com.dalberex.esh.viewimpl.fragment.HRMainFragment;

/**
 * The launcher screen: holds fragment_container and opens the HR menu in it.
 */
public class DashBoardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.fragment_container, new HRMainFragment()).commit();
    }
}
