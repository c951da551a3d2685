/*
 * Collects a leave request made of a reason and a from/to date range picked through two date
 * dialogs, and posts it to a server with user details from the local database. The from-date lives
 * in currentCalender and the to-date in calendar. Both dialog listeners write into these shared
 * calendars and render them as yyyy-MM-dd text, and the submit step reads that text back. The
 * from-date must be chosen first, because the to-date picker will not open without it and uses it
 * as its minimum. Apply validates the three fields, then sends the request asynchronously; on
 * success the app goes to the dashboard.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberex.esh.R;
import com.dalberex.esh.commonmethod.Constant;
import com.dalberex.esh.pojo.User;
import com.dalberex.esh.pojo.hrteacher.requisition.HRRequestLeaveEntity;
import com.dalberex.esh.serviceimpl.ApiClient;
import com.dalberex.esh.serviceimpl.ApiInterface;
import com.dalberex.esh.utility.DBHelper;
import com.dalberex.esh.utility.SKAlertDialog;
import com.dalberex.esh.viewimpl.activity.DashBoardActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HRLeaveRequestedFragment extends Fragment {

    /**
     * Supplies the stored user whose group name, email, org id and cyear go into the request.
     */
    private DBHelper db;
    /**
     * Reused for whichever picker is open; each icon click builds a fresh dialog.
     */
    DatePickerDialog datePickerDialog;
    /**
     * date handles the from-date picker and date2 the to-date picker; both are built in
     * onCreateView.
     */
    DatePickerDialog.OnDateSetListener date, date2;
    /**
     * currentCalender holds the from-date and calendar the to-date. Each starts at the moment it
     * was created and keeps that time of day, because the listeners replace only year, month and
     * day.
     */
    Calendar currentCalender, calendar;
    /**
     * Resource values copied into the request body as dbname, instUrl, url and tag; baseUrl
     * selects the server the call goes to.
     */
    String tagLeaveRequest, dbName, insturl, baseUrl, leaveUrl;
    SharedPreferences preference;
    /**
     * Branch id read from the MyPref preferences, or empty when none was stored; it is sent as
     * Branch_id.
     */
    String BranchId;

    @BindView(R.id.edReason)
    EditText edReason;
    @BindView(R.id.ed_from_date)
    EditText edFromDate;
    @BindView(R.id.ed_To_Date)
    EditText edToDate;
    @BindView(R.id.img_from_date)
    ImageView mImgFromDate;
    @BindView(R.id.img_to_date)
    ImageView mImgToDate;
    @BindView(R.id.btn_apply_leave)
    Button btnApplyLeave;
    @BindView(R.id.txtLeave)
    TextView txtLeave;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;

    public HRLeaveRequestedFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hr_leave_requested, container, false);
        db = new DBHelper(getActivity());
        // Binding must happen before updateViews, which writes text into the bound TextViews.
        ButterKnife.bind(this, view);
        dbName = String.format(getResources().getString(R.string.db_name));
        insturl = String.format(getResources().getString(R.string.inst_url));
        baseUrl = String.format(getResources().getString(R.string.base_urll));
        leaveUrl = String.format(getResources().getString(R.string.leave_url));
        tagLeaveRequest = String.format(getResources().getString(R.string.tag_hostel_leave_request));
        currentCalender = Calendar.getInstance();
        calendar = Calendar.getInstance();
        preference = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        BranchId = preference.getString("branch_id", "");


        // From-date listener: stores the picked day in currentCalender and shows it in edFromDate.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                currentCalender.set(Calendar.YEAR, year);
                currentCalender.set(Calendar.MONTH, monthOfYear);
                currentCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // A to-date that is no longer later than the new from-date has to be chosen again.
                if (!currentCalender.before(calendar))
                    edToDate.setText("");
                updateLabel();
            }

        };

        // To-date listener: stores the picked day in calendar, and updateEditextToDate shows it
        // only when it falls after the from-date.
        date2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateEditextToDate();
            }

        };
        // Runs last, once the views are bound.
        updateViews();
        return view;
    }

    /**
     * Sets the button and label texts from the Resources that Constant.updateViews returns for
     * Constant.language.
     */
    private void updateViews() {
        Resources resources = Constant.updateViews(getActivity(), Constant.language);
        btnApplyLeave.setText(resources.getString(R.string.leave_request));
        txtLeave.setText(resources.getString(R.string.menu_leaves));
        txtReason.setText(resources.getString(R.string.leave_reason));
        txtFromDate.setText(resources.getString(R.string.from_date));
        txtToDate.setText(resources.getString(R.string.to_date));
    }

    /**
     * Both calendar icons land here, and the id of the clicked view decides which picker opens.
     */
    @OnClick({R.id.img_from_date, R.id.img_to_date})
    void onImgCalenderClickedd(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.img_from_date:
                // Opens on the last from-date chosen, or on today the first time.
                datePickerDialog = new DatePickerDialog(getActivity(),
                        date, currentCalender.get(Calendar.YEAR), currentCalender.get(Calendar.MONTH),
                        currentCalender.get(Calendar.DAY_OF_MONTH));
                // Days before today can't be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1);
                datePickerDialog.show();
                break;
            case R.id.img_to_date:
                // Any earlier to-date is cleared on every open, so a to-date has to be chosen again
                // each time this picker opens.
                edToDate.setText("");
                // Without a from-date the to-date has no lower bound, so the picker stays closed
                // and only a toast appears.
                if (edFromDate.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please select from-date !!!", Toast.LENGTH_SHORT).show();
                } else {
                    datePickerDialog = new DatePickerDialog(getActivity(),
                            date2, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // The earliest to-date is the from-date's exact instant. updateEditextToDate
                    // still rejects any pick that is not strictly later.
                    datePickerDialog.getDatePicker().setMinDate(currentCalender.getTimeInMillis());
                    datePickerDialog.show();
                }
                break;
        }
    }

    @OnClick({R.id.btn_apply_leave})
    void onApplyClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_leave:
                // A failed check only shows a toast, and nothing is sent.
                if (!valid())
                    return;
                submitLeaveRequest();

                break;
        }
    }

    // API FOR SUBMITTING LEAVE REQUEST
    private void submitLeaveRequest() {
        // Group name, email, org id and cyear all come from this stored user.
        User userDetails = db.getUserDetails();
        // Builds the ApiInterface Retrofit service for the server at baseUrl.
        ApiInterface apiService = ApiClient.getClient(null, baseUrl).create(ApiInterface.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupname", userDetails.getGroupName());
        hashMap.put("username", userDetails.getEmail());
        hashMap.put("instUrl", insturl);
        hashMap.put("dbname", dbName);
        hashMap.put("Branch_id", BranchId);
        hashMap.put("org_id", userDetails.getOrgId());
        hashMap.put("cyear", userDetails.getCyear());

        hashMap.put("url", leaveUrl);
        hashMap.put("tag", tagLeaveRequest);
        // The dates go as the yyyy-MM-dd text shown in the fields, not as calendar values.
        hashMap.put("from", edFromDate.getText().toString());
        hashMap.put("to", edToDate.getText().toString());
        hashMap.put("reason", edReason.getText().toString());

        Call<HRRequestLeaveEntity> call = apiService.getHRRequestLeave(hashMap);
        // enqueue runs the call in the background and delivers both callbacks on the main thread,
        // so the view updates below are allowed.
        call.enqueue(new Callback<HRRequestLeaveEntity>() {
            @Override
            public void onResponse(Call<HRRequestLeaveEntity> call, Response<HRRequestLeaveEntity> response) {
                // After Back the form is gone and its activity with it, so the answer is dropped.
                if (!isAdded())
                    return;
                // Retrofit leaves the body null for a non-2xx reply. In that case nothing is shown
                // and the form keeps its input.
                if (response.body() != null) {
                    HRRequestLeaveEntity requestLeaveEntity = response.body();
                    // Only success == 1 counts as accepted. Any other value shows the server's
                    // message and leaves the user on the form.
                    if (requestLeaveEntity.getSuccess() == 1) {
                        SKAlertDialog.showAlert(getActivity(), requestLeaveEntity.getSuccessMsg(), "OK");
                        // Opens the dashboard and finishes the current activity, so Back does not
                        // return to this form.
                        Intent intent = new Intent(getActivity(), DashBoardActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        SKAlertDialog.showAlert(getActivity(), requestLeaveEntity.getSuccessMsg(), "OK");
                    }
                    // The form is cleared after either answer, so a rejected request has to be
                    // typed in again.
                    edReason.setText("");
                    edFromDate.setText("");
                    edToDate.setText("");
                }
            }

            @Override
            public void onFailure(Call<HRRequestLeaveEntity> call, Throwable t) {
                if (!isAdded())
                    return;
                // Covers network or parsing failures: a generic message is shown and the form
                // keeps its input.
                SKAlertDialog.showAlert(getActivity(), getResources().getString(R.string.message_oops), "OK");
            }
        });
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language. monthOfYear is zero-based, so
     * year Y with monthOfYear 0 and day 7 renders as Y-01-07.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edFromDate.setText(sdf.format(currentCalender.getTime()));

    }

    /**
     * Accepts the to-date only when currentCalender is before calendar, comparing whole instants
     * that include each calendar's creation-time time of day. Otherwise it toasts and the field
     * stays empty, while calendar keeps the rejected day for the next opening.
     */
    private void updateEditextToDate() {
        if ((currentCalender.after(calendar)) | (currentCalender.equals(calendar)) && edFromDate.getText().toString() != null) {
            Toast.makeText(getActivity(), "date is not valid", Toast.LENGTH_SHORT).show();
            return;
        } else {
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            edToDate.setText(sdf.format(calendar.getTime()));
        }

    }

    // FOR VALIDATING TEXT FIELDS
    private boolean valid() {
        boolean result = true;
        String msg = "";
        // Checks run in the order reason, from-date, to-date, and each one overwrites msg. Only
        // the last missing field is reported, so with all three empty the toast asks for the
        // to-date.
        if (edReason.getText().toString().isEmpty()) {
            msg = "Please enter reason !!!";
            result = false;
        }
        if (edFromDate.getText().toString().isEmpty()) {
            msg = "Please enter from-date !!!";
            result = false;
        }
        if (edToDate.getText().toString().isEmpty()) {
            msg = "Please enter to-date !!!";
            result = false;
        }
        if (!result)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        return result;
    }
}
