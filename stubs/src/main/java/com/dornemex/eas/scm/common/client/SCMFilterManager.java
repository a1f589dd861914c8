// Stand-in for the platform's com.dornemex.eas.scm.common.client.SCMFilterManager: the conditions of a bill filter panel.
package com.dornemex.eas.scm.common.client;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.scm.common.filter.AbstractFilterElement;
import com.dornemex.eas.scm.common.filter.ColConnFilterElement;

public class SCMFilterManager
{
    private AbstractFilterElement element;
    private ColConnFilterElement mainOrgElement;
    private String mainOrgProperty;
    public void setElement(AbstractFilterElement element) { this.element = element; }
    public AbstractFilterElement getElement() { return element; }
    /** The main organisation's condition; property is the filtered path, e.g. company.id. */
    public void setMainOrgElement(ColConnFilterElement element, String property) { this.mainOrgElement = element; this.mainOrgProperty = property; }
    public String getMainOrgProperty() { return mainOrgProperty; }
    /** The message of the first failing check, or null. */
    public String verify()
    {
        String m = mainOrgElement == null ? null : mainOrgElement.verify();
        return m != null ? m : element == null ? null : element.verify();
    }
    public FilterInfo getFilterInfo()
    {
        FilterInfo filter = new FilterInfo();
        if (mainOrgElement != null) mainOrgElement.appendTo(filter);
        if (element != null) element.appendTo(filter);
        return filter;
    }
}
