/*
 * Connects vehicle invoice request bills to the import path. It gets the vehicle invoice request
 * business interface for the bound context, names the collection class as the JSON parse target
 * and "entries" as the entry property, and stamps each bill head with the DOWNLOAD source system.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;

import java.util.List;

public class VehicleInvoiceReqSupport extends TMBillSupport
{
	@Override
	public String getEntryName()
	{
		return "entries";
	}

	@Override
	public ICoreBase getInterface() throws BOSException
	{
		return VehicleInvoiceReqFactory.getLocalInstance(getContext());
	}

	@Override
	public Class<VehicleInvoiceReqCollection> getInfoClass()
	{
		return com.dornemex.eas.tm.im.VehicleInvoiceReqCollection.class;
	}


	@Override
	protected void setDefaultHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
		VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)model;
		// The source system is overwritten whatever value the JSON carried.
		info.setSrcSystem(MakeInvoiceReqSrcSystem.DOWNLOAD);
	}
}
