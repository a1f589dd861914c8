/*
 * Looks up organisations for permission and delegation checks through the EAS permission service,
 * the database and the organisation-relation factory. The permission methods pass the user id as
 * an ObjectUuidPK and narrow results by org type, with a view filter added only for the entity
 * financial orgs. The delegation lookup and the delegation check match the same literal
 * relation-type id against T_ORG_UNITRELATION rows whose from-unit is the shared center.
 */
package com.dornemex.eas.sscbusiness.contract.tool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.NumericExceptionSubItem;

import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 权限工具类
 * 
 */
public class PermissionOrgUtil {
	private static Logger logger = Logger.getLogger(PermissionOrgUtil.class);
	/**
	 * 返回当前用户有权限的财务组织
	 */
	public static Set<String> getHasPermissionOrg(Context ctx, String pmUserId,
			String permissionNumber) throws EASBizException, BOSException {
		// Null is passed for the third argument; the result holds org ids only, at company org
		// type.
		return PermissionFactory.getLocalInstance(ctx).getAuthorizedOrgIds(
				new ObjectUuidPK(pmUserId), OrgType.Company, null,
				permissionNumber);
	}
	
	/**
	 * 取得有权限的、未封存的实体财务组织
	 */
	public static FullOrgUnitCollection getHasPermissionBizOrg(Context ctx, String pmUserId,
			String permissionNumber) throws EASBizException, BOSException {
		EntityViewInfo entryView = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// All three filter items go into one FilterInfo, so only orgs that are company units,
		// marked as business units and not sealed up are returned as full org objects.
		filter.getFilterItems().add(new FilterItemInfo("unit.isCompanyOrgUnit", true));
		filter.getFilterItems().add(new FilterItemInfo("unit.partFI.IsBizUnit", true));
		// 只取未封存的组织
		filter.getFilterItems().add(new FilterItemInfo("unit.partFI.IsSealUp", false));
		entryView.setFilter(filter);
		return PermissionFactory.getLocalInstance(ctx).getAuthorizedOrg(
				new ObjectUuidPK(pmUserId), OrgType.Company, null,
				permissionNumber,entryView);
	}
	
	/**
	 * 返回当前用户有权限的共享中心
	 */
	public static Set<String> getHasPermissionSCOrg(Context ctx, String pmUserId,
			String permissionNumber) throws EASBizException, BOSException {
		// Same call as getHasPermissionOrg, but at shared-center org type.
		return PermissionFactory.getLocalInstance(ctx).getAuthorizedOrgIds(
				new ObjectUuidPK(pmUserId), OrgType.ShareCenterOrgType, null,
				permissionNumber);
	}
	
	/**
	 * 根据共享中心组织,返回该共享中心委托的行政组织
	 */
	public static String getCompanyOrgIDByShareCenterID(Context ctx, String shareCenterID) throws BOSException, EASBizException{
		//在业务关系中，找到委托该结算中心的财务公司
		String sql = "select FTOUNITID from T_ORG_UNITRELATION where FTYPERELATIONID = ? and FFROMUNITID = ?";
	
		String orgID = null;
		try {
			// Only the first matching row is read, so if several units are delegated the one
			// returned depends on row order.
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{"hZewdKNBa73gUzA/qMBwPw/p+LU=", shareCenterID});
			if(rs.next()){
				orgID = rs.getString(1);
			}
		} catch (Exception e) {
			// Any failure, including a null context or SQL error, is logged and swallowed, so
			// callers get null both when nothing is delegated and when the query fails.
			logger.error("查询shareCenterID:"+shareCenterID+"对应的行政组织委托出现异常,将返回空.ctx.getAIS():" + ctx.getAIS(), e);
		}
		
		return orgID;
	}
	
	/**对该共享中心是否委托了行政组织进行校验
	 */
	public static void checkIsallotCompanyOrg(Context ctx, String shareCenterID) throws BOSException, EASBizException
	{
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("typeRelation.id", "hZewdKNBa73gUzA/qMBwPw/p+LU="));
		filter.getFilterItems().add(new FilterItemInfo("fromUnit.id", shareCenterID));
		// Checks only that a relation row exists for this shared center under the same
		// relation-type id as the query above; a null shareCenterID goes straight into the filter.
		if(!OrgUnitRelationFactory.getLocalInstance(ctx).exists(filter)){
			throw new EASBizException(new NumericExceptionSubItem("XX", "请给共享中心委托财务组织！"));
		}
	}

}
