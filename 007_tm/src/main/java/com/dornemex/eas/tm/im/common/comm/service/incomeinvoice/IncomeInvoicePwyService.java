/*
 * Base class for incoming-invoice services. It loads the invoices named by comma-separated bill
 * ids and finds the organisation whose setting drives the call. It also tags the transaction log
 * with the numbers of the invoice being handled. Several steps depend on the invoke values holding
 * exactly one invoice, because getInvoice returns null in every other case. The success and
 * part-success hooks are empty here. Success is signalled by code "0000", and no partial-success
 * code is defined.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.AbstractPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 进项发票票e云服务基类
 * 
 */
public abstract class IncomeInvoicePwyService extends AbstractPwyService {
	private static Logger logger=Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.IncomeInvoicePwyService");

	/**
	 * 构造函数
	 */
	public IncomeInvoicePwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

	/**
	 * 构造函数
	 */
	public IncomeInvoicePwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}

	/**
	 * 获取values
	 */
	public List getValues() throws EASBizException, BOSException {
		// Returns null, not an empty list, when no bill id is given.
		String billId = getInvokeParam().getBillId();
		List invoiceList = null;
		if (!StringUtils.isEmpty(billId)) {
			String [] invoiceArr = billId.split(",");
			// The set drops repeated ids, so "a,b,a" queries {a,b} once. The result follows the
			// collection's order, not the input order, and ids with no stored invoice are simply
			// absent.
			Set invoiceSet = new HashSet(Arrays.asList(invoiceArr));
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",invoiceSet,CompareType.INCLUDE));			
			view.setFilter(filter);
			invoiceList = new ArrayList();
			IncomeInvoiceCollection invoiceColl =BizInterfaceFactory.getIncomeInvoice(getCtx()).getIncomeInvoiceCollection(view);
			IncomeInvoiceInfo invoice = null;
			for(int i = 0;i<invoiceColl.size();i++) {
				invoice = invoiceColl.get(i);
				invoiceList.add(invoice);
			}
		}
		return invoiceList;
	}

	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
		TaxTransLogInfo pwyLog = super.createPwyLog();
		pwyLog.setOperType(TransOperTypeEnum.incomeinvoice);	
		// Invoice fields are filled only for single-invoice calls, because getInvoice is null
		// whenever values hold zero or several entries.
		if(getInvoice()!=null) {
			pwyLog.setInvoiceNumber(getInvoice().getNumber());
			pwyLog.setInvoiceNum(getInvoice().getInvoiceNumber());
			pwyLog.setInvoiceCode(getInvoice().getInvoiceCode());
		}
		return pwyLog;		
	}	

	protected PwySettingInfo getPwySetting() throws BOSException,
			EASBizException {
		String orgid = getInvokeParam().getOrgId();
		IncomeInvoiceInfo invoice = null;
		// Falling back to the invoice's company needs values to hold exactly one invoice.
		// Otherwise invoice is null and the next line fails.
		if(orgid==null){
			invoice = getInvoice();
			orgid = invoice.getCompany().getId().toString();
		}
		
		FullOrgUnitInfo company=FullOrgUnitFactory.getLocalInstance(getCtx()).getFullOrgUnitInfo(new ObjectUuidPK(orgid));
		// The company is set on the invoke parameters only for company org units. For other org
		// types, whatever was there before stays.
		if (company.isIsCompanyOrgUnit()) {
			CompanyOrgUnitInfo org=BizInterfaceFactory.getCompanyOrgUnit(getCtx()).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
			getInvokeParam().setCompany(org);
		}
		logger.error("getPwySetting() : "+orgid+" - " +(invoice!=null?invoice.getId().toString():null)+" - "+getInterfacePath());
		
		// The setting is looked up for the RecInvoice operation. If none exists, the same text
		// (company name plus the NO_PWYSETTING resource) is both recorded as the return and thrown
		// as IMException.
		PwySettingInfo pwyInfo = (PwySettingInfo) BizInterfaceFactory.getPwySetting(getCtx()).getPwySetting(orgid,OPTypeEnum.RecInvoice,null,null);
		if (pwyInfo == null) {
			setReturn(getUnKownCode(), company.getName()+IMUtils.getIMResource(getCtx(), "NO_PWYSETTING"));
			throw new IMException(IMException.ERRORMSG, new Object[]{company.getName()+IMUtils.getIMResource(getCtx(), "NO_PWYSETTING")});
		}else {
			return pwyInfo;
		}
	}

	protected void resolveSuccess() {

	}

	protected void resolvePartSuccess() {

	}
	
	public IncomeInvoiceInfo getInvoice() {
		IncomeInvoiceInfo invoice = null;
        // A null or multi-entry values list yields null, so callers must handle both batch and
        // empty cases.
        if(getInvokeParam().getValues()!=null&&getInvokeParam().getValues().size()==1)
        {
            invoice = (IncomeInvoiceInfo)getInvokeParam().getValues().get(0);
        }
		return invoice;
	}
	protected void handleSuccess() throws EASBizException, BOSException {
		
	}
    /**
     * 是否需要Token
     */
    @Override
    public boolean isNeedToken() {
        return false;
    }
    /**
     * 获取成功消息
     */
    public String getSuccessCode() {
        return "0000";
    }

    /**
     * 获取部分成功消息
     */
    public String getPartSuccessCode() {
        // Returns null, so these services define no partial-success code.
        return null;
    }
    /**
     * 获取鉴权类型
     */
    protected PwyServiceType getTokenMsgType() {
        return PwyServiceType.OPR_WEB_GETTOKEN_INCOMEINV;
    }
}
