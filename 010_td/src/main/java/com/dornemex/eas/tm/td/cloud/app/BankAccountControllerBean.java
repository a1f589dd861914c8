/*
 * Server bean for BankAccount bills that rejects a duplicate bill number before a new bill is
 * added or an existing one is updated.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import org.apache.log4j.Logger;

public class BankAccountControllerBean extends AbstractBankAccountControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.BankAccountControllerBean");
    @Override
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException
    {

		// The duplicate check runs before the base insert or update, so a clash throws before
		// anything is written.
		checkNumberDup(ctx, pk, (CoreBillBaseInfo)model);
        super._addnew(ctx, pk, model);
        
    }
    @Override
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException
    {

		checkNumberDup(ctx, pk, (CoreBillBaseInfo)model);
        super._update(ctx, pk, model);
        
    }
   
	    
	    /**
	     * Builds a filter on the bill number. When the bill has an id, a second clause joined by
	     * mask "#0 and #1" excludes the bill's own row. For example, updating bill X with number
	     * B001 matches only other bills numbered B001, while a new bill without an id matches any
	     * stored B001. A match throws CHECKDUPNUMBER with the number; otherwise the method returns
	     * true and never false.
	     */
	    protected boolean _checkNumberDup(Context ctx, IObjectPK pk,IObjectValue model) throws EASBizException, BOSException {
			
			CoreBillBaseInfo coreBillBaseInfo = (CoreBillBaseInfo)model;
			FilterInfo filter = new FilterInfo();
	
			FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"),
				CompareType.EQUALS);
	
			filter.getFilterItems().add(filterItem);
			if (coreBillBaseInfo.getId() != null){
				filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(),CompareType.NOTEQUALS));
				filter.setMaskString("#0 and #1");
			}
			
			if (super._exists(ctx, filter))
				throw new EASBizException(EASBizException.CHECKDUPNUMBER,new Object[] { coreBillBaseInfo.getString("number"), "" });
	        
			return true;
			

		}
}
