/*
 * Gathers these values into one object: an int type code, compared against START (11) or STOP
 * (12), and an ImageRow. It also holds the project's name and uid, a height string, and five theta
 * connection strings (version, header, IP, user name, password). The constructor takes all ten
 * values in that order and stores them as given, with no checks or defaults.
 */
package com.nordelin.tjhx.event;

import com.nordelin.tjhx.greendao.bean.ImageRow;

/**
 * @类名：GetThetaEvent
 */
public class GetThetaEvent {
    public static final int START = 11;
    public static final int STOP = 12;
    public int type;
    public ImageRow mImageRow;
    public String projectName;
    public long projectUid;
    public String height, thetaVersion, thetaHeader, thetaIp, thetaUserName, thetaPassword;

    public GetThetaEvent(int type, ImageRow mImageRow, String projectName, long projectUid,
                         String height, String thetaVersion,
                         String thetaHeader, String thetaIp, String thetaUserName, String thetaPassword) {
        this.type = type;
        this.mImageRow = mImageRow;
        this.projectName = projectName;
        this.projectUid = projectUid;
        this.height = height;
        this.thetaVersion = thetaVersion;
        this.thetaHeader = thetaHeader;
        this.thetaIp = thetaIp;
        this.thetaUserName = thetaUserName;
        this.thetaPassword = thetaPassword;
    }
}
