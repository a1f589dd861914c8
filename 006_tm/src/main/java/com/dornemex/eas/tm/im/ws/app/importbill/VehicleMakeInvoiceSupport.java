/*
 * Connects vehicle make-invoice bills to the import path, using the vehicle make-invoice business
 * interface and collection class and declaring no entry property name. Head defaults fill the
 * invoice type and the current account type only when they are absent, but always set the source
 * system to WEBSERVICE.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceCollection;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;

import java.util.List;

public class VehicleMakeInvoiceSupport  extends TMBillSupport {
	@Override
	public ICoreBase getInterface() throws BOSException
	{
		return VehicleMakeInvoiceFactory.getLocalInstance(getContext());
	}

	@Override
	public Class<VehicleMakeInvoiceCollection> getInfoClass()
	{
		return VehicleMakeInvoiceCollection.class;
	}

	@Override
	public String getEntryName()
	{
		return null;
	}

	@Override
	protected void setDefaultHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
		VehicleMakeInvoiceInfo info = (VehicleMakeInvoiceInfo)model;
		// An invoice type supplied in the JSON is kept; a missing one becomes VEHICLEINVOICE, and
		// a missing account type becomes CUSTOMER in the same way.
		if(info.getInvoiceType() == null){
			info.setInvoiceType(InvoiceTypeEnum.VEHICLEINVOICE);
		}
		if(info.getCurrentAccountType() == null){
			info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		}
		info.setSrcSystem(InvoiceSrcSystem.WEBSERVICE);
	}
}
