/*
 * Server-side exportSqlData. A null or empty table list returns null. Otherwise it opens a
 * connection from the context, lets DEDataDealCenter write the script into the passed DEBaseInfo
 * and returns that same object. Any failure is logged and rethrown as BOSException, and the
 * connection is cleaned up on every path.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.DEBaseInfo;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.util.List;

import org.apache.log4j.Logger;

public class DEtoolSolutionControllerBean extends AbstractDEtoolSolutionControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tools.datatask.app.DEtoolSolutionControllerBean");
    @Override
	protected DEBaseInfo _exportSqlData(final Context ctx, final List tableList, final DEBaseInfo dEBaseInfo) throws BOSException {
    	if ( tableList ==null ||tableList.isEmpty()){
    		logger.info("........ tableList is null,return null");
    		return null;
    	}
    	Connection con=null;
        try {
            con=getConnection(ctx);
            DEDataDealCenter dataCenter =new DEDataDealCenter(dEBaseInfo);
            dataCenter.deal(tableList, con);
			return dEBaseInfo;
		} catch(Exception e){
			e.printStackTrace();
			logger.error(e);
			throw new BOSException(e);
		}finally{
			SQLUtils.cleanup(con);
		}
	}
}
