/*
 * Serves invoice book entries: saving is passed unchanged to the superclass, and _getInvalidNum
 * reads the highest entry number of one book with SQL.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class InvoiceBookEntryControllerBean extends AbstractInvoiceBookEntryControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.InvoiceBookEntryControllerBean");
	 protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
	   return super._save(ctx, model);
	 }
	 
	 protected String _getInvalidNum(Context ctx, String invoiceBookID) throws BOSException, EASBizException {
		 
		 String number = null;  
		 String sql ;   
	     IRowSet rows;   
	        
	     try { 
	    	 // The book id is bound as a query parameter, and rows come in descending
	    	 // FInvoiceNumber order, so only the first row is read; entries 0007 and 0012 yield
	    	 // 0012.
	    	 sql = "SELECT FInvoiceNumber FROM T_IM_InvoiceBookEntry WHERE FInvoiceBookId = ? ORDER BY FInvoiceNumber DESC";  
			 rows = DbUtil.executeQuery(ctx,sql,new Object[]{invoiceBookID});
			 if(rows.next()){   
				 number = rows.getString("FInvoiceNumber");
	   	 	 }
		 } catch (SQLException e) {   
	   	 	 e.printStackTrace();   
		 }  
		 return number;   
	 }
}
