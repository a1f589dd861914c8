/*
 * Looks up parameters by key. _getParamByKeys builds a parameterized IN query over
 * T_DT_DTTempParam, runs it through DbUtil, and copies each row's FKey and FValue into a HashMap,
 * so keys with no row are simply absent from the result.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IMCommFacadeControllerBean extends AbstractIMCommFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.IMCommFacadeControllerBean");

    /**
     * 根据key，从临时参数表取参数
     */
    protected Map _getParamByKeys(Context ctx, Set keys) throws BOSException, EASBizException {
        Map retValue = new HashMap();
        
        // 每个key对应一个绑定参数
        Object[] params = keys == null ? new Object[0] : keys.toArray();
        StringBuffer placeholders = new StringBuffer();
        // The loop writes one comma-separated placeholder per key: for the keys a and b it yields
        // ?,? and the query becomes FKey in (?,?), with the array bound in the same order.
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String sql = "SELECT FKey,FValue From T_DT_DTTempParam WHERE FKey in ("+placeholders.toString()+")";
        try {
            IRowSet rs = DbUtil.executeQuery(ctx, sql, params);
            
            String key = null;
            String value = null;
            
            while(rs.next()){
                key = rs.getString("FKey");
                value = rs.getString("FValue");
                
                // If two rows share a key, the later row's value replaces the earlier one.
                retValue.put(key, value);
            }
        } catch (Exception e) {
            // Any failure, whether in SQL or in reading columns, is rethrown wrapped in a
            // BOSException.
            throw new BOSException(e);
        }        
        
        return retValue;
    }
}
