/*
 * Picks the transformer for a source and destination type pair by matching the same literal
 * strings the transformers return from getSrcBosType and getDestBosType; any other pair throws a
 * BOSException naming both types, so null is never returned.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class BaseDataTransformerFactory {
	
	public static IBaseDataTransformer getTransformer(Context ctx, String srcBosType, String destBosType) throws BOSException {
		IBaseDataTransformer instance = null;
		if ("4409E7F0".equals(srcBosType) && "268661B5".equals(destBosType)){
			instance = new Material2ProductCodeSyncTransformer(ctx);
		} else if ("78E4BC94".equals(srcBosType)&&"268661B5".equals(destBosType)){
			instance = new ExpenseItem2ProductCodeTransformer(ctx);
		} else {
			//FIXME 不应该会走到此项处理部分
			String message = "[BaseDataTransformer] not found BaseDataTransformer, srcBosType : " + srcBosType + " and destBosType : " + destBosType;
			throw new BOSException(message);
		}
		return instance;		
	}
}
