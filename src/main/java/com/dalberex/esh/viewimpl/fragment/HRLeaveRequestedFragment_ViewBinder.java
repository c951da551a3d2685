package com.dalberex.esh.viewimpl.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by ButterKnife.bind() through its name; hands the binding to HRLeaveRequestedFragment_ViewBinding.
 */
public final class HRLeaveRequestedFragment_ViewBinder implements ViewBinder<HRLeaveRequestedFragment> {
  @Override
  public Unbinder bind(Finder finder, HRLeaveRequestedFragment target, Object source) {
    return new HRLeaveRequestedFragment_ViewBinding<>(target, finder, source);
  }
}
