/*
 * Map data point extending BDMapZoomData with value, id, station, name and fullName strings, each
 * starting empty, so unset fields read as empty rather than null.
 */
package com.welnorex.hunanqx.model;

import welnorex.api.baidu.map.BDMapZoomData;

import java.io.Serializable;

/**
 * Same fields as MonitoringMapDataBean; both extend welnorex.api.baidu.map.BDMapZoomData.
 */
public class MonitoringMapDataBean2 extends BDMapZoomData implements Serializable {

	private static final long serialVersionUID = 1L;
	public String value = "";
	public String id = "";
	public String station="";
	public String name="";
	public String fullName="";
}
