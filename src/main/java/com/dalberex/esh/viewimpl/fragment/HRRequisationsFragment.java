package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;

/**
 * The HR requisitions screen that the HR menu opens.
 */
public class HRRequisationsFragment extends Fragment {
}
