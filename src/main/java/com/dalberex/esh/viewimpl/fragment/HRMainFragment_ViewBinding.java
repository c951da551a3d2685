/*
 * Connects HRMainFragment's five menu rows and five label TextViews to the views in the given
 * source. Each row gets a debounced click listener that passes the row, cast to RelativeLayout, to
 * onClicked. The row views are also kept so that unbind can detach those listeners before nulling
 * every target field and the target itself.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalberex.esh.R;

public class HRMainFragment_ViewBinding<T extends HRMainFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the next four hold the clickable rows only for unbind's listener removal.
   */
  private View view2131296681;

  private View view2131296683;

  private View view2131296682;

  private View view2131296680;

  private View view2131296679;

  public HRMainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when rel_one is missing, and castView then
    // checks that it is a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rel_one, "field 'mRelOne' and method 'onClicked'");
    target.mRelOne = finder.castView(view, R.id.rel_one, "field 'mRelOne'", RelativeLayout.class);
    view2131296681 = view;
    // Debounced against rapid repeat taps; castParam passes the row on as a RelativeLayout, the
    // parameter type onClicked declares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(finder.<RelativeLayout>castParam(p0, "doClick", 0, "onClicked", 0));
      }
    });
    // Rows two to five repeat the same pattern, and onClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.rel_two, "field 'mRelTwo' and method 'onClicked'");
    target.mRelTwo = finder.castView(view, R.id.rel_two, "field 'mRelTwo'", RelativeLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(finder.<RelativeLayout>castParam(p0, "doClick", 0, "onClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rel_three, "field 'mRelThree' and method 'onClicked'");
    target.mRelThree = finder.castView(view, R.id.rel_three, "field 'mRelThree'", RelativeLayout.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(finder.<RelativeLayout>castParam(p0, "doClick", 0, "onClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rel_four, "field 'mRelFour' and method 'onClicked'");
    target.mRelFour = finder.castView(view, R.id.rel_four, "field 'mRelFour'", RelativeLayout.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(finder.<RelativeLayout>castParam(p0, "doClick", 0, "onClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rel_five, "field 'mRelFive' and method 'onClicked'");
    target.mRelFive = finder.castView(view, R.id.rel_five, "field 'mRelFive'", RelativeLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(finder.<RelativeLayout>castParam(p0, "doClick", 0, "onClicked", 0));
      }
    });
    // Labels are bound without listeners; HRMainFragment.updateViews fills in their text.
    target.tvRequestLeave = finder.findRequiredViewAsType(source, R.id.tvRequestLeave, "field 'tvRequestLeave'", TextView.class);
    target.tvViewRequisition = finder.findRequiredViewAsType(source, R.id.tvViewRequisition, "field 'tvViewRequisition'", TextView.class);
    target.tvSalaryStructure = finder.findRequiredViewAsType(source, R.id.tvSalaryStructure, "field 'tvSalaryStructure'", TextView.class);
    target.requisitions = finder.findRequiredViewAsType(source, R.id.requisitions, "field 'requisitions'", TextView.class);
    target.tvMyReport = finder.findRequiredViewAsType(source, R.id.tvMyReport, "field 'tvMyReport'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind is called a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRelOne = null;
    target.mRelTwo = null;
    target.mRelThree = null;
    target.mRelFour = null;
    target.mRelFive = null;
    target.tvRequestLeave = null;
    target.tvViewRequisition = null;
    target.tvSalaryStructure = null;
    target.requisitions = null;
    target.tvMyReport = null;

    // Removing the listeners drops the rows' references to this binding and through it to the
    // fragment.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;

    this.target = null;
  }
}
