// Stand-in for the platform's com.dornemex.bos.metadata.management.ISolutionCtrl.
package com.dornemex.bos.metadata.management;

import com.dornemex.bos.metadata.IMetaDataPK;

public interface ISolutionCtrl
{
    SolutionInfo getValue() throws Exception;
    void update(IMetaDataPK pk, SolutionInfo info) throws Exception;
}
