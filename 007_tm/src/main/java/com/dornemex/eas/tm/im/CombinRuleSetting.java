/*
 * Business control for combine-rule settings, stored as CombinRuleSettingInfo data. Each method
 * passes the current context and its arguments to CombinRuleSettingController and returns the
 * result unchanged. A RemoteException is rethrown as EJBRemoteException. The operations cover rule
 * lookup by bill type, existence checks, single and collection reads, add, update, several kinds
 * of delete, and status changes through setConbinRuleStatus, setActive and setUnActive.
 */
package com.dornemex.eas.tm.im;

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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.im.app.CombinRuleSettingController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public class CombinRuleSetting extends DataBase implements ICombinRuleSetting
{
    public CombinRuleSetting()
    {
        super();
        // Both constructors register this object under ICombinRuleSetting, so either path exposes
        // the same interface.
        registerInterface(ICombinRuleSetting.class, this);
    }
    public CombinRuleSetting(Context ctx)
    {
        super(ctx);
        registerInterface(ICombinRuleSetting.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("D4C58B67");
    }
    private CombinRuleSettingController getController() throws BOSException
    {
        // Casts the framework's business controller; a controller of any other class fails with
        // ClassCastException.
        return (CombinRuleSettingController)getBizController();
    }
    /**
     * 根据前提单据返回合单规则
     */
    public Map getCombinRuleByType(String bosType) throws BOSException, EASBizException
    {
        try {
			// The controller's map is returned as is, including any null it gives back.
			return getController().getCombinRuleByType(getContext(), bosType);
		} catch (RemoteException err) {
			 throw new EJBRemoteException(err);
	        }
    }

    /**
     * 根据前提单据和目标单据返回合单规则
     */
    public Map getCombinRuleByType(String srcBosType, String destBosType) throws BOSException, EASBizException
    {
        try {
			// Differs from the overload above only in sending both the source and the destination
			// bill type to the controller.
			return getController().getCombinRuleByType(getContext(), srcBosType, destBosType);
		} catch (RemoteException err) {
			 throw new EJBRemoteException(err);
	        }
    }

    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
try {
            // The three exists overloads identify the record by primary key, by filter or by OQL
            // text, each handed to the controller unchanged.
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
    try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
    try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public CombinRuleSettingInfo getCombinRuleSettingInfo(IObjectPK pk) throws BOSException, EASBizException
    {
    try {
            return getController().getCombinRuleSettingInfo(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public CombinRuleSettingInfo getCombinRuleSettingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
    try {
            // The selector is passed through with the key, so the controller decides which fields
            // to load.
            return getController().getCombinRuleSettingInfo(getContext(), pk, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public CombinRuleSettingInfo getCombinRuleSettingInfo(String oql) throws BOSException, EASBizException
    {
    try {
            return getController().getCombinRuleSettingInfo(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public IObjectPK addnew(CombinRuleSettingInfo model) throws BOSException, EASBizException
    {
    try {
            // Returns the key the controller gives back; the next overload instead takes a
            // caller-supplied key and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public void addnew(IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException
    {
    try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public void update(IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException
    {
    try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public void updatePartial(CombinRuleSettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
    try {
            // Hands the selector to the controller together with the model, so the controller
            // decides which fields to write.
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public void updateBigObject(IObjectPK pk, CombinRuleSettingInfo model) throws BOSException
    {
    try {
            // Declares only BOSException, unlike update, so an EASBizException cannot reach the
            // caller through this method.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
    try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
    try {
            // The three getPKList overloads differ only in what narrows the keys: nothing, OQL
            // text, or a filter with a sorter.
            return getController().getPKList(getContext());
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
    try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
    try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public CombinRuleSettingCollection getCombinRuleSettingCollection() throws BOSException
    {
    try {
            return getController().getCombinRuleSettingCollection(getContext());
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public CombinRuleSettingCollection getCombinRuleSettingCollection(EntityViewInfo view) throws BOSException
    {
    try {
            // The view is passed through whole, including any filter it carries.
            return getController().getCombinRuleSettingCollection(getContext(), view);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public CombinRuleSettingCollection getCombinRuleSettingCollection(String oql) throws BOSException
    {
    try {
            return getController().getCombinRuleSettingCollection(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
try {
            // The delete overloads taking a filter or OQL return the controller's key array; the
            // one taking an array of keys returns nothing.
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    
    public boolean setConbinRuleStatus(Map prama) throws BOSException
    {
try {
            // The parameter map is passed unchanged and the controller's boolean is returned.
            return getController().setConbinRuleStatus(getContext(), prama);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    
    /**
     * 设置为生效状态
     */
    public ArrayList setActive(ArrayList pks) throws BOSException, EASBizException
    {
try {
            return getController().setActive(getContext(), pks);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    
    public ArrayList setUnActive(ArrayList pks) throws BOSException, EASBizException
    {
try {
            // Has the same signature as setActive: takes an ArrayList of keys and returns the
            // controller's ArrayList.
            return getController().setUnActive(getContext(), pks);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }    }
    
}
