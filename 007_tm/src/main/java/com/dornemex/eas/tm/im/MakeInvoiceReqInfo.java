/*
 * Header value object for an invoice request, adding derived views on top of the inherited fields.
 * It rebuilds the counterpart account as a typed object from the stored id, name and number. It
 * splits the business type into EAS and IERP handling and picks the matching edit and list UI
 * class names. isBotp is held only in a field of this class, not through the inherited setters.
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
	 * Returns null when asstActID fails BOSUuid.isValidLength. Otherwise the type read from the id
	 * picks CustomerInfo, SupplierInfo, or DataBaseDInfo for any other type. Each call builds a
	 * new object filled with only the id, name and number.
	 */
	public DataBaseInfo getAccountCussent(){
		if (!BOSUuid.isValidLength(this.getAsstActID()))
		{
			return null;
		}
		DataBaseInfo objectValue = null;
		BOSUuid id = BOSUuid.read(this.getAsstActID());
		BOSObjectType bosType = id.getType();
		
		if (bosType.toString().equals(CustomerInfo.getBosType()))
		{
			objectValue = new CustomerInfo();
		}
		else if (bosType.toString().equals(SupplierInfo.getBosType()))
		{
			objectValue = new SupplierInfo();
		}
		else
		{
			objectValue = new DataBaseDInfo();
		}
		
		objectValue.setId(id);
		objectValue.setName(this.getAsstActName());
		objectValue.setNumber(this.getAsstActNumber());
		return objectValue;
	}
	
    public String getBizOrgPropertyName()
    {
        return "company";
    }
    
    public boolean isIsBotp()
    {
        return isBotp;
    }
    
    public void setIsBotp(boolean isBotp)
    {
        this.isBotp = isBotp;
    }
    
    /**
     * A null item stores null under "simInvoiceType"; otherwise the enum's value string is stored.
     */
    public void setSimInvoiceType(SIMInvoiceTypeEnum item){		
		if ( item != null ) 
		{
			setString("simInvoiceType", item.getValue());
		}	
		else {
			setString("simInvoiceType", null);
		}
	}
    
    /**
     * isEASBizType and isIERPBizType are exact opposites. A null business type counts as EAS,
     * because IERP.equals(null) is false.
     */
    public boolean isEASBizType(){
    	return !IMKBizTypeEnum.IERP.equals(this.getBizType());
    }
    
    public boolean isIERPBizType(){
    	return IMKBizTypeEnum.IERP.equals(this.getBizType());
    }
    
    /**
     * getBOTPEditUI and getBOTPListUI both return fully qualified class names, chosen by
     * isIERPBizType.
     */
    public String getBOTPEditUI(){
    	if(isIERPBizType()){
    		return "com.dornemex.eas.tm.imc.client.SIMMakeInvoiceReqEditUI";
    	}else{
    		return "com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI";
    	}    	
    }
    
    public String getBOTPListUI(){
    	if(isIERPBizType()){
    		return "com.dornemex.eas.tm.imc.client.SIMMakeInvoiceReqListUI";
    	}else{
    		return "com.dornemex.eas.tm.im.client.MakeInvoiceReqListUI";
    	}
    }

	/**
	 * Throws IMException with BIZTYPE_NOTEAS whenever the business type is IERP.
	 */
	public void checkBizType() throws IMException {
		if(!isEASBizType()){
			throw new IMException(IMException.BIZTYPE_NOTEAS);
		}
	}

}
