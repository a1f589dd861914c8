// Stand-in for the platform's com.dornemex.eas.basedata.org.CompanyOrgUnit: an organisation unit (rows of CompanyOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CompanyOrgUnit extends com.dornemex.eas.framework.TreeBase implements ICompanyOrgUnit
{
    public CompanyOrgUnit() { super(); }
    public CompanyOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C101"); }
    public CompanyOrgUnitInfo getCompanyOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (CompanyOrgUnitInfo) getValue(pk); }
    public CompanyOrgUnitInfo getCompanyOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (CompanyOrgUnitInfo) getValue(pk, selector); }
    public CompanyOrgUnitInfo getCompanyOrgUnitInfo(String oql) throws BOSException, EASBizException { return (CompanyOrgUnitInfo) getValue(oql); }
    public CompanyOrgUnitCollection getCompanyOrgUnitCollection() throws BOSException { return getCompanyOrgUnitCollection((EntityViewInfo) null); }
    public CompanyOrgUnitCollection getCompanyOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (CompanyOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public CompanyOrgUnitCollection getCompanyOrgUnitCollection(String oql) throws BOSException
    {
        try { return (CompanyOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public OrgUnitCollection getOrgUnitCollection(String oql) throws BOSException
    {
        OrgUnitCollection c = new OrgUnitCollection();
        CompanyOrgUnitCollection companies = getCompanyOrgUnitCollection(oql);
        for (int i = 0; i < companies.size(); i++) c.add(companies.get(i));
        return c;
    }
}
