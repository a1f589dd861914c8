// Stand-in for the platform's com.dornemex.bos.service.binding.IServiceBinder.
package com.dornemex.bos.service.binding;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.util.BOSObjectType;

/** The services (permission checks and the like) bound to the actions of a metadata object. */
public interface IServiceBinder
{
    /** The bindings of the action of the object of that metadata type; none when nothing is bound. */
    ServiceBindItem[] getServiceBindings(BOSObjectType metaType, IMetaDataPK objectPK, IMetaDataPK actionPK) throws BOSException;
}
