/*
 * Wraps a Swing component so that text, editable, visible and required state are handled the same
 * way for KDTextField and KDPasswordField. A component that is not a JTextField leaves the field
 * null, and then every method does nothing or returns an empty or false default. For password
 * fields, editable is mapped to enabled and required to a fixed background colour.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.ctrl.swing.KDPasswordField;
import com.dornemex.bos.ctrl.swing.KDTextField;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTextField;

public class TextFieldProxy {
	JTextField component = null;
	/**文本框代理类
	 * 将{@link KDPasswordField} 和{@link KDTextField}用同一类处理封装
	 * @param component 组件 {@code component}是 {@link KDPasswordField} 和{@link KDTextField} 的对象
	 */
	public TextFieldProxy(Component component){
		if(component instanceof JTextField){
			this.component = ((JTextField)component);
		}
	}
	public String getText(){
		if(component == null){
			return "";
		}
		return component.getText();
	}
	public void setText(String text){
		if(component == null){
			return;
		}
		component.setText(text);
	}
	
	public boolean isEditable(){
		if(component == null){
			return false;
		}
		if(component instanceof KDTextField){
			return ((KDTextField)component).isEditable();
		}else if(component instanceof KDPasswordField){
			// Password fields report their enabled state here, matching what setEditable sets
			// below.
			return ((KDPasswordField)component).isEnabled();
		}
		// Any other JTextField subclass counts as not editable.
		return false;
	}
	public void setEditable(boolean editable){
		if(component == null){
			return;
		}
		if(component instanceof KDTextField){
			((KDTextField)component).setEditable(editable);
		}else if(component instanceof KDPasswordField){
			((KDPasswordField)component).setEnabled(editable);
		}
	}
	
	public boolean isVisible(){
		if(component == null){
			return false;
		}
		return	component.isVisible();
	}
	public void setVisible(boolean visible){
		if(component == null){
			return ;
		}
		component.setVisible(visible);
	}
	
	public boolean isRequired(){
		if(component == null){
			return false;
		}
		if(component instanceof KDTextField){
			return ((KDTextField)component).isRequired();
		}else if(component instanceof KDPasswordField){
			// Required is read back only from the exact colour setRequired sets, so any other code
			// that changes this background also changes the result.
			if(component.getBackground().equals( new Color(252, 251, 223))){
				return true;
			}
			return false;
		}
		return false;
	}
	// 如果是KDtextField 控件，调用{@code setRequired(boolean required)}.
	//如果是 KDPasswordField 控件，直接改变背景色
	public void setRequired(boolean required){
		if(component == null){
			return;
		}
		if(component instanceof KDTextField){
			((KDTextField)component).setRequired(required);
		}else if(component instanceof KDPasswordField){
			if(required){
				// This colour must match the one isRequired compares against; clearing the flag
				// restores white.
				component.setBackground(new Color(252, 251, 223));
			}else{
				component.setBackground(Color.white);
			}
		}
	}
	/*
	 * 组件重绘
	 */
	public void repaint(){
		if(component == null){
			return;
		}
		component.repaint();
	}
	/*
	 * 获取真实的组件对象 
	 */
	public javax.swing.JTextField getComponent() {
		return this.component;
	}
}
