/*
 * Pager adapter that turns a list of CityBean into one ItemWeatherFragment page per city, giving
 * each page its city, its index and the shared OnForecastListener. setData swaps the list, and
 * because getItemPosition always returns POSITION_NONE, notifyDataSetChanged re-instantiates every
 * page. instantiateItem then reapplies the city and index to whichever fragment the base class
 * hands back. setPrimaryItem records the visible page so getPrimaryItem can return it.
 */
package com.welnorex.hunanqx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welnorex.hunanqx.callback.OnForecastListener;
import com.welnorex.hunanqx.fragment.ItemWeatherFragment;
import com.welnorex.hunanqx.model.CityBean;

import java.util.List;

public class VPFragmentAdapter extends FragmentPagerAdapter {
	private List<CityBean> mCityList;
	private ItemWeatherFragment mCurrentFg;
	private OnForecastListener onForecastListener;


	public VPFragmentAdapter(FragmentManager fm,List<CityBean> cityBeans,OnForecastListener onForecastListener){
		super(fm);
		mCityList = cityBeans;
		this.onForecastListener = onForecastListener;
	}
	/**
	 * A NullPointerException from the base finishUpdate is caught and dropped; any other exception
	 * still propagates.
	 */
	@Override
	public void finishUpdate(ViewGroup container) {
		try {
			super.finishUpdate(container);
		} catch (NullPointerException nullPointerException) {

		}
	}
	@Override
	public Fragment getItem(int position){
		CityBean  cityBean= mCityList.get(position);
		ItemWeatherFragment weatherFragment = new ItemWeatherFragment();// 创建实例
		weatherFragment.setCityBean(cityBean);
		weatherFragment.setPagePosition(position);
		weatherFragment.setOnForecastListener(onForecastListener);
		return weatherFragment;
	}

	@Override
	public int getCount(){
		// A null list yields zero pages.
		return (mCityList == null) ? 0 : mCityList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The base class reuses an already added fragment found by tag instead of calling getItem,
		// so city and index are set again here; after setData, page 0's existing fragment receives
		// the new list's first city.
		ItemWeatherFragment fragment = (ItemWeatherFragment)super.instantiateItem(container, position);
		fragment.setCityBean(mCityList.get(position));
		fragment.setPagePosition(position);
	    return fragment;


	}

	public  void setData(List<CityBean> cityBeans){
		mCityList = cityBeans;
		notifyDataSetChanged();
	}
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The cast holds because getItem only creates ItemWeatherFragment pages.
		mCurrentFg = (ItemWeatherFragment) object;
		super.setPrimaryItem(container, position, object);
	}

	/**
	 * Returns null until the pager first calls setPrimaryItem.
	 */
	public ItemWeatherFragment getPrimaryItem() {
		return mCurrentFg;
	}


	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
