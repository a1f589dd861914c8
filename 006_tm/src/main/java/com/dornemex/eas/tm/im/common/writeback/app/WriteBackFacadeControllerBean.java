/*
 * Routes a saved invoice request or invoice bill to the handler classes configured for it.
 * _dispose finds the bill's own BOS type and its source bill's BOS type, loads the WriteBackDef
 * records matching that pair and a type code, and calls each record's handler by reflection with
 * the action and bill id. While a handler runs, its definition sits in the Context under
 * CTX_WRITEBACKDEFINFO. _dispose2Order passes invoice ids to InvoiceReq2SaleOrderDisposerAdapter.
 */
package com.dornemex.eas.tm.im.common.writeback.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.writeback.WriteBackDefCollection;
import com.dornemex.eas.tm.im.common.writeback.WriteBackDefFactory;
import com.dornemex.eas.tm.im.common.writeback.WriteBackDefInfo;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposerAdapter;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class WriteBackFacadeControllerBean extends AbstractWriteBackFacadeControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.WriteBackFacadeControllerBean");

	protected void _dispose(Context ctx, String action, IObjectValue value) throws BOSException, EASBizException {
		if (value == null) {
			return;
		}
		String destId = null;
		String destBosType = null;
		String srcBosType = null;
		int type = -1;
		String sourceBillId = null;
		// Request bills carry their source id in sourceBillId, and the source type is read from
		// that id; type code 0 selects their definitions, and a missing sourceBillId or id ends
		// the call.
		if ((value instanceof MakeInvoiceReqInfo     )|| 
			(value instanceof VehicleInvoiceReqInfo )|| 
			(value instanceof UsedCarInvoiceReqInfo)) {
			type = 0;
			if (value.get("sourceBillId") == null)
				return;
			if (value.get("id") == null)
                return;
			destId = value.get("id").toString();
			sourceBillId = value.get("sourceBillId").toString();
			destBosType = value.getBOSType().toString();
			srcBosType = BOSUuid.read(sourceBillId).getType().toString();
		} // 开票单：源单类型取自开票关系表
		else if((value instanceof MakeInvoiceInfo     ) ||
		        (value instanceof VehicleMakeInvoiceInfo) ||
		        (value instanceof UsedCarMakeInvoiceInfo))
		{
			// Invoice bills use type code 1; their own type is decoded from the id, and the source
			// type comes from the relation table.
			type = 1;
			if (value.get("id") == null)
				return;
			destId = value.get("id").toString();
			destBosType = BOSUuid.read(destId).getType().toString();
			srcBosType = getBizBosType(ctx, destId);
		}
		
		// Reached with null for any other value class and for an invoice with no usable relation
		// row; both end without dispatching.
		if(StringUtils.isEmpty(srcBosType)) {
			return; 
		}

		WriteBackDefCollection defs = getWriteBackDefs(ctx, destBosType, srcBosType,type);
		
		if (defs == null || defs.size() == 0)
			return;
		WriteBackDefInfo writeBackDefInfo = null;
		String disposer = null;
		// Definitions run in collection order; an empty handler class returns at once, so later
		// definitions are not processed.
		for (int i = 0; i < defs.size(); i++) {
			writeBackDefInfo = defs.get(i);
			try {
				disposer = writeBackDefInfo.getHandlerClass();
				if(StringUtils.isEmpty(disposer))
					return;
				// The handler needs a public no-argument constructor and a public dispose(Context,
				// String, String); it receives the bill id, not the value object.
				Object instance = Class.forName(disposer).newInstance();
				Method method = instance.getClass().getMethod("dispose",new Class[] { Context.class, String.class, String.class });
				// Set just before invocation and removed in finally, so each handler sees its own
				// definition and none stays behind after a failure.
				ctx.put("CTX_WRITEBACKDEFINFO", writeBackDefInfo);
				method.invoke(instance, new Object[] { ctx, action, destId });
			} catch (Throwable e) {
				logger.error(disposer + " invoke error:" + e.getMessage());
				// Method.invoke wraps a handler's exception, so its cause is rethrown unchanged
				// when it is one of the two declared types; other failures, such as a missing
				// class, become a new BOSException.
				if (e.getCause() instanceof EASBizException) {
					throw (EASBizException) e.getCause();
				} else if (e.getCause() instanceof BOSException) {
					throw (BOSException) e.getCause();
				} else {
					throw new BOSException(e);
				}
			} finally {
				ctx.remove("CTX_WRITEBACKDEFINFO");
			}
		}
	}

	
	protected String getBizBosType(Context ctx,String destID) throws BOSException
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT FBizBillID FROM T_IM_MakeInvoiceRelation ");
		sql.append(" WHERE FInvoiceBillID = ? ");
		
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { destID });
		
		Set ids = new HashSet();
		
		String bizBillID = null;
		try {
			// Reads the first relation row; no row or an empty FBizBillID gives null. Example: an
			// invoice linked to a request bill yields that request bill's type, decoded from its
			// id.
			if (!rs.next())
				return null;
			bizBillID = rs.getString("FBizBillID");
			if (StringUtils.isEmpty(bizBillID))
				return null;
			return BOSUuid.read(bizBillID).getType().toString();
		} catch (SQLException e) {
			throw new BOSException(e);
		} 
		
	}
	
	protected WriteBackDefCollection getWriteBackDefs(Context ctx, String destBosType, String srcBosType,int type) throws EASBizException, BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// For an invoice, the filter holds its own type, the linked bill's type and type code 1.
		filter.getFilterItems().add(new FilterItemInfo("destBillBosType", destBosType));
		filter.getFilterItems().add(new FilterItemInfo("srcBillBosType", srcBosType));
		filter.getFilterItems().add(new FilterItemInfo("type", Integer.valueOf(type)));
		view.setFilter(filter);
		return WriteBackDefFactory.getLocalInstance(ctx).getWriteBackDefCollection(view);
	}

	/**
	 * 基于InvoiceReq做销售订单回写
	 */
	protected void _dispose2Order(Context ctx, String action, Set invoiceIds) throws BOSException, EASBizException {
		// A fresh adapter is made for each call.
		InvoiceReq2SaleOrderDisposerAdapter disposerAdapter = new  InvoiceReq2SaleOrderDisposerAdapter();
		disposerAdapter.dispose(ctx, action, invoiceIds);
	}
}
