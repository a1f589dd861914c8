/*
 * Reads a context and a share-center id from the argument list, fills in a missing context from
 * the session or a remote facade, looks up the company org id delegated to that share center, and
 * loads that company. The result is a CompanyOrgUnitInfo, or null when no company id is found, or
 * an empty string when BOSException or EASBizException is thrown.
 */
package com.dornemex.eas.sscbusiness.contract.iFormulaFunctions;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ContextUtils;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.kscript.KScriptException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.ssc.tool.ShareCenterUtils;
import com.dornemex.eas.base.wssc.CallSSCInterfaceFacadeFactory;
import com.dornemex.eas.base.wssc.util.H;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class GET_ShareCenterOrg_Company implements IFunctionRouter {
	private static Logger logger =Logger.getLogger(GET_ShareCenterOrg_Company.class);
	/**
	 * <p>根据共享中心id获取其委托的财务组织，出错时返回空字符串</p>
	 * @param parameters List
	 * @return Object
	 */
	public Object evalFunction(List parameters) throws KScriptException {
		try {
			
			Context ctx = null;
			//共享中心id
			String shareCenterId = "";
			//区分不同的参数实现
			if (parameters != null && parameters.size() > 0) {
				
				 // Arguments are scanned in order and later ones overwrite earlier ones: [ctx,
				 // "A", uuid] ends with the uuid's string as the id. Other types are ignored, and
				 // if no id argument is given the id stays empty.
				 for ( Object para : parameters ){
					 
					 if( para instanceof Context ){
						 ctx = (Context)para;
					 }
					 else if( para instanceof String ){
						 shareCenterId = para+"";
					 }				 
					 
					 else if( para instanceof BOSUuid ){
						 shareCenterId = para.toString();
					 }
					 
					 else if( para instanceof IObjectPK ){
						 shareCenterId = para.toString();
					 }
				 }
			}
			
			if (ctx == null) {
				// Both fallbacks swallow their exceptions, so ctx can still be null when it is
				// passed on below.
				try {
					ctx = ContextUtils.getContextFromSessionNoException();
				} catch (Exception e) {

				}
				if (ctx == null) {
					try {
						ctx = CallSSCInterfaceFacadeFactory.getRemoteInstance().getContext();
					} catch (Exception e) {

					}
				}
			}
			//获取委托的财务组织
			String companyOrgIDByShareCenterID = ShareCenterUtils.getCompanyOrgIDByShareCenterID(ctx, shareCenterId);
			//返回的财务组织
			CompanyOrgUnitInfo companyOrgUnitInfo = null;
			// A null or empty id skips the load, so the method returns null rather than the empty
			// string.
			if(StringUtils.isNotEmpty(companyOrgIDByShareCenterID))
			{
				companyOrgUnitInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(H.PK(companyOrgIDByShareCenterID));
			}
			return companyOrgUnitInfo;
		} catch (BOSException e) {
			logger.error(e, e);
		} catch (EASBizException e) {
			logger.error(e, e);
		}
		return "";
	}
}
