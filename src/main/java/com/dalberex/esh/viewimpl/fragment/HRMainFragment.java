/*
 * Shows the HR menu as five rows, each of which swaps its screen into the activity's
 * fragment_container. Every swap is put on the back stack, so Back brings this menu back, and its
 * view is rebuilt and rebound each time. Row labels are set from language-specific Resources right
 * after binding.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalberex.esh.R;
import com.dalberex.esh.commonmethod.Constant;

public class HRMainFragment extends Fragment {

    @BindView(R.id.rel_one)
    RelativeLayout mRelOne;
    @BindView(R.id.rel_two)
    RelativeLayout mRelTwo;
    @BindView(R.id.rel_three)
    RelativeLayout mRelThree;
    @BindView(R.id.rel_four)
    RelativeLayout mRelFour;
    @BindView(R.id.rel_five)
    RelativeLayout mRelFive;
    /**
     * Reused on each click; a new transaction is begun for every navigation.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    SharedPreferences preference;
    String BranchId;
    /**
     * Kept from bind so onDestroyView can release the views.
     */
    private Unbinder unbinder;

    @BindView(R.id.tvRequestLeave)
    TextView tvRequestLeave;
    @BindView(R.id.tvViewRequisition)
    TextView tvViewRequisition;
    @BindView(R.id.tvSalaryStructure)
    TextView tvSalaryStructure;
    @BindView(R.id.requisitions)
    TextView requisitions;
    @BindView(R.id.tvMyReport)
    TextView tvMyReport;


    public HRMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_hr_teacher, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after bind, since it writes text into the bound TextViews.
        updateViews();
        // Branch id read from MyPref, or empty when none was stored.
        preference = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        BranchId = preference.getString("branch_id", "");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old views while this menu waits on the back stack; onCreateView binds anew.
        unbinder.unbind();
    }

    /**
     * Texts come from the Resources that Constant.updateViews returns for Constant.language.
     */
    private void updateViews() {
        Resources resources = Constant.updateViews(getActivity(), Constant.language);
        tvMyReport.setText(resources.getString(R.string.parent_hr_myreport));
        tvSalaryStructure.setText(resources.getString(R.string.parent_hr_salary_structure));
        tvViewRequisition.setText(resources.getString(R.string.teacher_hr_view_requisation));
        tvRequestLeave.setText(resources.getString(R.string.leave_request));
        requisitions.setText(resources.getString(R.string.parent_hr_requisation));
    }

    /**
     * All five rows share this handler and are told apart by id. rel_one opens
     * HRSalryStructureFragment, rel_two HRRequisationsFragment, rel_three HRNewReportFragment,
     * rel_four HRLeaveRequestedFragment and rel_five HRViewRequisationsFragment.
     */
    @OnClick({R.id.rel_one, R.id.rel_two, R.id.rel_three, R.id.rel_four, R.id.rel_five})
    void onClicked(RelativeLayout relativeLayout) {
        switch (relativeLayout.getId()) {
            case R.id.rel_one:
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes this menu's view, which triggers onDestroyView;
                // addToBackStack(null) records the step without a name so that Back restores the
                // menu.
                fragmentTransaction.replace(R.id.fragment_container, new HRSalryStructureFragment());
                fragmentTransaction.addToBackStack(null);
                // commit schedules the swap on the main thread rather than running it at once.
                fragmentTransaction.commit();
                break;
            case R.id.rel_two:
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new HRRequisationsFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.rel_three:
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new HRNewReportFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.rel_four:
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // A new instance each time, so the leave form opens empty with fresh calendars.
                fragmentTransaction.replace(R.id.fragment_container, new HRLeaveRequestedFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.rel_five:
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new HRViewRequisationsFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }
}
