/*
 * Plain serializable holder of a report item's number, name and TaxValueTypeEnum data type, with
 * getters and setters and no validation.
 */
package com.dornemex.eas.tm.td.structure.utils;


/**
 * One report item of an item-formula layout and the data type it is stored with.
 */
public class ItemLayoutEntryParams implements java.io.Serializable
{
    private String number;
    private String name;
    private com.dornemex.eas.tm.td.structure.TaxValueTypeEnum dataType;

    public String getNumber()
    {
        return number;
    }
    public void setNumber(String number)
    {
        this.number = number;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public com.dornemex.eas.tm.td.structure.TaxValueTypeEnum getDataType()
    {
        return dataType;
    }
    public void setDataType(com.dornemex.eas.tm.td.structure.TaxValueTypeEnum dataType)
    {
        this.dataType = dataType;
    }
    /**
     * Shows only the number, so lists and combo boxes that render by toString display the item
     * number; it returns null while no number is set.
     */
    public String toString()
    {
        return number;
    }
}
