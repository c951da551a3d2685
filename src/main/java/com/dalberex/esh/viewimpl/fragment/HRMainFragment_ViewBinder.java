package com.dalberex.esh.viewimpl.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by ButterKnife.bind() through its name; hands the binding to HRMainFragment_ViewBinding.
 */
public final class HRMainFragment_ViewBinder implements ViewBinder<HRMainFragment> {
  @Override
  public Unbinder bind(Finder finder, HRMainFragment target, Object source) {
    return new HRMainFragment_ViewBinding<>(target, finder, source);
  }
}
