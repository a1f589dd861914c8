/*
 * Builds a map for one module from table T_TM_TMMsgURL, mapping each detail message to its URL.
 * Rows that have a function value are keyed as message, separator, function, while the other rows
 * use the message alone. An empty module, no matching rows or any failure during the query all
 * return null instead of an empty map.
 */
package com.dornemex.eas.tm.common.help.msgHelp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TMMsgURLFacadeControllerBean extends AbstractTMMsgURLFacadeControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.help.msgHelp.app.TMMsgURLFacadeControllerBean");
	/**
	 * Separates the detail message from the function in composite map keys.
	 */
	public static final String FUNCTIONSPLIT =";;";
    public TMMsgURLFacadeControllerBean()
    {
    }

    protected Map _getDataBaseMsgURL(Context ctx, String module) throws BOSException, EASBizException
    {
    	if(StringUtils.isEmpty(module)){
    		return null;
    	}
		String selectSql="select FDetailMsg,FURL,FFunction from T_TM_TMMsgURL where fmodule = ?";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, selectSql, new Object[]{module});
			Map<String,String> msgURL = new HashMap<String,String>();
			String function =null;
			while (rs.next()) {
				function =rs.getString("FFunction");
				if(!StringUtils.isEmpty(function)){
					// For example, message "M" with function "F" gives the key "M;;F". When two
					// rows produce the same key, the later row's URL overwrites the earlier one.
					msgURL.put(rs.getString("FDetailMsg")+FUNCTIONSPLIT+function, rs.getString("FURL"));
				}else{
					msgURL.put(rs.getString("FDetailMsg"), rs.getString("FURL"));
				}
			}
			if(msgURL.isEmpty()){
				return null;
			}else{
				return msgURL;
			}
		} catch (Throwable e) {
			logger.error(e.getMessage(),e);
		}
		return null;
	}
}
