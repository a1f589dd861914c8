/*
 * Contract for a formula service: execute takes a context and a parameter map and returns a result
 * map.
 */
package com.dornemex.eas.tm.td.account.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IFormulaService {
	
	public Map execute(Context ctx, Map paramMap) throws BOSException, EASBizException;

}
