/*
 * Client-side facade for ProductCompany records. Each method obtains the ProductCompanyController
 * from AbstractBizCtrl, adds this object's context as the first argument and returns the
 * controller's result. Besides the usual existence checks, reads, writes and deletes, two
 * allocation calls pass strings through and return a String. No fields are declared, so calls
 * share only the base class's context and controller lookup and may be made in any order. Each
 * RemoteException is rewrapped as EJBRemoteException, and other declared exceptions propagate as
 * thrown.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CtrlUnitCollection;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.ProductCompanyController;

/**
 * Unlike OrgUnitToTaxMacRelation, the standard operations here declare only BOSException.
 * EASBizException appears just on the two allocation methods at the end.
 */
public class ProductCompany extends AbstractBizCtrl implements IProductCompany
{
    /**
     * Registers under IProductCompany and leaves the context to AbstractBizCtrl's no-argument
     * constructor.
     */
    public ProductCompany()
    {
        super();
        registerInterface(IProductCompany.class, this);
    }
    /**
     * ctx goes to the base class before registration, and getContext() later supplies it to every
     * controller call.
     */
    public ProductCompany(Context ctx)
    {
        super(ctx);
        registerInterface(IProductCompany.class, this);
    }
    /**
     * Returns a freshly built BOSObjectType from a fixed string each time it is called.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("30A993B5");
    }
    /**
     * The cast is checked only at run time. If getBizController yields a controller of another
     * type, the first call into any method fails with ClassCastException.
     */
    private ProductCompanyController getController() throws BOSException
    {
        return (ProductCompanyController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException
    {
        // Every wrapper follows this pattern. RemoteException is checked but not declared, so it
        // is wrapped in EJBRemoteException, while BOSException from the controller passes through
        // unchanged.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException
    {
        // The FilterInfo is handed over untouched; this class neither reads nor copies it.
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException
    {
        // OQL text reaches the controller unparsed; any syntax error is reported from there.
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the record at pk with the controller's default field selection; the selector overload
     * below narrows that.
     */
    public ProductCompanyInfo getValue(IObjectPK pk) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductCompanyInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductCompanyInfo getValue(String oql) throws BOSException
    {
        // OQL form of the single-record read. What comes back when the query matches several rows,
        // or none, is decided by the controller.
        try {
            return getController().getValue(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller assigns the key, and it is returned. The two-argument form takes the key from
     * the caller instead.
     */
    public IObjectPK addnew(ProductCompanyInfo model) throws BOSException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ProductCompanyInfo model) throws BOSException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ProductCompanyInfo model) throws BOSException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There is no key argument, so model and selector alone tell the controller which record to
     * write and which fields.
     */
    public void updatePartial(ProductCompanyInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Distinct entry point from update that takes the same key and model.
     */
    public void updateBigObject(IObjectPK pk, ProductCompanyInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * sic travels with the filter so the controller can order the keys it returns.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection of all records; the EntityViewInfo and OQL overloads below restrict it.
     */
    public ProductCompanyCollection getCollection() throws BOSException
    {
        try {
            return getController().getCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductCompanyCollection getCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductCompanyCollection getCollection(String oql) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys reported for the rows removed by the filter; the key-array delete further
     * down returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the OQL string and component to the controller and returns its String reply
     * unchanged. The meaning of both inputs and of the reply is defined by the controller.
     * EASBizException from the controller reaches the caller unwrapped.
     */
    public String productAllocation(String oql, String component) throws BOSException, EASBizException
    {
        try {
            return getController().productAllocation(getContext(), oql, component);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a company string and a components string rather than an OQL query. The controller does
     * all the work, and its String reply is returned as is; RemoteException is wrapped as
     * everywhere else.
     */
    public String productReverseAllocation(String company, java.lang.String components) throws BOSException, EASBizException
    {
        try {
            return getController().productReverseAllocation(getContext(), company, components);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
