// Stand-in for the platform's com.dornemex.bos.metadata.bot.IBOTRelation.
package com.dornemex.bos.metadata.bot;

import com.dornemex.bos.BOSException;

/** The BOTP relations between bills (table T_BOT_Relation): which destination bill was made from which source bill. */
public interface IBOTRelation
{
    void addnew(BOTRelationInfo info) throws BOSException;
    /** The relations matching all the view's filter items (equality on srcEntityID, srcObjectID, destEntityID, destObjectID, type). */
    BOTRelationCollection getCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    /** The ids of the bills made from the source bill (of the destination type; any type when null). */
    java.util.List getDestObjIdByDestType(String srcObjectId, String destEntityId) throws BOSException;
}
