// Stand-in for the platform's com.dornemex.eas.base.message.BMCMessage: a message of the message centre (rows of BMCMessageInfo through its controller bean)
package com.dornemex.eas.base.message;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BMCMessage extends com.dornemex.eas.framework.CoreBase implements IBMCMessage
{
    public BMCMessage() { super(); }
    public BMCMessage(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C201"); }
    public BMCMessageInfo getBMCMessageInfo(IObjectPK pk) throws BOSException, EASBizException { return (BMCMessageInfo) getValue(pk); }
    public BMCMessageInfo getBMCMessageInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (BMCMessageInfo) getValue(pk, selector); }
    public BMCMessageInfo getBMCMessageInfo(String oql) throws BOSException, EASBizException { return (BMCMessageInfo) getValue(oql); }
    public BMCMessageCollection getBMCMessageCollection() throws BOSException { return getBMCMessageCollection((EntityViewInfo) null); }
    public BMCMessageCollection getBMCMessageCollection(EntityViewInfo view) throws BOSException
    {
        try { return (BMCMessageCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public BMCMessageCollection getBMCMessageCollection(String oql) throws BOSException
    {
        try { return (BMCMessageCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
