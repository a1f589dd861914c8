/*
 * Command-line tool that opens the solution metadata at the path in args[1] and prints its current
 * version. It then writes back a new version built from args[0] and the current date. Any failure,
 * including a missing argument, is caught and printed rather than propagated.
 */
package com.dornemex.eas.update;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.management.ISolutionCtrl;
import com.dornemex.bos.metadata.management.SolutionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateMetaVersion
{
	public static void main(String[] args)
	{
		try
		{
			String mainVersion = args[0];
			String metaDataPath = args[1];
			
			Context ctx = new Context();
			ctx.put("current_mode", "DEBUG");
			ctx.put("METADATAPATH", metaDataPath);
			
			ISolutionCtrl slCtrl = (ISolutionCtrl)BOSObjectFactory.createBOSObject(ctx, MetaDataTypeList.SOLUTION);
			SolutionInfo info = slCtrl.getValue();
			System.out.println(new StringBuffer("Metadata old version:").append(info.getVersion()).toString());
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			// The version is mainVersion, a dot, the local date as yyyyMMdd, and ".0"; for example
			// "7.5" becomes "7.5.<yyyyMMdd>.0".
			String version = new StringBuffer(String.valueOf(mainVersion)).append(".").append(sdf.format(new Date())).append(".0").toString();
			System.out.println(new StringBuffer("Set metadata new dailybuild version : ").append(version).toString());
			info.setVersion(version);
			// The solution is addressed by its own name with a null first key part.
			slCtrl.update(new MetaDataPK(null, info.getName()), info);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
