// Stand-in for the platform's com.dornemex.eas.basedata.org.PurchaseOrgUnit: an organisation unit (rows of PurchaseOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PurchaseOrgUnit extends com.dornemex.eas.framework.TreeBase implements IPurchaseOrgUnit
{
    public PurchaseOrgUnit() { super(); }
    public PurchaseOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C106"); }
    public PurchaseOrgUnitInfo getPurchaseOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (PurchaseOrgUnitInfo) getValue(pk); }
    public PurchaseOrgUnitInfo getPurchaseOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (PurchaseOrgUnitInfo) getValue(pk, selector); }
    public PurchaseOrgUnitInfo getPurchaseOrgUnitInfo(String oql) throws BOSException, EASBizException { return (PurchaseOrgUnitInfo) getValue(oql); }
    public PurchaseOrgUnitCollection getPurchaseOrgUnitCollection() throws BOSException { return getPurchaseOrgUnitCollection((EntityViewInfo) null); }
    public PurchaseOrgUnitCollection getPurchaseOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (PurchaseOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public PurchaseOrgUnitCollection getPurchaseOrgUnitCollection(String oql) throws BOSException
    {
        try { return (PurchaseOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
