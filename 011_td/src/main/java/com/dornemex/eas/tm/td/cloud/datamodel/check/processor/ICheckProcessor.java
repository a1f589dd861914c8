package com.dornemex.eas.tm.td.cloud.datamodel.check.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;

import java.util.Map;

/**
 * A processor handles one check type, given by getCheckType().
 */
public interface ICheckProcessor {
	
	/**
	 * 校验总控
	 * @param ctx
	 * @param params params关键key为："values","checkIds"
	 * @param checkType
	 * @return 返回Map对象，key: TaxDraftRecordInfo.id.toString(),value：CheckResultVo
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public Map check(Context ctx,Map params,CheckTypeEnum checkType) throws EASBizException, BOSException;
	
	/**
	 * 返回当前唯一校验类型
	 */
	public CheckTypeEnum getCheckType();
}
