// Stand-in for the platform's com.dornemex.eas.basedata.org.AdminOrgUnit: an organisation unit (rows of AdminOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AdminOrgUnit extends com.dornemex.eas.framework.TreeBase implements IAdminOrgUnit
{
    public AdminOrgUnit() { super(); }
    public AdminOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C102"); }
    public AdminOrgUnitInfo getAdminOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (AdminOrgUnitInfo) getValue(pk); }
    public AdminOrgUnitInfo getAdminOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (AdminOrgUnitInfo) getValue(pk, selector); }
    public AdminOrgUnitInfo getAdminOrgUnitInfo(String oql) throws BOSException, EASBizException { return (AdminOrgUnitInfo) getValue(oql); }
    public AdminOrgUnitCollection getAdminOrgUnitCollection() throws BOSException { return getAdminOrgUnitCollection((EntityViewInfo) null); }
    public AdminOrgUnitCollection getAdminOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (AdminOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public AdminOrgUnitCollection getAdminOrgUnitCollection(String oql) throws BOSException
    {
        try { return (AdminOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public AdminOrgUnitInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (AdminOrgUnitInfo) super.getValue(pk); }
}
