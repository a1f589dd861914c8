// Stand-in for the platform's com.dornemex.eas.basedata.master.material.IMultiMeasureUnit.
package com.dornemex.eas.basedata.master.material;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IMultiMeasureUnit extends com.dornemex.eas.framework.ICoreBase
{
    MultiMeasureUnitInfo getMultiMeasureUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    MultiMeasureUnitInfo getMultiMeasureUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    MultiMeasureUnitInfo getMultiMeasureUnitInfo(String oql) throws BOSException, EASBizException;
    MultiMeasureUnitCollection getMultiMeasureUnitCollection() throws BOSException;
    MultiMeasureUnitCollection getMultiMeasureUnitCollection(EntityViewInfo view) throws BOSException;
    MultiMeasureUnitCollection getMultiMeasureUnitCollection(String oql) throws BOSException;
    /** The material's measure-unit row for the unit (by ids), or null when the material has no such unit. */
    default MultiMeasureUnitInfo getMultiUnit(String materialId, String unitId) throws BOSException, EASBizException
    {
        MultiMeasureUnitCollection all = getMultiMeasureUnitCollection();
        for (int i = 0; i < all.size(); i++) {
            MultiMeasureUnitInfo u = all.get(i);
            if (u.getMaterial() != null && u.getMaterial().getId() != null && u.getMaterial().getId().toString().equals(materialId)
                    && u.getMeasureUnit() != null && u.getMeasureUnit().getId() != null && u.getMeasureUnit().getId().toString().equals(unitId))
                return u;
        }
        return null;
    }
}
