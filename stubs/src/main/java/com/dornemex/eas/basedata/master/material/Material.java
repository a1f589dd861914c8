// Stand-in for the platform's com.dornemex.eas.basedata.master.material.Material: rows of MaterialInfo through its controller bean.
package com.dornemex.eas.basedata.master.material;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class Material extends com.dornemex.eas.framework.DataBase implements IMaterial
{
    public Material() { super(); }
    public Material(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("4409E7F0"); }
    public MaterialInfo getMaterialInfo(IObjectPK pk) throws BOSException, EASBizException { return (MaterialInfo) getValue(pk); }
    public MaterialInfo getMaterialInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (MaterialInfo) getValue(pk, selector); }
    public MaterialInfo getMaterialInfo(String oql) throws BOSException, EASBizException { return (MaterialInfo) getValue(oql); }
    public MaterialCollection getMaterialCollection() throws BOSException { return getMaterialCollection((EntityViewInfo) null); }
    public MaterialCollection getMaterialCollection(EntityViewInfo view) throws BOSException
    {
        try { return (MaterialCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public MaterialCollection getMaterialCollection(String oql) throws BOSException
    {
        try { return (MaterialCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
