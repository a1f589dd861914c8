/*
 * Wizard that holds three pages for a user-defined template: selection, basic details and fields,
 * added in that order by the constructor. Navigation looks pages up by name in the list, so next,
 * previous and lookup take the first page with a matching name. performFinish validates and stores
 * the field page's input, then inserts the template through the remote template service when it
 * has no id, or updates it by id otherwise. canFinish returns true only when every page reports
 * complete.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.client.wizard.IWizard;
import com.dornemex.eas.framework.client.wizard.IWizardPage;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DIETemplateWizard implements IWizard {
	private static final Logger logger = CoreUIObject.getLogger(DIETemplateWizard.class);
	private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";

	public DIETemplateWizard(Map uiContext) {
		try {
			// If building a page throws, the pages after it are not added, and the error text is
			// shown in a message instead of being rethrown.
			this.addPage(new UserDefineTemplateSltUI(uiContext));
			this.addPage(new UserDefineTemplateBasicMessageUI(uiContext));
			this.addPage(new UserDefineTemplateFieldUI());
		} catch (Exception e) {
			MsgBox.showInfo(EASResourceJoinUtil.getString(RESOURCE,
					"loaduierror",new Object[]{e.getMessage()}));
		}
	}
	
	public boolean performFinish() {
		// Looks up the field page using its class name as the page name.
		UserDefineTemplateFieldUI ui = (UserDefineTemplateFieldUI) this.getPage(UserDefineTemplateFieldUI.class.getName());
		// Failed validation returns false before anything is stored, which keeps the wizard open.
		if (!ui.verifyInput())
			return false;
		ui.storeFields();
		DIETemplateInfo dieInfo = ui.getEditData();
		IDIETemplate dt = null;
		try {
			dt = DIETemplateFactory.getRemoteInstance();
			if (dieInfo.getId() == null) {
				dt.addnew(dieInfo);
			} else {
				IObjectPK pk = new ObjectUuidPK(dieInfo.getId());
				dt.update(pk, dieInfo);
			}
			MsgBox.showInfo(EASResource.getString(RESOURCE,"savesuccess"));
			return true;
		} catch (Exception e) {
			// On a remote failure the error is logged and shown, and returning false keeps the
			// wizard open.
			logger.error(e);			
			MsgBox.showInfo(e.getMessage());
			return false;
		}
	}

	public DIETemplateWizard() {
		// The no-argument form passes a null context to the first two pages.
		this(null);
	}

	private KDPanel container = null;

	private List pages = new ArrayList();

	public void setContainer(KDPanel wizardContainer) {
		this.container = wizardContainer;
	}

	public void addPage(IWizardPage page) {
		this.pages.add(page);
		// Each added page gets this wizard as its back-reference.
		page.setWizard(this);
	}

	public void addPages() {

	}

	public boolean canFinish() {
		for (int i = 0; i < this.pages.size(); i++) {
			if (!((IWizardPage) pages.get(i)).isPageComplete())
				return false;
		}
		return true;
	}

	/**
	 * Finds the first page whose name equals the given page's name and returns the page after it;
	 * the last page or an unknown name yields null. Example: with three pages, the second gives
	 * the third and the third gives null.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		String name = page.getName();
		for (int i = 0; i < pages.size(); i++) {
			IWizardPage tmppage = (IWizardPage) pages.get(i);
			String pageName = tmppage.getName();
			if (pageName.equals(name) && i < pages.size() - 1)
				return (IWizardPage) pages.get(i + 1);
		}
		return null;
	}

	public IWizardPage getPage(String pagename) {
		for (int i = 0; i < pages.size(); i++) {
			IWizardPage page = (IWizardPage) pages.get(i);
			String pageName = page.getName();
			if (pageName.equals(pagename))
				return page;
		}
		return null;
	}

	public int getPageCount() {

		return this.pages.size();
	}

	public IWizardPage[] getPages() {
		return (IWizardPage[]) this.pages
				.toArray(new IWizardPage[pages.size()]);
	}

	public int indexOfPage(IWizardPage page) {

		return pages.indexOf(page);
	}

	/**
	 * Mirrors getNextPage: the first page or an unknown name yields null.
	 */
	public IWizardPage getPreviousPage(IWizardPage page) {
		String name = page.getName();
		for (int i = 0; i < pages.size(); i++) {
			IWizardPage tmppage = (IWizardPage) pages.get(i);
			String pageName = tmppage.getName();
			if (pageName.equals(name) && i > 0)
				return (IWizardPage) pages.get(i - 1);
		}
		return null;
	}

	public IWizardPage getStartingPage() {

		if (pages.size() == 0)
			return null;

		return (IWizardPage) pages.get(0);
	}

	public boolean performCancel() {

		return true;
	}

	public KDPanel getContainer() {

		return this.container;
	}

}
