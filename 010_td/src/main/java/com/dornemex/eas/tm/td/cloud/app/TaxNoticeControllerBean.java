/*
 * Applies state changes to a tax notice: pinning and unpinning through the isTop flag, publishing
 * by moving the status to AUDIT, and withdrawing publication. Each method reloads the notice by
 * primary key. It throws TDException with a message when the current value makes the action
 * pointless, and otherwise saves the changed record through the inherited update.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.cloud.NoticeStatusEnum;
import com.dornemex.eas.tm.td.cloud.TaxNoticeFactory;
import com.dornemex.eas.tm.td.cloud.TaxNoticeInfo;
import com.dornemex.eas.util.app.ContextUtil;

import org.apache.log4j.Logger;

public class TaxNoticeControllerBean extends AbstractTaxNoticeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxNoticeControllerBean");
    
	/**
	 * Rejects a notice that is already pinned instead of rewriting it unchanged.
	 */
	protected void _setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxNoticeInfo noticeInfo = (TaxNoticeInfo) TaxNoticeFactory.getLocalInstance(ctx).getValue(pk);
		if(noticeInfo.isIsTop()){
			throw new TDException(TDException.ERROR_MSG, new Object[]{"公告已置顶"});
		}
		noticeInfo.setIsTop(true);
		super._update(ctx, pk, noticeInfo);
	}
	
	/**
	 * Only a pinned notice can be unpinned; an unpinned one raises an error rather than being
	 * saved again.
	 */
	protected void _cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxNoticeInfo noticeInfo = (TaxNoticeInfo) TaxNoticeFactory.getLocalInstance(ctx).getValue(pk);
		if(noticeInfo.isIsTop()){
			noticeInfo.setIsTop(false);
			super._update(ctx, pk, noticeInfo);
		}else{
			throw new TDException(TDException.ERROR_MSG, new Object[]{"公告未置顶"});
		}
	}
	
	/**
	 * Any status other than AUDIT, not only SAVE, can be published.
	 */
	protected void _publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxNoticeInfo noticeInfo = (TaxNoticeInfo) TaxNoticeFactory.getLocalInstance(ctx).getValue(pk);
		if(NoticeStatusEnum.AUDIT.equals(noticeInfo.getStatus())){
			throw new TDException(TDException.ERROR_MSG, new Object[]{"公告已发布"});
		}
		noticeInfo.setStatus(NoticeStatusEnum.AUDIT);
		super._update(ctx, pk, noticeInfo);
	}
	
	/**
	 * Only an AUDIT notice can be withdrawn, and it returns to SAVE. The current user and the
	 * creator are compared by user id, and the creator is re-read by that id.
	 */
	protected void _cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxNoticeInfo noticeInfo = (TaxNoticeInfo) TaxNoticeFactory.getLocalInstance(ctx).getValue(pk);
		if(!(NoticeStatusEnum.AUDIT.equals(noticeInfo.getStatus()))){
			throw new TDException(TDException.ERROR_MSG, new Object[]{"公告未发布"});
		}
		UserInfo curUser = ContextUtil.getCurrentUserInfo(ctx);

		// The creator's id is read directly, so a notice without a creator cannot get past this
		// line.
		ObjectUuidPK ipk = new ObjectUuidPK(noticeInfo.getCreator().getId());
		UserInfo selectUser = (UserInfo) UserFactory.getLocalInstance(ctx).getValue(ipk);
		
		// only the creator may withdraw a published notice
		if(selectUser.getId().equals(curUser.getId())){
			noticeInfo.setStatus(NoticeStatusEnum.SAVE);
			super._update(ctx, pk, noticeInfo);
		}else{
			throw new TDException(TDException.ERROR_MSG, new Object[]{"创建者不是自己，没有取消发布的权利"});
		}
	}
	
}
