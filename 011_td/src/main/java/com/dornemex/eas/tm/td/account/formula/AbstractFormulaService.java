/*
 * Template method for formula services. execute stores the context and parameter map in fields,
 * then runs initParams, doExecute and afterExecute in that order; all three are empty here, for
 * subclasses to fill. It returns the result map.
 */
package com.dornemex.eas.tm.td.account.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.util.HashMap;
import java.util.Map;

public class AbstractFormulaService implements IFormulaService{

	protected Map params = null;
	protected Context ctx = null;
	
	/**
	 * Created once per instance and never cleared by execute, so a reused instance returns the
	 * same map still holding earlier entries.
	 */
	protected Map result = new HashMap();
	
	
	public Map execute(Context ctx, Map params) throws BOSException,EASBizException {
		this.params = params;
		this.ctx = ctx;
		
		beforeExecute();
		
		doExecute();
		
		afterExecute();
		return result;
	}
	
	private void beforeExecute() throws BOSException,EASBizException{
		initParams();
	}
	
	protected void initParams() throws BOSException,EASBizException{
		
	}
	
	protected void doExecute() throws BOSException,EASBizException{
		
	}
	
	protected void afterExecute() throws BOSException,EASBizException{
		
	}
}
