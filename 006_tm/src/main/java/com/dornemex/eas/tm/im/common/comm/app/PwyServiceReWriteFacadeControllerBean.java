/*
 * Reads JSON fields leniently for subclasses, giving null or false instead of throwing when a key
 * is missing or unreadable.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;

import org.apache.log4j.Logger;

public class PwyServiceReWriteFacadeControllerBean extends AbstractPwyServiceReWriteFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.PwyServiceReWriteFacadeControllerBean");

    /**
     * Returns null when the key is absent or its value cannot be read as an array; the latter is
     * logged.
     */
    protected JSONArray getJSONArray(JSONObject data, String key) {
        JSONArray value = null;
        if(data.has(key)) {
            try {
                value = data.getJSONArray(key);
            } catch (JSONException e) {
                logger.error(e.getMessage(), e);
            }
        }
        
        return value;
    }
    
    protected String getStringValue(JSONObject data, String key) {
        String value = null;
        if (data.has(key)) {
            try {
                String valueStr = data.getString(key);
                // Empty text and the literal text null both count as missing, so {"a":""} and
                // {"a":"null"} give null while {"a":"x"} gives x.
                if (valueStr != null && valueStr.length() > 0 && !("null").equals(valueStr)) {
                    value = valueStr;
                }
            } catch (JSONException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return value;
    }
    
    protected boolean getBooleanValue(String valueStr){
        boolean value = false;
        // Only the exact string 1 is true; "true", "0" and null all give false.
        if ("1".equals(valueStr)) {
            value = true;
        }
        return value;
    }
}
