/*
 * Backs a city-management GridView with at most nine city cells, each showing a city name and a
 * remove icon whose visibility follows the canRemove flag. All remove icons share one click
 * listener set from outside, and each icon carries its position as its tag so that listener can
 * tell which cell was hit. After setCanRemove changes the flag and the grid redraws, getView fades
 * the icons in or out over one second instead of switching them at once, and the end of the fade
 * records the new state in lastState. A cell whose isLocCity is "1" never shows its remove icon.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.CityBean;

import java.util.List;

/**
 * @Description 定制化城市管理页面的GridView的适配器
 */
public class CityManageGridAdapter extends BaseAdapter {
    private List<CityBean> mList;
    /**
     * Whether remove icons should show; getView compares it with lastState to decide whether to
     * animate.
     */
    private boolean canRemove;
    /**
     * The canRemove value the icons last finished fading to; it changes only at the end of a fade,
     * so every cell bound while the two differ is animated.
     */
    private boolean lastState = false;

    private LayoutInflater inflater;
    private View.OnClickListener removeOnClickListener;

    public CityManageGridAdapter(Context context, List<CityBean> list, boolean canRemove) {
        mList = list;
        this.canRemove = canRemove;
        inflater = LayoutInflater.from(context);
    }

    public void setRemoveOnClickListener(View.OnClickListener movieOnClickListener) {
        this.removeOnClickListener = movieOnClickListener;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    /**
     * Example: twelve cities give 9 cells, four cities give 4; a null list still gives one cell,
     * which getView draws with both layouts hidden.
     */
    @Override
    public int getCount() {
        // 最多显示9个城市
        if (mList == null)
            return 1;
        else
            return (mList.size() < 9) ? mList.size() : 9;
    }

    @Override
    public CityBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_citymanager_gridview, null);
            holder.image_remove = (ImageView) convertView.findViewById(R.id.ivClose);
            holder.tv_city_name = (TextView) convertView.findViewById(R.id.textCityName);
            holder.layout_city = (LinearLayout) convertView.findViewById(R.id.layoutLlCity);
            holder.layout_add = (LinearLayout) convertView.findViewById(R.id.layoutLlAdd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, so a recycled icon always carries the position it now shows.
        holder.image_remove.setTag(position);


        holder.image_remove.setOnClickListener(removeOnClickListener);
        // For a non-null list every position that getCount hands out passes this test, since the
        // count is capped at min(size, 9); the else branch is taken when the list is null.
        if (mList != null && (mList.size() - 1 >= position || mList.size() >= 9)) {
            // The located city is shown without a remove icon and without any fade, whatever
            // canRemove is.
            if (TextUtils.equals(mList.get(position).isLocCity, "1")) {
                holder.tv_city_name.setText(getItem(position).getCityName());
                holder.layout_city.setVisibility(View.VISIBLE);
                holder.layout_add.setVisibility(View.GONE);
                holder.image_remove.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_city_name.setText(getItem(position).getCityName());
                holder.layout_city.setVisibility(View.VISIBLE);
                holder.layout_add.setVisibility(View.GONE);
                // A pending change of the flag is shown as a fade; otherwise the icon is set
                // straight to the flag's state.
                if (canRemove != lastState) {
                    //有动画过渡
                    ShowAnim(holder.image_remove);
                } else {
                    if (canRemove) {
                        holder.image_remove.setVisibility(View.VISIBLE);
                    } else {
                        holder.image_remove.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // Both layouts end up hidden, with layout_city finally GONE, so the cell appears
            // empty.
            holder.layout_city.setVisibility(View.INVISIBLE);
            holder.layout_add.setVisibility(View.GONE);
            holder.image_remove.setVisibility(View.INVISIBLE);
            holder.layout_city.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Picks the fade direction from canRemove: alpha 0 to 1 when showing, 1 to 0 when hiding. With
     * setFillAfter(false) the view drops the animated alpha once the fade ends, so onAnimationEnd
     * sets the real visibility to match.
     */
    private void ShowAnim(final View view) {
        Animation alphaAnimation;
        if (canRemove) {
            alphaAnimation = new AlphaAnimation(0f, 1.0f);
        } else {
            alphaAnimation = new AlphaAnimation(1.f, 0.0f);
        }
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (canRemove) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                // Only after a fade ends does lastState catch up with canRemove; until then each
                // rebind of a removable cell starts a new fade.
                lastState = canRemove;
            }
        });
        view.startAnimation(alphaAnimation);
    }


    private class ViewHolder {
        ImageView image_remove;
        TextView tv_city_name;
        LinearLayout layout_city;
        LinearLayout layout_add;
    }
}
