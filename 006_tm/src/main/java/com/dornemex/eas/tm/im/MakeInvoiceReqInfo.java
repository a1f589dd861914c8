/*
 * Adds behaviour to an invoice-request value object. It rebuilds the counterparty from the stored
 * asst-act id, name and number, and stores the sim invoice type as a raw value. It also chooses UI
 * class names and a type check from the biz type. isEASBizType is the exact negation of
 * isIERPBizType, and getBOTPEditUI, getBOTPListUI and checkBizType all branch on that single test.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.framework.DataBaseDInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class MakeInvoiceReqInfo extends AbstractMakeInvoiceReqInfo implements Serializable 
{
	private boolean isBotp = false;
    public MakeInvoiceReqInfo()
    {
        super();
    }
    protected MakeInvoiceReqInfo(String pkField)
    {
        super(pkField);
    }
	/**
	 * Returns null when the stored id fails BOSUuid's length check. Otherwise the id's BOS type
	 * picks CustomerInfo, SupplierInfo or, for any other type, DataBaseDInfo, and the stored id,
	 * name and number are copied onto a fresh object on each call.
	 */
	public DataBaseInfo getAccountCussent() {
		if(!BOSUuid.isValidLength(this.getAsstActID())) return null;
		DataBaseInfo objectValue = null;
		BOSUuid id = BOSUuid.read(this.getAsstActID());
		BOSObjectType bosType = id.getType();
		 
		if(bosType.toString().equals(CustomerInfo.getBosType())){
			objectValue =  new CustomerInfo();			
		}else if(bosType.toString().equals(SupplierInfo.getBosType())){
			objectValue =  new SupplierInfo();
		}else{
			objectValue =  new DataBaseDInfo();
		}
		objectValue.setId(id);
		objectValue.setName(this.getAsstActName());
		objectValue.setNumber(this.getAsstActNumber());
		return objectValue;
	}
	public String getBizOrgPropertyName() {
		return "company";
	}
	public boolean isIsBotp() {
		return isBotp;
	}
	public void setIsBotp(boolean isBotp) {
		this.isBotp = isBotp;
	}
	public void setSimInvoiceType(SIMInvoiceTypeEnum item)
    {
        if(item != null) {
			super.setString("simInvoiceType", item.getValue());
		}else{
			super.setString("simInvoiceType", null);
		}		
    }
	
	public boolean isEASBizType() {
		// Since IERP.equals(null) is false, a request with no biz type counts as EAS.
		return !IMKBizTypeEnum.IERP.equals(this.getBizType());
	}
	public boolean isIERPBizType() {
		return IMKBizTypeEnum.IERP.equals(this.getBizType());
	}
	
	public String getBOTPEditUI() {
		if(isIERPBizType()) {
			return "com.dornemex.eas.tm.imc.client.SIMMakeInvoiceReqEditUI";
		}
		return "com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI";
	}
	
	public String getBOTPListUI() {
		if(isIERPBizType()) {
			return "com.dornemex.eas.tm.imc.client.SIMMakeInvoiceReqListUI";
		}
		return "com.dornemex.eas.tm.im.client.MakeInvoiceReqListUI";
	}
	
	public void checkBizType() throws IMException {
		if(!this.isEASBizType()) {
			throw new IMException(IMException.BIZTYPE_NOTEAS);
		}
	}
}
