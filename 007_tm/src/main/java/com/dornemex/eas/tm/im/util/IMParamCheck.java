/*
 * A parameter hook for the platform's parameter settings. Only check does any work: it stops
 * VATM001 from being set lower than its current value for an org unit. setParamModify always
 * returns false, and afterDeal does nothing.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.param.INewParamAfterDeal;
import com.dornemex.eas.base.param.INewParamCheck;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.IParamSetModify;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.base.param.ParamInfo;
import com.dornemex.eas.base.param.ParamItemCollection;
import com.dornemex.eas.base.param.ParamItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;

import java.util.HashMap;

public class IMParamCheck implements INewParamCheck, INewParamAfterDeal, IParamSetModify {

	public boolean setParamModify(Context ctx, ParamInfo paramInfo) throws BOSException, EASBizException {
		return false;
	}

	public void afterDeal(Context ctx, ParamItemCollection modelCol) throws BOSException, EASBizException {
		
	}

	public void check(Context ctx, ParamItemCollection modelCol) throws BOSException, EASBizException {
		// An empty or null item list passes without checks.
		if ((modelCol == null) || (modelCol.size() == 0)) {
	          return;
	    }
	    for (int i = 0; i < modelCol.size(); i++) {
	    	ParamItemInfo model = (ParamItemInfo)modelCol.get(i);
	    	String kID = model.getKeyID().getNumber();
	    	String oID = model.getOrgUnitID().getId().toString();
	        if ("VATM001".equals(kID))
	        {
	          HashMap hmParamIn = new HashMap();
	          hmParamIn.put("VATM001", oID);
	          IParamControl pc = ParamControlFactory.getLocalInstance(ctx);
	          // The stored value for this org unit is read back and compared as an integer with
	          // the new value. Stored 2 to new 1 throws IMException, while 1 to 2 or an equal
	          // value is allowed. Non-numeric text throws NumberFormatException. Items with other
	          // keys are not checked.
	          HashMap hmAllParam = pc.getParamHashMap(hmParamIn);
	          int oldModle = Integer.valueOf(hmAllParam.get("VATM001").toString()).intValue();
	          int toModle = Integer.valueOf(model.getValue()).intValue();
	          if(oldModle > toModle){
	        	  throw new IMException(IMException.VATM001_ERROR);
	          }
	        }
	    }
		
	}

}
