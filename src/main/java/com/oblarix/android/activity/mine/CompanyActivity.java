/*
 * Screen with a text field, a clear control and three tab pages. After binding, initView builds a
 * title list and a fragment list of equal length, passes both to HomePagerAdapter and links the
 * TabLayout to the ViewPager. onViewClicked either closes the screen or empties the text field.
 */
package com.oblarix.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomePagerAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.fragment.mine.CompanyFragment;
import com.oblarix.android.fragment.mine.LeaveFragment;
import com.oblarix.android.fragment.mine.VerifyFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText companyEdit;
    TextView companyCancel;
    TabLayout tabLayout;
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        viewTitle.setText("团队成员");

        // Titles and fragments are passed in matching order, three each, so adding a page means
        // adding to both lists at the same position.
        List<String> stringList = new ArrayList<>();
        stringList.add("待审核");
        stringList.add("已审核");
        stringList.add("离职员工");

        fragments.add(new LeaveFragment());
        fragments.add(new VerifyFragment());
        fragments.add(new CompanyFragment());

        // The activity's support fragment manager is handed to the adapter to host the pages.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), stringList, fragments);
        viewPager.setAdapter(pagerAdapter);
        // This call follows setAdapter so the tabs are built from the adapter's pages; tab taps
        // and page swipes then stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;

            case R.id.view_delete:
                // The field is cleared by setting it to an empty string.
                companyEdit.setText("");
                break;
        }
    }
}
