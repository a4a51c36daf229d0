/*
 * Shows the user's collection list in a vertical RecyclerView inside a swipe-to-refresh container,
 * and closes when the back text is tapped. initView adds six blank ActivityModel entries to mList
 * and attaches a UserCollectListAdapter built only from the context. The back click reaches
 * onViewClicked through the generated binding's listener.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.UserCollectListAdapter;
import com.welnorex.hunanqx.model.ActivityModel;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class UserCollectListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    TextView  tvBack;
    TextView  tvTitle;
    RecyclerView              recyclerView;
    SwipeRefreshLayout        refreshLayout;
    UserCollectListAdapter userCollectListAdapter;
    /**
     * Receives the six blank entries added in initView.
     */
    ArrayList<ActivityModel> mList = new ArrayList<ActivityModel>();
    @Override
    protected void initView() {
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        mList.add(new ActivityModel());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        userCollectListAdapter = new UserCollectListAdapter(this);
        recyclerView.setAdapter(userCollectListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collect_list);
        // Binding must come before initView, which uses recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Only tv_back is wired to this method, by UserCollectListActivity_ViewBinding; other ids fall
     * through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
