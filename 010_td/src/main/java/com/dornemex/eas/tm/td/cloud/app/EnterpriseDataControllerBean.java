/*
 * Enforces number uniqueness on enterprise data before each add, update and submit path by calling
 * checkNumberDup ahead of the parent save. _checkNumberDup allows one number to be reused across
 * different data types but rejects a second use within the same type, ignoring the record's own
 * id. _importData returns false without using its arguments.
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
import com.dornemex.eas.tm.td.cloud.EnterpriseDataInfo;

import org.apache.log4j.Logger;

public class EnterpriseDataControllerBean extends AbstractEnterpriseDataControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.EnterpriseDataControllerBean");

    @Override
    protected boolean _importData(Context ctx, String companyId) throws BOSException, EASBizException
    {
        return false;
    }
    
    @Override
	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	// The number check comes before the parent call, so a duplicate is rejected before
    	// anything is written.
    	checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
		super._addnew(ctx, pk, model);
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		 checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
		 super._update(ctx, pk, model);
	}

	@Override
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		 checkNumberDup(ctx, pk, (CoreBillBaseInfo) model);
		 super._submit(ctx, pk, model);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		
		// This overload receives no primary key, so null is passed as pk.
		checkNumberDup(ctx, null, (CoreBillBaseInfo) model);
		
	 	return super._submit(ctx, model);
	}

	protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException
	{
    	CoreBillBaseInfo coreBillBaseInfo = (CoreBillBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        // Example: a record numbered A01 with data type X clashes only with another A01 of type X;
        // an A01 of type Y passes.
        FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"),CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        filter.getFilterItems().add(new FilterItemInfo("dataType", ((EnterpriseDataInfo)model).getDataType().getValue(),CompareType.EQUALS));//编码唯一性校验，加入数据分类条件：一个编码，在一个分类下只能用一次，其他分类下可以使用
        // Excluding the record's own id lets an update keep its current number without matching
        // itself.
        if(coreBillBaseInfo.getId() != null){
        	filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(),CompareType.NOTEQUALS));
        }
        if(_exists(ctx, filter))
        {
            // The exception carries the duplicate number and an empty second argument; the method
            // either throws here or returns true, never false.
            throw new EASBizException(EASBizException.CHECKDUPNUMBER,new Object[]{coreBillBaseInfo.getString("number"),""});
        }
        return true;
	}
}
