package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;

/**
 * The HR salary structure screen that the HR menu opens.
 */
public class HRSalryStructureFragment extends Fragment {
}
