/*
 * Runs an import by creating the BlockDataTransmission class named in the task code and handing
 * the task to it. The instance is built reflectively through its no-argument constructor. It
 * receives a copy of the task parameter's context map plus the data task mode under
 * "DATATASKMODE".
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.BlockDataTransmission;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class IEImplGenerator {

	private static Logger logger = SysLog.getLogger(IEImplGenerator.class);

	private Context ctx;

	/**
	 * 执行导入操作。
	 * 
	 */
	public void runImport(Context ctx, TaskExternalCode taskCode) throws TaskRunnerException {
		// ctx is stored first because the error path in createImplementObject reads its locale.
		this.ctx = ctx;
		BlockDataTransmission trans = createImplementObject(taskCode);
		trans.importFile(ctx, taskCode);
	}

	private BlockDataTransmission createImplementObject(TaskExternalCode taskCode) throws TaskRunnerException {
		BlockDataTransmission iObject = null;
		try {
			Class classDefinition = Class.forName(taskCode.getDataTransmissionClassName());
			iObject = (BlockDataTransmission) classDefinition.newInstance();

			Map contextParam = new HashMap();
			DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
			Map myParam = dp.getContextParam();
			if (myParam != null) {
				// The map is copied so that adding DATATASKMODE leaves the parameter's own map
				// unchanged; a null map yields a map with only that entry.
				contextParam.putAll(myParam);
			}
			contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
			iObject.setContextParameter(contextParam);
		} catch (Exception e) {
			logger.error(e);
			Locale l = ctx.getLocale();
			String detail = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "create", l)
					+ taskCode.getDataTransmissionClassName()
					+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "createException", l);
			detail += e.getMessage();
			throw new TaskRunnerException(4, detail, e);
		}
		return iObject;
	}
}
