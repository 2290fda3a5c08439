package com.nordelin.tjhx.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Label {
    @Id(autoincrement = true)
    private Long id;

    private Long projectUid;

    private String imageName;

    private String widthPercent;
    private String heightPercent;

    private String labelStyle;
    private String description;
    private int functionType = 0;
    private String functionDescription;

    public Label() {
    }

    @Generated(hash = 1797163888)
    public Label(Long id, Long projectUid, String imageName, String widthPercent, String heightPercent, String labelStyle, String description, int functionType,
            String functionDescription) {
        this.id = id;
        this.projectUid = projectUid;
        this.imageName = imageName;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        this.labelStyle = labelStyle;
        this.description = description;
        this.functionType = functionType;
        this.functionDescription = functionDescription;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectUid() {
        return this.projectUid;
    }

    public void setProjectUid(Long projectUid) {
        this.projectUid = projectUid;
    }

    public String getImageName() {
        return this.imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getWidthPercent() {
        return widthPercent;
    }

    public void setWidthPercent(String widthPercent) {
        this.widthPercent = widthPercent;
    }

    public String getHeightPercent() {
        return heightPercent;
    }

    public void setHeightPercent(String heightPercent) {
        this.heightPercent = heightPercent;
    }

    public String getLabelStyle() {
        return this.labelStyle;
    }

    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFunctionType() {
        return this.functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public String getFunctionDescription() {
        return this.functionDescription;
    }

    public void setFunctionDescription(String functionDescription) {
        this.functionDescription = functionDescription;
    }

}
