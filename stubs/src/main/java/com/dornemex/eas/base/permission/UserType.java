// Stand-in for the platform's com.dornemex.eas.base.permission.UserType.
package com.dornemex.eas.base.permission;

/** Kinds of system user. */
public class UserType extends com.dornemex.util.enums.IntEnum
{
    public static final UserType PERSON = new UserType("PERSON", 10);
    public static final UserType SYSTEM = new UserType("SYSTEM", 0);
    private UserType(String name, int value) { super(name, value); }
    public static UserType getEnum(int value) { return (UserType) getEnum(UserType.class, value); }
}
