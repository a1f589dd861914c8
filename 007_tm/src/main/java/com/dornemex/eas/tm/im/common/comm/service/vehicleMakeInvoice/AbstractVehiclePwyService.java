/*
 * Base class for vehicle invoice services built on AbstractPwyService. It loads the vehicle
 * invoice bills named by the comma-separated bill id, resolves the company and its interface
 * setting, and fills the transaction log with the invoice's numbers. After the inherited invoke,
 * it runs the follow-up log step when the call succeeds. getInvoice runs getValues again on every
 * call and returns a bill only when exactly one was found. The disk and web subclasses supply the
 * operation type, the payload and the success handling.
 */
package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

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
import com.dornemex.eas.tm.im.VehicleMakeInvoiceCollection;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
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

public abstract class AbstractVehiclePwyService extends AbstractPwyService {

	/**
	 * The logger category is a fixed string and does not follow this class's name.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehicleMakeInvoicePwyService");
	
	public AbstractVehiclePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public AbstractVehiclePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	
	@Override
	public List getValues() throws EASBizException, BOSException {
		String billId = this.getInvokeParam().getBillId();

		String[] invoiceArr = null;
        List invoiceList = null;
        // A null or empty bill id skips the query, and the method returns null rather than an
        // empty list.
        if(!StringUtils.isEmpty(billId)){
        	invoiceArr = billId.split(",");
            // The set removes repeated ids, so "a,b,a" queries only {a, b}.
            Set invoiceSet = new HashSet(Arrays.asList(invoiceArr));

            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            // Ids with no stored bill are simply not returned, so the list can be shorter than the
            // id string.
            filter.getFilterItems().add(new FilterItemInfo("id",invoiceSet, CompareType.INCLUDE));
            view.setFilter(filter);
            // The selector decides which fields the loaded bills carry for the later payload
            // building.
            view.setSelector(IMSelectorFactory.getVehicleMakeInvoiceSelectors());
            invoiceList = new ArrayList();
            VehicleMakeInvoiceCollection invoiceColl = BizInterfaceFactory.getVehicleMakeInvoice(this.getCtx()).getVehicleMakeInvoiceCollection(view);
            VehicleMakeInvoiceInfo info = null;
            for(int i=0;i<invoiceColl.size();i++){
                info = invoiceColl.get(i);
                invoiceList.add(info);
            }
        }

        return invoiceList;
	}

	
	/**
	 * The organisation id from the invoke parameters wins. Only when it is null is the company of
	 * the single loaded invoice used. With several bill ids getInvoice gives null, so the org id
	 * must then be supplied.
	 */
	@Override
	protected PwySettingInfo getPwySetting() throws EASBizException,
			BOSException {
		String orgid = this.getInvokeParam().getOrgId();

		VehicleMakeInvoiceInfo invoice = getInvoice();
		
		if(orgid==null && invoice==null)
			throw new IMException(IMException.ERRORMSG, new Object[]{"No single vehicle invoice bill found for bill ID: " + this.getInvokeParam().getBillId()});
		if(orgid==null)orgid=invoice.getCompany().getId().toString();
		FullOrgUnitInfo company = BizInterfaceFactory.getFullOrgUnit(this.getCtx()).getFullOrgUnitInfo(new ObjectUuidPK(orgid));
		
		// The CompanyOrgUnitInfo is loaded and set on the parameters only for company-type units;
		// other units leave the company unset.
		if(company.isIsCompanyOrgUnit()){
			CompanyOrgUnitInfo org = BizInterfaceFactory.getCompanyOrgUnit(this.getCtx()).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
			this.getInvokeParam().setCompany(org);
		}
			
        logger.error("getPwySetting() : "+orgid+" - "+(invoice!=null?invoice.getId().toString():null)+" - "+this.getPwyCzlx());
        // The setting is looked up by company, the MakeInvoice operation type and the invoice id,
        // which is null when there is no single invoice.
        PwySettingInfo setting = BizInterfaceFactory.getPwySetting(this.getCtx()).getCollectionByCompany(orgid,OPTypeEnum.MakeInvoice,invoice!=null?invoice.getId().toString():null,null);

        // A missing setting is recorded with the unknown return code before throwing, so the
        // caller sees the message in both places.
        if(setting==null){
            this.setReturn(this.getUnKownCode(),company.getName()+IMUtils.getIMResource(this.getCtx(),"NO_PWYSETTING"));
            throw new IMException(IMException.ERRORMSG,new Object[]{company.getName()+IMUtils.getIMResource(this.getCtx(),"NO_PWYSETTING")});
        }
		return setting;
	}

	/**
	 * Any exception from loading is swallowed and reported as null, the same result as zero or
	 * several matching bills.
	 */
	public VehicleMakeInvoiceInfo getInvoice() {
		VehicleMakeInvoiceInfo invoice = null;
		
		List invoices =null;
		try {
			invoices=getValues();
		} catch (Exception e) {
			return null;
		}
		
		if(invoices != null && invoices.size() == 1){
			Object value = invoices.get(0);
			if(value instanceof VehicleMakeInvoiceInfo){
				invoice = (VehicleMakeInvoiceInfo) invoices.get(0);
			}
		}
		return invoice;
	}
	
	@Override
	protected TaxTransLogInfo createPwyLog() throws EASBizException,
			BOSException {
		TaxTransLogInfo pwyLog = super.createPwyLog();
		pwyLog.setOperType(TransOperTypeEnum.makeinvoice);
		
		// Each getInvoice call repeats the database query, so this block loads the bill four
		// times.
		if(getInvoice() != null){
			pwyLog.setInvoiceNumber(getInvoice().getNumber());
			pwyLog.setInvoiceNum(getInvoice().getInvoiceNo());
			pwyLog.setInvoiceCode(getInvoice().getInvoiceNumber());
		}
		return pwyLog;
	}

	/**
	 * Empty by default; the cancel service overrides it to update the bill.
	 */
	@Override
	protected void handleSuccess() throws EASBizException, BOSException {

	}

	@Override
	public void invokeAction() throws EASBizException, BOSException {
		super.invokeAction();
		// The after-log step runs only on full or partial success and only when a log primary key
		// was passed in.
		if((this.isSuccess() || this.isPartSuccess()) && !StringUtils.isEmpty(this.getInvokeParam().getLogPK())){
			LogUtils.afterLog(getCtx(), new ObjectUuidPK(this.getInvokeParam().getLogPK()));
		}
	}
	
	@Override
	protected PwyServiceType getTokenMsgType() {
		return PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV;
	}

	/**
	 * "0" is the default success code; VehicleCancelInvoicePwyService replaces it with "6011".
	 */
	@Override
	public String getSuccessCode() {
		return "0";
	}
}
