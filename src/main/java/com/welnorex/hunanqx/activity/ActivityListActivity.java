/*
 * Sets up a screen with a back button, a title and a vertically scrolling list. ButterKnife.bind
 * fills the view fields from the inflated layout, and initView then configures the list. Tapping
 * the back view closes the screen.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.ActivityListAdapter;
import com.welnorex.hunanqx.model.ActivityModel;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class ActivityListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    TextView tvBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    ArrayList<ActivityModel> mList = new ArrayList<>();
    ActivityListAdapter activityListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout. initView relies on recyclerView already being set by this call.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());

        // Rows are laid out top to bottom, and the final false means the order is not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activityListAdapter = new ActivityListAdapter(this);
        recyclerView.setAdapter(activityListAdapter);
    }

    /**
     * The binding class attaches this to the back view's click listener. Any other id falls
     * through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }
}
