/*
 * Checks whether the current user holds every function permission in a semicolon-separated list
 * and reports the outcome as a one-row string pair. For each item, the permission record's org
 * relation decides which org unit to check against: a fixed key for NONE, otherwise the session's
 * current unit of that type. The remote permission service then answers for that unit. Denied
 * aliases and org types lacking a current unit are gathered into two localized messages, and any
 * exception becomes a logged "error" result.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.IPermItem;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermItemFactory;
import com.dornemex.eas.base.permission.PermItemInfo;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;

import org.apache.log4j.Logger;

public class PermCheckUtil {
	
	private final static Logger logger = CoreUIObject.getLogger(PermCheckUtil.class);

	/**
	 * 功能权限校验
	 * 
	 * @param itemNameLong 以分号分隔的权限项编码
	 * @return [0][0] 为 "true"、"false" 或 "error"，[0][1] 为提示信息
	 */
	public static String[][] hasFunctionPermision(String itemNameLong) {
		// There is only one row, and [0][1] stays null on both "true" paths.
		String result_str[][] = new String[1][2];

		try {
			// 为空表示无权限点校验
			if (itemNameLong == null || itemNameLong.equals("")) {
				result_str[0][0] = "true";
				return result_str;
			} else {
				// The list is trimmed and then split, so "A;B" gives two items, while "A;;B" also
				// yields an empty item.
				String itemNames_str[] = itemNameLong.trim().split(";");
				IPermission iPermission = PermissionFactory.getRemoteInstance();
				IPermItem iPermItem = PermItemFactory.getRemoteInstance();
				UserInfo varUserInfo = SysContext.getSysContext().getCurrentUserInfo();
				IObjectPK userid = new ObjectUuidPK(varUserInfo.getId());
				// Counts every failing item: denied, lacking an org unit, or empty. Empty items
				// fail without adding any text.
				int nopermCount = 0;
				String permAlias = "";
				String orgAlias = "";

				for (int i = 0; i < itemNames_str.length; i++) {
					String itemName = itemNames_str[i];

					PermItemInfo piInfo = iPermItem.getPermItemInfoByNumber(itemName);
					OrgType orgType = piInfo.getOrgRelation();
					if (itemName != null && !itemName.equals("")) {
						IObjectPK orgUnitPk;
						if (orgType == OrgType.NONE)
							orgUnitPk = new ObjectUuidPK("11111111-1111-1111-1111-111111111111CCE7AED4");
						else {
							orgUnitPk = getPermissionItemRelatedOrgId(piInfo.getOrgRelation());
						}
						// A null key means the session has no current org unit of this type, so
						// the item fails and its org type is reported instead of its alias.
						if (orgUnitPk != null) {

							if (!iPermission.hasFunctionPermission(userid, orgUnitPk, itemName)) {
								nopermCount++;
								permAlias += piInfo.getAlias() + ",";
							}
						} else {
							nopermCount++;
							orgAlias += orgType.toString() + ",";
						}
					} else {
						nopermCount++;
					}
				}
				// Example: A is denied with alias "X" and B's org type "T" has no unit, giving
				// "X," and "T,". Both lose the trailing comma, and the two messages are joined. If
				// only empty items failed, the message is "".
				if (nopermCount > 0) {
					result_str[0][0] = "false";
					String permmsg = "";
					String orgmsg = "";
					String currentOrgUnit = SysContext.getSysContext().getCurrentOrgUnit().getName();
					if (permAlias.endsWith(",")) {
						permAlias = permAlias.substring(0, permAlias.length() - 1);
						permmsg = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource", "permissionCheck", new Object[] { varUserInfo.getName(), currentOrgUnit, permAlias });
					}
					if (orgAlias.endsWith(",")) {
						orgAlias = orgAlias.substring(0, orgAlias.length() - 1);
						orgmsg = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource", "noOrgType", new Object[] { currentOrgUnit, orgAlias });
					}
					result_str[0][1] = permmsg + orgmsg;
				} else {
					result_str[0][0] = "true";
				}
				return result_str;
			}
		} catch (Exception e) {
			result_str[0][0] = "error";
			result_str[0][1] = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
							"errorMessage")
					+ ":" + e.getMessage();
			logger.error(e.getMessage(), e);
			return result_str;
		}
	}

	/**
	 * Maps null or NONE to the fixed key. Any other relation maps to the session's current unit of
	 * that type, or to null when there is none.
	 */
	private static ObjectUuidPK getPermissionItemRelatedOrgId(OrgType orgType) throws BOSException, EASBizException {
		ObjectUuidPK ret = null;
		if ((orgType == null) || (orgType == OrgType.NONE)) {
			ret = new ObjectUuidPK("11111111-1111-1111-1111-111111111111CCE7AED4");
		} else {
			OrgUnitInfo vCurentOrgUnit = SysContext.getSysContext().getCurrentOrgUnit(orgType);
			if (vCurentOrgUnit == null) {
				ret = null;
			} else {
				ret = new ObjectUuidPK(vCurentOrgUnit.getId().toString());
			}
		}
		return ret;
	}
	
}
