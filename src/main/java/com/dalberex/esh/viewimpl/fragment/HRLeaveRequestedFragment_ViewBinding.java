/*
 * Connects HRLeaveRequestedFragment's annotated fields to views found in the given source, and
 * routes clicks on the two calendar icons and the apply button to its handlers. The constructor
 * looks up and casts each view and stores it in the target. It also keeps the three clickable
 * views, so unbind can later detach their listeners and null every field.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalberex.esh.R;

public class HRLeaveRequestedFragment_ViewBinding<T extends HRLeaveRequestedFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296522;

  private View view2131296524;

  private View view2131296316;

  public HRLeaveRequestedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or belongs to a view of another type.
    target.edReason = finder.findRequiredViewAsType(source, R.id.edReason, "field 'edReason'", EditText.class);
    target.edFromDate = finder.findRequiredViewAsType(source, R.id.ed_from_date, "field 'edFromDate'", EditText.class);
    target.edToDate = finder.findRequiredViewAsType(source, R.id.ed_To_Date, "field 'edToDate'", EditText.class);
    view = finder.findRequiredView(source, R.id.img_from_date, "field 'mImgFromDate' and method 'onImgCalenderClickedd'");
    target.mImgFromDate = finder.castView(view, R.id.img_from_date, "field 'mImgFromDate'", ImageView.class);
    view2131296522 = view;
    // Debounced against rapid repeat taps; castParam passes the clicked view on as the ImageView
    // that onImgCalenderClickedd expects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCalenderClickedd(finder.<ImageView>castParam(p0, "doClick", 0, "onImgCalenderClickedd", 0));
      }
    });
    // Shares the handler with the from-date icon; onImgCalenderClickedd tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.img_to_date, "field 'mImgToDate' and method 'onImgCalenderClickedd'");
    target.mImgToDate = finder.castView(view, R.id.img_to_date, "field 'mImgToDate'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCalenderClickedd(finder.<ImageView>castParam(p0, "doClick", 0, "onImgCalenderClickedd", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_leave, "field 'btnApplyLeave' and method 'onApplyClick'");
    target.btnApplyLeave = finder.castView(view, R.id.btn_apply_leave, "field 'btnApplyLeave'", Button.class);
    view2131296316 = view;
    // onApplyClick takes a plain View, so no cast is needed here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick(p0);
      }
    });
    // Labels get no listeners; the fragment's updateViews fills in their text.
    target.txtLeave = finder.findRequiredViewAsType(source, R.id.txtLeave, "field 'txtLeave'", TextView.class);
    target.txtReason = finder.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.txtFromDate = finder.findRequiredViewAsType(source, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    target.txtToDate = finder.findRequiredViewAsType(source, R.id.txtToDate, "field 'txtToDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edReason = null;
    target.edFromDate = null;
    target.edToDate = null;
    target.mImgFromDate = null;
    target.mImgToDate = null;
    target.btnApplyLeave = null;
    target.txtLeave = null;
    target.txtReason = null;
    target.txtFromDate = null;
    target.txtToDate = null;

    // Removing the listeners stops the views from keeping this binding, and through it the
    // fragment, reachable.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;

    this.target = null;
  }
}
