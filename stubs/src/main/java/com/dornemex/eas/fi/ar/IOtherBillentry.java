// Stand-in for the platform's com.dornemex.eas.fi.ar.IOtherBillentry.
package com.dornemex.eas.fi.ar;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IOtherBillentry extends com.dornemex.eas.framework.ICoreBillEntryBase
{
    OtherBillentryInfo getOtherBillentryInfo(IObjectPK pk) throws BOSException, EASBizException;
    OtherBillentryInfo getOtherBillentryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    OtherBillentryInfo getOtherBillentryInfo(String oql) throws BOSException, EASBizException;
    OtherBillentryCollection getOtherBillentryCollection() throws BOSException;
    OtherBillentryCollection getOtherBillentryCollection(EntityViewInfo view) throws BOSException;
    OtherBillentryCollection getOtherBillentryCollection(String oql) throws BOSException;
}
