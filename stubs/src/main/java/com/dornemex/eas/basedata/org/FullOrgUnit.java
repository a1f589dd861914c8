// Stand-in for the platform's com.dornemex.eas.basedata.org.FullOrgUnit: an organisation unit (rows of FullOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FullOrgUnit extends com.dornemex.eas.framework.TreeBase implements IFullOrgUnit
{
    public FullOrgUnit() { super(); }
    public FullOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C103"); }
    public FullOrgUnitInfo getFullOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (FullOrgUnitInfo) getValue(pk); }
    public FullOrgUnitInfo getFullOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (FullOrgUnitInfo) getValue(pk, selector); }
    public FullOrgUnitInfo getFullOrgUnitInfo(String oql) throws BOSException, EASBizException { return (FullOrgUnitInfo) getValue(oql); }
    public FullOrgUnitCollection getFullOrgUnitCollection() throws BOSException { return getFullOrgUnitCollection((EntityViewInfo) null); }
    public FullOrgUnitCollection getFullOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (FullOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public FullOrgUnitCollection getFullOrgUnitCollection(String oql) throws BOSException
    {
        try { return (FullOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
