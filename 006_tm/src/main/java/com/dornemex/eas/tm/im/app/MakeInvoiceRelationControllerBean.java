/*
 * Looks up relation records whose invoiceBillID is any of the given bill IDs and returns them as
 * one collection. The ID list is copied into a set, turned into a single INCLUDE filter on a view,
 * and the query is run through the local factory for the caller's context.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceRelationControllerBean extends AbstractMakeInvoiceRelationControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceRelationControllerBean");
    
    
    @Override
	protected IObjectCollection _getRelationInfoByBillID(Context ctx,List billID) throws BOSException, EASBizException 
	{
		
    	// Copying into a HashSet drops duplicate IDs before they become the INCLUDE list, so an ID
    	// passed twice is matched once.
    	Set idSet = new HashSet(billID);
		 EntityViewInfo view = new EntityViewInfo();
		 FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(new FilterItemInfo("invoiceBillID",idSet,CompareType.INCLUDE));
		view.setFilter(filterInfo);
		MakeInvoiceRelationCollection coll  = MakeInvoiceRelationFactory.getLocalInstance(ctx).getMakeInvoiceRelationCollection(view);
		 
		return coll;
    }
    
}
