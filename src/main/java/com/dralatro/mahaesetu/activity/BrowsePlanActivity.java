/*
 * Shows mobile plans by category in tabs. onCreate copies the operator and circle codes from the
 * intent into AppUtils, titles the screen with the operator name, adds one tab for each entry of
 * categories and shows the first. Each selected tab replaces the frame with a new PlanListFragment
 * whose param1 is that category's name.
 */
package com.dralatro.mahaesetu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dralatro.mahaesetu.R;
import com.google.android.material.tabs.TabLayout;

import app.dialogs.AppUtils;
import app.screens.PlanListFragment;

/** Browse plans: one tab a plan category for the operator and circle the recharge form chose. */
public class BrowsePlanActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Tab positions index this array, so the tab order and the category names stay in step.
     */
    public static final String[] categories = {"Full Talktime", "2G/3G/4G Data", "Popular", "Roaming",
            "Topup", "Special Recharge"};

    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        getSupportActionBar().hide();
        // The plan tabs ask for the plans of these codes.
        AppUtils.operatorCode = getIntent().getStringExtra("operator_code");
        AppUtils.circleId = getIntent().getStringExtra("circle_code");
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("operator_name"));
        tabLayout = findViewById(R.id.tab_layout);
        for (String category : categories) {
            tabLayout.addTab(tabLayout.newTab().setText(category));
        }
        // TabLayout selects the first tab added, but this listener is attached afterwards, so no
        // callback fires; showCategory(0) shows that tab's list instead.
        tabLayout.addOnTabSelectedListener(this);
        showCategory(0);
    }

    public void showCategory(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("param1", categories[position]);
        PlanListFragment fragment = new PlanListFragment();
        fragment.setArguments(bundle);
        // replace drops the previous tab's fragment, so each switch builds and loads a new list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fram_layout, fragment).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showCategory(tab.getPosition());
    }

    /**
     * Reselecting the current tab does nothing, so it does not reload.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
