/*
 * Client-side business object for customer mailing records that implements ICustomerMailing by
 * forwarding every call to the CustomerMailingController obtained from getBizController. Each
 * method passes the object's current Context first, then its own arguments unchanged, and returns
 * the controller's result as is. A RemoteException from the controller is rethrown as an
 * EJBRemoteException, while other declared exceptions propagate untouched. Both constructors
 * register this instance under ICustomerMailing, and getType builds its type from the same string
 * CustomerMailingFactory uses.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.im.basedata.app.CustomerMailingController;

import java.rmi.RemoteException;
import java.util.Map;

public class CustomerMailing extends CoreBillBase implements ICustomerMailing {
    public CustomerMailing() {
        super();
        // Registers this object as the ICustomerMailing implementation. The Context constructor
        // does the same, so both ways of building it expose the interface.
        registerInterface(ICustomerMailing.class, this);
    }

    public CustomerMailing(Context ctx) {
        super(ctx);
        registerInterface(ICustomerMailing.class, this);
    }

    /**
     * Builds a new BOSObjectType on every call, from the same string CustomerMailingFactory passes
     * when creating ICustomerMailing objects.
     */
    public BOSObjectType getType() {
        return new BOSObjectType("2BC97DC7");
    }

    /**
     * Casts the base-class controller on each call rather than caching it. A controller of another
     * type would fail here with a ClassCastException on the first business call.
     */
    private CustomerMailingController getController() throws BOSException {
        return (CustomerMailingController) getBizController();
    }

    /**
     * 根据标识判断是否存在该客户投邮信息ID
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException {
        // The three exists overloads differ only in how the record is named: by primary key, by
        // FilterInfo or by OQL text, each forwarded with the current context.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据查询条件判断是否存在客户投邮信息ID
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据SQL语句判断是否存在对象表数据
     */
    public boolean exists(String oql) throws BOSException, EASBizException {
        try {
            // The OQL text is not checked or altered here; an empty or malformed string reaches
            // the controller as given.
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据标识获取对象表数据
     */
    public CustomerMailingInfo getCustomerMailingInfo(IObjectPK pk) throws BOSException, EASBizException {
        try {
            return getController().getCustomerMailingInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据标识获取对象表数据
     */
    public CustomerMailingInfo getCustomerMailingInfo(IObjectPK pk, SelectorItemCollection selector)
            throws BOSException, EASBizException {
        try {
            // Same key lookup as the overload above, plus a SelectorItemCollection handed to the
            // controller together with the key.
            return getController().getCustomerMailingInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据searchSql语句获取对象表数据
     */
    public CustomerMailingInfo getCustomerMailingInfo(String oql) throws BOSException, EASBizException {
        try {
            return getController().getCustomerMailingInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 向客户投邮信息表写入数据
     */
    public IObjectPK addnew(CustomerMailingInfo model) throws BOSException, EASBizException {
        try {
            // Returns the primary key the controller reports for the new record. The next overload
            // takes the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 向客户投邮信息表写入数据
     */
    public void addnew(IObjectPK pk, CustomerMailingInfo model) throws BOSException, EASBizException {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 更新客户投邮信息表数据
     */
    public void update(IObjectPK pk, CustomerMailingInfo model) throws BOSException, EASBizException {
        try {
            // Takes the key apart from the model, while updatePartial below passes no key, only
            // the model and a selector.
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 更新客户投邮信息表数据
     */
    public void updatePartial(CustomerMailingInfo model, SelectorItemCollection selector) throws BOSException,
            EASBizException {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 更新客户投邮信息大对象字段
     */
    public void updateBigObject(IObjectPK pk, CustomerMailingInfo model) throws BOSException {
        try {
            // Unlike the other writes, this does not declare EASBizException, so callers handle
            // only BOSException.
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据标识删除客户投邮信息表
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取客户投邮信息ID集合
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException {
        try {
            // The three getPKList overloads return key arrays with no condition, for OQL text, or
            // for a filter with a sorter, and all of them declare EASBizException.
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据searchSql在客户投邮信息表中获取对象ID集合
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据过滤条件和排序在客户投邮信息表中获取对象ID集合
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取客户投邮信息集合
     */
    public CustomerMailingCollection getCustomerMailingCollection() throws BOSException {
        try {
            // The collection getters declare only BOSException, whereas the key-list getters above
            // also declare EASBizException.
            return getController().getCustomerMailingCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据视图信息获取客户投邮信息集合
     */
    public CustomerMailingCollection getCustomerMailingCollection(EntityViewInfo view) throws BOSException {
        try {
            return getController().getCustomerMailingCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据SQL语句获取对象表数据
     */
    public CustomerMailingCollection getCustomerMailingCollection(String oql) throws BOSException {
        try {
            return getController().getCustomerMailingCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据过滤查询删除客户投邮信息表
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException {
        // Deleting by filter or by OQL returns the primary keys the controller reports, while
        // deleting by one key or by a key array returns nothing.
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据SQL语句删除对象表数据
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据标识删除客户投邮信息表
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据标识更新客户投邮信息表启用状态
     */
    public void active(IObjectPK pk) throws BOSException, EASBizException {
        try {
            // active and unActive each act on one key; neither has a filter or key-array overload.
            getController().active(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据标识更新客户投邮信息表反启用状态
     */
    public void unActive(IObjectPK pk) throws BOSException, EASBizException {
        try {
            getController().unActive(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 描述：得到默认的客户投邮信息
     */
    public Map getDefaultCustomerMailInfo(Map param) throws BOSException, EASBizException {
        try {
            // Raw Map types carry no key or value typing, so the entries in param and in the
            // returned map form a contract with the controller that the compiler does not check.
            return getController().getDefaultCustomerMailInfo(getContext(), param);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 描述：得到默认的发件人信息
     */
    public CustomerMailingEntryInfo getSenderMailData(String companyID, String contacts, Map cache, Map params)
            throws BOSException, EASBizException {
        try {
            // Forwards the company ID, contacts, cache and params in that order and returns the
            // single entry from the controller. No argument is checked for null here.
            return getController().getSenderMailData(getContext(), companyID, contacts, cache, params);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
