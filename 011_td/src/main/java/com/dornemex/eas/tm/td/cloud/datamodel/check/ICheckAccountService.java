/*
 * Contract for a ledger check that takes a context and a parameter map and returns a result map.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

import com.dornemex.bos.Context;

import java.util.Map;

public interface ICheckAccountService {
	
    public Map check(Context ctx,Map params) throws Exception ;


}
