/*
 * Server-side controller for warning groups. It finds one group by scanning all groups for the
 * largest periority value, and runs blank and duplicate checks on name and number before each
 * insert through the key-returning _addnew.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupInfo;

public class WarnGroupControllerBean extends AbstractWarnGroupControllerBean
{

    @Override
    protected IObjectValue _getLowestValue(Context ctx) throws BOSException {
	WarnGroupInfo wgInfo = null;
	WarnGroupCollection wgCol = this.getWarnGroupCollection(ctx);
	int colSize = wgCol.size();
	for (int i = 0; i < colSize; i++) {
	    if(wgInfo == null) {
		wgInfo = wgCol.get(i);
	    } else {
		if(wgInfo.getPeriority() < wgCol.get(i).getPeriority()) {
		    wgInfo = wgCol.get(i);
		}
	    }
	}
	return wgInfo;
    }

    /**
     * Checks run in this order; one that throws stops the remaining checks and the insert.
     */
    protected void addNewCheck(Context ctx, IObjectValue model) throws EASBizException, BOSException {
	_checkNameBlank(ctx, model);
	_checkNameDup(ctx, model);
	_checkNumberBlank(ctx, model);
	_checkNumberDup(ctx, model);
    }

    @Override
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
	this.addNewCheck(ctx, model);
	return super._addnew(ctx, model);
    }

}
