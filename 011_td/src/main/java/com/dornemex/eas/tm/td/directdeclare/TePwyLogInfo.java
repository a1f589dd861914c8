/*
 * Value object for a direct-declare log record. It adds a static builder that turns declaration
 * request parameters into a new log entry that has not yet been sent.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;
import com.dornemex.eas.util.app.ContextUtil;

import java.io.Serializable;

public class TePwyLogInfo extends AbstractTePwyLogInfo implements Serializable 
{
    public TePwyLogInfo()
    {
        super();
    }
    protected TePwyLogInfo(String pkField)
    {
        super(pkField);
    }
    
    /**
     * 根据申报报文参数,封装未请求的日志 
     * @param ctx
     * @param pwyParam
     * @return
     */
    public static TePwyLogInfo createNewData(Context ctx ,TePwyParam pwyParam){
    	TePwyLogInfo editData = new TePwyLogInfo();
    	
    	// The new ID uses the same type string that TePwyLog.getType returns.
    	editData.setId(BOSUuid.create("A960F9EB"));
    	editData.setNumber(TePwyHelper.getNewNumberString());
    	// Company, tax type, record type, period and report all come from the report info of
    	// pwyParam. If pwyParam or its report info is null, this throws NullPointerException.
    	editData.setCompany(pwyParam.getReportInfo().getCompanyOrgUnit());//添加所属组织
    	editData.setTaxType(pwyParam.getReportInfo().getTaxType());
    	editData.setRecordType(pwyParam.getReportInfo().getRecordType());
    	editData.setPeriod(pwyParam.getReportInfo().getRptPeriod());
    	editData.setLogType(pwyParam.getTransType());
    	// The source and destination system labels are fixed strings.
    	editData.setSrcSystem("EAS");
    	editData.setDestSystem("苍穹税务云");
    	editData.setReport(pwyParam.getReportInfo());
    	// Every new entry starts as TO_BE_CONFIRM.
    	editData.setStatus(TeLogStatus.TO_BE_CONFIRM);
    	
    	// With a server context, the control unit comes from ContextUtil; with a null context, it
    	// comes from the client-side system context.
    	if(ctx!=null){					
			editData.setCU(ContextUtil.getCurrentCtrlUnit(ctx));//添加控制单元
		}else{
			editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());//添加控制单元
		}	
    	return editData;
    }
}
