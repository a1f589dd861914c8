/*
 * Helpers for invoice checking: they build a CheckAbsInfo summary from an invoice, map a purpose
 * code to CheckPurposeEnum, and turn a numeric period string into a PeriodInfo for a company.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;

public class CheckAbsUtil {
	
	/**
	 * An object that is not a CheckInvoiceBaseInfo yields an empty summary without an id.
	 */
	public static CheckAbsInfo createCheckAbs(Object invoice){
		CheckAbsInfo checkAbs = new CheckAbsInfo();
		if(invoice instanceof CheckInvoiceBaseInfo){
			CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo)invoice;
			BOSUuid bosid = BOSUuid.create(checkAbs.getBOSType());
			checkAbs.setId(bosid);
			checkAbs.setCompany(info.getCompany());
			// Assigns an id to the caller's invoice when it has none, so the summary's invoiceID
			// points at that same object.
			if(info.getId() == null){
				info.setId(BOSUuid.create(info.getBOSType()));
			}
			checkAbs.setInvoiceID(info.getId().toString());
			checkAbs.setInvoiceCode(info.getInvoiceCode());
			checkAbs.setInvoiceNo(info.getInvoiceNo());
			checkAbs.setInvoiceDate(info.getBizDate());
			checkAbs.setInvoiceState(TMInvoiceStatus.getEnum(info.getString("invoiceStatus")));
			checkAbs.setInvoiceType(TMInvoiceType.getEnum(info.getString("invoiceType")));
			// A missing or unknown invoiceType falls back to special paper.
			if(checkAbs.getInvoiceType() == null){
				checkAbs.setInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
			}
		}
		return checkAbs;
	}
	public static CheckPurposeEnum getPurposeByValue(String value){
		if(value == null || value.trim().isEmpty()){
			return null;
		}
		
		// Codes 1 and 2 map directly, other text goes to getEnum, and blank input gives null.
		if("1".equals(value)){
			return CheckPurposeEnum.Deduct;
		}else if("2".equals(value)){
			return CheckPurposeEnum.NonDeduct;
		}else{
			return CheckPurposeEnum.getEnum(value);
		}
	}
	
	public static PeriodInfo getPeriodInfo(Context ctx,String value,CompanyOrgUnitInfo company){
		try{
			if(value == null || value.trim().isEmpty()){
				return null;
			}
			// value为yyyyMM格式的期间
			int period = Integer.valueOf(value);
			
			if(ctx == null){
				// Integer division splits the value, so 123405 gives 1234 (period/100) and 5
				// (period%100). The context-free overload is used when ctx is null, and
				// non-numeric input or any lookup error gives null.
				return PeriodUtils.getPeriodInfo(period/100, period%100, company);
			}
			else{
				return PeriodUtils.getPeriodInfo(ctx, period/100, period%100, company);
			}
		}catch(Exception e){
			
		}
		return null;
	}
}
