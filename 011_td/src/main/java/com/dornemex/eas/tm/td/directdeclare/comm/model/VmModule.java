/*
 * Holds one template module's name, alias, type and source as plain strings; the setters store
 * whatever they are given, with no checks.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.model;


/**
 * A template module of an e-declaration interface (te.xml): the transaction type it serves and its template source.
 */
public class VmModule implements java.io.Serializable
{
    private String name;
    private String alias;
    private String type;
    private String source;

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
    public String getType()
    {
        return type;
    }
    public void setType(String type)
    {
        this.type = type;
    }
    public String getSource()
    {
        return source;
    }
    public void setSource(String source)
    {
        this.source = source;
    }
    /**
     * Returns the alias, so a module prints as its alias; null until setAlias is called.
     */
    public String toString()
    {
        return alias;
    }
}
