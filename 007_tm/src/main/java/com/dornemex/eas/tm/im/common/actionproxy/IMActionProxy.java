/*
 * Wraps an IItemAction so that running it also runs bound IBindService objects around the call.
 * The constructor gathers services from the given map, from the action's own services and from the
 * context's GlobalService entry. actionPerformed runs the wrapped action on a background worker or
 * directly. For non-batch actions, actionPerformedInvoke calls the UI's prepareAction handler, the
 * services' before hooks plus an organization permission check for selected list rows, the action
 * itself, then the after and final hooks. The services map and the copied context are shared by
 * all hooks, and the remaining interface methods forward to the wrapped action.
 */
package com.dornemex.eas.tm.im.common.actionproxy;

import com.dornemex.bos.appframework.client.servicebinding.IActionService;
import com.dornemex.bos.appframework.client.servicebinding.IBindService;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.appframework.syncUI.SwingWorker;
import com.dornemex.bos.appframework.syncUI.ThreadPool;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.cache.UIActionMonitor;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ForceExitException;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.eas.base.permission.client.util.PermissionHelper;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.util.StringUtils;
import com.dornemex.util.Uuid;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * 代理ItemAction，加入搭车服务
 */
public class IMActionProxy implements IItemAction {
	/**
	 * Service key to IBindService; the hooks run in this map's iteration order, which keeps
	 * insertion order when the constructor received a map, and a later put under an existing key
	 * replaces that service.
	 */
	private Map services;

	/**
	 * Private copy of the caller's context, handed to each service hook; holds ACTION (the wrapped
	 * action) and is read for GlobalService and UICONTEXT.
	 */
	private Map serviceContext;

	private IItemAction target;
	
	private static Logger logger = Logger.getLogger(IMActionProxy.class);

	/**
	 * 此方法为绑定的调用的方法，客户不要自己直接调用
	 * 
	 * @param serviceContext
	 * @param services
	 * @param target
	 */
	public IMActionProxy(Map serviceContext, Map services, IItemAction target) {
		if (services != null) {
			this.services = new LinkedHashMap(services);
		}
		if (serviceContext != null) {
			this.serviceContext = new HashMap(serviceContext);
			this.serviceContext.put("ACTION", target);
		}
		this.target = target;
		// Must run after the context copy above, since initServices reads GlobalService from it.
		initServices(this.target);
	}
	
    @Override
    public void actionPerformed(final ActionEvent e){
        final ActionParams params = new ActionParams(target, e);
        if (params.action != null && params.action.isDaemonRun()){
            MonitorInfo info = new MonitorInfo(params.uiObject.getUITitle() + "-->" + params.action.getValue("ShortDescription")
                    , null, params.uiObject, params.action.isDaemonDialog());
            SwingWorker worker = new SwingWorker(){
               public Object construct(){
            	   try{
                       if(target.isBatchAction()){
                    	   target.actionPerformed(params.event);
                       }else {
                           actionPerformedInvoke(params);
                       }
           		    } catch(Throwable e){
                         SwingUtilities.invokeLater(new Runnable(){
             			   public void run() {
            				  params.uiObject.handUIException(e);
             			   }
            		    });
            	   }
            	  
            	   return null;
               }
               public void finished() {
                   ThreadPool.destroyMonitor(info);
               }
            };
            info.setWorker(worker);
            ThreadPool.addActionThread(info);
            ThreadPool.setBackgroundRunButtonEnabled(true);
        }else{
        	try{
            	if(target.isBatchAction()){
            		target.actionPerformed(params.event);
                }else {
            	    actionPerformedInvoke(params);
            	}
              }catch(Throwable ex){
          	      params.uiObject.handUIException(ex);
		       }
        }
    }
	
