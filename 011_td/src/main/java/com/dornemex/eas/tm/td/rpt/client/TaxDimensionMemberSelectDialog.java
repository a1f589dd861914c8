/*
 * Connects a dimension prompt box to TaxDimMemberF7UI. The caller sets the owner, the F7 box, the
 * dimension number and name, and the theme. show passes these, together with the box's current
 * data, through a UIContext under the keys TaxDimMemberF7UI reads, and opens that UI through the
 * model-dialog factory in VIEW state. getData reads the chosen list back from the opened UI
 * object.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import com.dornemex.eas.util.client.ComponentUtil;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.Component;

public class TaxDimensionMemberSelectDialog implements KDPromptSelector {
	protected CoreUI owner = null;
	/**
	 * show casts this to KDBizPromptBox, so the F7 component must be one.
	 */
	private Component f7 = null;

	private IUIWindow uiWindow = null;

	private String dimNumber = null;
	private String dimName = null;

	private TaxAnalysisThemeInfo themeInfo = null;

	public TaxDimensionMemberSelectDialog(CoreUI owner) {
		super();
		this.owner = owner;
	}

	public CoreUI getOwner() {
		return owner;
	}

	public void setOwner(CoreUI owner) {
		this.owner = owner;
	}

	public Component getF7() {
		return f7;
	}

	public void setF7(Component f7) {
		this.f7 = f7;
	}

	public TaxAnalysisThemeInfo getThemeInfo() {
		return themeInfo;
	}

	public void setThemeInfo(TaxAnalysisThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	public IUIWindow getUiWindow() {
		return uiWindow;
	}

	public void setUiWindow(IUIWindow uiWindow) {
		this.uiWindow = uiWindow;
	}

	public String getDimNumber() {
		return dimNumber;
	}

	public void setDimNumber(String dimNumber) {
		this.dimNumber = dimNumber;
	}

	public String getDimName() {
		return dimName;
	}

	public void setDimName(String dimName) {
		this.dimName = dimName;
	}

	@Override
	public void show() {
		// The dialog is parented to the window that contains the owner UI.
		UIContext context = new UIContext(ComponentUtil.getOwnerWindow(owner));

		context.put(TaxDimMemberF7UI.DIM_NUMBER, this.getDimNumber());
		context.put(TaxDimMemberF7UI.DIM_NAME, this.getDimName());
		// The members the box already holds become the dialog's initial right-hand list.
		context.put(TaxDimMemberF7UI.DIM_MEMBERS, ((KDBizPromptBox) this.getF7()).getData());
		context.put(TaxDimMemberF7UI.THEME, this.getThemeInfo());

		IUIWindow _uiWindow = null;
		try {
			_uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
					.create(this.getF7UIName(), context, null, OprtState.VIEW);

			this.setUiWindow(_uiWindow);
			this.getUiWindow().show();
		} catch (UIException ex) {
			// If creation fails the error is reported here and uiWindow keeps its previous value.
			ExceptionHandler.handle(ex);
		}
	}

	@Override
	public boolean isCanceled() {
		// Always false, so a cancelled dialog shows up only through getData, which then returns
		// the incoming members or null.
		return false;
	}

	protected String getF7UIName() {
		return TaxDimMemberF7UI.class.getName();
	}

	@Override
	public Object getData() {
		// Before show succeeds there is no window, and null is returned.
		if (this.getUiWindow() != null) {
			TaxDimMemberF7UI f7Ui = (TaxDimMemberF7UI) this.getUiWindow().getUIObject();
			return f7Ui.getData();
		}
		return null;
	}

	private TaxDimMemberF7UI getUI() {
		return (TaxDimMemberF7UI) uiWindow.getUIObject();
	}
}
