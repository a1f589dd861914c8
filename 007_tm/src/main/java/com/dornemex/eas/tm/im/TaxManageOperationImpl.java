/*
 * Two static hooks that take a Context and an ActionParam, the second also an ActionResult; both
 * bodies are empty, so no argument is read or changed.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

public class TaxManageOperationImpl
{
	public static void beforeOperation(Context ctx,ActionParam params)
	{
	}
	public static void afterOperation(Context ctx,ActionParam params, ActionResult actionResult)
	{
	}
}
