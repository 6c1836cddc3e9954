package i.a.c.a;

import java.util.HashMap;
import java.util.Map;

import i.a.c.b.SdkBootstrap;

public class SdkInfo {

    public static final Map<String, String> params = new HashMap<String,String>();
    static{
        params.put("sdk-version", "2.6.4.13_for_bc");
    }
      
    /**
     * Runs checkInit first, then restores the version key if a caller removed it through the
     * shared map.
     */
    public static Map<String, String> getParams(){
        SdkBootstrap.checkInit() ;
        if(!params.containsKey("sdk-version")){
            params.put("sdk-version", "2.6.4.13_for_bc");
        }
         
        return params ;
    }


}
