/*
 * Shows a screen with two entries, rl_1 opening IndustryUserActivity and rl_2 opening
 * DecisionMakingUsersActivity. initView reads a jurisdiction string from preferences: key
 * "jurisdiction" when "is_login" is true, otherwise "jurisdiction2".
 */
package com.welnorex.hunanqx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.activity.DecisionMakingUsersActivity;
import com.welnorex.hunanqx.activity.IndustryUserActivity;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherPlusFragment extends BaseFragment {
    TextView title;
    private List<String> jurisdictionList = new ArrayList<>();
    private String Jurisdiction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather_plus;
    }

    @Override
    protected void initView() {
        jurisdictionList.clear();
        // The login flag picks which stored jurisdiction is read.
        if (PreferencesUtils.getBoolean(getActivity(), "is_login")) {
            Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction");
        } else {
            Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction2");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                Intent intent1 = new Intent(getActivity(), IndustryUserActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_2:
                Intent intent2 = new Intent(getActivity(), DecisionMakingUsersActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
