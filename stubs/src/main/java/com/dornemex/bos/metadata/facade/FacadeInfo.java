// Stand-in for the platform's com.dornemex.bos.metadata.facade.FacadeInfo.
package com.dornemex.bos.metadata.facade;

/**
 * A facade (a business object with methods and no data): its full name (package.app.X or
 * package.X), its business interface package.IX, and the methods of its controller.
 */
public class FacadeInfo extends com.dornemex.bos.metadata.bo.BusinessObjectInfo
{
    private String fullName;
    private FacadeInfo baseFacade;
    public FacadeInfo() { }
    public FacadeInfo(com.dornemex.bos.util.BOSObjectType type, String fullName) { super(type); this.fullName = fullName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getName() { return fullName == null ? null : fullName.substring(fullName.lastIndexOf('.') + 1); }
    public String getBusinessInterface()
    {
        if (fullName == null) return null;
        String pkg = fullName.substring(0, Math.max(0, fullName.lastIndexOf('.'))).replaceAll("\\.app$", "");
        return pkg + ".I" + getName();
    }
    public com.dornemex.bos.metadata.bo.MethodCollection getMethods() { return getAllMethodsRuntime(); }
    public FacadeInfo getBaseFacade() { return baseFacade; }
    public void setBaseFacade(FacadeInfo baseFacade) { this.baseFacade = baseFacade; }
    /** Methods every facade has from the platform (none are offered to formulas): the stand-in has none. */
    public boolean isSystemMethod(com.dornemex.bos.metadata.bo.MethodInfo method) { return false; }
}
