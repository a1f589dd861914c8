/*
 * Opens a modal container window that lists source bills and hands back the ones the user picked.
 * show() calls createContainUI(), which works out an owner window and builds a UI context holding
 * this selector and the BOTP filter. It then creates the container through a dialog factory and
 * loads the list for the subclass's source BOS type. Subclasses supply the container UI name, the
 * source type and the title. isCanceled() and getData() read the outcome from the container's list
 * UI, so they need show() to have created it first.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.ctrl.extendcontrols.AbstractPromptSelector;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.ComponentUtil;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 浏览查询对话框
 */
public abstract class MutilSelectListUIPromptDialog extends AbstractPromptSelector
{
    private static final Logger	logger	= CoreUIObject.getLogger(MutilSelectListUIPromptDialog.class);

    /**
     * Set by the Frame or Dialog constructors, or worked out in createContainUI(); it becomes the
     * owner of the UIContext handed to the container.
     */
    protected Window			owner	= null;
    protected IUIObject			uiOwner	= null;
    /**
     * In the shown code this is only ever cleared, by refresh().
     */
    protected MultiSelectListUI	f7ui	= null;
    protected MultiSelectContainUI	containUI = null;
    
    /**
     * Passed into the container's UI context under "BOTPFilter", so it must be set before show()
     * to take effect.
     */
    private EntityViewInfo BOTPFilter;

    public MutilSelectListUIPromptDialog()
    {
        // Casting null to Frame picks the Frame constructor and leaves owner null, so the window
        // is found later in createContainUI().
        this((Frame) null);
    }

    public MutilSelectListUIPromptDialog(IUIObject _uiObject)
    {
        uiOwner = _uiObject;

        init();
    }

    public MutilSelectListUIPromptDialog(Frame _owner)
    {
        this.owner = _owner;

        init();
    }

    public MutilSelectListUIPromptDialog(Dialog _owner)
    {
        this.owner = _owner;

        init();
    }

    public void refresh()
    {
        f7ui = null;
    }

    protected void init()
    {

    }

    public void setInputData(HashMap params) throws Exception
    {

    }

    public void show()
    {  
        createContainUI();
        
        if(containUI != null){
        	containUI.getUIWindow().show();
        }
    }
    
    /**
     * 创建列表选择容器界面
     */
    public void createContainUI()
    {
        try
        {
            // A UI owner takes precedence and overwrites any window given to a constructor.
            if (uiOwner != null)
            {
                this.owner = ComponentUtil.getOwnerWindow((java.awt.Component) uiOwner);
            }

			// Falls back to whatever window is active; this can still be null if no window of the
			// application has focus.
			if (owner == null) {
				owner = KeyboardFocusManager
						.getCurrentKeyboardFocusManager().getActiveWindow();
			}
			
            IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
            
            IUIWindow uiWin = uiFactory.create(getContainUIName(), buildUIContext());

			// Assumes the UI named by getContainUIName() is a MultiSelectContainUI; any other type
			// throws here and goes to the catch block below.
			containUI = (MultiSelectContainUI) uiWin.getUIObject();
			containUI.getUIContext().put("WinStyle", 2);
			containUI.refreshListUI(getSrcBosType());
			
			// 设置窗口标题
            if (uiWin instanceof Dialog) {
                ((Dialog) uiWin).setTitle(getTitle());
            } else if (uiWin instanceof Frame) {
                ((Frame) uiWin).setTitle(getTitle());
            }
        }
        catch (Exception e)
        {
            ExceptionHandler.handle(e);          
            SysUtil.abort();
        }
    }

    protected Map buildUIContext()
    {
        UIContext uiContext = new UIContext(owner);
        uiContext.put("Owner", this);
        
        uiContext.put("BOTPFilter", BOTPFilter);
        return uiContext;
    }

    protected abstract String getF7UIName();

    protected abstract String getContainUIName();

    protected abstract String getSrcBosType();

    protected abstract String getTitle();

    public boolean isCanceled()
    {        
        // Reads the cancel flag from the list UI inside the container that show() created.
        return containUI.getMultiSelectListUI().isCancel();
    }

    /**
     * Collects the selected bills into an array and drops null entries. For example, a collection
     * of three with one null gives an array of two. An empty collection gives an empty array, and
     * a missing collection returns null.
     */
    public Object getData()
    {
    	List<CoreBaseInfo> coreBaseInfoList = new ArrayList<CoreBaseInfo>();
    	CoreBillBaseCollection list = containUI.getMultiSelectListUI().getSrcBillCollection();
    	if (null == list)
    		return null;
    	
		CoreBaseInfo info = null;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			info = (CoreBaseInfo) it.next();
			if (null != info) {
				coreBaseInfoList.add(info);
			}
		}
    	return coreBaseInfoList.toArray(new CoreBaseInfo[coreBaseInfoList.size()]);
    }

	public EntityViewInfo getBOTPFilter() {
		return BOTPFilter;
	}

	public void setBOTPFilter(EntityViewInfo filter) {
		BOTPFilter = filter;
	}

}
