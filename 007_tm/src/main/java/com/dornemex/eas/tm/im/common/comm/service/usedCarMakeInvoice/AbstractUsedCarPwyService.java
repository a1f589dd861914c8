/*
 * Base for the used-car invoice services. It loads the bill records named by the comma-separated
 * bill IDs in the invoke parameters, resolves the organisation and the invoice setting for the
 * call, and copies the bill's numbers into the transfer log. getInvoice returns a bill only when
 * exactly one record matches, and each call to it runs a fresh query through getValues.
 * getPwySetting, createPwyLog and the subclasses' success handlers all depend on that single bill.
 * After the inherited invokeAction finishes with full or partial success, the stored log entry, if
 * one is given, is completed through LogUtils.
 */
package com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceCollection;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.AbstractPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class AbstractUsedCarPwyService extends AbstractPwyService{
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice.UsedCarMakeInvoicePwyService");
	
	public AbstractUsedCarPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	 
	public AbstractUsedCarPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	
	/**
	 * 按单据ID（逗号分隔）获取二手车开票单列表。
	 */
	public List getValues() throws EASBizException, BOSException {
		String billId = getInvokeParam().getBillId();
		List invoiceList =null;
		// A null or empty bill ID makes this method return null rather than an empty list, and
		// getInvoice treats that the same as any result that is not a single row.
		if (!StringUtils.isEmpty(billId)) {
			String[] invoiceArr = billId.split(",");

			// The bill IDs are deduplicated before filtering, so "a,b,a" queries the set {a, b}
			// with an INCLUDE filter on id.
			Set invoiceSet = new HashSet(Arrays.asList(invoiceArr));
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",invoiceSet,CompareType.INCLUDE));
			view.setFilter(filter);
			view.setSelector(IMSelectorFactory.getUsedCarMakeInvoiceSelectors());
			// The list is empty, not null, when IDs were given but no bill matched.
			invoiceList = new ArrayList();
			UsedCarMakeInvoiceCollection invoiceColl = BizInterfaceFactory.getUsedCarMakeInvoice(getCtx()).
					getUsedCarMakeInvoiceCollection(view);
			UsedCarMakeInvoiceInfo info = null;
			for (int i = 0; i < invoiceColl.size(); i++) {
				info  = invoiceColl.get(i);
				invoiceList.add(info);
			}
		}
		return	invoiceList;
	}
	

	/**
	* 获取配置信息
	*/
	protected PwySettingInfo getPwySetting() throws EASBizException, BOSException{
	    String orgid = getInvokeParam().getOrgId();
	    UsedCarMakeInvoiceInfo invoice = getInvoice();
	    // With no org ID in the parameters, the org comes from the single bill's company, so zero
	    // or several matching bills raise an exception here.
	    if (orgid == null ) {
	    	if (invoice == null) {
	    		throw new IMException(IMException.ERRORMSG, new Object[]{"No single used-car invoice bill found for bill ID: " + getInvokeParam().getBillId()});
	    	}
	    	orgid = invoice.getCompany().getId().toString();
	    }
	   
	    FullOrgUnitInfo company = BizInterfaceFactory.getFullOrgUnit(getCtx()).
	    		getFullOrgUnitInfo(new ObjectUuidPK(orgid));
	    
	    // Only a company-type org unit is loaded as CompanyOrgUnitInfo and stored on the invoke
	    // parameters, and the subclasses' getTid reads its tax number from there.
	    if(company.isIsCompanyOrgUnit())
	    {
	    	CompanyOrgUnitInfo org=BizInterfaceFactory.getCompanyOrgUnit(getCtx()).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
	    	getInvokeParam().setCompany(org);
	    }
		logger.error("getPwySetting() : "+orgid+" - "+(invoice!=null?invoice.getId().toString():null)+" - "+getPwyCzlx());
	    // The setting is looked up by org, the MakeInvoice operation type and the bill ID, which
	    // is null when no single bill was found.
	    PwySettingInfo setting = BizInterfaceFactory.getPwySetting(getCtx()).getCollectionByCompany(orgid,OPTypeEnum.MakeInvoice,invoice!=null?invoice.getId().toString():null,null);
	    if(setting ==null)
	    {
	    	 // The return code is set to the unknown code before throwing, so the failure is
	    	 // recorded in the result as well as raised.
	    	 this.setReturn(getUnKownCode(), company.getName()+IMUtils.getIMResource(getCtx(), "NO_PWYSETTING"));
	         throw new IMException(IMException.ERRORMSG, new Object[]{company.getName()+IMUtils.getIMResource(getCtx(), "NO_PWYSETTING")});
	    }
	    return setting;
	}
	
	public UsedCarMakeInvoiceInfo getInvoice(){
		UsedCarMakeInvoiceInfo invoice  =null;
		List invoices = null;
		try{
			invoices = this.getValues();
		}catch(Exception e){
			return null;
		}
		// A bill is returned only for exactly one match, so IDs "a,b" that match two bills give
		// null, as does any exception from getValues, which is swallowed here.
		if(invoices!=null && invoices.size()==1)
		{
			Object value = invoices.get(0);
			if ( value instanceof UsedCarMakeInvoiceInfo ){
				invoice = (UsedCarMakeInvoiceInfo)invoices.get(0);
			}
		 	
		}
		return invoice;
	}

	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
		TaxTransLogInfo pwyLog=super.createPwyLog();
		pwyLog.setOperType(TransOperTypeEnum.makeinvoice);
	    // The log fields are mapped as follows: the bill number goes to invoiceNumber, the bill's
	    // invoiceNo goes to invoiceNum, and the bill's invoiceNumber goes to invoiceCode.
	    if(getInvoice()!=null)
	    {
	    	pwyLog.setInvoiceNumber(getInvoice().getNumber());
	    	pwyLog.setInvoiceNum(getInvoice().getInvoiceNo());
	    	pwyLog.setInvoiceCode(getInvoice().getInvoiceNumber());
	    }
	    return pwyLog;
	}
	
	/**
     * 成功后的处理，默认不做任何操作，由子类覆盖。
     */
	protected void handleSuccess() throws EASBizException ,BOSException{
		
	}
	
	public void invokeAction() throws EASBizException, BOSException  {
		super.invokeAction();
		
		if(isSuccess()||isPartSuccess()){
			// afterLog runs only when a log PK is present and the call succeeded wholly or in
			// part.
			if(!StringUtils.isEmpty(getInvokeParam().getLogPK()) )
				LogUtils.afterLog(getCtx(), new ObjectUuidPK(this.getInvokeParam().getLogPK()));
		}
   }
	
	protected PwyServiceType getTokenMsgType(){
		return PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV;
	}
	
	public String getSuccessCode(){
		// The default success code is "0"; the cancel and print services return their own codes.
		return "0";
	}
	

	
}
