package welnorex.api.baidu.map;

import java.io.Serializable;

/**
 * 地图打点的数据：等级和经纬度，BDMapZoomModel 按等级和可见范围打点
 */
public abstract class BDMapZoomData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int level = 0;
    public double latitude = 0.00f;
    public double longitude = 0.00f;
}
