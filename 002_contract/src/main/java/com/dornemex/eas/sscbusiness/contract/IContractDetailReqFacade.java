/*
 * Workflow actions on a contract detail request bill, each identified by its BOSUuid. The actions
 * are audit pass or fail, reverse audit, discard, reverse discard and callback.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

public interface IContractDetailReqFacade extends IBizCtrl {
	/**
	 * Every action takes only the bill id and returns nothing, so callers must reload the bill to
	 * see any effect.
	 */
	public void setAuditOK(BOSUuid billId) throws BOSException, EASBizException;

	public void setAuditNG(BOSUuid billId) throws BOSException, EASBizException;

	public void reverseAudit(BOSUuid billId) throws BOSException,
			EASBizException;

	public void discard(BOSUuid billId) throws BOSException, EASBizException;

	public void reverseDiscard(BOSUuid billId) throws BOSException,
			EASBizException;

	public void callback(BOSUuid billId) throws BOSException, EASBizException;
}
