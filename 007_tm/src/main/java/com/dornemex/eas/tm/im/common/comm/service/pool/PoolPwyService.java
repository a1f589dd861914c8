/*
 * Shared base for pool services. It marks created logs with the income-invoice operation type and
 * loads the organisation's setting for the received-invoice operation. It also supplies defaults
 * of no token, success code "0000" and the income-invoice token message type.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.AbstractPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;

/**
 * 说明：获取连接池对接服务基类（请勿直接使用此部分代码，建议调用共用业务逻辑接口）
 * 
 */
public abstract class PoolPwyService extends AbstractPwyService {
	public PoolPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public PoolPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	
	/**
	 * Used by subclasses as the empty default for string fields.
	 */
	protected static String EMPTYSTR = "";
	
	@Override
	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
		TaxTransLogInfo pwyLog = super.createPwyLog();
		pwyLog.setOperType(TransOperTypeEnum.incomeinvoice);
		return pwyLog;
	}
	
	/**
	 * 获取实体类的设置
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected PwySettingInfo getPwySetting() throws BOSException, EASBizException{
		String orgid = getInvokeParam().getOrgId();
		// The unit is loaded first so its name is available for the error message and to decide
		// whether company details are loaded too.
		FullOrgUnitInfo company = FullOrgUnitFactory.getLocalInstance(getCtx()).getFullOrgUnitInfo(new ObjectUuidPK(orgid));

		// Only a company-type unit has its company info loaded and stored on the invoke
		// parameters; other units leave it unset.
		if (company.isIsCompanyOrgUnit()) {
			CompanyOrgUnitInfo org = BizInterfaceFactory.getCompanyOrgUnit(
					getCtx()).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
			getInvokeParam().setCompany(org);
		}

		PwySettingInfo pwyInfo = (PwySettingInfo) BizInterfaceFactory
				.getPwySetting(getCtx()).getPwySetting(orgid,
				OPTypeEnum.RecInvoice, null, null);

		// A missing setting first records the unknown code and message on the result, then throws
		// IMException with the same text, so callers see the failure both ways.
		if (pwyInfo == null) {
			setReturn(
					getUnKownCode(),
					company.getName()
							+ IMUtils.getIMResource(getCtx(), "NO_PWYSETTING"));
			throw new IMException(IMException.ERRORMSG,
					new Object[] { company.getName()
							+ IMUtils.getIMResource(getCtx(), "NO_PWYSETTING") });
		}
		return pwyInfo;
	}
	
	public boolean isNeedToken(){
		return false;
	}
	
	/**
	 * 该交易请求成功状态码
	 * @return
	 */
	public String getSuccessCode() {
		// This is the same value the download services compare errcode against in resolveSuccess.
		return "0000";
	}
	
	/**
	 * 该接口token取的接口类型值
	 * @return
	 */
	protected PwyServiceType getTokenMsgType() {
		return PwyServiceType.OPR_WEB_GETTOKEN_INCOMEINV;
	}

}
