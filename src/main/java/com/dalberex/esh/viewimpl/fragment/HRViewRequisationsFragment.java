package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;

/**
 * The HR view requisitions screen that the HR menu opens.
 */
public class HRViewRequisationsFragment extends Fragment {
}
