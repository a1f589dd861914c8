/*
 * Masks a text field of an edit screen. The field found through the data binder is hidden, a
 * password field and an eye button are added beside its label container, and the data binding
 * moves to the password field. The original field then shows the masked value, which is displayed
 * while the screen is in view state. init must run first, because toggle, setUIByViewState and
 * layout use the components it creates, and when init returns early those stay null. With a
 * KDLayout container, the parent's layout is replaced by the PrivateComponentLayout from
 * getLayout(). Otherwise bounds are set once by layout().
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDPasswordField;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class PrivateComponent {

	/**
	 * Looked up first by findIconByPath, keyed by relative resource path.
	 */
	private static Map<String, Icon> iconMap = new HashMap<String, Icon>();
	private static final String CIPHER = "******";

	private KDLabelContainer labelContainer = null;
	private KDTextField publicField = null;
	private KDPasswordField privateField = null;
	private KDWorkButton showBtn = null;
	private PrivateFieldSchemeInfo schemeInfo = null;
	private com.dornemex.eas.framework.client.EditUI ui;
	private PrivateComponentLayout layout = null;

	public PrivateComponent(EditUI ui, PrivateFieldSchemeInfo schemeInfo) {
		this.ui = ui;
		this.schemeInfo = schemeInfo;
	}

	public void init() {
		// Each of the three checks returns quietly, leaving the field unmasked: no bound
		// component, a component that is not a KDTextField, or a parent that is not a
		// KDLabelContainer.
		Component component = ui.getDataBinder().getComponetByField(schemeInfo.getFieldName());
		if (component == null) {
			return;
		}
		if (!(component instanceof KDTextField)) {
			return;
		}
		Container container = component.getParent();
		if (!(container instanceof KDLabelContainer)) {
			return;
		}
		labelContainer = (KDLabelContainer) container;
		// The field reused for the masked text is the container's bound editor.
		publicField = (KDTextField) labelContainer.getBoundEditor();

		privateField = new KDPasswordField();

		showBtn = new KDWorkButton();
		showBtn.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				toggle();
			}
		});
		// When the scheme turns the button off, layout() also skips the 21-pixel shrink of the
		// container.
		if (schemeInfo != null && !schemeInfo.isIsShowBtn()) {
			showBtn.setVisible(false);
		}

		KDLayout.Constraints cons = (KDLayout.Constraints) ((JComponent) container)
				.getClientProperty("KDLayoutConstraints");
		if (cons != null) {
			// The layout must be set through setLayout before init. It re-runs layout() whenever
			// the parent lays out its children.
			container.getParent().setLayout(getLayout());
			container.getParent().add(privateField, null);
			container.getParent().add(showBtn, null);
		} else {
			layout();
			container.getParent().add(privateField, null);
			container.getParent().add(showBtn, null);
		}
		publicField.setVisible(false);
		// The password field takes over the text, editable and required states of the field it
		// replaces.
		this.clone(publicField, privateField);

		// After the swap, loading and saving the data field go through the password field.
		ui.getDataBinder().unRegisterBinding(schemeInfo.getFieldName(), String.class, publicField, "text");
		ui.getDataBinder().registerBinding(schemeInfo.getFieldName(), String.class, privateField, "text");
		viewState = VIEW_PRIVATE;
		setUIByViewState();
	}

	public void toggle() {
		viewState = (viewState == VIEW_PRIVATE) ? VIEW_PUBLIC : VIEW_PRIVATE;
		setUIByViewState();
	}

	public void setUIByViewState() {
		if (viewState == VIEW_PRIVATE) {
			privateField.setEchoChar('*');
			Icon icon = findIconByPath("image/eye-hide.png");
			showBtn.setIcon(icon);
			// Puts the masked form of the data object's current value into the original field.
			publicField.setText(getStringEncrypt(ui.getDataObject().getString(schemeInfo.getFieldName())));

			// In view state the masked text field is shown. When editing, the password field is
			// shown with '*' echo.
			if (ui.getOprtState().equals(OprtState.VIEW)) {
				privateField.setVisible(false);
				publicField.setVisible(true);
			} else {
				privateField.setVisible(true);
				publicField.setVisible(false);
			}

		} else {
			// An echo char of 0 makes the password field show its text in plain form.
			privateField.setEchoChar((char) 0);
			Icon icon = findIconByPath("image/eye-show.png");
			showBtn.setIcon(icon);
			publicField.setVisible(false);
			privateField.setVisible(true);

		}
	}

	/**
	 * Returns null for empty input and only the mask for fewer than 9 characters. Otherwise it
	 * keeps the first and last 4, e.g. "12345678901" becomes "1234******8901".
	 */
	private String getStringEncrypt(String str) {
		if (StringUtils.isEmpty(str)) {
			return null;
		}
		if (str.length() < 9) {
			return CIPHER;
		}
		return str.substring(0, 4) + CIPHER + str.substring(str.length() - 4, str.length());
	}

	/** 将field1的文本、可编辑及必录状态克隆到field2 */
	private void clone(JTextField field1, JTextField field2) {
		TextFieldProxy field1Proxy = new TextFieldProxy(field1);
		TextFieldProxy field2Proxy = new TextFieldProxy(field2);
		field2Proxy.setText(field1Proxy.getText());
		field2Proxy.setEditable(field1Proxy.isEditable());
		field2Proxy.setRequired(field1Proxy.isRequired());
		field2Proxy.repaint();
	}

	/**
	 * Example: a container 300 wide with a 100-pixel label and a visible button is shrunk to 279.
	 * The password field then starts at x+100 with width 180, and the 22-wide button sits at
	 * x+279.
	 */
	public void layout() {
		Rectangle contBounds = labelContainer.getBounds();
		if (showBtn.isVisible()) {
			contBounds.width = contBounds.width - 21;
		}

		labelContainer.setBounds(contBounds);

		Rectangle privateBounds = new Rectangle();
		privateBounds.x = contBounds.x + labelContainer.getBoundLabelLength();
		privateBounds.y = contBounds.y;
		privateBounds.width = contBounds.width - labelContainer.getBoundLabelLength() + 1;
		privateBounds.height = contBounds.height;
		privateField.setBounds(privateBounds);

		Rectangle showBtnBounds = new Rectangle();
		showBtnBounds.x = contBounds.x + contBounds.width;
		showBtnBounds.y = contBounds.y;
		showBtnBounds.width = 22;
		showBtnBounds.height = contBounds.height;
		showBtn.setBounds(showBtnBounds);
	}

	/**
	 * Falls back to the framework's "imgTbtn_find" image when the resource is not found relative
	 * to this class.
	 */
	public static Icon findIconByPath(String relativePath) {
		Icon icon = iconMap.get(relativePath);
		if (icon == null) {

			URL url = PrivateComponent.class.getResource(relativePath);
			if (url != null) {
				icon = new ImageIcon(url);
			} else {
				icon = new ImageIcon(EASResource.getImage("imgTbtn_find"));
			}
		}
		return icon;
	}

	/**
	 * viewState alternates between these two values. It starts private and is set to private again
	 * by init.
	 */
	public static final int VIEW_PRIVATE = 0;
	public static final int VIEW_PUBLIC = 1;
	private int viewState = VIEW_PRIVATE;

	public KDTextField getPublicField() {
		return publicField;
	}

	public void setPublicField(KDTextField publicField) {
		this.publicField = publicField;
	}

	public KDPasswordField getPrivateField() {
		return privateField;
	}

	public void setPrivateField(KDPasswordField privateField) {
		this.privateField = privateField;
	}

	public KDWorkButton getShowBtn() {
		return showBtn;
	}

	public void setShowBtn(KDWorkButton showBtn) {
		this.showBtn = showBtn;
	}

	public KDLabelContainer getLabelContainer() {
		return labelContainer;
	}

	public void setLabelContainer(KDLabelContainer labelContainer) {
		this.labelContainer = labelContainer;
	}

	public PrivateFieldSchemeInfo getSchemeInfo() {
		return schemeInfo;
	}

	public void setSchemeInfo(PrivateFieldSchemeInfo schemeInfo) {
		this.schemeInfo = schemeInfo;
	}

	public PrivateComponentLayout getLayout() {
		return layout;
	}

	public void setLayout(PrivateComponentLayout layout) {
		this.layout = layout;
	}

}