    /**
     * Returns quietly when the target is not an ItemAction or its beforeActionPerformed vetoes.
     * The whole run is timed through UIActionMonitor, whose outer finally also closes the early
     * returns after prepareAction fails. Exceptions other than ForceExitException propagate to
     * actionPerformed for reporting; ForceExitException ends the run silently but the finally
     * steps still run.
     */
    private  void actionPerformedInvoke(ActionParams params) throws Throwable{
		boolean isExcute = true;
        long startTime = System.currentTimeMillis();
        if(params.action == null){
            return;
        }
        isExcute = params.action.beforeActionPerformed((CoreUIObject)params.uiObject, params.actionName, params.event);
        if(!isExcute){
            return;
        }
        UIActionMonitor.startAction(params.uiName, params.actionName);
        try{
            // An action marked Mutex gets a new Uuid under NetUuid for this run; it is cleared
            // again on prepareAction failure and in the finally block.
            if (params.action.getExtendProperty("Mutex") != null) {
    		      Uuid uuid = Uuid.create();
    		      params.action.putValue("NetUuid", uuid);
    		}          
    		params.action.setActionEvent(params.event);
    		// CoreUI is loaded by name and prepareAction is found by reflection; only for UIs of
    		// that type is the returned IUIActionPostman's handler called, before any service.
    		Class coreUICalss = Class.forName("com.dornemex.eas.framework.client.CoreUI");
    		if (coreUICalss.isAssignableFrom(params.uiObject.getClass())) {
    		try {
    			Method method = params.uiObject.getClass().getMethod("prepareAction", new Class[] {IItemAction.class });
    			IUIActionPostman handler = (IUIActionPostman)method.invoke(params.uiObject, target);
    			handler.callHandler();
    		    }catch(Exception ite){
    			   params.action.putValue("NetUuid", null);
    			   // A reflective call wraps the UI's own exception, so its cause is reported when
    			   // present; returning here skips the services and the action, leaving only the
    			   // outer finally.
    			   if(ite.getCause() == null){
    			      params.uiObject.handUIException(ite);
                      return;
    			   }
    			   params.uiObject.handUIException(ite.getCause());
                   return;
    	    	  }        
    	    }   
            // ACTION is put back on each run because the finally below removes it, so a second
            // click still finds it.
            if(serviceContext != null)
            	serviceContext.put("ACTION", target);
            try {
				if(services!= null)
					beforeAction();
				logger.info("ItemActionJDKHandler[BEFORE PointCut]" + " actionName: " + params.actionName);
    			target.actionPerformed(params.event);
                if (params.action != null && params.event != null) {
    			  params.action.afterActionPerformed((CoreUIObject) params.uiObject, params.actionName, params.event);
    			}
                if(services != null){
    				// After hooks are skipped when an ItemAction reports its invocation failed;
    				// other action types always get them once the action returns.
    				if(target instanceof ItemAction){
                	   if(target != null && !((ItemAction)target).isInvokeFailed()){
                           afterAction();
                       }
    				}else{
    					afterAction();
    				}
    			}
				logger.info("ItemActionJDKHandler[AFTER PointCut]" + " actionName: " + params.actionName);
			} catch (ForceExitException e2) {
			} finally {
				// Runs whether the action succeeded, failed or forced exit: the action's
				// finallyActionPerformed, then NetUuid cleared, then the services' final hooks,
				// then ACTION dropped from the context.
				if (params.action != null && params.event != null) {
					params.action.finallyActionPerformed((CoreUIObject) params.uiObject, params.actionName, params.event);
		    	}
		    	params.action.putValue("NetUuid", null);
				if (services != null)
					finalAction();
				serviceContext.remove("ACTION");
				logger.info("ItemActionJDKHandler[FINAL PointCut]" + " actionName: "+ params.actionName);
		    }
        } finally{
            UIActionMonitor.endAction(params.uiName, params.actionName,  System.currentTimeMillis()- startTime);
        }
    }
    
	/**
	 * Unlike the before and after loops, this one does not skip PermissionService entries.
	 */
	private void finalAction() throws Throwable{
		Iterator itr = services.keySet().iterator();
		IBindService service = null;
		while(itr.hasNext()){
			String key = (String) itr.next();
			service = (IBindService) services.get(key);
			if(service != null && serviceContext != null){
				service.finalActionPerformed(serviceContext);
			}
		}
	}

	/**
	 * Merges in three steps, later ones winning on equal keys: the constructor's services, then
	 * the target's getServices() when it is an IActionService, then the context's GlobalService
	 * map; a key present in both the action's services and GlobalService ends up with the global
	 * service.
	 */
	private void initServices(Object target){
		if(services == null){
			services = new HashMap();
		}
		if(target instanceof IActionService){
			IActionService itemAction = (IActionService) target;
			if(itemAction.getServices() != null){
				services.putAll(itemAction.getServices());
			}
		}

		Map globalServices = (Map) serviceContext.get("GlobalService");
		if(services != null && globalServices != null){
			services.putAll(globalServices);
		}
	}
	
