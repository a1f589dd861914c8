/*
 * Synchronizes customer tax (invoicing) data for the control unit named by param's "cuid". The
 * path depends on that unit's TM003 parameter: 0 does nothing, 1 uses the CustomerTax business
 * object, and any other value uses the extension class. Errors are not thrown; their message goes
 * into the returned map under "errorMsg", so an empty map means the sync ran or was skipped. For
 * one fixed user id, a context flag that disables KScript permission checks is set for the call
 * and removed afterwards.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.ICustomerTax;
import com.dornemex.eas.tm.im.imExtend.CustomerTaxSyncExtend;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CustomerTaxSyncService {
	private static Logger logger = Logger.getLogger(CustomerTaxSyncService.class);

	/**
	 * 同步客户开票资料，同步方式由参数TM003决定
	 * 
	 * @param ctx
	 * @param param
	 */
	public Map syncCustomerTax(Context ctx,  Map param) {
		Map result= new HashMap();
		UserInfo userInfo=ContextUtil.getCurrentUserInfo(ctx);
		try {
			// 指定用户调用时关闭KScript权限校验
			if("00000000-0000-0000-0000-00000000000013B7DE7F".equals(userInfo.getId().toString())){
				ctx.put("disablePermissionForKScript", true);
			}
			logger.debug("synCustomerTax enter:" + param.toString());
			String cuID=(String) param.get("cuid");
			// Integer.valueOf throws NumberFormatException on a non-numeric value, and the catch
			// below turns that into an errorMsg.
			int paramTM003 = Integer.valueOf(IMUtils.getParamValue(ctx, cuID, "TM003"));
			if (paramTM003 == 0) {
				return result;
			} else if (paramTM003 == 1) {
				ICustomerTax iCustomerTax ;
				// Without a server context the remote proxy is used; otherwise the local instance
				// runs inside ctx.
				if(ctx==null){
					iCustomerTax = CustomerTaxFactory.getRemoteInstance();
				}
				else{
					iCustomerTax = CustomerTaxFactory.getLocalInstance(ctx);
				}
				iCustomerTax.syncCustomerTax(param);
			} else {
				CustomerTaxSyncExtend.syncCustomerTax(ctx, param);
			}

			

		} catch (Throwable e) {
			logger.error("[syncCustomerTax]" + e.getMessage(), e);
			result.put("errorMsg", e.getMessage() != null ? e.getMessage() : e.toString());
		} finally {
			// Undoes the flag on every exit, including the early return, so it does not stay on
			// the context after this call.
			if("00000000-0000-0000-0000-00000000000013B7DE7F".equals(userInfo.getId().toString())){
				ctx.remove("disablePermissionForKScript");
			}
		}
		
		return result;
	}
}
