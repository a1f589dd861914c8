/*
 * Contract for submit-time checks: callers pass a context, a parameter map and a check type, and
 * get back a result map.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;

import java.util.Map;

/**<b>功能描述：</b> 提交/保存提交时的检查服务接口。
*/
public interface ICheckService 
{
	public Map check(Context ctx,Map params,CheckTypeEnum checkType) throws EASBizException, BOSException;

}