	/**
	 * Calls beforeActionPerformed on each non-PermissionService service in map order, then checks
	 * function permission for each business organization of the selected list rows; anything
	 * thrown here propagates and stops the run before the wrapped action executes.
	 */
	private void beforeAction() throws Throwable {
		Iterator itr = services.keySet().iterator();
		IBindService service = null;
		while (itr.hasNext()) {
			String key = (String) itr.next();
			service = (IBindService) services.get(key);
			if(service instanceof PermissionService){
			}else{
				if (service != null && serviceContext != null) {
					service.beforeActionPerformed(serviceContext);
				}
			}
		}
		if (serviceContext != null&&serviceContext.get("ACTION") instanceof IItemAction) {
			IItemAction act = (IItemAction) serviceContext.get("ACTION");
			if (act != null) {
				ListUI ui = act.getUIObject() instanceof ListUI ? (ListUI) act.getUIObject() : null;
				IPermSupport4ListUI uiSupport = null;
				if (!(ui instanceof IPermSupport4ListUI)) {
					// Without a list UI implementing IPermSupport4ListUI or without selected rows, only the bound
					// services run and no organization check is made.
					return;
				} else {
					uiSupport = (IPermSupport4ListUI) ui;
				}
				// Selected IDs go into a set so duplicates count once; with none selected no check
				// is made.
				Set ids = new HashSet(ui.getAllSelecteIDListValues());
				if (ids.size() == 0) {
					return;
				}

				// 取出所有选中行的组织单元
				EntityViewInfo ev = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				// Loads only the selected records, through the ICoreBase the UI supplies, to read
				// each one's organization.
				filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
				ev.setFilter(filter);
				ICoreBase iCoreBase = uiSupport.getPermInterface();
				CoreBaseCollection coll = iCoreBase.getCollection(ev);

				// 权限验证
				Map uiContext = (Map) serviceContext.get("UICONTEXT");
				// User and metadata keys come from the UICONTEXT map; with the action's PK they
				// give the permission item name to check.
				IObjectPK userPK = (IObjectPK) uiContext.get("USER.PK");
				IMetaDataPK metaPK = (IMetaDataPK) uiContext.get("METADATA.PK");
				IMetaDataPK actionPK = getActionPK((ItemAction) act);

				String permItemName = IMFacadeFactory.getRemoteInstance().getPermissionItem(metaPK, actionPK);
				
				// Organization IDs are gathered into a set so each is checked once: five selected
				// rows spread over two organizations give two checks.
				Set orgPKSet = new HashSet();
				CoreBaseInfo coreInfo = null;
				String bizOrgId = null;
				for (int i = 0; i < coll.size(); i++) {
				    coreInfo = coll.get(i);
				    // The UI names the property holding the business organization for its main
				    // type; that object's id is the organization key.
				    IObjectValue value = (IObjectValue) coreInfo.get(uiSupport.getBizOrgProperty(ui.getMainType()));
				    
				    bizOrgId = value.get("id").toString();
				    orgPKSet.add(bizOrgId);
				}
	            Iterator iter = orgPKSet.iterator();
	            IObjectPK orgPK = null;
	            while (iter.hasNext()) {
	            	bizOrgId = (String)iter.next();
	                orgPK = new ObjectUuidPK(bizOrgId);
	                PermissionHelper.checkFunctionPermission(userPK, orgPK, permItemName);
	            }
			}
		}
	}
	
    /**
     * Uses the action's declared name, falling back to its class name cut after the first '$', so
     * com.a.ListUI$ActionAudit yields ActionAudit and A$B$C yields B$C.
     */
    private IMetaDataPK getActionPK(ItemAction action) {
        assert action != null; 
        String actionName = action.getActionName();
        if(StringUtils.isEmpty(actionName)){                
            actionName = action.getClass().getName();
            if(actionName.indexOf("$") >= 0){
                actionName = actionName.substring(actionName.indexOf("$")+1);
            }
        }
        return new MetaDataPK(actionName);
    }
    
    /**
     * Same loop as beforeAction with afterActionPerformed, skipping PermissionService, but without
     * the permission check.
     */
    private void afterAction() throws Throwable {
		Iterator itr = services.keySet().iterator();
		IBindService service = null;
		while (itr.hasNext()) {
			String key = (String) itr.next();
			service = (IBindService) services.get(key);
			if(service instanceof PermissionService){
			}else{
				if (service != null && serviceContext != null) {
					service.afterActionPerformed(serviceContext);
				}
			}
		}
	}

