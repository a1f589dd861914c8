/*
 * Runs a submit-time check by asking CheckProcessorFactory for the processor that matches the
 * given check type. It then forwards the context, the parameters and that same type to the
 * processor and returns its result map unchanged. No state is kept between calls, so the one
 * instance from CheckServiceFactory can serve all callers.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.processor.CheckProcessorFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.check.processor.ICheckProcessor;

import java.util.Map;

import org.apache.log4j.Logger;

/**<b>功能描述：</b> 提交/保存提交时的检查服务类，按检查类型交给对应的检查处理器。
*/
public class CheckService implements ICheckService
{
	private static Logger logger = Logger.getLogger(CheckService.class);

	@SuppressWarnings("unchecked")
	@Override
	public Map check(Context ctx, Map params, CheckTypeEnum checkType)
			throws EASBizException, BOSException {
		ICheckProcessor processor = CheckProcessorFactory.getCheckProcessor(checkType);
		return processor.check(ctx, params, checkType);
	}
}
