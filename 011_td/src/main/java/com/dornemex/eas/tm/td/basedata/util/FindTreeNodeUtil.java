/*
 * Adds a find-next search to a KDTree. init() builds a labelled text field and a button, both
 * wired to findNode(), and callers place the parts returned by the getters. findNode() flattens
 * the tree into a preorder node list once, rebuilding it only after setRefresh(true). It scans
 * forward from just past the last hit for a node whose text contains the input, ignoring case,
 * then selects that node and scrolls to it. foundIndex and finishSearch carry the position between
 * calls.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class FindTreeNodeUtil {
	// 需要进行查找操作的树
	protected KDTree tree;
	
	/**
	 * Set through setRefresh after the tree changes; findNode rebuilds the list and clears the
	 * flag.
	 */
	private boolean isRefresh = false;
	
	// 查找下一个标签
	private KDLabelContainer findNextLabel;
	// 查找下一个文本框
	private KDTextField findNextTxt;
	/**
	 * Lower-cased, trimmed text of the current search; a different input restarts the scan.
	 */
	private String textToFound = "";
	// 当前找到的节点位置索引
	private int foundIndex = -1;
	// 当前位置索引
	private int currentIndex = 0;
	// 是否已经搜索完毕
	private boolean finishSearch = false;
	
	/**
	 * Preorder snapshot of all tree nodes, built on the first search. It goes stale until
	 * setRefresh(true) is called.
	 */
	private List nodeList;
	// 查找下一个按钮
	private KDWorkButton findNextBtn;
	
	public FindTreeNodeUtil(KDTree tree) {
		this.tree = tree;
		init();
	}
	
	private void init() {
		//工具栏"查找下一个"
		findNextLabel = new KDLabelContainer();
		findNextTxt = new KDTextField();
		findNextLabel.setBoundLabelText(EASResource.getString("com.dornemex.eas.barcode.scm.BARCODEAutoGenerateResource", "187_FindTreeNodeUtil"));
		findNextLabel.setBoundEditor(findNextTxt);
		findNextLabel.setBoundLabelUnderline(true);
		// These fixed bounds put the 215-pixel label and field at x=5 and the 20-pixel button at
		// x=220. They only take effect in a container without a layout manager.
		findNextLabel.setBounds(new Rectangle(5, 0, 215, 21));
		
		findNextBtn = new KDWorkButton();
		findNextBtn.setIcon(EASResource.getIcon("imgTbtn_find"));
    	findNextBtn.setFocusable(false);
    	
    	findNextBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				findNode();
			}
		});
		findNextBtn.setBounds(new Rectangle(220, 0, 20, 21));
		
		// 回车键在文本框内触发查找
		CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(findNextTxt,   KeyStroke.getKeyStroke(      KeyEvent.VK_ENTER, 0));
	      // Enter was just removed from the focus traversal keys, so here it can be mapped to a
	      // findNode action in the focused field's input map.
	      InputMap inputmap   =   findNextTxt.getInputMap(JComponent.WHEN_FOCUSED);   
	        inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),   "findNode");   	        
	        ActionMap   actionmap   =   findNextTxt.getActionMap();   
	        actionmap.put("findNode",               new   AbstractAction(){   
	              public void actionPerformed(ActionEvent   e)   {   
	            	  	findNode();
					}   
	        });   
	      findNextTxt.setActionMap(actionmap);   
	}
	private void findNode(){
		if (nodeList == null){
			nodeList = new ArrayList();
			
			DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode)tree.getModel().getRoot();
			Enumeration e = root.preorderEnumeration();
			while(e.hasMoreElements())
			{
				nodeList.add(e.nextElement());
			}
		}else{
			if(isRefresh){
				//如果界面下树的值有刷新则重新取值
				nodeList = new ArrayList();
				DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode)tree.getModel().getRoot();
				Enumeration e = root.preorderEnumeration();
				while(e.hasMoreElements())
				{
					nodeList.add(e.nextElement());
				}
			isRefresh = false;
			}
		}
		String nodeText = "";
		
		// 当前节点
		DefaultKingdeeTreeNode currentNode;
		int size = nodeList.size();
		
		String input = findNextTxt.getText().toLowerCase().trim();
		// Blank input does nothing, not even show a message.
		if (input != null && input.trim().length() > 0) {
			//新输入项重置
			if (!textToFound.equalsIgnoreCase(input)){
				finishSearch = false;
				textToFound = input;
				currentNode = null;
				foundIndex = -1;
				currentIndex = 0;
			}
			// Resumes one past the last hit; with foundIndex at -1 this starts at 0.
			currentIndex = foundIndex + 1;
			if (currentIndex < size){
				int i = currentIndex;
				for (i = currentIndex; i < size; i ++){
					Object node = nodeList.get(i);
					if (node instanceof DefaultKingdeeTreeNode){
						currentNode = (DefaultKingdeeTreeNode)nodeList.get(i);
						nodeText = currentNode.getText();
						nodeText = StringUtil.isEmptyString(nodeText) ? "" : nodeText.toLowerCase();
						if (nodeText != null && nodeText.indexOf(textToFound) != -1) {
							tree.setSelectionNode(currentNode);
							tree.scrollPathToVisible(tree.getSelectionPath());
							foundIndex = i;
							//当找到最后一个节点时，虽然没有找到下一个，但也不应该是没有找到。
							if (i == nodeList.size()-1){
								i ++;
							}
							break;
						}
					}
				}
				// If the pass ends without a new hit, foundIndex still holds the previous hit, so
				// the wrap-around message below shows and the next search starts from the top.
				if (i == size){//遍历完但还是没有找到
					finishSearch = true;
				}
			}
			// No hit since the position was last reset: the not-found message shows and the
			// position is reset.
			if (foundIndex == -1){//没找到，初使化
				foundIndex = -1;
				finishSearch = false;
				currentIndex = 0;
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.barcode.scm.BARCODEAutoGenerateResource", "188_FindTreeNodeUtil"));
			}else if (finishSearch){//找完一遍，再重找时，初使化重找
				foundIndex = -1;
				finishSearch = false;
				currentIndex = 0;
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.barcode.scm.BARCODEAutoGenerateResource", "189_FindTreeNodeUtil"));
			}
		}
	}
	public KDLabelContainer getFindNextLabel() {
		return findNextLabel;
	}
	public KDWorkButton getFindNextBtn() {
		return findNextBtn;
	}
	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}
	
	public KDTextField getFindNextTxt() {
		return findNextTxt;
	}
	//每次点完查找时，如果有刷新节点，需要初使化查找条件
	public void initParameter(){
		foundIndex = -1;
		finishSearch = false;
		currentIndex = 0;
	}
}
