/*
 * Prompt selector that opens SltEntityUI over a tree of one subsystem's metadata and turns the
 * confirmed choice into a SimpleValueObjectInfo. The constructor runs init, which builds the tree
 * root from the subsystem name and puts it into the UI context under rootNode, with the selector
 * under Owner. show() records whether the user confirmed and, if so, the chosen MetaDataBriefInfo.
 * getData reads that choice, so it needs a confirmed show() first.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.eas.common.SubSystemUtils;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;

import java.awt.Component;
import java.util.Map;

import org.apache.log4j.Logger;

public class EntityDataSelector implements KDPromptSelector
{
    private static final Logger logger =
    	CoreUIObject.getLogger(EntityDataSelector.class);

    protected Component parentComp = null;

    protected MetaDataBriefInfo data = null;
    
    /**
     * Starts false, so isCanceled reports false until a show() sees the dialog closed without
     * confirmation; a show() that throws leaves both this and data unchanged.
     */
    private boolean isCancel = false;
    
    /**
     * Subsystem names passed to getSubSystemByName; the one-argument constructor uses
     * ENTITYSYSNAME.
     */
    public static final String ENTITYSYSNAME = "com_dornemex_eas_base_subsystemEntity";
    public static final String QUERYSYSNAME = "com_dornemex_eas_base_joinquery";
    private String subSysName = ENTITYSYSNAME;

    /**
     * Constructor.
     *
     * @param parentComp
     *            父组件
     */
    public EntityDataSelector(Component parentComp)
    {
    	this(parentComp, ENTITYSYSNAME);
    }

    public EntityDataSelector(Component parentComp, String subSysName)
    {
    	this.parentComp = parentComp;
    	this.subSysName = subSysName;
    	
        init();
    }
	private DefaultKingdeeTreeNode rootNode = null;
	private Map uiContext = null;
    
    private void init()
    {
    	uiContext = new UIContext(this);
    	rootNode = SubSystemUtils.getKDTreeNode(SubSystemUtils.getRemoveEmptyPackageNode(SubSystemUtils.getSubSystemByName(subSysName)));
		uiContext.put("Owner", this);
		uiContext.put("rootNode", rootNode);
    }

    /**
     * 显示引用框。
     */
    public void show()
    {
    	try {
			IUIWindow window = UIUtil.showDialog(SltEntityUI.class.getName(), uiContext, OprtState.VIEW, parentComp);
			SltEntityUI ui = (SltEntityUI)window.getUIObject();
			if(ui.isConfirm())
			{
				this.isCancel = false;
				this.data = ui.getMetaDataBriefInfo();
			} else
				this.isCancel = true;
		} catch (Exception e) {
			logger.error(e);
		}
    }

    /**
     * 按确定为false，按取消为true
     */
    public boolean isCanceled()
    {
        return this.isCancel;
    }

    /**
	 * 获使用者选择的业务数据, 返回 类型: SimpleValueObjectInfo
	 * 
	 */
    public Object getData()
    {
    	SimpleValueObjectInfo info = new SimpleValueObjectInfo();
    	info.setName(data.getAlias());
    	// The value is the BO type's string form, or the full name when the entry has no BO type.
    	// data is null until a confirmed show(), so calling this earlier throws
    	// NullPointerException.
    	info.setValue(data.getBOType() == null ? data.getFullName() : data.getBOType().toString());
        return info;
    }
}
