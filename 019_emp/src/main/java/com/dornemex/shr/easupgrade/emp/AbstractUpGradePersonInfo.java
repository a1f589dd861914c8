/*
 * Property holder for one person's upgrade result. Its fields are kept in the base object's
 * key-value store under the names person, reason, upGradeState and isInPosition.
 */
package com.dornemex.shr.easupgrade.emp;

import java.io.Serializable;

public class AbstractUpGradePersonInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable
{
    public AbstractUpGradePersonInfo()
    {
        // id is the primary-key field.
        this("id");
    }
    protected AbstractUpGradePersonInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.basedata.person.PersonInfo getPerson() { return (com.dornemex.eas.basedata.person.PersonInfo) get("person"); }
    public void setPerson(com.dornemex.eas.basedata.person.PersonInfo item) { put("person", item); }
    public String getReason() { return getString("reason"); }
    public void setReason(String item) { setString("reason", item); }
    /**
     * Stored as the enum's int value and mapped back through getEnum.
     */
    public UpGradeStateEnum getUpGradeState() { return UpGradeStateEnum.getEnum(getInt("upGradeState")); }
    /**
     * A null state is ignored, so the earlier value stays in place.
     */
    public void setUpGradeState(UpGradeStateEnum item) { if (item != null) setInt("upGradeState", item.getValue()); }
    public boolean isIsInPosition() { return getBoolean("isInPosition"); }
    public void setIsInPosition(boolean item) { setBoolean("isInPosition", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // Same type code as UpGradePerson.getType, which ties this value object to that business
        // object.
        return new com.dornemex.bos.util.BOSObjectType("CD6F7726");
    }
}
