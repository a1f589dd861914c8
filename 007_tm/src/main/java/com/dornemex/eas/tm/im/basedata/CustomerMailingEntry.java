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
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.CustomerMailingEntryController;

public class CustomerMailingEntry extends AbstractBizCtrl implements ICustomerMailingEntry
{
    public CustomerMailingEntry()
    {
        super();
        registerInterface(ICustomerMailingEntry.class, this);
    }
    public CustomerMailingEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICustomerMailingEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("6F311EEB");
    }
    private CustomerMailingEntryController getController() throws BOSException
    {
        return (CustomerMailingEntryController)getBizController();
    }
}
