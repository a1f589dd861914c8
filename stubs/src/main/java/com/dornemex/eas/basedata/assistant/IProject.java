// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IProject
package com.dornemex.eas.basedata.assistant;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IProject extends com.dornemex.eas.framework.IDataBase
{
    ProjectInfo getProjectInfo(IObjectPK pk) throws BOSException, EASBizException;
    ProjectInfo getProjectInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    ProjectInfo getProjectInfo(String oql) throws BOSException, EASBizException;
    ProjectCollection getProjectCollection() throws BOSException;
    ProjectCollection getProjectCollection(EntityViewInfo view) throws BOSException;
    ProjectCollection getProjectCollection(String oql) throws BOSException;
}
