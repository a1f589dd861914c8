/*
 * Defines a closed set of three integer-valued constants (0, 1, 2) on top of IntEnum. The static
 * lookups and listing helpers each pass DeclaredTypeEnum.class to the matching inherited IntEnum
 * method and cast or return its result, so they only ever see the constants declared here.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeclaredTypeEnum extends IntEnum
{
	public static final int DEFAULT_VALUE = 0;
	public static final int DIRECTDECLARED_VALUE = 1;
	public static final int REVENUEDECLARED_VALUE = 2;
	
	public static final DeclaredTypeEnum DEFAULT = new DeclaredTypeEnum("DEFAULT", DEFAULT_VALUE);
	public static final DeclaredTypeEnum directDeclared = new DeclaredTypeEnum("directDeclared", DIRECTDECLARED_VALUE);
	public static final DeclaredTypeEnum revenueDeclared = new DeclaredTypeEnum("revenueDeclared", REVENUEDECLARED_VALUE);
	
    /**
     * Private, so DEFAULT, directDeclared and revenueDeclared are the only instances that can
     * exist.
     */
    private DeclaredTypeEnum(String name, int declaredTypeEnum){
        super(name, declaredTypeEnum);
    }

    /**
     * Looks up a constant through IntEnum by string and casts the match to this type.
     */
    public static DeclaredTypeEnum getEnum(String declaredTypeEnum){
         return (DeclaredTypeEnum)getEnum(DeclaredTypeEnum.class, declaredTypeEnum);
    }
    
	/**
	 * Looks up a constant by its int value, for example 2 gives revenueDeclared.
	 */
	public static DeclaredTypeEnum getEnum(int declaredTypeEnum){
		 return (DeclaredTypeEnum)getEnum(DeclaredTypeEnum.class, declaredTypeEnum);
	}

    public static Map getEnumMap(){
         return getEnumMap(DeclaredTypeEnum.class);
    }

    public static List getEnumList(){
         return getEnumList(DeclaredTypeEnum.class);
    }

    public static Iterator iterator(){
         return iterator(DeclaredTypeEnum.class);
    }
}
