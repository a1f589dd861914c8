/*
 * Holds one interface entry, by name and alias, together with its list of VmModule templates. It
 * is Serializable, which works because VmModule is Serializable too.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.model;


/**
 * An e-declaration interface of a tax area (te.xml) with its template modules.
 */
public class TeInterface implements java.io.Serializable
{
    private String name;
    private String alias;
    private java.util.List<VmModule> vms;

    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getAlias()
    {
        return alias;
    }
    public void setAlias(String alias)
    {
        this.alias = alias;
    }
    public java.util.List<VmModule> getVms()
    {
        return vms;
    }
    public void setVms(java.util.List<VmModule> vms)
    {
        this.vms = vms;
    }
    public TeInterface()
    {
        // Starts with an empty list, so getVms returns non-null unless setVms(null) is called.
        vms = new java.util.ArrayList<VmModule>();
    }
    /**
     * The alias, not the name, is the display text; it is null until setAlias runs.
     */
    public String toString()
    {
        return alias;
    }
}
