package com.nordelin.tjhx.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FactoryProject {
    @Id(autoincrement = true)
    private Long id;

    private String projectName;
    private int projectType;
    private String projectOSSSaveName;
    private String scanLocation;

    private String gnsskeyPath;
    private boolean isGnsskeyUploadedToOss;

    private String headImgName;

    private Long uid;

    private String panoramaOriginOssUrl;

    /*算法是否激活过*/
    private boolean isActivatedSolver = false;
    private boolean isSolverFinished = false;

    private String panoramaUrl;

    private Long imageCounter = 0L;
    private Boolean isProfileNeedUpdate = false;
    private boolean isOperationCompleted = false;

    private String panoramaOssUrl;

    private Long ownerUid;  //项目所属人的uid

    @Generated(hash = 591233587)
    public FactoryProject(Long id, String projectName, int projectType, String projectOSSSaveName, String scanLocation, String gnsskeyPath, boolean isGnsskeyUploadedToOss, String headImgName,
                    Long uid, String panoramaOriginOssUrl, boolean isActivatedSolver, boolean isSolverFinished, String panoramaUrl, Long imageCounter, Boolean isProfileNeedUpdate, boolean isOperationCompleted,
                    String panoramaOssUrl, Long ownerUid) {
        this.id = id;
        this.projectName = projectName;
        this.projectType = projectType;
        this.projectOSSSaveName = projectOSSSaveName;
        this.scanLocation = scanLocation;
        this.gnsskeyPath = gnsskeyPath;
        this.isGnsskeyUploadedToOss = isGnsskeyUploadedToOss;
        this.headImgName = headImgName;
        this.uid = uid;
        this.panoramaOriginOssUrl = panoramaOriginOssUrl;
        this.isActivatedSolver = isActivatedSolver;
        this.isSolverFinished = isSolverFinished;
        this.panoramaUrl = panoramaUrl;
        this.imageCounter = imageCounter;
        this.isProfileNeedUpdate = isProfileNeedUpdate;
        this.isOperationCompleted = isOperationCompleted;
        this.panoramaOssUrl = panoramaOssUrl;
        this.ownerUid = ownerUid;
    }

    @Generated(hash = 1983354142)
    public FactoryProject() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectType() {
        return this.projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getProjectOSSSaveName() {
        return this.projectOSSSaveName;
    }

    public void setProjectOSSSaveName(String projectOSSSaveName) {
        this.projectOSSSaveName = projectOSSSaveName;
    }

    public String getScanLocation() {
        return this.scanLocation;
    }

    public void setScanLocation(String scanLocation) {
        this.scanLocation = scanLocation;
    }

    public String getGnsskeyPath() {
        return this.gnsskeyPath;
    }

    public void setGnsskeyPath(String gnsskeyPath) {
        this.gnsskeyPath = gnsskeyPath;
    }

    public boolean getIsGnsskeyUploadedToOss() {
        return this.isGnsskeyUploadedToOss;
    }

    public void setIsGnsskeyUploadedToOss(boolean isGnsskeyUploadedToOss) {
        this.isGnsskeyUploadedToOss = isGnsskeyUploadedToOss;
    }

    public String getHeadImgName() {
        return this.headImgName;
    }

    public void setHeadImgName(String headImgName) {
        this.headImgName = headImgName;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getPanoramaOriginOssUrl() {
        return panoramaOriginOssUrl;
    }

    public void setPanoramaOriginOssUrl(String panoramaOriginOssUrl) {
        this.panoramaOriginOssUrl = panoramaOriginOssUrl;
    }

    public boolean getIsActivatedSolver() {
        return isActivatedSolver;
    }

    public void setIsActivatedSolver(boolean activatedSolver) {
        isActivatedSolver = activatedSolver;
    }

    public boolean getIsSolverFinished() {
        return isSolverFinished;
    }

    public void setIsSolverFinished(boolean solverFinished) {
        isSolverFinished = solverFinished;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    public Long getImageCounter() {
        return imageCounter;
    }

    public void setImageCounter(Long imageCounter) {
        this.imageCounter = imageCounter;
    }

    public Boolean getIsProfileNeedUpdate() {
        return isProfileNeedUpdate;
    }

    public void setIsProfileNeedUpdate(Boolean profileNeedUpdate) {
        isProfileNeedUpdate = profileNeedUpdate;
    }

    public boolean getIsOperationCompleted() {
        return isOperationCompleted;
    }

    public void setIsOperationCompleted(boolean operationCompleted) {
        isOperationCompleted = operationCompleted;
    }

    public String getPanoramaOssUrl() {
        return panoramaOssUrl;
    }

    public void setPanoramaOssUrl(String panoramaOssUrl) {
        this.panoramaOssUrl = panoramaOssUrl;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }
}
