/*
 * Opens the rule-segment dialog for one destination property and exposes its outcome through the
 * selector interface. show resolves the destination property from a dotted name and picks a dialog
 * class from its type. It then configures the dialog in the order the dialog needs before showing
 * it. Subclasses supply the segment being edited and the destination property name. isCanceled and
 * getData read from the dialog that show created, so they are valid only after a successful show.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.Component;
import java.util.Map;

/**
 * 字段映射定义UI选择器
 */
public abstract class RuleSegDefSelector implements KDPromptSelector {
    
    /**
     * Used both as the UI context owner and as the parent for error reports.
     */
    private IUIWindow owner;

    /**
     * Stays null until show has created the dialog, so isCanceled and getData depend on show
     * having run first.
     */
    private CommonRuleSegDefUI ui;  
    
    private EntityObjectInfo entitySrc;
    
    private EntityObjectInfo entityDest;
    
    protected IObjectValue dataObject ;
    
    public RuleSegDefSelector(IUIWindow owner,EntityObjectInfo entitySrc,EntityObjectInfo entityDest,IObjectValue dataObject){
        this.owner = owner;
        this.entitySrc = entitySrc;
        this.entityDest = entityDest;
        this.dataObject = dataObject;
    }
    
    
    /**
     * @see com.dornemex.bos.ctrl.swing.KDPromptSelector#show()
     */
    public void show() {
        IUIWindow uiWindow = null;
        Map uiContext = new UIContext(this.owner);
        uiContext.put("Owner", this);
        //取得destProp
        PropertyInfo destProp = getDeepPropertyInfo(entityDest,getDestPropertyName());
        
        try {
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getRuleSegDefUIClassName(destProp), uiContext);
            this.ui = (CommonRuleSegDefUI) uiWindow.getUIObject();
            // Entities come before setDestProperty, which wraps the destination entity, and the
            // tree is built last.
            ui.setSrcEntity(this.entitySrc);
            ui.setDestEntity(this.entityDest);
            ui.setDestProperty(destProp);
            ui.setData(this.getRuleSegementInfo());
            ui.initTree();
            uiWindow.show();
        } catch (Exception e) {
        	// Errors are reported against the owner when it is a component, otherwise without a
        	// parent. show then returns normally, with ui possibly unset.
        	if(owner instanceof Component){
	            ExceptionHandler.handle((Component)owner, e);
	        }else{
	            ExceptionHandler.handle(e);
	        }
            
        }
    }
    
    /**
     * 取得字段映射规则段
     * @return
     */
    protected abstract RuleSegementInfo getRuleSegementInfo();
    
    /**
     * 取得目标要定义的属性名称
     * @return
     */
    protected abstract String getDestPropertyName(); 
    
    
    /**
     * 按以点分隔的属性路径取得属性
     * @param eoi
     * @param propName
     * @return
     */
    private PropertyInfo getDeepPropertyInfo(EntityObjectInfo eoi,String propName){
    	
		
		// Splits at the first dot and follows the left name as a link to its relationship's
		// supplier entity, then recurses on the rest. For example, "customer.name" looks up
		// "customer" and then looks up "name" on the supplier entity. If the link is not found or
		// has no relationship, the rest is looked up on the same entity.
		String leftName = null;
		String rightName = null;
		if(propName.indexOf(".")!=-1){
			leftName = propName.substring(0,propName.indexOf("."));
			rightName = propName.substring(propName.indexOf(".")+1);
		}
		
		
		if(leftName != null){
			LinkPropertyInfo prop = (LinkPropertyInfo)getSinglePropertyInfo(eoi, leftName);
			if(prop != null && prop.getRelationship() != null){
				eoi = prop.getRelationship().getSupplierObject(); 
			}
			return getDeepPropertyInfo(eoi, rightName);
		}else{
			return getSinglePropertyInfo(eoi, propName);
		}
    	
    }
    
    /**
     * 获得单个属性
     * @param eoi
     * @param propName
     * @return
     */
    private PropertyInfo getSinglePropertyInfo(EntityObjectInfo eoi,String propName){
    	// Scans the runtime properties for an exact name match, returning the first hit or null.
    	PropertyInfo prop = null;
    	PropertyCollection propCol = eoi.getPropertiesRuntime();
    	int size = propCol.size();
    	for (int i = 0; i < size; i++) {
			if(propName.equals(propCol.get(i).getName())){
				prop = propCol.get(i);
				break;
			}
		}
    	return prop;
    }
    
    
    /**
     * 取得规则段定义UI类的全名
     * @param srcProp
     * @return
     */
    private String getRuleSegDefUIClassName(PropertyInfo srcProp){
        // ENUM and BOOLEAN own properties get the enum dialog and other own properties get the
        // common dialog. Anything else, including a null property, gets the reference-object
        // dialog.
        String className = null;
        if(srcProp instanceof OwnPropertyInfo){
            DataType dataType = ((OwnPropertyInfo) srcProp).getDataType();
            if (dataType.equals(DataType.ENUM)||dataType.equals(DataType.BOOLEAN)) {
                className = CommonEnumRuleSegDefUI.class.getName();
            }else{
                className = CommonRuleSegDefUI.class.getName();
            }
        }else{//可能是AsstAttrPropertyInfo/LinkPropertyInfo
            className = CommonRefObjRuleSegDefUI.class.getName();
        }
        
        return className;
    }
    

    /**
     * 取消
     * @return
     */
    public boolean isCanceled() {
        // Reads the cancel flag of the dialog opened by the last show.
        return this.ui.isCancel();
    }

    
    public Object getData() {
        // Returns the segment object the dialog edited in place.
        return this.ui.getData();
    }
}
