package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.eas.tm.im.app.*;


public interface ISpecificInformationEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public boolean exists(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public boolean exists(String paramString) throws BOSException, EASBizException;
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(String paramString) throws BOSException, EASBizException;
    public IObjectPK addnew(SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException;
    public void addnew(IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException;
    public void update(IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException;
    public void updatePartial(SpecificInformationEntryInfo paramSpecificInformationEntryInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException;
    public void delete(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String paramString) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection) throws BOSException, EASBizException;
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection() throws BOSException;
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(String paramString) throws BOSException;
    public IObjectPK[] delete(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String paramString) throws BOSException, EASBizException;
    public void delete(IObjectPK[] paramArrayOfIObjectPK) throws BOSException, EASBizException;
}
