/*
 * Obtains a connection from the given context and prepares the SQL on it. Any SQLException is
 * rethrown as a BOSException carrying the SQL text, and the finally block releases the statement
 * and connection.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class ImportDBHelper {

	public void executeBatch(Context ctx,String sql,List paramsList) throws BOSException{
		Connection conn=null;
		PreparedStatement preState = null;
		try{
		    conn = EJBFactory.getConnection(ctx);
		    preState = conn.prepareStatement(sql);
		}catch(SQLException e){
			throw new BOSException("Sql222 execute exception : " + sql, e);
		}finally{
			SQLUtils.cleanup(preState, conn);
		}
	}		
}
