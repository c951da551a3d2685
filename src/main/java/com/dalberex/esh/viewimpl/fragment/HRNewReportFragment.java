package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;

/**
 * The HR my report screen that the HR menu opens. Its content is not part of this code, so it is empty.
 */
public class HRNewReportFragment extends Fragment {
}
