/*
 * Controls the pinned flag and the publish status of tax policy notices. Each action loads the
 * notice by key through the local factory and checks its current state. An invalid change throws a
 * TDException carrying a message; a valid one writes the whole record back through the inherited
 * _update. Withdrawing publication also loads the creator's user record so it can be compared with
 * the current user.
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
import com.dornemex.eas.tm.td.cloud.TaxPolicyFactory;
import com.dornemex.eas.tm.td.cloud.TaxPolicyInfo;
import com.dornemex.eas.util.app.ContextUtil;

import org.apache.log4j.Logger;

public class TaxPolicyControllerBean extends AbstractTaxPolicyControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxPolicyControllerBean");
    
    /**
     * A notice that is already pinned is rejected, so a second call fails instead of quietly doing
     * nothing.
     */
    protected void _setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	TaxPolicyInfo noticeInfo = (TaxPolicyInfo)TaxPolicyFactory.getLocalInstance(ctx).getValue(pk);
    	if(noticeInfo.isIsTop())
    		throw new TDException(TDException.ERROR_MSG, new Object[]{"已置顶"});
    	noticeInfo.setIsTop(true);
    	super._update(ctx, pk, noticeInfo);
    }
    
    /**
     * This is the mirror of _setTop: only a pinned notice can be unpinned, and an unpinned one
     * raises an error.
     */
    protected void _cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	TaxPolicyInfo noticeInfo = (TaxPolicyInfo)TaxPolicyFactory.getLocalInstance(ctx).getValue(pk);
    	if(noticeInfo.isIsTop())
    	{
    		noticeInfo.setIsTop(false);
    		super._update(ctx, pk, noticeInfo);
    	}else
    		throw new TDException(TDException.ERROR_MSG, new Object[]{"未置顶"});
    	
    }
    
    /**
     * AUDIT means published here, so any other status, SAVE included, moves to AUDIT.
     */
    protected void _publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	TaxPolicyInfo noticeInfo = (TaxPolicyInfo)TaxPolicyFactory.getLocalInstance(ctx).getValue(pk);
    	if(NoticeStatusEnum.AUDIT.equals(noticeInfo.getStatus()))
    		throw new TDException(TDException.ERROR_MSG, new Object[]{"公告已发布"});
    	noticeInfo.setStatus(NoticeStatusEnum.AUDIT);
    	super._update(ctx, pk, noticeInfo);
    }
    
    protected void _cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	TaxPolicyInfo noticeInfo = (TaxPolicyInfo)TaxPolicyFactory.getLocalInstance(ctx).getValue(pk);
    	UserInfo curUser = ContextUtil.getCurrentUserInfo(ctx);
    	IObjectPK iPk = new ObjectUuidPK(noticeInfo.getCreator().getId());
    	// The creator is loaded before the status check, so this lookup runs even when the notice
    	// turns out to be unpublished.
    	UserInfo selectUser = (UserInfo)UserFactory.getLocalInstance(ctx).getValue(iPk);
    	if(!NoticeStatusEnum.AUDIT.equals(noticeInfo.getStatus()))
    		throw new TDException(TDException.ERROR_MSG, new Object[]{"公告未发布"});
    	// only the creator may withdraw a published notice
    	if(selectUser.getId().equals(curUser.getId())) {
    		// Going back to SAVE makes the notice valid input for _publish again.
    		noticeInfo.setStatus(NoticeStatusEnum.SAVE);
        	super._update(ctx, pk, noticeInfo);
    	}else
    		throw new TDException(TDException.ERROR_MSG, new Object[]{"只有创建人可以取消发布"});
    	
    }
    

}
