package com.nordelin.tjhx.greendao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class ImageRow implements Parcelable {
    @Id(autoincrement = true)
    private Long id;

    private String fileName;                //JPEG文件名称

    private String filePath;                //JPEG文件路径
    private String dngFilePath;             //dng文件路径

    @NotNull
    private String projectName;
    private long projectUid;

    private boolean isJpegUploaded = false;     //jpg是否已上传
    private boolean isOssUploaded = false;      //jpg是否已上传OSS

    private boolean isChanged = false;  //是否改变了

    private String height;

    private boolean hasTag = false;       //是否被打了标记
    private String wPercent;
    private String hPercent;

    private String attachImageName;

    private String sceneName;
    private boolean isCheckedInScene = false;

    private String note;

    private boolean isLoading;
    private int uploadProgress = -1;
    private int getProgress = -1;

    private String fileId;
    private String dngFileId;

    public ImageRow() {
    }

    @Generated(hash = 2111255734)
    public ImageRow(Long id, String fileName, String filePath, String dngFilePath, @NotNull String projectName, long projectUid, boolean isJpegUploaded, boolean isOssUploaded, boolean isChanged, String height, boolean hasTag,
                    String wPercent, String hPercent, String attachImageName, String sceneName, boolean isCheckedInScene, String note) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.dngFilePath = dngFilePath;
        this.projectName = projectName;
        this.projectUid = projectUid;
        this.isJpegUploaded = isJpegUploaded;
        this.isOssUploaded = isOssUploaded;
        this.isChanged = isChanged;
        this.height = height;
        this.hasTag = hasTag;
        this.wPercent = wPercent;
        this.hPercent = hPercent;
        this.attachImageName = attachImageName;
        this.sceneName = sceneName;
        this.isCheckedInScene = isCheckedInScene;
        this.note = note;
    }

    public ImageRow(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        fileName = in.readString();
        filePath = in.readString();
        dngFilePath = in.readString();
        projectName = in.readString();
        projectUid = in.readLong();
        isJpegUploaded = in.readByte() != 0;
        isOssUploaded = in.readByte() != 0;
        isChanged = in.readByte() != 0;
        height = in.readString();
        hasTag = in.readByte() != 0;
        wPercent = in.readString();
        hPercent = in.readString();
        attachImageName = in.readString();
        sceneName = in.readString();
        isCheckedInScene = in.readByte() != 0;
        note = in.readString();
        isLoading = in.readByte() != 0;
        uploadProgress = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(dngFilePath);
        dest.writeString(projectName);
        dest.writeLong(projectUid);
        dest.writeByte((byte) (isJpegUploaded ? 1 : 0));
        dest.writeByte((byte) (isOssUploaded ? 1 : 0));
        dest.writeByte((byte) (isChanged ? 1 : 0));
        dest.writeString(height);
        dest.writeByte((byte) (hasTag ? 1 : 0));
        dest.writeString(wPercent);
        dest.writeString(hPercent);
        dest.writeString(attachImageName);
        dest.writeString(sceneName);
        dest.writeByte((byte) (isCheckedInScene ? 1 : 0));
        dest.writeString(note);
        dest.writeByte((byte) (isLoading ? 1 : 0));
        dest.writeInt(uploadProgress);
    }

    public static final Creator<ImageRow> CREATOR = new Creator<ImageRow>() {
        @Override
        public ImageRow createFromParcel(Parcel in) {
            return new ImageRow(in);
        }

        @Override
        public ImageRow[] newArray(int size) {
            return new ImageRow[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDngFilePath() {
        return this.dngFilePath;
    }

    public void setDngFilePath(String dngFilePath) {
        this.dngFilePath = dngFilePath;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getProjectUid() {
        return this.projectUid;
    }

    public void setProjectUid(long projectUid) {
        this.projectUid = projectUid;
    }

    public boolean getIsJpegUploaded() {
        return this.isJpegUploaded;
    }

    public void setIsJpegUploaded(boolean isJpegUploaded) {
        this.isJpegUploaded = isJpegUploaded;
    }

    public boolean getIsOssUploaded() {
        return this.isOssUploaded;
    }

    public void setIsOssUploaded(boolean isOssUploaded) {
        this.isOssUploaded = isOssUploaded;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean getIsCheckedInScene() {
        return this.isCheckedInScene;
    }

    public void setIsCheckedInScene(boolean isCheckedInScene) {
        this.isCheckedInScene = isCheckedInScene;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int progress) {
        this.uploadProgress = progress;
    }

    public boolean getIsChanged() {
        return isChanged;
    }

    public void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public boolean getHasTag() {
        return hasTag;
    }

    public void setHasTag(boolean hasTag) {
        this.hasTag = hasTag;
    }

    public String getWPercent() {
        return this.wPercent;
    }

    public void setWPercent(String wPercent) {
        this.wPercent = wPercent;
    }

    public String getHPercent() {
        return this.hPercent;
    }

    public void setHPercent(String hPercent) {
        this.hPercent = hPercent;
    }

    public String getAttachImageName() {
        return attachImageName;
    }

    public void setAttachImageName(String attachImageName) {
        this.attachImageName = attachImageName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getGetProgress() {
        return getProgress;
    }

    public void setGetProgress(int getProgress) {
        this.getProgress = getProgress;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getDngFileId() {
        return dngFileId;
    }

    public void setDngFileId(String dngFileId) {
        this.dngFileId = dngFileId;
    }
}
