// Stand-in for the platform's com.dornemex.eas.basedata.org.SaleOrgUnit: an organisation unit (rows of SaleOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SaleOrgUnit extends com.dornemex.eas.framework.TreeBase implements ISaleOrgUnit
{
    public SaleOrgUnit() { super(); }
    public SaleOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C105"); }
    public SaleOrgUnitInfo getSaleOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (SaleOrgUnitInfo) getValue(pk); }
    public SaleOrgUnitInfo getSaleOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (SaleOrgUnitInfo) getValue(pk, selector); }
    public SaleOrgUnitInfo getSaleOrgUnitInfo(String oql) throws BOSException, EASBizException { return (SaleOrgUnitInfo) getValue(oql); }
    public SaleOrgUnitCollection getSaleOrgUnitCollection() throws BOSException { return getSaleOrgUnitCollection((EntityViewInfo) null); }
    public SaleOrgUnitCollection getSaleOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (SaleOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public SaleOrgUnitCollection getSaleOrgUnitCollection(String oql) throws BOSException
    {
        try { return (SaleOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
