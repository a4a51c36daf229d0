package com.welnorex.hunanqx.model;

import com.welnorex.hunanqx.tool.baidu.BDMapZoomData;

import java.io.Serializable;

/**
 * Same fields as MonitoringMapDataBean, but this one extends the tool.baidu BDMapZoomData.
 */
public class MonitoringMapDataBean2 extends BDMapZoomData implements Serializable {

	private static final long serialVersionUID = 1L;
	public String value = "";
	public String id = "";
	public String station="";
	public String name="";
	public String fullName="";
}
