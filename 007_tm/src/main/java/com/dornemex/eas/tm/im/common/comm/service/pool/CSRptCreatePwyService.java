/*
 * Sends a create request for the current setting and requestId to "/fpdk/dkgx/scdktjbb". On
 * success it calls no write-back facade. Instead it joins the names of the companies in the
 * "orgList" parameter and opens a business log for the statistic-creation action, using those
 * names in the instance detail. It closes the log straight away. Messages come from the same
 * resource bundle whether or not a context is present; only the lookup method and locale differ.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共平台服务 - 生成抵扣统计表
 */
public class CSRptCreatePwyService extends CheckServicePwyService {

	public CSRptCreatePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CSRptCreatePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getBodyData() {
		return PoolPwyHelper.getCSRptCreatePwyData(this.getInvokeParam().getSetting(), requestId);
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Context ctx = getCtx();
		Map params = new HashMap();
		params.putAll(this.getInvokeParam().getParams());
		String orgId = this.getInvokeParam().getOrgId();
		// "orgList" must be present; a missing entry leaves orglist null and the loop throws.
		ArrayList orglist = (ArrayList) params.get("orgList");
		String companyNames = "";
		for (int i = 0; i < orglist.size(); i++) {
			// Entries may be CompanyOrgUnitInfo objects or maps whose "name" value is itself a
			// map, from which "l2" is taken. Other entries are skipped.
			if (orglist.get(i) instanceof CompanyOrgUnitInfo) {
				companyNames = companyNames + ((CompanyOrgUnitInfo) orglist.get(i)).getName() + ",";
			} else if (orglist.get(i) instanceof Map) {
				if (((Map) orglist.get(i)).get("name") instanceof Map) {
					companyNames = companyNames + ((Map) ((Map) orglist.get(i)).get("name")).get("l2") + ",";
				}
			}
		}
		// 去掉末尾的逗号
		if (companyNames.length() > 0) {
			companyNames = companyNames.substring(0, companyNames.length() - 1);
		}
		IObjectPK logPk;
		// Without a context, EASResource resolves the messages without a context locale. With one,
		// ResourceBase uses ctx.getLocale(). Both branches log the same object type, action key
		// and org id.
		if (ctx == null) {
			String instanceDetail =
					EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "statisticInstanceDeatil",
							new Object[] { companyNames });
			logPk =
					LogUtils
							.beginLog(ctx, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
									"im_InvStatisticCompare_RptCreate"), BOSObjectType.create("D5280DAF"), null,
									instanceDetail, "im_InvStatisticCompare_RptCreate", orgId);
		} else {
			String instanceDetail =
					ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "statisticInstanceDeatil", ctx
							.getLocale(), new Object[] { companyNames });
			logPk =
					LogUtils
							.beginLog(ctx, ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
									"im_InvStatisticCompare_RptCreate", ctx.getLocale()), BOSObjectType.create("D5280DAF"),
									null, instanceDetail, "im_InvStatisticCompare_RptCreate", orgId);
		}
		// The log is closed right after it opens, so it records only this single step.
		LogUtils.afterLog(ctx, logPk);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/fpdk/dkgx/scdktjbb";
	}

	@Override
	public String getPwyCzlx() {
		if (getInvokeParam().getSetting().isFpdkType()) {
			return "KP0007";
		}
		return "PS1906";
	}
}
