/*
 * Runs the dialog that defines one rule segment, the expression that fills a destination property
 * from a source entity. The caller sets the source and destination entities, then the destination
 * property, then the RuleSegementInfo, and then calls initTree to fill the tree with the source
 * entity's properties. Double-clicking a compatible property writes a `_Src`-rooted path into the
 * shared result object. The advanced button instead writes a formula from a separate dialog. OK
 * and Cancel close the window and set the cancel flag that the caller reads afterwards.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.botp.client.util.EntityTreeUtil;
import com.dornemex.eas.base.botp.client.util.MetaDataUtil;
import com.dornemex.eas.base.botp.util.BotpEntity;
import com.dornemex.eas.base.botp.util.BotpMetaDataFactory;
import com.dornemex.eas.base.botp.util.BotpProperty;
import com.dornemex.eas.base.botp.util.IBotpMetaData;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.common.formula.client.EntityFormulaUI;
import com.dornemex.eas.tm.im.common.formula.model.EntityFormula;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.LocaleUtils;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Map;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class CommonRuleSegDefUI extends AbstractCommonRuleSegDefUI {

	private static final Logger logger = CoreUIObject.getLogger(CommonRuleSegDefUI.class);
    protected KDCheckBox chkCanModify;
    
	/**
	 * Starts true and only the OK handler sets it false; isCancel hands it to the caller.
	 */
	protected boolean cancel = true;

	protected EntityObjectInfo srcEntity = null;
	protected EntityObjectInfo destEntity = null;

	/**
	 * Built by setDestProperty from destEntity; initTree and the double-click compatibility checks
	 * both read it.
	 */
	protected IBotpMetaData destBotpProperty = null;

	/**
	 * Held by reference from setData, so buildRuleSegment and the advanced formula write their
	 * changes straight into the caller's object.
	 */
	private RuleSegementInfo result;
	
	public static Locale zh_en = LocaleUtils.locale_en_US;

	public static Locale zh_cn = LocaleUtils.locale_zh_CN;

	public static Locale zh_hk = LocaleUtils.locale_zh_TW;
	
	/**
     * 构造函数
     * @throws Exception
     */
    public CommonRuleSegDefUI() throws Exception
    {
        super();
        // Created hidden here; onLoad places it at fixed bounds once the form is built.
        chkCanModify = new KDCheckBox();
        chkCanModify.setName("chkCanModify");
        chkCanModify.setText(EASResource.getString("com.dornemex.eas.base.botp.BotpResx", "BOTRulePROPCANMODIFY"));
        chkCanModify.setVisible(false);
    }

	@Override
	public void loadFields() {
		super.loadFields();
	}

	@Override
	public void storeFields() {
		super.storeFields();
	}

	public boolean isCancel() {
		return this.cancel;
	}

	@Override
	protected void btnAdvance_actionPerformed(ActionEvent e) throws Exception {
	     // A property-based segment opens the formula editor empty, since its path is not a
	     // formula, while a formula segment reopens with its current expression.
	     EntityFormula formula = null;
			if (result != null && result.isProperty()) {
				formula = new EntityFormula(srcEntity,destEntity);
			} else if (result != null) {
				formula = new EntityFormula(srcEntity,destEntity,result.getExpression());
			}

			Map uiContext = new UIContext(this);
			uiContext.put("InitDataObject", formula);
			uiContext.put("IsCheckFormual", Boolean.FALSE);//需不需要语义校验,一些对象之间的计算不需要加载的数据中进行语义检查。
			uiContext.put("isBDSyncFilterConfigUI", Boolean.TRUE);
			IUIWindow uiWindow = UIFactory
					.createUIFactory(
							"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
							.create(
                                    EntityFormulaUI.class.getName(),
									uiContext);
			uiWindow.show();
            EntityFormulaUI wbFormulaUI = (EntityFormulaUI) uiWindow.getUIObject();
			// A cancelled formula dialog returns before anything is written, so the segment keeps
			// its previous value.
			if (wbFormulaUI.isCancel()) {
				return;
			}
			formula = wbFormulaUI.getEntityFormula();
			// Marks the segment as a formula rather than a property path; the next advanced edit
			// then preloads this expression.
			result.setProperty(false);
			result.setExpression(formula.getValueExpression());
			result.setExpressionAlias(formula.getFormualAlias());
			
			// The text field always shows the display alias, not the stored expression.
			txtExpression.setText(result.getExpressionAlias());
	}

	@Override
	protected void btnCancel_actionPerformed(ActionEvent e) throws Exception {
		super.btnCancel_actionPerformed(e);
		getUIWindow().close();
		this.cancel = true;
	}

	@Override
	protected void btnOK_actionPerformed(ActionEvent e) throws Exception {
		super.btnOK_actionPerformed(e);
		getUIWindow().close();
		this.cancel = false;
	}

	@Override
	protected void tree_mouseClicked(MouseEvent e) throws Exception {
		// Single clicks only move the selection; only a double click picks a property.
		if (e.getClickCount() != 2) {
			return;
		}

		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tree
				.getLastSelectedPathComponent();
		if (treeNode == null || treeNode.getUserObject() == null) {
			return;
		}

		// Nodes whose user object is not a BotpProperty, such as entity nodes, are ignored.
		if (treeNode.getUserObject() instanceof BotpProperty) {
			PropertyInfo destProperty = destBotpProperty.getProperty();
	
			IBotpMetaData srcBotpProperty = (IBotpMetaData) treeNode
					.getUserObject();
			PropertyInfo srcProperty = srcBotpProperty.getProperty();
			// Own properties match on equal data type or the DATE-from-TIMESTAMP case; link
			// properties must pass the entity check. A mixed own/link pair is never accepted.
			if (srcProperty instanceof OwnPropertyInfo
					&& destProperty instanceof OwnPropertyInfo) {
				if (((OwnPropertyInfo) srcProperty).getDataType().equals(((OwnPropertyInfo) destProperty).getDataType())
						|| canSafeTypeConverse((OwnPropertyInfo) destProperty,
								(OwnPropertyInfo) srcProperty)) {
					buildRuleSegment(treeNode);
				}
			} else if (srcProperty instanceof LinkPropertyInfo
					&& destProperty instanceof LinkPropertyInfo) {
				if (canSafeConverse(srcBotpProperty)) {
					buildRuleSegment(treeNode);
				}
			}
		}
	}

	/**
	 * 【canSafeConverse功能说明】：是否可以转换
	 * 
	 * @param srcBotpProperty
	 * @return 源实体或其父实体与目标实体相同时返回true
	 */
	private boolean canSafeConverse(IBotpMetaData srcBotpProperty) {
		// Compares full names while walking up the source entity's base-entity chain until it runs
		// out. For example, a source link on an entity whose base entity is the destination entity
		// matches on the second step.
		boolean isSafe = false;
		if (srcBotpProperty.getProperty() instanceof LinkPropertyInfo
				&& destBotpProperty.getProperty() instanceof LinkPropertyInfo) {
			EntityObjectInfo srcEntity = srcBotpProperty.getEntity();
			while (srcEntity != null) {
				if (srcEntity.getFullName().equals(
						destBotpProperty.getEntity().getFullName())) {
					isSafe = true;
					break;
				}
				srcEntity = srcEntity.getBaseEntity();
			}
		}
		return isSafe;
	}


	public void buildRuleSegment(DefaultKingdeeTreeNode treeNode) {
		IBotpMetaData srcBotpProperty = (IBotpMetaData) treeNode
				.getUserObject();
		// The first path segment is swapped for the `_Src` alias, so "Order.customer.name" becomes
		// "_Src.customer.name". A name with no dot, or one starting with a dot, is kept unchanged.
		String fullName = srcBotpProperty.getFullName();
		// 将首段实体名替换为源实体别名 _Src
		int index = fullName.indexOf(".");
        if(index > 0){
        	fullName = "_Src"+fullName.substring(index);
        }
        
		result.setExpression(fullName);
		result.setExpressionAlias(srcBotpProperty.getFullDisplayName());
		// The true flag tells btnAdvance to open the formula editor empty rather than with this
		// path.
		result.setProperty(true);
		
		txtExpression.setText(result.getExpressionAlias());
	}

	/**
	 * @return Returns the destEntity.
	 */
	public EntityObjectInfo getDestEntity() {
		return destEntity;
	}

	/**
	 * @param entity
	 *            The destEntity to set.
	 */
	public void setDestEntity(EntityObjectInfo entity) {
		this.destEntity = entity;
	}

	/**
	 * 按源实体初始化属性树
	 */
	public void initTree() {
		// Needs srcEntity and destBotpProperty already set; the destination property is handed to
		// the tree builder along with the source entity.
		EntityTreeUtil.initEntityTree(tree, srcEntity, destBotpProperty);
		// Titles the first tab with the source entity's display name.
		tab.setTitleAt(0, MetaDataUtil.getDisplayName(srcEntity));
	}

	/**
	 * @param entity
	 *            要设置的 srcEntity。
	 */
	public void setSrcEntity(EntityObjectInfo entity) {
		this.srcEntity = entity;
	}

	/**
	 * 设置目标属性的元数据属性
	 * 
	 * @param prop
	 *            属性定义
	 *  
	 */
	public void setDestProperty(PropertyInfo prop) {
		// Wraps the current destEntity, so setDestEntity must be called before this method.
		BotpEntity botpEntity = new BotpEntity(destEntity);
		IBotpMetaData botpProperty = BotpMetaDataFactory.createProperty(prop,
				botpEntity);
		this.destBotpProperty = botpProperty;
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Adds the hidden checkbox and makes the tree view fill pnlTree.
		chkCanModify.setBounds(new Rectangle(307, 245, 180, 19));
        this.add(chkCanModify, null);
        pnlTree.setLayout(new BorderLayout());
        pnlTree.add(treeView, BorderLayout.CENTER);
	}
	
	/**
     * 
     * 【getDefaultButton功能说明】：返回默认按钮操作句柄
     * 
     * @return 
     */
    protected JButton getDefaultButton(){
        return btnOK;
    }
    
    /**
     * The conversion is one-way: a TIMESTAMP source may fill a DATE destination, but a DATE source
     * cannot fill a TIMESTAMP destination. Any other differing pair is rejected.
     */
    private static boolean canSafeTypeConverse(OwnPropertyInfo destBotpProperty,
			OwnPropertyInfo childBotpProperty) {
		boolean result = false;
		DataType dest = destBotpProperty.getDataType();
		DataType child = childBotpProperty.getDataType();
		if (dest.equals(child)) {
			result = true;
		} else if (dest.equals(DataType.DATE)
				&& child.equals(DataType.TIMESTAMP)) {
			result = true;
		}
		return result;
	}
	
	public Locale getCurLocale() {
		return SysContext.getSysContext().getOriginLocale();
	}
	
	/**
	 * @return Returns the rule.
	 */
	public RuleSegementInfo getData() {
		return result;
	}

	/**
	 * @param input 要设置的 data。
	 */
	public void setData(RuleSegementInfo input) {
		this.result = input;		
		// The input must be non-null, because its alias is read at once to fill the text field.
		txtExpression.setText(result.getExpressionAlias());
	}
	
	public void setBtnAdvanceEnable(boolean value )
	{
		btnAdvance.setEnabled(value);
	}
}
