/*
 * Static JSON helpers that hand every parse and serialize call to one shared default Gson
 * instance, which is created lazily by the holder class the first time create() runs. The String,
 * Reader and JsonReader overloads choose the input source. The Type overloads keep generic
 * parameters, such as a list element type, that a plain Class loses.
 */
package com.welnorex.hunanqx.tool;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/** 
*Fun: json处理
 */
public class Convert {
	
    /**
     * Reading GsonHolder.gson loads the holder class on first use, and JVM class initialization
     * makes that one-time creation thread-safe.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }
  
    /** 
     * 支持普通JSON，泛型以及流式的入口
     *  
 * @param json json字符串
 */
public static <T> T fromJson(String json, Class<T> classOfT)
	    throws JsonIOException, JsonSyntaxException {
	return create().fromJson(json, classOfT);
	}

/**
 * This declares no throws clause, but Gson's parse exceptions are unchecked, so they propagate the
 * same way.
 */
public static <T> T fromJson(String json, Type type) {
    return create().fromJson(json, type);
}

public static <T> T fromJson(JsonReader json, Type type) throws JsonIOException,
	  JsonSyntaxException {
	return create().fromJson(json, type);
	}

public static <T> T fromJson(Reader json, Class<T> classOfT)
	  throws JsonSyntaxException, JsonIOException {
	return create().fromJson(json, classOfT);
	}

public static <T> T fromJson(Reader json, Type type)
	  throws JsonIOException, JsonSyntaxException {
	return create().fromJson(json, type);
	}
    
    public static String toJson(Object src) {
        return create().toJson(src);
    }
    
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }
    
    private static class GsonHolder {
        /**
         * Built once, when GsonHolder is initialized, with Gson's default settings.
         */
        private static Gson gson = new Gson();
    }
}
