/*
 * Carries an automatic monitoring response: status flags, a message, an update time, an image
 * link, grouped readings under root and a flat station list. Each reading is a
 * WeatherMonitorObject made of string fields. A reading can go through Java serialization or
 * through an Android Parcel. The Parcel path works only while writeToParcel and CREATOR handle the
 * fields in the same order.
 */
package com.welnorex.hunanqx.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class AutoMonitorResultBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String msg;
	public boolean update;
	public boolean success;
	public int one_code;//随机出来的降水类型   1  0雨，1雪，2雨夹雪
	public int two_code;//随机出来的云类型   0  0层云，1积云，2积雨云，3层积云，4卷云，5雨层云，6高积云，7高层云
	public ImageBean image;
	public String updateTime;

	/**
	 * Null until filled; check before iterating.
	 */
	public  ArrayList<MonitorRootBean> root = null;
	/**
	 * Flat station list kept apart from the grouped readings in root; it is also null by default.
	 */
	public  ArrayList<WeatherMonitorObject> cawnStationDataList = null;

	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing
	 * AutoMonitorResultBean and can only be built through one. Serializing it also writes that
	 * outer bean.
	 */
	public class MonitorRootBean implements Serializable{

		private static final long serialVersionUID = 1L;
		public String content ="";
		public String title="";
		public  ArrayList<WeatherMonitorObject> datas = null;
	}

	/**
	 * Static, so it can be created on its own, as CREATOR does; it holds only strings plus the
	 * isChecked selection flag.
	 */
	public static class WeatherMonitorObject implements Serializable,Parcelable{
		private static final long serialVersionUID = 1L;
		public String name;
		public String time;//实际监测时间
		public String level;//气象等级  ,1：蓝色预警；2：黄色预警；3：橙色预警；4：红色预警
		public String cityName;//县市区名称
		public String cityPiece;//地理位置
		public String longitude;//经度
		public String latitude;//纬度
		public String value;//实际监测值
		public String rain;//实际监测值降雨
		public String station;//站点ID
		public String country="";//国家
		public String country_code="";//国家编码
		public String temperature="";//温度
		public String humidity="";//湿度
		public String press="";//气压
		public String wind="";//风向
		public String stationNo;
		public String stationName;

		public String lat;
		public String lon;

		/**
		 * Selection state kept on the record; it is not written to the parcel, so a rebuilt copy
		 * starts unchecked.
		 */
		public boolean isChecked = false;
		public boolean isChecked() {
			return isChecked;
		}
		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		/**
		 * Returns 0 because no file descriptors are written.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
		/**
		 * Writes nineteen strings but not value or isChecked. Station comes before rain and wind
		 * before press, unlike the field order. Any change here must be made at the same position
		 * in createFromParcel.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(name);
			dest.writeString(time);
			dest.writeString(level);
			dest.writeString(cityName);
			dest.writeString(cityPiece);
			dest.writeString(longitude);
			dest.writeString(latitude);
			dest.writeString(station);
			dest.writeString(rain);
			dest.writeString(country);
			dest.writeString(temperature);
			dest.writeString(humidity);
			dest.writeString(wind);
			dest.writeString(press);
			dest.writeString(country_code);
			dest.writeString(stationNo);
			dest.writeString(stationName);
			dest.writeString(lat);
			dest.writeString(lon);
		}
		/**
		 * Lets Android rebuild single records and arrays of records from a parcel.
		 */
		public static final Parcelable.Creator<AutoMonitorResultBean.WeatherMonitorObject> CREATOR = new Creator<AutoMonitorResultBean.WeatherMonitorObject>() {
			@Override
			public WeatherMonitorObject[] newArray(int size) {
				return new WeatherMonitorObject[size];
			}

			// Reads the strings back in exactly the order writeToParcel wrote them; reading out of
			// order would put values into the wrong fields without any error.
			@Override
			public WeatherMonitorObject createFromParcel(Parcel source) {
				// value keeps its null default because nothing is read for it, and strings written
				// as null come back null.
				WeatherMonitorObject model = new WeatherMonitorObject();
				model.name = source.readString();
				model.time = source.readString();
				model.level = source.readString();
				model.cityName = source.readString();
				model.cityPiece = source.readString();
				model.longitude = source.readString();
				model.latitude = source.readString();
				model.station = source.readString();
				model.rain = source.readString();
				model.country = source.readString();
				model.temperature = source.readString();
				model.humidity = source.readString();
				model.wind = source.readString();
				model.press = source.readString();
				model.country_code = source.readString();
				model.stationNo = source.readString();
				model.stationName = source.readString();
				model.lat = source.readString();
				model.lon = source.readString();
				return model;
			}
		};
	}

	/**
	 * Inner class like MonitorRootBean; url starts empty, so it reads as empty rather than null
	 * until it is reassigned.
	 */
	public class ImageBean implements Serializable{

		private static final long serialVersionUID = 1L;
		public String url="";
	}
}
