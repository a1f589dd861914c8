/*
 * Defines three join-kind constants keyed by the int codes 0, 1 and 2 on the IntEnum base, with
 * static helpers that pass this class to the inherited lookup and listing methods.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RelationTypeEnum extends IntEnum {
    public static final int INNER_JOIN_VALUE = 0;
    public static final int LEFT_JOIN_VALUE = 1;
    public static final int RIGHT_JOIN_VALUE = 2;

	public static final RelationTypeEnum Inner_Join = new RelationTypeEnum("Inner_Join", INNER_JOIN_VALUE);
	public static final RelationTypeEnum Left_Join = new RelationTypeEnum("Left_Join", LEFT_JOIN_VALUE);
	public static final RelationTypeEnum Right_Join = new RelationTypeEnum("Right_Join", RIGHT_JOIN_VALUE);

    /**
     * Private, so Inner_Join, Left_Join and Right_Join are the only instances.
     */
    private RelationTypeEnum(String name, int relationTypeEnum) {
        super(name, relationTypeEnum);
    }

    /**
     * Takes the code as text and passes it straight to the base lookup; the int overload below
     * takes the number itself, such as 1 for Left_Join.
     */
    public static RelationTypeEnum getEnum(String relationTypeEnum) {
        return (RelationTypeEnum)getEnum(RelationTypeEnum.class, relationTypeEnum);
    }

    public static RelationTypeEnum getEnum(int relationTypeEnum) {
        return (RelationTypeEnum)getEnum(RelationTypeEnum.class, relationTypeEnum);
    }

    public static Map getEnumMap(){
    	return getEnumMap(RelationTypeEnum.class);
    }

    public static List getEnumList(){
    	return getEnumList(RelationTypeEnum.class);
    }

    public static Iterator iterator(){
    	return iterator(RelationTypeEnum.class);
    }
    
}
