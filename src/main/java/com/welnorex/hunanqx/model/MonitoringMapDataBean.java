package com.welnorex.hunanqx.model;

import java.io.Serializable;

import welnorex.api.baidu.map.BDMapZoomData;

/**
 * Same fields as MonitoringMapDataBean2, but this one extends welnorex.api.baidu.map.BDMapZoomData.
 */
public class MonitoringMapDataBean extends BDMapZoomData implements Serializable {

	private static final long serialVersionUID = 1L;
	public String value = "";
	public String id = "";
	public String station="";
	public String name="";
	public String fullName="";
}
