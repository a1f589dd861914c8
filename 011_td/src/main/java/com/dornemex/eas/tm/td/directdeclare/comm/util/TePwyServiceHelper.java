/*
 * Picks the service implementation for a request from its transaction type. A declaration-result
 * query (sbjgcx) gets TeQueryPwyService, the four declaration types get TeDeclarePwyService, and
 * any other value, including null, raises TeException. isNeedDeclareData returns false only for
 * the result query.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.directdeclare.TeException;
import com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.service.ITePwyService;
import com.dornemex.eas.tm.td.directdeclare.comm.service.TeDeclarePwyService;
import com.dornemex.eas.tm.td.directdeclare.comm.service.TeQueryPwyService;

public class TePwyServiceHelper {

	public static ITePwyService getPwyService(Context ctx,TePwyParam pwyParam) throws EASBizException{
		ITePwyService service = null;
		TeTransTypeEnum transType = pwyParam.getTransType();
		if(TeTransTypeEnum.sbjgcx.equals(transType)){//申报结果查询
			service = new TeQueryPwyService(ctx,pwyParam);
		}else if(TeTransTypeEnum.zzsybnsr.equals(transType) //一般纳税人
				|| TeTransTypeEnum.zzsxgmnsr.equals(transType)//小规模纳税人
				|| TeTransTypeEnum.qysdsjb.equals(transType)//企业所得税季度
				|| TeTransTypeEnum.qysdsnb.equals(transType)//企业所得税年度
				){
			service = new TeDeclarePwyService(ctx,pwyParam);
		}else{
			// The report info is dereferenced to build the error message, so the parameter must
			// carry a report even when its type is unsupported.
			TaxDraftRecordInfo reportInfo = pwyParam.getReportInfo();
			throw new TeException(TeException.TRANSTYPENOTSUPPORT,new Object[]{reportInfo.getNumber(),reportInfo.getName()});
		}
		
		return service;
	}
	
	/**
	 * 是否需要获取接口参数
	 * @param transType
	 * @return
	 */
	public static boolean isNeedDeclareData(TeTransTypeEnum transType){
		// Any other value, including null, returns true.
		if(TeTransTypeEnum.sbjgcx.equals(transType)){
			return false;
		}else{
			return true;
		}
	}
}
