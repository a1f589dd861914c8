/*
 * Checks whether the current user holds the function permission items named in a
 * semicolon-separated string, resolving the organisation each item is checked against. The
 * task-based entry points take the task's export or import item string and pass it to showResult.
 * showResult runs hasFunctionPermision2 and turns its one-row result array into an exception.
 * hasFunctionPermision is a boolean variant that stops at the first item that fails.
 */
package com.dornemex.eas.tools.datatask.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.IPermItem;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermItemFactory;
import com.dornemex.eas.base.permission.PermItemInfo;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.PermissionServiceException;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.tools.datatask.task.ITask;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.client.EASResource;

import org.apache.log4j.Logger;

public class PermissionCheckUtil {
	private final static Logger logger = CoreUIObject.getLogger(PermissionCheckUtil.class);

	
	/**
	 * 抛出异常-导出权限验证
	 * */
	public static void hasExportFunctionPermision(Context ctx, ITask task) throws PermissionServiceException, BOSException{
		// The task must also be a TaskExternalCode, or the cast throws ClassCastException to the
		// caller.
		showResult(ctx,((TaskExternalCode)task).getExportPermItemName());
	}
	
	public static void hasImportFunctionPermision(Context ctx, ITask task) throws PermissionServiceException, BOSException{
		showResult(ctx,((TaskExternalCode)task).getImportPermItemName());
	}

	/**
	 * A "true" status returns normally, while "error" and "false" are raised as BOSException and
	 * PermissionServiceException, each carrying the message from column 1.
	 */
	private static void showResult(Context ctx,String importName) throws PermissionServiceException, BOSException{
			String[][] permCheckResult = PermissionCheckUtil.hasFunctionPermision2(ctx, importName);
			String s = permCheckResult[0][0];
			if("error".equals(s)){
				throw new BOSException(permCheckResult[0][1]);
			}else if("false".equals(s)){
				throw new PermissionServiceException(permCheckResult[0][1]);
			}
	}
	
	/**
	 * Returns a single row where column 0 is "true", "false" or "error" and column 1 holds the
	 * message. The message is only filled for "false" and "error".
	 */
	public static String[][] hasFunctionPermision2(Context ctx,String itemNameLong) {
		String[][] result = new String[1][2];
		
		try {
			// A null or empty item string means no permission is required, so it passes without
			// any lookup.
			if(itemNameLong ==null || itemNameLong.equals("")){
				result[0][0] = "true";
				return result;
			}
			
			IPermission perm = PermissionFactory.getLocalInstance(ctx);
			IPermItem iPermItem = PermItemFactory.getLocalInstance(ctx);

			UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
			IObjectPK userPK = new ObjectUuidPK(userInfo.getId());
			
			// Only the whole string is trimmed: "a;;b" yields "a", "", "b", and the empty middle
			// entry is counted as missing without adding to either alias list.
			String[] itemNames = itemNameLong.trim().split(";");
			int nopermCount = 0; 
			String permAlias = "";
			String orgAlias = "";
			
			for(int i=0; i<itemNames.length; i++){
				String itemName = itemNames[i];
				if(itemName ==null || itemName.equals("")){
					nopermCount = nopermCount + 1;
					continue;
				}
				
				PermItemInfo piInfo = iPermItem.getPermItemInfoByNumber(itemName);
				OrgType orgType = piInfo.getOrgRelation();
				IObjectPK orgPK = null;
				// Items not tied to an organisation are checked against a fixed organisation key.
				// Other items use the current org unit of the item's org type.
				if(orgType == OrgType.NONE) {
					// 该功能点跟组织没关系
					orgPK = new ObjectUuidPK("11111111-1111-1111-1111-111111111111CCE7AED4");
				} else { 
					   OrgUnitInfo currentOrgUnit = ContextUtil.getCurrentOrgUnit(ctx, orgType);
					if(currentOrgUnit != null)
						orgPK = new ObjectUuidPK(currentOrgUnit.getId().toString());
				}
				if (orgPK != null){
					// 对功能点进行验证权限
					if (!perm.hasFunctionPermission(userPK, orgPK, itemName)){
						nopermCount = nopermCount + 1;
						permAlias = permAlias + piInfo.getAlias() +",";
					}	
				}else {
					nopermCount = nopermCount + 1;
					orgAlias = orgAlias + orgType.toString() +",";
				}
			}
			if(nopermCount>0){
				result[0][0] = "false";
				
				String permission = "";
				String org = "";
				
				String orgName = ContextUtil.getCurrentCtrlUnit(ctx).getName();
				
				// Trailing commas are cut before formatting, so "A,B," becomes "A,B".
				if(permAlias.endsWith(",")) {
					permAlias = permAlias.substring(0, permAlias.length()-1);
					permission =EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","permissionCheck",new Object[]{userInfo.getName(),orgName,permAlias});
				}
				if(orgAlias.endsWith(",")) {
					orgAlias = orgAlias.substring(0, orgAlias.length()-1);
					org = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","noOrgType",new Object[]{orgName,orgAlias});
				}
				
				// Either part may be empty, and both are present when items failed for both
				// reasons.
				result[0][1] = permission + org;
			}else{
				result[0][0] = "true";
			}
			
			return result;
		} catch(Exception e) {
			// Any exception, including a failed item lookup, produces "error" with a localized
			// prefix plus the exception message.
			result[0][0] = "error";
			result[0][1] = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","errorMessage") + ":"+ e.getMessage();
			logger.error(e.getMessage(),e);
			return result;
		}
	}
	
	public static boolean hasFunctionPermision(Context ctx,String itemNameLong) {
		if(itemNameLong ==null || itemNameLong.equals("")){
			return true;
		}
		String[] itemNames = itemNameLong.trim().split(";");
		try {
			
		IPermission perm = PermissionFactory.getLocalInstance(ctx);
		IPermItem iPermItem = PermItemFactory.getLocalInstance(ctx);
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		IObjectPK userPK = new ObjectUuidPK(userInfo.getId());
		for(int i=0; i<itemNames.length; i++){
			String itemName = itemNames[i];
			if(itemName ==null || itemName.equals("")){
				// Unlike hasFunctionPermision2, an empty entry fails the whole check at once.
				return false;
			}
			PermItemInfo piInfo = iPermItem.getPermItemInfoByNumber(itemName);
			OrgType orgType = piInfo.getOrgRelation();
			IObjectPK orgPK = null;
			if(orgType == OrgType.NONE) {
				// 该功能点跟组织没关系
				orgPK = new ObjectUuidPK("11111111-1111-1111-1111-111111111111CCE7AED4");
			} else { 
				   OrgUnitInfo currentOrgUnit = ContextUtil.getCurrentOrgUnit(ctx, orgType);
				// If no current org unit of this type exists, the exception this raises is caught
				// below and the method returns false.
				orgPK = new ObjectUuidPK(currentOrgUnit.getId().toString());
			}
			// 对功能点进行验证权限
			
			if(!perm.hasFunctionPermission(userPK, orgPK, itemName)) return false;
			
		}
		return true;
		} catch(Exception e) {
			logger.error(e.getMessage(),e);
			return false;
		}
	}
	
}
