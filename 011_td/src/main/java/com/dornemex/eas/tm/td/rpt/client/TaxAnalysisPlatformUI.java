/*
 * Fills the platform shell. On load it puts an embedded web view in qingPanel, builds the theme
 * tree from the remote theme service, and shows the refresh button in the tree's control pane.
 * Selecting a node whose user object is a TaxAnalysisThemeInfo builds a portal URL from that
 * theme's ID and loads it into the web view. The refresh action rebuilds the tree. The URL fields
 * are shared state, rewritten in order by initParam and initUrl on each page load.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.ctrl.kds.model.struct.embed.browser.jfx.KDWebViewPanel;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.framework.client.tree.DefaultLNTreeNodeCtrl;
import com.dornemex.eas.framework.client.tree.ILNTreeNodeCtrl;
import com.dornemex.eas.framework.client.tree.ITreeBuilder;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.tree.TreeBuilderFactory;
import com.dornemex.eas.rpts.ctrlreport.util.PortalUtil;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;

public class TaxAnalysisPlatformUI extends AbstractTaxAnalysisPlatformUI {

	/**
	 * Created in initQingPanel, which runs before initTree, so it exists when the initial row
	 * selection loads a page.
	 */
	private KDWebViewPanel browser = null;

	private String url;
	private String tag;
	private String bizTag;
	private String className;
	private String schemaId;
	private String title;

	public TaxAnalysisPlatformUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
	}

	private void afterLoad() throws Exception {
		
		// The panel is built first because initTree selects a row, which can call showPage and use
		// the browser.
		initQingPanel();
		initTree();
		initGroupButton();
		
	}

	protected void initGroupButton() {
		treeView.getControlPane().add(btnGroupRefresh); 
		// Enabled here because the inherited action is created disabled.
		btnGroupRefresh.setEnabled(true);
	}

	private void initTree() throws Exception {
		// The builder gets an empty FilterInfo, so no filter limits which themes are loaded.
		ITreeBuilder treeBuilder = TreeBuilderFactory.createTreeBuilder(getLNTreeNodeCtrl(), 1, 1, new FilterInfo(), null);
		// getRootName returns "主题" (theme) here, so the root is a node holding that string. A
		// subclass returning null clears the root instead.
		if(getRootName() != null) {
			KDTreeNode roorNode = new KDTreeNode(getRootObject());
			((DefaultTreeModel) groupTree.getModel()).setRoot(roorNode);
		} else { 
			((DefaultTreeModel) groupTree.getModel()).setRoot(null);
		}
		treeBuilder.buildTree(groupTree);
		groupTree.addTreeSelectionListener(new TreeSelectionListener() {
			
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				try {
					// Exceptions from showPage go to handUIException instead of leaving the Swing
					// listener.
					treeMain_valueChanged(e);
				} catch(Exception exc) {
					handUIException(exc);
				}
			}
		});
		// Selects the row at index 1 and fires the listener above, so a theme page loads at once
		// if that row holds a theme.
		groupTree.setSelectionRow(1);
	}

	protected String getRootName() {
		return "主题";
	}

	protected Object getRootObject() {
		return getRootName();
	}

	protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception {
		KDTreeNode treeNode = getSelectedTreeNode();
		// The root's user object is a String, so selecting the root loads nothing; only theme
		// nodes call showPage.
		if(treeNode != null && treeNode.getUserObject() instanceof TaxAnalysisThemeInfo) {
			showPage();
		}
	}

	private ILNTreeNodeCtrl getLNTreeNodeCtrl() throws BOSException {
		return new DefaultLNTreeNodeCtrl(TaxAnalysisThemeFactory.getRemoteInstance());
	}

	private void initQingPanel() throws Exception {
		browser = new KDWebViewPanel("", false);
		qingPanel.add(browser, BorderLayout.CENTER);
	}

	protected void showPage() throws UnsupportedEncodingException { 
		// initUrl reads the fields that initParam sets, so this order is required. For a theme
		// with ID X, tag is "01_X", and bizTag and schemaId are both X.
		this.initParam();
		this.initUrl();
		this.browser.load(url);
	}

	private void initParam() { 
		this.tag = getFilterTag(); 
		this.bizTag = getBizTag();
		this.className = getQingDataProviderClass();
		this.schemaId = getSchemaId();
	}

	private void initUrl() throws UnsupportedEncodingException {
		// Each value is URL-encoded as UTF-8 and appended as a query parameter. PortalUtil
		// receives the path with its query.
		this.url = PortalUtil.getGUItoPortalUrl("/easweb/bos/qing-analysis/controller-index.do?" + "&tag=" + URLEncoder.encode(tag, "UTF-8") + "&" + "bizTag" + "=" + URLEncoder.encode(bizTag, "UTF-8") + "&" + "className" + "=" + URLEncoder.encode(className, "UTF-8") + "&" + "schemaId" + "=" + URLEncoder.encode(schemaId, "UTF-8"));
	}

	public void actionGroupRefresh_actionPerformed(ActionEvent e)
			throws Exception {
		// Overrides the empty parent handler: a refresh rebuilds the tree, which resets the root
		// and selects row 1 again.
		initTree();
	}
	
	/**
	 * "01_" followed by the schema ID, the selected theme's ID; a random UUID stands in for an
	 * empty schema ID.
	 */
	public String getFilterTag() {
		String tag = getSchemaId();
		if(StringUtil.isEmptyString(tag)) {
			tag = UUID.randomUUID().toString();
		}
		return "01_" + tag;
	}

	public KDTreeNode getSelectedTreeNode() {
		// Returns null when no node is selected.
		return (KDTreeNode)groupTree.getLastSelectedPathComponent();
	}

	public String getSchemaId() {
		KDTreeNode treeNode = getSelectedTreeNode();
		// With no selection this fixed ID is returned; otherwise the selected theme's ID is
		// returned.
		String id = "11111111111111111"; 
		if (treeNode != null) {
			TaxAnalysisThemeInfo themInfo = (TaxAnalysisThemeInfo)treeNode.getUserObject();
			id = themInfo.getId().toString();
		}
		return id;
	}

	/**
	 * Computed exactly as getSchemaId, so bizTag and schemaId are equal for any selection.
	 */
	public String getBizTag() {
		KDTreeNode treeNode = getSelectedTreeNode();
		String id = "11111111111111111"; 
		if (treeNode != null) {
			TaxAnalysisThemeInfo themInfo = (TaxAnalysisThemeInfo)treeNode.getUserObject();
			id = themInfo.getId().toString();
		}
		return id;
	}

	public String getQingDataProviderClass() {
		// Sent as the className parameter of the page URL.
		return "com.dornemex.eas.tm.td.rpt.app.TaxQingCommonDataProvider";
	}

}
