// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnit: a cost-center organisation unit (rows of CostCenterOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CostCenterOrgUnit extends com.dornemex.eas.framework.TreeBase implements ICostCenterOrgUnit
{
    public CostCenterOrgUnit() { super(); }
    public CostCenterOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C10C"); }
    public CostCenterOrgUnitInfo getCostCenterOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (CostCenterOrgUnitInfo) getValue(pk); }
    public CostCenterOrgUnitInfo getCostCenterOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (CostCenterOrgUnitInfo) getValue(pk, selector); }
    public CostCenterOrgUnitInfo getCostCenterOrgUnitInfo(String oql) throws BOSException, EASBizException { return (CostCenterOrgUnitInfo) getValue(oql); }
    public CostCenterOrgUnitCollection getCostCenterOrgUnitCollection() throws BOSException { return getCostCenterOrgUnitCollection((EntityViewInfo) null); }
    public CostCenterOrgUnitCollection getCostCenterOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (CostCenterOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public CostCenterOrgUnitCollection getCostCenterOrgUnitCollection(String oql) throws BOSException
    {
        try { return (CostCenterOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
