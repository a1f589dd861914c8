// Stand-in for the platform's com.dornemex.eas.base.message.IBMCMessage
package com.dornemex.eas.base.message;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IBMCMessage extends com.dornemex.eas.framework.ICoreBase
{
    BMCMessageInfo getBMCMessageInfo(IObjectPK pk) throws BOSException, EASBizException;
    BMCMessageInfo getBMCMessageInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    BMCMessageInfo getBMCMessageInfo(String oql) throws BOSException, EASBizException;
    BMCMessageCollection getBMCMessageCollection() throws BOSException;
    BMCMessageCollection getBMCMessageCollection(EntityViewInfo view) throws BOSException;
    BMCMessageCollection getBMCMessageCollection(String oql) throws BOSException;
}
