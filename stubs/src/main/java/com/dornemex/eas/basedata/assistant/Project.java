// Stand-in for the platform's com.dornemex.eas.basedata.assistant.Project: a project (rows of ProjectInfo through its controller bean)
package com.dornemex.eas.basedata.assistant;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class Project extends com.dornemex.eas.framework.DataBase implements IProject
{
    public Project() { super(); }
    public Project(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C302"); }
    public ProjectInfo getProjectInfo(IObjectPK pk) throws BOSException, EASBizException { return (ProjectInfo) getValue(pk); }
    public ProjectInfo getProjectInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (ProjectInfo) getValue(pk, selector); }
    public ProjectInfo getProjectInfo(String oql) throws BOSException, EASBizException { return (ProjectInfo) getValue(oql); }
    public ProjectCollection getProjectCollection() throws BOSException { return getProjectCollection((EntityViewInfo) null); }
    public ProjectCollection getProjectCollection(EntityViewInfo view) throws BOSException
    {
        try { return (ProjectCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public ProjectCollection getProjectCollection(String oql) throws BOSException
    {
        try { return (ProjectCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
