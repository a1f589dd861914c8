// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.AbsBOSMetaModel.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class AbsBOSMetaModel
{
}
