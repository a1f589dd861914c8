/*
 * Handles a ledger check request by creating a new CheckAccountProcessor on each call and
 * returning the map its execute method builds from the context and parameters.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.td.cloud.datamodel.check.processor.CheckAccountProcessor;

import java.util.Map;

public class CheckAccountService implements ICheckAccountService{

	@SuppressWarnings("unchecked")
	@Override
	public Map check(Context ctx, Map params) throws Exception {
		CheckAccountProcessor processor = new CheckAccountProcessor();
		return processor.execute(ctx, params);
	}

}