	/**
	 * Snapshot of one click built from the proxy's target: when it is an ItemAction, the action,
	 * its name from the class name after the first '$' (not getActionName), its UI and the UI's
	 * class name; otherwise names stay empty and action null, which makes actionPerformedInvoke
	 * return at once.
	 */
	class ActionParams{
        public String uiName = "";
        public String actionName = "";
        public  ItemAction action = null;  
        public  ActionEvent event = null; 
        public  IUIObject uiObject = null; 
        public ActionParams(Object delegate,ActionEvent e){
        	if(target instanceof ItemAction){
	    		if(target != null){
	               action = (ItemAction) target;
                   actionName = action.getClass().getName();
	               if(actionName.indexOf("$") >= 0){
	                  actionName = actionName.substring(actionName.indexOf("$")+1);
	               }
	               uiObject = action.getUIObject();
	               uiName = uiObject.getClass().getName();
               }
	    	}    		
            event = e;
        }
    }
 
	
	/**
	 * From here on the methods forward to the wrapped action, so state such as enablement or
	 * values lands on the target, not on the proxy.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		target.addPropertyChangeListener(listener);
	}

	/**
	 * Adds to the target only; the proxy's services map was filled at construction and is a
	 * separate map, so the hooks do not see this service.
	 */
	public void addService(IBindService service) {
		target.addService(service);
	}

	public void clearServices() {
		target.clearServices();
	}

	public String getExtendProperty(String key) {
		return target.getExtendProperty(key);
	}

	public ItemAction getItemAction() {
		return target.getItemAction();
	}

	public int getItemKind() {
		return target.getItemKind();
	}

	public String getItemLogicKey() {
		return target.getItemLogicKey();
	}

	/**
	 * Returns the target's own map, not the merged services map the hooks iterate.
	 */
	public Map getServices() {
		return target.getServices();
	}

	public IUIObject getUIObject() {
		return target.getUIObject();
	}

	public Object getValue(String key) {
		return target.getValue(key);
	}

	public void innerActionPerformed(String contextName, CoreUIObject uiObj,
			String actionClassName, String actionMethodName, ActionEvent event) {
		target.innerActionPerformed(contextName, uiObj, actionClassName,
				actionMethodName, event);
	}

	public boolean isBindWorkFlow() {
		return target.isBindWorkFlow();
	}

	public boolean isDaemonDialog() {
		return target.isDaemonDialog();
	}

	public boolean isDaemonRun() {
		return target.isDaemonRun();
	}

	public boolean isEnabled() {
		return target.isEnabled();
	}

	public boolean isVisible() {
		return target.isVisible();
	}

	public void putValue(String key, Object value) {
		target.putValue(key, value);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		target.removePropertyChangeListener(listener);
	}

	public void removeServices(IBindService service) {
		target.removeServices(service);
	}

	public void setBindWorkFlow(boolean bindWorkFlow) {
		target.setBindWorkFlow(bindWorkFlow);
	}

	public void setDaemonDialog(boolean isDaemonDialog) {
		target.setDaemonDialog(isDaemonDialog);
	}

	public void setDaemonRun(boolean isDaemonRun) {
		target.setDaemonRun(isDaemonRun);
	}

	public void setEnabled(boolean b) {
		target.setEnabled(b);
	}

	public void setExtendProperty(String key, String value) {
		target.setExtendProperty(key, value);
	}

	public void setItemKind(int i) {
		target.setItemKind(i);
	}

	public void setItemLogicKey(String logicKey) {
		target.setItemLogicKey(logicKey);
	}

	public void setUIObject(IUIObject uiObj) {
		target.setUIObject(uiObj);
	}

	public void setVisible(boolean newValue) {
		target.setVisible(newValue);
	}

	public void setActionEvent(ActionEvent e) {
		target.setActionEvent(e);
	}

	public ActionEvent getActionEvent() {
		return target.getActionEvent();
	}

	/**
	 * A null target reads as not batch, and the setter below then does nothing.
	 */
	public boolean isBatchAction() {
		if(target != null)
			return target.isBatchAction();
		return false;
	}
	public void setBatchAction(boolean isBatchAction) {
		if(target != null)
			target.setBatchAction(isBatchAction);
	}
}
