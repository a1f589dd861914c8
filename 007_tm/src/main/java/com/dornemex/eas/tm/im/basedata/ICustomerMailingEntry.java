package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface ICustomerMailingEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public boolean exists(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public boolean exists(String paramString) throws BOSException, EASBizException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(String paramString) throws BOSException, EASBizException;
    public IObjectPK addnew(CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException;
    public void addnew(IObjectPK paramIObjectPK, CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException;
    public void update(IObjectPK paramIObjectPK, CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException;
    public void updatePartial(CustomerMailingEntryInfo paramSpecificInformationEntryInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK paramIObjectPK, CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException;
    public void delete(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String paramString) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection) throws BOSException, EASBizException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection() throws BOSException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(String paramString) throws BOSException;
    public IObjectPK[] delete(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String paramString) throws BOSException, EASBizException;
    public void delete(IObjectPK[] paramArrayOfIObjectPK) throws BOSException, EASBizException;
}
