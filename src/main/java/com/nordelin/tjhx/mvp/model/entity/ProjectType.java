/*
 * Four project types, each carrying a display description; getDescriptionList turns them into a
 * string array for listing.
 */
package com.nordelin.tjhx.mvp.model.entity;

public enum ProjectType {

    PROJECT_TYPE_MASTER("Master"),
    PROJECT_TYPE_SIMPLIFIED("标准漫游版"),
    PROJECT_TYPE_SKY("空中漫游版"),
    PROJECT_TYPE_DEEP_SIMPLIFIED("精简漫游版");

    private String mDescription;

    ProjectType(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Fills the array in declaration order from values(), so index i matches ordinal i; for
     * example index 1 holds PROJECT_TYPE_SIMPLIFIED's description. Reordering the constants
     * reorders the list.
     */
    public static String[] getDescriptionList() {
        ProjectType[] projectTypes = ProjectType.values();
        String[] projectTypeDescriptions = new String[projectTypes.length];
        for (int i = 0; i < projectTypes.length; i++) {
            projectTypeDescriptions[i] = projectTypes[i].getDescription();
        }
        return projectTypeDescriptions;
    }

}
