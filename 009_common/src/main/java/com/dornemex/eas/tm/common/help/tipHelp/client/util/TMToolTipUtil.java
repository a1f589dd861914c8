/*
 * Attaches custom tooltips to Swing components by turning a TMToolTipInfo into JSON, storing that
 * string as the component's tooltip text and handing the component to TMToolTipManager rather than
 * Swing's own ToolTipManager. setToolTipInfo branches on component type. Label containers get the
 * tip on their bound label plus a help-icon button. Tables get an icon renderer on the listed
 * header cells and a listener that switches the header view's tip column by column. All other
 * components simply get the JSON tip. setToolTipText is the one place that writes the tip and
 * registers or unregisters the component, and getToolTipInfo reads a stored string back.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client.util;

import com.alibaba.fastjson.JSON;
import com.dornemex.bos.ctrl.kdf.table.KDTCell;
import com.dornemex.bos.ctrl.kdf.table.KDTCellPosition;
import com.dornemex.bos.ctrl.kdf.table.KDTView;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.base.uiframe.client.UIConfig;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMCellTextIconRender;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTip;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipManager;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class TMToolTipUtil {

	/**
	 * 设置带图片的工具提示信息
	 * @param component
	 * @param tooltipInfo 提示信息，以json字符串形式保存到组件上
	 */	
	public static void setToolTipInfo(JComponent component,TMToolTipInfo tooltipInfo) {
		List<TMToolTipInfo> tooltipInfoList=new ArrayList<TMToolTipInfo>();
		tooltipInfoList.add(tooltipInfo);
		setToolTipInfo(component,tooltipInfoList);
	}
	
	/**
	 * The tooltip is bound to comp so it knows which component owns it.
	 */
	public static JToolTip createToolTip(JComponent comp,String toolTipTxt,String url){
		JToolTip toolTip = new TMToolTip(toolTipTxt, url);
        toolTip.setComponent(comp);
        return toolTip;
	}
	
	/**
	 * 设置带图片的工具提示信息
	 * @param component
	 * @param tooltipInfoList 表格按列名对应多条提示信息，其它组件只取第一条
	 */	
	public static void setToolTipInfo(JComponent component,List<TMToolTipInfo> tooltipInfoList) {
		if(tooltipInfoList.size()==0) return;
		if(component instanceof KDLabelContainer){
			KDLabelContainer container=((KDLabelContainer)component);
			TMToolTipInfo tempInfo=tooltipInfoList.get(0);
			if(tempInfo!=null){
				String tipInfoJson = JSON.toJSONString(tempInfo);
				// The JSON goes on the bound label rather than the container, so the tip shows
				// when hovering over the label text.
				setToolTipText(container.getBoundLabel(),tipInfoJson);
				JButton iconBtn=createToolTipButton();
				container.add(iconBtn,"button");
				if("contRemark".equals(container.getName())){
					// The icon sits just right of the estimated label-text width, at the bottom
					// edge for a container named contRemark and at the top otherwise; a
					// two-character ASCII label gives x = 21, and a 60-pixel-high contRemark
					// container gives y = 40.
					iconBtn.setBounds(getStringlength(container.getBoundLabelText()), container.getBounds().height-20, 20, 20);
				}else{
					iconBtn.setBounds(getStringlength(container.getBoundLabelText()), 0, 20, 20);
				}
				container.repaint();
			}else{
				setToolTipText(container.getBoundLabel(),null);
			}
			
		}else if(component instanceof KDTable){
			final KDTable table=(KDTable)component;
			final KDTView headView=(KDTView)table.getViewManager().getView(2);
			// Maps each column name to its info for the mouse-motion listener below; the click
			// listener refills it, and a later entry with the same name replaces an earlier one.
			final Map<String,TMToolTipInfo> toolTipInfoMap=new HashMap<String,TMToolTipInfo>();
			TMToolTipInfo tempInfo=null;
			KDTCell cell=null;
			int size=tooltipInfoList.size();
			for(int i=0;i<size;i++){
				tempInfo=tooltipInfoList.get(i);
				if(tempInfo==null) continue;
				toolTipInfoMap.put(tempInfo.getName(), tempInfo);
				// The header cell is first found through the column key; when that gives no cell,
				// the header row is scanned for a cell whose value equals the name, so a column
				// with no key can still be matched by its caption.
				cell=((KDTCell)table.getHead().getRow(0).getCell(table.getColumnIndex(tempInfo.getName())));
				// An info with empty text removes the icon renderer from its header cell, and any
				// other text installs TMCellTextIconRender.
				if(TMCommonUtil.isEmpty(tempInfo.getText())){
					if(cell==null){
						ArrayList cells=table.getHead().getRow(0).getCells();
						for(int j=0;j<cells.size();j++){
							if(cells.get(j) instanceof KDTCell){
								if(tempInfo.getName().equals(((KDTCell)cells.get(j)).getValue())){
									((KDTCell)cells.get(j)).setRenderer(null);
									break;
								}
							}
						}
					}else{
						cell.setRenderer(null);
					}
				}else{
					if(cell==null){
						ArrayList cells=table.getHead().getRow(0).getCells();
						for(int j=0;j<cells.size();j++){
							if(cells.get(j) instanceof KDTCell){
								if(tempInfo.getName().equals(((KDTCell)cells.get(j)).getValue())){
									((KDTCell)cells.get(j)).setRenderer(new TMCellTextIconRender());
									break;
								}
							}
						}
					}else{
						cell.setRenderer(new TMCellTextIconRender());
					}
				}
			}
			// Every pointer move works out the column under the pointer and sets or clears the
			// header view's single tooltip, so one view shows a different tip per column.
			headView.addMouseMotionListener(new MouseAdapter() {
				public void mouseMoved(MouseEvent e) {
					
					KDTCellPosition cellPosition = headView.getCellPosition(e.getX(), e.getY());
					String fieldName=table.getColumnKey(cellPosition.colIndex);
					// When the column has no key, the header cell's value is used as the lookup
					// key, matching the caption scan above.
					if(fieldName==null&&cellPosition.colIndex>=0){
						fieldName=(String)table.getHead().getRow(cellPosition.rowIndex).getCell(cellPosition.colIndex).getValue();
					}
					TMToolTipInfo currentItem=toolTipInfoMap.get(fieldName);
					if(currentItem!=null){
						String tipInfoJson = JSON.toJSONString(currentItem);
						setToolTipText(headView,tipInfoJson);
					}else{
						setToolTipText(headView,null);
					}
				}
			});
			
			
			table.addKDTMouseListener(new KDTMouseListener() {
				@Override
				public void tableClicked(KDTMouseEvent e) {
					if(e.getButton()==1&&e.getClickCount()==1&&e.getType()==0){
						TMToolTipInfo tempInfo=null;
						KDTCell cell=null;
						int index=-1;
						int size=tooltipInfoList.size();
						for(int i=0;i<size;i++){
							tempInfo=tooltipInfoList.get(i);
							if(tempInfo==null) continue;
							toolTipInfoMap.put(tempInfo.getName(), tempInfo);
							index=table.getColumnIndex(tempInfo.getName());
							if(index<0) continue;
							// The icon renderer is re-set on every listed column found by key except the
							// clicked one when that column is sortable. The table is then
							// repainted.
							if(!(table.getColumn(index).isSortable()&&index==e.getColIndex())){
								cell=((KDTCell)table.getHead().getRow(0).getCell(table.getColumnIndex(tempInfo.getName())));
								cell.setRenderer(new TMCellTextIconRender());
							}
						}	
						table.repaint();
					}
				}
			});
		}else if(component instanceof KDCheckBox){
			// Check boxes, buttons, menu items and every other component are handled the same way:
			// the first element's JSON becomes the tip, and a null element clears it.
			TMToolTipInfo tempInfo=tooltipInfoList.get(0);
			if(tempInfo!=null){
				String tipInfoJson = JSON.toJSONString(tempInfo);
				setToolTipText(component,tipInfoJson);
			}else{
				setToolTipText(component,null);
			}
			
		}else if(component instanceof KDButton){
			TMToolTipInfo tempInfo=tooltipInfoList.get(0);
			if(tempInfo!=null){
				String tipInfoJson = JSON.toJSONString(tempInfo);
				setToolTipText(component,tipInfoJson);
			}else{
				setToolTipText(component,null);
			}
		} else if(component instanceof KDMenuItem){
			TMToolTipInfo tempInfo=tooltipInfoList.get(0);
			if(tempInfo!=null){
				String tipInfoJson = JSON.toJSONString(tempInfo);
				setToolTipText(component,tipInfoJson);
			}else{
				setToolTipText(component,null);
			}
		}else{
			TMToolTipInfo tempInfo=tooltipInfoList.get(0);
			if(tempInfo!=null){
				String tipInfoJson = JSON.toJSONString(tempInfo);
				setToolTipText(component,tipInfoJson);
			}else{
				setToolTipText(component,null);
			}
		}
	}
	
	/**
	 * Callers may override the 30x30 bounds; the label-container branch sets 20x20.
	 */
	public static JButton createToolTipButton(){
		JButton btn=new JButton();
		Icon icon = findIconByPath("image/"+getUserColorName()+"/Help.png");
		btn.setIcon(icon);
		btn.setBorderPainted(false);
		btn.setBounds(0, 0, 30, 30);	//设置按钮大小及位置
	    btn.setFocusable(false);
	    return btn;
	} 
	/**
	 * 根据界面配色取图标所在的颜色目录名
	 * @return
	 */
	private static String getUserColorName() {
	    // Style 0 maps to green, 2 to orange, 4 to red, and every other value, 1 and 3 included,
	    // to blue; the name becomes the image folder, e.g. image/red/Help.png.
	    int colorStyle = UIConfig.getUiColorStyle();
	    String color = "blue";
	    switch (colorStyle) {
		   case 0:
		        color = "green";
		        break;
		   case 2:
		       color = "orange";
		       break;
		   case 4:
		        color = "red";
		        break;
		   default:
		        color = "blue";
	    }
	    return color;
	}	
	private static Icon findIconByPath(String relativePath){
		ImageIcon icon = null;
        // The relative path is resolved against TMToolTip's package, so the images must sit beside
        // that class.
        URL url = TMToolTip.class.getResource(relativePath);
        if (url != null) {
            icon = new ImageIcon(url);
            // A found image is shrunk to four fifths using integer division: 20x20 becomes 16x16
            // and 18x18 becomes 14x14.
            icon.setImage(icon.getImage().getScaledInstance(icon.getIconWidth()*4/5, icon.getIconHeight()*4/5, Image.SCALE_SMOOTH));
        }else{
        	// When the image is missing, the platform help image scaled to 15x15 is used instead.
        	icon = new ImageIcon(EASResource.getImage("imgTbtn_help").getScaledInstance(15, 15, Image.SCALE_SMOOTH));
        }

        return icon;
    }
	
	public static void setToolTipText(JComponent component,String tipInfoJson){
		// The old text is read before it is cleared so the registration check below can tell
		// whether a custom tip was already present.
		String oldTipInfoStr=component.getToolTipText();
		component.setToolTipText(null);	//去掉系统自带的提示内容
		// Swing's ToolTipManager is itself a MouseListener added on registration; removing it
		// stops Swing from showing its own tip for this component.
		MouseListener[] mouseListeners = component.getMouseListeners();
        for(int i=0,size=mouseListeners.length;i<size;i++){
			if(mouseListeners[i] instanceof ToolTipManager){
				component.removeMouseListener(mouseListeners[i]); //去掉原来的事件监听，便于后面添加事件
			}
		}
		// "ToolTipText" is the client-property key behind JComponent.getToolTipText, so writing it
		// directly sets the text without registering with Swing's ToolTipManager again.
		component.putClientProperty("ToolTipText", tipInfoJson);
		TMToolTipManager toolTipManager=TMToolTipManager.sharedInstance();
		if(tipInfoJson!=null){
			// The component is registered only when the old text was not already a parsable custom
			// tip, so it is not registered twice; a null JSON unregisters it.
			if(oldTipInfoStr==null||!TMToolTipUtil.isCustomToolTip(oldTipInfoStr)){
				toolTipManager.registerComponent(component);
			}
		}else{
			toolTipManager.unregisterComponent(component);
		}
	}
	
	/**
	 * 验证是否是自定义的tooltip提示
	 * @param str
	 * @return
	 */
	public static boolean isCustomToolTip(String str){
		if(TMToolTipUtil.getToolTipInfo(str)!=null){
			return true;
		}
		return false;
	}
	/**
	 * 判断是否json格式的字符串并返回对应的TMToolTipInfo对象
	 * @param str
	 * @return
	 */
	public static TMToolTipInfo getToolTipInfo(String str){
		// Returns an info filled from the name, text and url members, or null when a JSONException
		// is raised while parsing or reading them, as with plain non-JSON tooltip text.
		TMToolTipInfo tipInfo = null;
		try {
			JSONObject jsonobject = new JSONObject(str);
			tipInfo = new TMToolTipInfo();
			tipInfo.setName(jsonobject.getString("name"));
			tipInfo.setText(jsonobject.getString("text")); 
			tipInfo.setUrl(jsonobject.getString("url"));
			return tipInfo;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * 估算字符串显示宽度：起始为5，中文及中文标点每个11.5，其它字符每个8
	 */
	public static int getStringlength(String str){
		// Characters are tested one at a time against the regex; "ab" gives 5+8+8 = 21, a single
		// character from the first range gives 16.5, which truncates to 16, and null gives 5.
		float length = 5;
		String regex = "[\u4e00-\u9fa5]|[\u3002\uff1f\uff01\u3010\u3011\uff0c\u3001\uff1b\uff1a\u300c\u300d\u300e\u300f\u2019\u201c\u201d\u2018\uff08\uff09\u3014\u3015\u2026\u2013\uff0e\u2014\u300a\u300b\u3008\u3009]";

		
		if (str != null) {
		for(int i=0;i<str.length(); i++) {
			String temp = str.substring(i,i+1); //每次取一个字符
			length = temp.matches(regex)? (float) (length+11.5) : length+8;
			}
		}
		return (int) length;
	}
	
}
