/*
 * Lets the user pick one of three background colors. The saved choice under the CITY_BG preference
 * is shown as the checked radio button. A new choice is saved, broadcast as a BgChangeEvent on the
 * default EventBus and confirmed with a toast. The back view closes the screen.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.event.BgChangeEvent;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class BackgroundConfigActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rg)
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgroud_config);
        ButterKnife.bind(this);
        this.initView();
    }

    @Override
    protected void initView() {
        // The default 3 matches no case below, so with nothing saved no button is checked; saved
        // values 0, 1 and 2 map to green, orange and blue.
        int bgConfig = PreferencesUtils.getInt(this, "CITY_BG", 3);
        switch (bgConfig) {
            case 0:
                radioGroup.check(R.id.rb_green);
                break;
            case 1:
                radioGroup.check(R.id.rb_orange);
                break;
            case 2:
                radioGroup.check(R.id.rb_blue);
                break;
        }
        tvBack.setOnClickListener(this);
        // The listener is attached after the saved choice is checked, so restoring that choice
        // does not save it again, post an event or show a toast.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_green:
                        // The stored int and the event's value use the same mapping (0 green, 1
                        // orange, 2 blue), so event receivers and later launches of this screen
                        // agree.
                        PreferencesUtils.putInt(BackgroundConfigActivity.this, "CITY_BG", 0);
                        EventBus.getDefault().post(new BgChangeEvent(0));
                        showToast(tvBack, "已成功切换至嫩绿");
                        break;
                    case R.id.rb_orange:
                        PreferencesUtils.putInt(BackgroundConfigActivity.this, "CITY_BG", 1);
                        EventBus.getDefault().post(new BgChangeEvent(1));
                        showToast(tvBack, "已成功切换至橙冽");
                        break;
                    case R.id.rb_blue:
                        PreferencesUtils.putInt(BackgroundConfigActivity.this, "CITY_BG", 2);
                        EventBus.getDefault().post(new BgChangeEvent(2));
                        showToast(tvBack, "已成功切换至靛蓝");
                        break;
                }
            }
        });
    }

    /**
     * Only the back view is registered with this listener, so the switch has one case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
