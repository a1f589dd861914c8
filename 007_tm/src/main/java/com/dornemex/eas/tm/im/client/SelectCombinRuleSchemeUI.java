/*
 * Dialog that lets the user pick a source-side and a destination-side merge rule, plus an optional
 * fixed expansion quantity, for two bill types given at construction. initUI loads all rules of
 * both types. Enabled rules go into two combos, and every rule is cached by id so saved query
 * solutions can be restored later. The caller reads the result through getIsComfirm, getSrcRule,
 * getDestRule and getOtherParams after the dialog closes. As a query panel, getCustomCondition and
 * setCustomCondition exchange rule ids and quantity settings with saved solutions. On exit,
 * exitSaveSolution can store the current solution as the user's default when caching is on.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.CtrlPlainDocument;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.IQuerySolution;
import com.dornemex.eas.base.commonquery.QuerySolutionCollection;
import com.dornemex.eas.base.commonquery.QuerySolutionFactory;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.base.commonquery.client.CommonQueryPanel;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.NumConstantQtyDocumentFilter;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SelectCombinRuleSchemeUI extends AbstractSelectCombinRuleSchemeUI {
	private static final Logger logger = CoreUIObject
			.getLogger(SelectCombinRuleSchemeUI.class);

	/**
	 * Bill type whose rules fill the source combo. It is also the type of every loaded rule that
	 * does not match destBosType.
	 */
	private String srcBosType;
	/**
	 * Bill type whose rules fill the destination combo.
	 */
	private String destBosType;
	/**
	 * When false, exitSaveSolution returns at once and nothing is saved on exit.
	 */
	private boolean isCache = false;
	/**
	 * Maps rule id to its RuleItem, including forbidden rules. setCustomCombinRuleCondition
	 * selects these exact instances, so the combo matches on the same objects initUI added.
	 */
	private Map<String, RuleItem> combinRuleColl = new HashMap<String, RuleItem>();

	public SelectCombinRuleSchemeUI(String srcBosType, String destBosType,
			boolean isCache) throws Exception {
		super();
		this.srcBosType = srcBosType;
		this.destBosType = destBosType;
		this.isCache = isCache;
	}

	/**
	 * 所选合并规则的中文
	 */
	private RuleItem srcRule = null;
	/**
	 * 所选合并规则的英文
	 */
	private RuleItem destRule = null;

	/**
	 * 用于存储：是否为了固定数量展开合并规则。true表示需要展开、false表示不需要；展开数量
	 */
	private Map otherParams = new HashMap();

	/**
	 * 确定按钮标识：true确定生成、false取消生成
	 */
	private boolean isConfirm = false;
	
	/**
	 * Built once by initListener and reused on later calls.
	 */
	private ItemListener isConstantQtyChange = null;
	
	/**
	 * Static, so one numeric input filter instance is shared by every dialog of this class.
	 */
	private static NumConstantQtyDocumentFilter constantQtyDocumentFilter = new NumConstantQtyDocumentFilter();

	/**
	 * output onLoad method
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		initUI();
	}
	
	protected void addCustomerToolTip() {
		//为指定数量控制栏设置ToolTip
		TMToolTipUtil.setToolTipInfo(contLabel,new TMToolTipInfo("contLabel", 
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("SELECTCOMBINRULESCHEMEUI_isConstantQty"),
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE")+ ";" +
				"https://help.example/article/1"));
	}
	
	protected void initListener() {
		if (isConstantQtyChange == null) {
			isConstantQtyChange = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					chkIsConstantQty_change(e);
				}
			};
		}
		chkIsConstantQty.addItemListener(isConstantQtyChange);
	}

	/**
	 * 初始化合并规则
	 */
	private void initUI() throws BOSException {
		Set bosType = new HashSet();
		bosType.add(destBosType);
		bosType.add(srcBosType);
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// A single INCLUDE filter on billBosType fetches the rules of both bill types in one
		// remote call.
		filter.getFilterItems().add(
				new FilterItemInfo("billBosType", bosType, CompareType.INCLUDE));
		ev.setFilter(filter);

		CombinRuleSettingCollection combinRuleCollection = CombinRuleSettingFactory
				.getRemoteInstance().getCombinRuleSettingCollection(ev);
		for (int i = 0; i < combinRuleCollection.size(); i++) {
			CombinRuleSettingInfo info = combinRuleCollection.get(i);
			RuleItem item = buildRule(info);

			// Every rule is cached before the status check, so forbidden ones can still be found
			// by id.
			combinRuleColl.put(info.getId().toString(), item);
			if (!CombinRuleStatusEnum.FORBIDDEN.equals(info.getStatus())) {// 启用状态的规则
				// Rules matching destBosType go to the destination combo and all others to the
				// source combo. If both types are equal, every enabled rule lands in the
				// destination combo.
				if (destBosType.equals(info.getBillBosType())) {
					comboDestRule.addItem(item);
				} else {
					comboSrcRule.addItem(item);
				}
			}
		}
		
		//初始化数量输入框
		this.initConstantQtyEx();
		//初始化展开数量
		this.initConstantQty();
		//添加提示信息
		addCustomerToolTip();
	}

	
	
	protected void initConstantQtyEx() {
		//设置文本框输入数据格式
		((CtrlPlainDocument)this.numConstantQty.getDocument()).setCtrTextDocumentFilter(null);
		((CtrlPlainDocument)this.numConstantQty.getDocument()).setCtrTextDocumentFilter(constantQtyDocumentFilter);
		//设置鼠标点击时，文本框失去光标
		addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e) {	
				// Clicking anywhere on the panel moves focus to the label, which takes focus away
				// from the quantity field.
				contLabel.requestFocus();
			}

			public void mousePressed(MouseEvent e) {
				
			}

			public void mouseReleased(MouseEvent e) {
				
			}

			public void mouseEntered(MouseEvent e) {
				
			}

			public void mouseExited(MouseEvent e) {
				
			}});
	}
	
	protected void initConstantQty() {
		// Defaults are unchecked, hidden and 1 with two decimals. clear relies on this method to
		// reset the quantity part.
		chkIsConstantQty.setSelected(false);
		this.kDLabelConstantQty.setVisible(false);
		this.numConstantQty.setValue(BigDecimal.ONE);
		this.numConstantQty.setPrecision(2);
	}

	/**
	 * 将合并规则转化成规则缓存类RuleItem
	 * 
	 * @param info
	 * @return
	 */
	private RuleItem buildRule(CombinRuleSettingInfo info) {
		String id = info.getId().toString();
		String name = info.getRuleName();

		RuleItem item = new RuleItem();
		// Builds the combined text "merge fields;split fields". Merge "A,B" with split "C" gives
		// "A,B;C", a null merge gives ";C", and a null split gives "A,B;".
		String fieldsName = "";
		if (info.getCombinFieldsName() != null) {
			fieldsName += info.getCombinFieldsName() + ";";
		} else {
			fieldsName += ";";
		}

		if (info.getSplitFieldsName() != null) {
			fieldsName += info.getSplitFieldsName();
		}

		item.setId(id);
		item.setRuleName(name);
		item.setFieldsName(fieldsName);

		return item;
	}
	
	protected void chkIsConstantQty_change(ItemEvent e) {
		boolean selected = false;
		// Any change other than DESELECTED counts as selected and shows the quantity label.
		if (e.getStateChange() != ItemEvent.DESELECTED) {
			selected = true;
		}
		this.kDLabelConstantQty.setVisible(selected);
	}

	/**
	 * <p>标题: actionOK_actionPerformed</p>
	 *
	 * <p>说明：重写确定方法，加入对指定数量的判断，并将展开的数量放到otherParams中</p>
	 * @param e
	 * @throws Exception
	 */
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// A rule is stored only when its combo has a selection, so an empty combo keeps the
		// previous srcRule or destRule.
		if (this.comboSrcRule.getSelectedItem() != null) {
			setSrcRule((RuleItem) comboSrcRule.getSelectedItem());
		}
		if (this.comboDestRule.getSelectedItem() != null) {
			setDestRule((RuleItem) comboDestRule.getSelectedItem());
		}
		
		//校验数量
		checkConstantQtyRequired();
		
		setIsComfirm(true);
		
		// This local map replaces the field through setOtherParams. Each confirm therefore gives
		// the caller a new map holding isConstantQty and, when checked, constantQty.
		Map otherParams = new HashMap();
		if (chkIsConstantQty.isSelected()) {
			otherParams.put("isConstantQty", true);
			otherParams.put("constantQty",numConstantQty.getBigDecimalValue());
		} else {
			otherParams.put("isConstantQty", false);
		}
		this.setOtherParams(otherParams);
		
		// Saves the solution, if caching is on, and disposes the window.
		actionExitCurrent_actionPerformed(e);
	}
	
	/**
	 * <p>标题: checkConstantQtyRequired</p>
	 *
	 * <p>说明：校验数量必填</p>
	 * @throws IMException
	 */
	protected void checkConstantQtyRequired() throws IMException {
		BigDecimal constantQty = numConstantQty.getBigDecimalValue();
		boolean isConstantQty = chkIsConstantQty.isSelected();
		// Only a checked box with an empty value fails. An unchecked box never fails, whatever the
		// field holds.
		if (isConstantQty && constantQty == null) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource","constantQty_required");
			throw new IMException(IMException.ERRORMSG,new Object[]{msg});
		}
	}

	/**
	 * <p>标题: actionExitCurrent_actionPerformed</p>
	 *
	 * <p>说明：退出，进行缓存</p>
	 * @param e
	 * @throws Exception
	 */
	public void actionExitCurrent_actionPerformed(ActionEvent e) throws Exception {
		this.exitSaveSolution();
		Util.getWindow(this).dispose();
	}
	
	/**
	 * 退出时保存方案，避免重新设置展开规则
	 * 
	 */
	protected void exitSaveSolution() {
		// Saving happens only for dialogs built with isCache true.
		if (!this.isCache) {
			return;
		}

		CommonQueryPanel queryPanel = this.getCommonQueryPanel();
		QuerySolutionInfo solution = queryPanel.getCurrentSolution();
		String queryName = queryPanel.getQueryPK().getFullName();
		String parentUIName = CoreBillListUI.class.getName();
		// The current row count is written into whichever solution ends up as the default.
		int tempt = queryPanel.getRealRowCount();

		// A solution without an id is kept only in memory. It just takes the row count and nothing
		// is sent to the server.
		if (solution.getId() == null) { // 临时方案
			solution.setRowCount(tempt);
			return;
		} else {
			String userId = SysContext.getSysContext().getCurrentUserInfo()
					.getId().toString();
			// Solutions owned by another user are left untouched.
			if (!StringUtils.equals(userId, StringUtils.cnulls(solution
					.getOwner()))) { // 非当前用户的方案不保存
				return;
			}

			try {
				IQuerySolution iQuerySolution = QuerySolutionFactory
						.getRemoteInstance();

				if (queryPanel.getSolutionListPanel() != null) {
					QuerySolutionCollection coll = queryPanel
							.getSolutionListPanel().getAllSolutionCollection();

					int size = coll.size();
					// Walks every listed solution. Each one other than the current is saved as not
					// default, and the current one is saved as default with the row count, so at
					// most the current solution stays the user's default.
					for (int i = 0; i < size; i++) {
						QuerySolutionInfo tmpInfo = coll.get(i);
						if (!tmpInfo.getId().toString().equals(
								solution.getId().toString())) {
							tmpInfo.setIsUserDefaultSolu(false);
							iQuerySolution.saveDefaultSolution(tmpInfo.getId()
									.toString(), parentUIName, queryName, tempt, false);
						} else if (tmpInfo.getId().toString().equals(
								solution.getId().toString())) {
							tmpInfo.setIsUserDefaultSolu(true);
							tmpInfo.setRowCount(tempt);
							iQuerySolution.saveDefaultSolution(tmpInfo.getId()
									.toString(), parentUIName, queryName, tempt, true);
						}
					}
				}
			} catch (EASBizException e1) {
				// Save failures are only logged. The in-memory solution below is still marked
				// default.
				logger.error(e1.getMessage(), e1);
			} catch (BOSException e1) {
				logger.error(e1.getMessage(), e1);
			}

			solution.setIsUserDefaultSolu(true);
			solution.setRowCount(tempt);
		}
	}

	public boolean getIsComfirm() {
		return isConfirm;
	}

	public void setIsComfirm(boolean comfirm) {
		this.isConfirm = comfirm;
	}

	public RuleItem getSrcRule() {
		return srcRule;
	}

	public void setSrcRule(RuleItem srcRule) {
		this.srcRule = srcRule;
	}

	public RuleItem getDestRule() {
		return destRule;
	}

	public void setDestRule(RuleItem destRule) {
		this.destRule = destRule;
	}

	/**
	 * @return Returns the otherParams.
	 */
	public Map getOtherParams() {
		return otherParams;
	}

	/**
	 * @param otherParams
	 *            The otherParams to set.
	 */
	public void setOtherParams(Map otherParams) {
		this.otherParams = otherParams;
	}

	/**
	 * output onInit method
	 */
	public void onInit(RptParams initParams) throws Exception {
		// init parameters
	}

	/**
	 * <p>
	 * 标题:getCustomCondition
	 * </p>
	 * 
	 * <p>
	 * 说明：取得当前查询框设置的展开规则和展开数量信息
	 * </p>
	 * 
	 * @return RptParams
	 */
	public RptParams getCustomCondition() {
		// Rule ids are stored rather than RuleItems, with null for an empty combo, matching what
		// setCustomCombinRuleCondition reads back.
		RptParams params = new RptParams();
		if (this.comboSrcRule.getSelectedItem() != null) {
			String srcRuleId = ((RuleItem) this.comboSrcRule.getSelectedItem())
					.getId();
			params.setObject("srcRule", srcRuleId);
		} else {
			params.setObject("srcRule", null);
		}

		if (this.comboDestRule.getSelectedItem() != null) {
			String destRuleId = ((RuleItem) this.comboDestRule.getSelectedItem())
					.getId();
			params.setObject("destRule", destRuleId);
		} else {
			params.setObject("destRule", null);
		}
		
		// Shows the required-quantity message and then calls SysUtil.abort instead of letting the
		// IMException escape.
		try {
			this.checkConstantQtyRequired();
		} catch (IMException e) {
			MsgBox.showInfo(e.getMessage());
			SysUtil.abort();
		}
		if (chkIsConstantQty.isSelected()) {
			params.setObject("isConstantQty", true);
			params.setObject("constantQty", numConstantQty.getBigDecimalValue());
		} else {
			params.setObject("isConstantQty", false);
			// When the box is unchecked, constantQty is still set to 1, so readers always find a
			// quantity.
			params.setObject("constantQty", BigDecimal.ONE);
		}
		return params;
	}

	/**
	 * <p>
	 * 标题:setCustomCondition
	 * </p>
	 * 
	 * <p>
	 * 说明：重新设定查询框展开规则和展开数量信息
	 * </p>
	 * 
	 * @param params
	 */
	public void setCustomCondition(RptParams params) {
		CommonQueryPanel queryPanel = this.getCommonQueryPanel();
		// Without a solution list panel there is nothing to restore, and the current controls stay
		// as they are.
		if (queryPanel.getSolutionListPanel() == null) {
			return;
		}
		
		// The destination rule is restored only if the source step returned true. The quantity
		// settings are restored in every case past the early return.
		boolean isContinue = this.setCustomCombinRuleCondition(params, "srcRule");
		if (isContinue) {
			this.setCustomCombinRuleCondition(params, "destRule");
		}
		this.setCustomConstantQty(params);
	}
	
	/**
	 * <p>标题: setCustomCombinRuleCondition</p>
	 *
	 * <p>说明：检查指定方案的中/英文规则是否失效
	 *       返回：true表示进行下一步检查规则，false表示失效退出</p>
	 * @param params
	 * @param rule
	 * @return
	 */
	protected boolean setCustomCombinRuleCondition(RptParams params, 
			String rule) {
		try {
			// A null id clears the matching combo and returns true, so restoring continues.
			if (params.getObject(rule) == null) {
				if ("srcRule".equals(rule)) {
					comboSrcRule.setSelectedItem(null);
					return true;
				} else if ("destRule".equals(rule)) {
					comboDestRule.setSelectedItem(null);
				}
				return true;
			}
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			String ruleId = (String) params.getObject(rule);
			// The rule is fetched again by id, so a status change or deletion since the solution
			// was saved is detected.
			filter.getFilterItems().add(new FilterItemInfo("id", ruleId,
					CompareType.EQUALS));
			view.setFilter(filter);

			CombinRuleSettingCollection coll = CombinRuleSettingFactory
					.getRemoteInstance().getCombinRuleSettingCollection(view);
			if (coll != null && coll.size() > 0) {
				CombinRuleSettingInfo info = coll.get(0);

				// A forbidden rule clears both combos, shows a message and returns false, so the
				// destination rule is not restored.
				if (CombinRuleStatusEnum.FORBIDDEN.equals(info.getStatus())) {// 规则被禁止了,不用显示
					comboSrcRule.setSelectedItem(null);
					comboDestRule.setSelectedItem(null);
					MsgBox.showInfo(EASResource.getString(
							"com.dornemex.eas.tm.im.IMCommonResource",
							"SoluRuleToActive"));
					return false;
				} else {
					if ("srcRule".equals(rule)) {
						// The cached item from initUI is selected. It is the same instance that
						// was added to the combo.
						comboSrcRule.setSelectedItem(combinRuleColl.get(info.getId().toString()));
					} else if ("destRule".equals(rule)) {
						comboDestRule.setSelectedItem(combinRuleColl.get(info.getId().toString()));
					}
					return true;
				}
			} else { // 规则被删除了，给出相应提示
				// No match means the rule was deleted. Both combos are cleared, a message is shown
				// and false stops further rule restoring.
				comboSrcRule.setSelectedItem(null);
				comboDestRule.setSelectedItem(null);
				MsgBox.showInfo(EASResource.getString(
						"com.dornemex.eas.tm.im.IMCommonResource",
						"SoluRuleToDel"));
				return false;
			}
		} catch (BOSException e) {
			e.printStackTrace();
			// A remote failure is printed and treated as continue, leaving the combo unchanged.
			return true;
		}
	}
	
	protected void setCustomConstantQty(RptParams params) {
		boolean isConstantQty = false;
		// A missing isConstantQty counts as false.
		if (params.getObject("isConstantQty") != null) {
			isConstantQty = (Boolean)params.getObject("isConstantQty");
		}
		if (isConstantQty) {
			this.chkIsConstantQty.setSelected(true);
			this.kDLabelConstantQty.setVisible(true);
			if (params.getObject("constantQty") != null) {
				numConstantQty.setValue((BigDecimal)params.getObject("constantQty"));
			} else {
				// A checked solution with no stored quantity falls back to 1.
				numConstantQty.setValue(BigDecimal.ONE);
			}
		} else {
			this.chkIsConstantQty.setSelected(false);
			this.kDLabelConstantQty.setVisible(false);
			// Unchecked solutions always reset the field to 1 and hide the label.
			numConstantQty.setValue(BigDecimal.ONE);
		}
	}

	public void clear() {
		if (this.comboSrcRule.getItemCount() > 0) {
			// Resetting picks the first entry of each combo, not an empty selection, whenever the
			// combo has items.
			this.comboSrcRule.setSelectedIndex(0);
		}
		if (this.comboDestRule.getItemCount() > 0) {
			this.comboDestRule.setSelectedIndex(0);
		}
		
		this.initConstantQty();
	}

}
