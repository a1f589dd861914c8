/*
 * A serializable name/value pair whose identity rests on the value alone, while the name only
 * drives what is displayed.
 */
package com.dornemex.eas.tools.datatask.client;

import java.io.Serializable;

/**
 * A name shown to the user and the value behind it (an entity's BOS type, a query's full name, a
 * query field name), used as item of combo boxes and as data of prompt boxes.
 */
public class SimpleValueObjectInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String name;
    private String value;

    public SimpleValueObjectInfo()
    {
    }
    public SimpleValueObjectInfo(String name, String value)
    {
        this.name = name;
        this.value = value;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getValue()
    {
        return value;
    }
    public void setValue(String value)
    {
        this.value = value;
    }
    public String toString()
    {
        // Falls back from name to value to an empty string, so the item never prints as null. For
        // example, a null name with value "A" shows A, and both null shows nothing.
        return name != null ? name : (value != null ? value : "");
    }
    /**
     * Only the value is compared, so items with different names but the same value are equal, and
     * two null values are equal; instanceof lets subclasses match too.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof SimpleValueObjectInfo))
            return false;
        String v = ((SimpleValueObjectInfo) obj).value;
        return value == null ? v == null : value.equals(v);
    }
    public int hashCode()
    {
        // Hashes only the value, with 0 for null, which keeps it consistent with equals for hash
        // sets and maps.
        return value == null ? 0 : value.hashCode();
    }
}
