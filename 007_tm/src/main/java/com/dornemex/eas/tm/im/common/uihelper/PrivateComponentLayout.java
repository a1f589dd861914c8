/*
 * Extends KDLayout so that fields masked by PrivateComponent stay aligned. After the normal layout
 * pass, each child whose name appears in the container map has its field name looked up, and that
 * field's PrivateComponent is asked to reposition its password field and button.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.util.StringUtils;

import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

public class PrivateComponentLayout extends KDLayout {

	protected Map<String, PrivateComponent> privateComponentMap = new HashMap<String, PrivateComponent>();
	protected Map<String, String> privateComponentContainerMap = new HashMap<String, String>();

	public PrivateComponentLayout(Map<String, PrivateComponent> privateComponentMap, Map<String, String> privateComponentContainerMap) {
		this.privateComponentMap = privateComponentMap;
		this.privateComponentContainerMap = privateComponentContainerMap;
	}

	/** 重写 layoutContainer 进行私密字段界面布局调整 */
	public void layoutContainer(Container parent) {
		// The normal layout runs first, because PrivateComponent.layout() reads the bounds it
		// assigns to the label container.
		super.layoutContainer(parent);

		JComponent c = (JComponent) parent;
		int count = c.getComponentCount();
		for (int i = 0; i < count; i++) {
			// Every child is cast to JComponent. Its name is mapped to a field name, and the field
			// name to its PrivateComponent.
			JComponent item = (JComponent) c.getComponent(i);
			String fieldName = privateComponentContainerMap.get(item.getName());
			if (!StringUtils.isEmpty(fieldName)) {
				PrivateComponent privateComponent = privateComponentMap.get(fieldName);
				if (privateComponent != null) {
					privateComponent.layout();
				}
			}
		}
	}
}
