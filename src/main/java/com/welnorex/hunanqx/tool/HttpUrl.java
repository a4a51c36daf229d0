/*
 * Builds the full request URL for each server endpoint by appending a relative route to
 * Constant.SERVER_PATH. No slash is inserted between the two parts, so SERVER_PATH has to carry
 * the trailing separator. Each call concatenates a new string rather than returning a cached one.
 * Routes are grouped by their first segment: for example, every sysaccount route handles account
 * login, registration or profile changes.
 */
package com.welnorex.hunanqx.tool;

public class HttpUrl {
	//地点天气预报首页
    public static String getMainWeather(){
   	 // The result is the base path followed by "cityweather/forecast"; the document and quanGuo
   	 // routes share this prefix.
   	 return Constant.SERVER_PATH+"cityweather/forecast";
   }
    //发送信息到服务器获取token
    public static String getToken(){
    	// This shares the deviceinfos prefix with the hot-city, version-check and opinion routes.
    	return Constant.SERVER_PATH+"deviceinfos/saveDeviceInfos";
    }
    //加载热门城市列表
    public static String getHotCity(){
    	return Constant.SERVER_PATH+"deviceinfos/queryHotCity";
    }
    //取消关注
    public static String getDeleteCity(){
    	return Constant.SERVER_PATH+"devicecityrelation/delete";
    }
    //查询空气质量排行
    public static String getAir(){
    	return Constant.SERVER_PATH+"airquality/queryRanking";
    }
    //登录
    public static String getLogin(){
    	// Password login; getphoneLogin and getThirdLogin reach sibling routes under the same
    	// sysaccount prefix.
    	return Constant.SERVER_PATH+"sysaccount/accountLogin";
    }
    //注册
    public static String getRegister(){
    	return Constant.SERVER_PATH+"sysaccount/accountRegister";
    }
    
    //验证码登录
    public static String getphoneLogin(){
    	return Constant.SERVER_PATH+"sysaccount/phoneLogin";
    }
    //发送手机验证码
    public static  String getVerify(){
    	// This route lives under accountverify, not sysaccount, even though its code feeds the
    	// phone-login and register flows.
    	return Constant.SERVER_PATH+"accountverify/send";
    }
    //修改密码
    public static String getUpdatePassword(){
    	return Constant.SERVER_PATH+"sysaccount/updatePwd";
    }
    //查询城市环境资源图片列表
    public static String getResourcesList(){
    	return Constant.SERVER_PATH+"image/query";
    }
    //查询视频列表
    public static String getIndexVideoList(){
    	return Constant.SERVER_PATH+"video/query";
    }
    //查询生活信息列表
    public static String getLifeInfoList(){
    	return Constant.SERVER_PATH+"lifeinfo/query";
    }
    //信息点赞
    public static String lifeInfoLike(){
    	// The like action posts to lifegood, a different prefix from the lifeinfo list it refers
    	// to.
    	return Constant.SERVER_PATH+"lifegood/save";
    }
    //检查版本更新
    public static String getCheckUpdate(){
    	return Constant.SERVER_PATH+"deviceinfos/isNewVersion";
    }
    //查询景点信息
    public static String getScenicList(){
    	return Constant.SERVER_PATH+"scenic/query";
    }
//    查询单站要素信息
    public static String getSinglestation(){
    	return Constant.SERVER_PATH+"singlestation/query";
    }
//    查询城市高清图
    public static String getMonitor(){
    	return Constant.SERVER_PATH+"cityhunan/query";
    }
//  图文预报
    public static String getDocument(){
    	return Constant.SERVER_PATH+"cityweather/document";
    }
//  告警预警预报
    public static String getWarnInfo(){
    	// This is a separate route from getYuJing, which reads pushrecord instead of warnweb.
    	return Constant.SERVER_PATH+"warnweb/query";
    }
//  查询雷电
    public static String getLighting(){
    	return Constant.SERVER_PATH+"flash/query";
    }
//  第三方登录
    public static String getThirdLogin(){
    	return Constant.SERVER_PATH+"sysaccount/otherLogin";
    }
//  查询活动
    public static String getHuodong(){
    	return Constant.SERVER_PATH+"appactivity/query";
    }
//  查询轮播图
    public static String getappinfo(){
    	return Constant.SERVER_PATH+"appinfo/query";
    }
//气象台局信息查询
    public static String getStationInfo(){	
    	return Constant.SERVER_PATH+"appletter/query";
    }
//    查询推送设置状态
    public static String getPushset(){	
    	// This pairs with getPushUpdate: both use the pushset prefix, one to query and one to
    	// update.
    	return Constant.SERVER_PATH+"pushset/query";
    }
//    更新推送设置状态
    public static String getPushUpdate(){
    	return Constant.SERVER_PATH+"pushset/update";
    }
//    意见建议上报
    public static String getSvaeOpinion(){
    	// The route segment is spelled exactly like the method name, so keep the two identical
    	// when editing either.
    	return Constant.SERVER_PATH+"deviceinfos/svaeOpinion";
    }
//    多站监测点实况查询
    public static String getManyStations(){
    	return Constant.SERVER_PATH+"cityweather/quanGuo";
    }
//  各要素多站信息查询
    public static String getQueryMes(){
    	return Constant.SERVER_PATH+"ncdata/queryMes";
    }
//  修改用户信息
    public static String getPicUapte(){
    	return Constant.SERVER_PATH+"sysaccount/picUapte";
    }
  //查询预报网格
    public static String getGrid(){
    	// The route segment is "grib", not "grid", even though the method is named getGrid.
    	return Constant.SERVER_PATH+"grib/query";
    }
  //查询预警信息
    public static String getYuJing(){
    	return Constant.SERVER_PATH+"pushrecord/query";
    }
  //查询降雨量/气温极值
    public static String getRainCount(){
    	return Constant.SERVER_PATH+"raincount/query";
    }
    
    
}
