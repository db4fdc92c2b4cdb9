/*
 * Turns a JSON object string into a HashMap of its top-level keys, keeping each value as
 * JSONObject.get returns it, so nested objects and arrays stay org.json types.
 */
package org.cocos2dx.cpp.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {
    public static Map<String,Object> getMapForJson(String jsonStr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value ;
            Map<String,Object> valueMap = new HashMap<>();
            while (keyIter.hasNext())
            {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }

            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
