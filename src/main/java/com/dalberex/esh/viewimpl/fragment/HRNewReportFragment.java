package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;

/**
 * The HR my report screen that the HR menu opens.
 */
public class HRNewReportFragment extends Fragment {
}
