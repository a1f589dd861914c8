/*
 * Copies selected board groups (RefGroup) into a company. Each selected group is read and cloned,
 * then assigned to the target company and linked to a parent. Its id is cleared and it is saved as
 * a new record. The two overloads do the same work; one reads the company from the map key
 * currentAdminOrg.
 */
package com.dornemex.eas.sem.mp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;

import java.util.HashMap;

import lombok.SneakyThrows;

public class RefGroupAppUtil {
	
	@SneakyThrows
	public static void importDataFromParent(Context ctx,IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException, EASBizException {
		// A missing currentAdminOrg key gives a null company, which is then set on every copy.
		CompanyOrgUnitInfo currentCompanyOrg = (CompanyOrgUnitInfo)orgMap.get("currentAdminOrg");
		RefGroupInfo refInfo = null;
        RefGroupInfo newRef = null;
        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
        int size = selectedPKs.length;
        for (int i = 0; i < size; i++) {
        	refInfo = iRefGroup.getRefGroupInfo(selectedPKs[i]);
        	newRef = (RefGroupInfo)refInfo.clone();
        	newRef.setPartFI(currentCompanyOrg);
        	// A group without a parent becomes the parent of its copy. A copy made from a group
        	// that has a parent links to that parent instead of to the group itself.
        	if(refInfo.getParent() == null){
        		newRef.setParent(refInfo);
        	}else{
        		newRef.setParent(refInfo.getParent());
        	}

        	// Clearing the id makes addnew insert a new record rather than reuse the source
        	// group's id.
        	newRef.setId(null);
        	iRefGroup.addnew(newRef);
		}
	}
	
	@SneakyThrows
	public static void importDataFromParent(Context ctx,IObjectPK[] selectedPKs, CompanyOrgUnitInfo currentCompanyOrg) throws BOSException, EASBizException {
		RefGroupInfo refInfo = null;
        RefGroupInfo newRef = null;
        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
        int size = selectedPKs.length;
        for (int i = 0; i < size; i++) {
        	refInfo = iRefGroup.getRefGroupInfo(selectedPKs[i]);
        	newRef = (RefGroupInfo)refInfo.clone();
        	newRef.setPartFI(currentCompanyOrg);
        	// Uses the same parent rule as the map-based overload: the source group, or the source
        	// group's own parent if it has one.
        	if(refInfo.getParent() == null){
        		newRef.setParent(refInfo);
        	}else{
        		newRef.setParent(refInfo.getParent());
        	}
        	
        	newRef.setId(null);
        	iRefGroup.addnew(newRef);
		}
	}
}
