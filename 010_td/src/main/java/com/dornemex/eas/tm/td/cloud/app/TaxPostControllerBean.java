/*
 * Server logic for tax posts and their replies. Submitting stamps the poster and the post date,
 * then passes the post to the inherited _submit. Adding a reply loads the post, builds a reply
 * entry from the map, attaches it to the post's entry collection and saves the whole post through
 * _update.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.TaxPostEntryInfo;
import com.dornemex.eas.tm.td.cloud.TaxPostFactory;
import com.dornemex.eas.tm.td.cloud.TaxPostInfo;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxPostControllerBean extends AbstractTaxPostControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxPostControllerBean");
    
    /**
     * The poster is filled with the current user only when none is set, but the post date is
     * always overwritten with server time, so every submit moves it forward.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	TaxPostInfo tax = (TaxPostInfo)model;
    	if(tax.getPostPerson()==null) {
    		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
    		tax.setPostPerson(userInfo);
    	}
    	tax.setPostDate(new Date());
    	return super._submit(ctx, tax);
    }
    
    
    protected void _addEntry(Context ctx, IObjectPK pk,Map map) throws BOSException, EASBizException {
    	TaxPostInfo taxPostInfo = (TaxPostInfo)TaxPostFactory.getLocalInstance(ctx).getValue(pk);
    	// The reply author comes from the caller's map, not from the context's current user.
    	IObjectPK opk = new ObjectUuidPK((String)map.get("replyPersonId"));
    	UserInfo userInfo = (UserInfo)UserFactory.getLocalInstance(ctx).getValue(opk);
    	TaxPostEntryInfo entryInfo = new TaxPostEntryInfo();
    	entryInfo.setReplyContent((String)map.get("replyContent"));
    	entryInfo.setReplyDate(new Date());
    	entryInfo.setReplyPerson(userInfo);
    	// The parent link and the addition to getEntrys are both needed so the new entry points
    	// back to the post and is saved with it by _update.
    	entryInfo.setParent(taxPostInfo);
    	taxPostInfo.getEntrys().add(entryInfo);
    	super._update(ctx, pk, taxPostInfo);
    }
    

}
