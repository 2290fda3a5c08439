package com.nordelin.tjhx.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Project {

    @Id(autoincrement = true)
    private Long id;

    //基本信息
    private String projectName;
    private int projectType;//拍摄类型，0室内，1室外
    private String projectOSSSaveName;
    private String scanLocation;
    //静态数据
    private String gnsskeyPath;
    private boolean isGnsskeyUploadedToOss;
    private String headImgName;
    private Long uid;
    //解算后的数据
    private String panoramaOriginOssUrl;
    private String panoramaUrl;
    private boolean isActivatedSolver = false;
    private boolean isSolverFinished = false;
    private Long imageCounter = 0l;
    //用户上传的数据
    private Boolean isProfileNeedUpdate = false;

    //用户自定义信息，同个工程不同用户区分
    private boolean isOperationCompleted = false;//工程介绍页的事项有没有弹过标志位


    private String phoneNum;
    private String projectDescription;//项目描述
    private boolean isProjectInfoNeedUpdate = false;
    private long bgmUid;
    private String bgmFileName;
    private String bgmResourceUrl;
    private String bgmSongName;
    private String bgmMd5;
    private String panoramaOssUrl; //图导下来的全景图的本地地址

    private boolean isOpened = false;
    private boolean isOnline = false;//0-本地工程,1-在线工程




    @Generated(hash = 719344926)
    public Project() {
    }



    @Generated(hash = 176049180)
    public Project(Long id, String projectName, int projectType,
            String projectOSSSaveName, String scanLocation, String gnsskeyPath,
            boolean isGnsskeyUploadedToOss, String headImgName, Long uid,
            String panoramaOriginOssUrl, boolean isActivatedSolver,
            boolean isSolverFinished, String panoramaUrl, Long imageCounter,
            Boolean isProfileNeedUpdate, boolean isOperationCompleted,
            String phoneNum, String projectDescription,
            boolean isProjectInfoNeedUpdate, long bgmUid, String bgmFileName,
            String bgmResourceUrl, String bgmSongName, String bgmMd5,
            String panoramaOssUrl, boolean isOpened, boolean isOnline) {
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
        this.phoneNum = phoneNum;
        this.projectDescription = projectDescription;
        this.isProjectInfoNeedUpdate = isProjectInfoNeedUpdate;
        this.bgmUid = bgmUid;
        this.bgmFileName = bgmFileName;
        this.bgmResourceUrl = bgmResourceUrl;
        this.bgmSongName = bgmSongName;
        this.bgmMd5 = bgmMd5;
        this.panoramaOssUrl = panoramaOssUrl;
        this.isOpened = isOpened;
        this.isOnline = isOnline;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getProjectOSSSaveName() {
        return projectOSSSaveName;
    }

    public void setProjectOSSSaveName(String projectOSSSaveName) {
        this.projectOSSSaveName = projectOSSSaveName;
    }

    public String getScanLocation() {
        return scanLocation;
    }

    public void setScanLocation(String scanLocation) {
        this.scanLocation = scanLocation;
    }

    public String getGnsskeyPath() {
        return gnsskeyPath;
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
        return headImgName;
    }

    public void setHeadImgName(String headImgName) {
        this.headImgName = headImgName;
    }

    public Long getUid() {
        return uid;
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
        return this.isActivatedSolver;
    }

    public void setIsActivatedSolver(boolean isActivatedSolver) {
        this.isActivatedSolver = isActivatedSolver;
    }

    public boolean getIsSolverFinished() {
        return this.isSolverFinished;
    }

    public void setIsSolverFinished(boolean isSolverFinished) {
        this.isSolverFinished = isSolverFinished;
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

    public void setIsProfileNeedUpdate(Boolean isProfileNeedUpdate) {
        this.isProfileNeedUpdate = isProfileNeedUpdate;
    }

    public boolean getIsOperationCompleted() {
        return this.isOperationCompleted;
    }

    public void setIsOperationCompleted(boolean isOperationCompleted) {
        this.isOperationCompleted = isOperationCompleted;
    }


    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public boolean getIsProjectInfoNeedUpdate() {
        return this.isProjectInfoNeedUpdate;
    }

    public void setIsProjectInfoNeedUpdate(boolean isProjectInfoNeedUpdate) {
        this.isProjectInfoNeedUpdate = isProjectInfoNeedUpdate;
    }

    public long getBgmUid() {
        return this.bgmUid;
    }

    public void setBgmUid(long bgmUid) {
        this.bgmUid = bgmUid;
    }

    public String getBgmFileName() {
        return this.bgmFileName;
    }

    public void setBgmFileName(String bgmFileName) {
        this.bgmFileName = bgmFileName;
    }

    public String getBgmResourceUrl() {
        return this.bgmResourceUrl;
    }

    public void setBgmResourceUrl(String bgmResourceUrl) {
        this.bgmResourceUrl = bgmResourceUrl;
    }

    public String getBgmSongName() {
        return this.bgmSongName;
    }

    public void setBgmSongName(String bgmSongName) {
        this.bgmSongName = bgmSongName;
    }

    public String getBgmMd5() {
        return this.bgmMd5;
    }

    public void setBgmMd5(String bgmMd5) {
        this.bgmMd5 = bgmMd5;
    }

    public String getPanoramaOssUrl() {
        return panoramaOssUrl;
    }

    public void setPanoramaOssUrl(String panoramaOssUrl) {
        this.panoramaOssUrl = panoramaOssUrl;
    }

    public boolean getIsOpened() {
        return this.isOpened;
    }

    public void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public boolean getIsOnline() {
        return this.isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

}
