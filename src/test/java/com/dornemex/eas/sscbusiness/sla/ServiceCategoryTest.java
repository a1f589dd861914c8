/*
 * Stores a parent category, saves a child under it, and checks two things. The parent read back
 * from storage must no longer be a leaf. A second child with the same number must be refused with
 * EASBizException.
 */
package com.dornemex.eas.sscbusiness.sla;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** A service category saved under a leaf makes it a non-leaf; a second one with its number is refused. */
class ServiceCategoryTest
{
    /**
     * Builds an unsaved category with a fresh id under the fixed share center id "SL1-center". It
     * always starts as a leaf, so any change to the parent's leaf flag is made by the save.
     */
    private static ServiceCategoryInfo category(String number, String name, ServiceCategoryInfo parent)
    {
        ServiceCategoryInfo c = new ServiceCategoryInfo();
        c.setId(BOSUuid.create(c.getBOSType()));
        c.setNumber(number);
        c.setName(name);
        c.setShareCenterId("SL1-center");
        c.setParent(parent);
        c.setIsLeaf(true);
        return c;
    }

    @Test
    void childMakesParentNonLeafAndDuplicateNumberIsRefused() throws Exception
    {
        IServiceCategory categories = ServiceCategoryFactory.getLocalInstance(ServerBoot.getClientContext());
        ServiceCategoryInfo parent = category("SL1-P", "SL1 parent", null);
        // The parent is stored with addnew, but the children go through save, which is the path
        // under test.
        categories.addnew(parent);

        categories.save(category("SL1-C", "SL1 child", parent));

        // The parent is read back by primary key, because the local parent object still holds
        // isLeaf true as set by the helper.
        assertFalse(categories.getServiceCategoryInfo(new ObjectUuidPK(parent.getId())).isIsLeaf());
        // The number "SL1-C" repeats the child saved above under the same parent, while the name
        // and id differ, so only the number can cause the refusal.
        assertThrows(EASBizException.class, () -> categories.save(category("SL1-C", "SL1 other", parent)));
    }
}
