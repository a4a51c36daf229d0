/*
 * Callback contract that VPFragmentAdapter hands to each weather page it creates through getItem.
 */
package com.welnorex.hunanqx.callback;

public interface OnForecastListener {

    public void onComplete();

    public void onRefresh();

    public boolean refreshing();

    void onMhBackgroundAlpha(float alpha);

    public void setBackgroundCode(String string);
}
