/*
 * Extends a tree node with a list of badges and builds the node id from its parent's path.
 */
package com.telbetix.ketchup.dto.comp.imagesList;

import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;
import com.telbetix.ketchup.dto.ui.BadgeDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class KetchupImageListTreeNodeDTO extends KetchupTreeNodeDTO {

    /**
     * Starts as null. hasBadges treats null the same as empty, but add and remove need a list set
     * first through setBadgeData, and add needs that list to be mutable.
     */
    private List<BadgeDTO> badgeData;

    public Boolean hasBadges() {
        if (this.badgeData == null || this.badgeData.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public List<BadgeDTO> getBadgeData() {
        return badgeData;
    }

    public void setBadgeData(List<BadgeDTO> badgeData) {
        this.badgeData = badgeData;
    }
	
    public void addBadgeDTO(BadgeDTO badge) {
        this.badgeData.add(badge);
    }
    
    public void removeBadgeDTO(BadgeDTO badge) {
        if (this.badgeData.contains(badge)) {
            this.badgeData.remove(badge);
        }
    }
    
    /**
     * An empty or null parent gives just the index; parent "0,2" with index "1" gives the id
     * "0,2,1".
     */
    public void setIdWithParent(String parentTreeNodePath, String index) {
        if (StringUtils.isEmpty(parentTreeNodePath)) {
            this.setId(index);
        } else {
            this.setId(parentTreeNodePath + "," + index);
        }
    }
}
