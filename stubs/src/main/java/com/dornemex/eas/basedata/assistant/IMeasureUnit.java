// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IMeasureUnit.
package com.dornemex.eas.basedata.assistant;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IMeasureUnit extends com.dornemex.eas.framework.IDataBase
{
    MeasureUnitInfo getMeasureUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    MeasureUnitInfo getMeasureUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    MeasureUnitInfo getMeasureUnitInfo(String oql) throws BOSException, EASBizException;
    MeasureUnitCollection getMeasureUnitCollection() throws BOSException;
    MeasureUnitCollection getMeasureUnitCollection(EntityViewInfo view) throws BOSException;
    MeasureUnitCollection getMeasureUnitCollection(String oql) throws BOSException;
}
