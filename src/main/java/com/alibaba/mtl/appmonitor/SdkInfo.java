package com.alibaba.mtl.appmonitor;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.mtl.log.a;

public class SdkInfo {

    public static final Map<String, String> params = new HashMap<String,String>();
    static{
        params.put("sdk-version", "2.6.4.13_for_bc");
    }
      
    /**
     * Runs the SDK's init check (a.getContext) first, then restores the version key if a caller removed it through the
     * shared map.
     */
    public static Map<String, String> getParams(){
        a.getContext() ;
        if(!params.containsKey("sdk-version")){
            params.put("sdk-version", "2.6.4.13_for_bc");
        }
         
        return params ;
    }


}
